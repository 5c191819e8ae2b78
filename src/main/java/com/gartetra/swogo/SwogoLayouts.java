/*
 * Holds the integer ids of the nine layout resources. DataBinderMapperImpl keys both of its tables
 * by these values, and the binding classes pass them to inflateInternal.
 */
package com.gartetra.swogo;

/**
 * Layout resource ids.
 */
public final class SwogoLayouts {

  public static final int swogo_item_button = 2131558740;

  public static final int swogo_item_divider = 2131558741;

  public static final int swogo_view = 2131558747;

  public static final int view_variant_color = 2131558882;

  public static final int view_quantity_selector = 2131558858;

  public static final int swogo_item_product_variant = 2131558743;

  public static final int swogo_see_more_bundle = 2131558745;

  public static final int swogo_item_product = 2131558742;

  public static final int swogo_item_total = 2131558744;
}
