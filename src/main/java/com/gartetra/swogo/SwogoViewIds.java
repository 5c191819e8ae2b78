/*
 * Holds the integer ids of views inside the layouts. The binding classes put these ids in their
 * sViewsWithIds tables, which map each view id to a slot in the bindings array that mapBindings
 * fills.
 */
package com.gartetra.swogo;

/**
 * View id resources.
 */
public final class SwogoViewIds {
  public static final int cbSwogo = 2131362328;

  public static final int container = 2131362404;

  public static final int imageProductItem = 2131362780;

  public static final int imgOutOfStock = 2131362808;

  public static final int imgVariantColor = 2131362822;

  public static final int prdSwogoAlternatives = 2131363236;

  public static final int prdSwogoTitle = 2131363237;

  public static final int qtaArrowDown = 2131363285;

  public static final int qtaArrowUp = 2131363286;

  public static final int qtyView = 2131363287;

  public static final int quantitySelector = 2131363288;

  public static final int rvSwogo = 2131363356;

  public static final int swogoBtnBuy = 2131363532;

  public static final int txtMarkDownPrice = 2131363786;

  /**
   * Both SwogoItemProductBindingImpl and SwogoItemTotalBindingImpl look up txtPrice and
   * txtMarkDownPrice, so the same id names a view in each of those layouts.
   */
  public static final int txtPrice = 2131363821;

  public static final int txtTotalLabel = 2131363868;

  public static final int txtVariantName = 2131363877;

  public static final int variantSelector = 2131363897;

  public static final int vSeparatorSwogo = 2131363896;

  public static final int viewSwogoDivider = 2131363942;

}
