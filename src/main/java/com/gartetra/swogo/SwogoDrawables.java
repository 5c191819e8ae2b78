/*
 * Holds the integer ids of drawable resources as compile-time constants, so code can pass a
 * drawable to Android resource and view APIs by name.
 */
package com.gartetra.swogo;

/**
 * Drawable resource ids.
 */
public final class SwogoDrawables {

  /**
   * The values are fixed literals and are not read from any resource table, so they must be kept
   * equal to the ids of the packaged drawables. All 21 values are distinct, even though they are
   * not declared in numeric order.
   */
  public static final int swogo_icon_check = 2131231478;

  public static final int swogo_icon_check_empty = 2131231479;

  public static final int swogo_bg_qty_selector = 2131231468;

  public static final int swogo_bg_black_outline_stroke = 2131231465;

  public static final int swogo_selector_checkbox = 2131231483;

  public static final int swogo_bg_qty_selector_off = 2131231469;

  public static final int swogo_button_add_bg = 2131231470;

  public static final int swogo_ic_close = 2131231471;

  public static final int swogo_quantity_add = 2131231481;

  public static final int swogo_quantity_remove = 2131231482;

  public static final int swogo_ic_round_add = 2131231472;

  public static final int swogo_ic_round_add_black = 2131231473;

  public static final int swogo_ic_round_add_black_disabled = 2131231474;

  public static final int swogo_ic_round_expand_more = 2131231475;

  public static final int swogo_ic_round_remove = 2131231476;

  public static final int swogo_ic_round_remove_disabled = 2131231477;

  public static final int swogo_background = 2131231464;

  public static final int swogo_icon_disclosure = 2131231480;

  public static final int swogo_bg_next_button = 2131231466;

  public static final int swogo_bg_product_variant = 2131231467;

  public static final int swogo_strike_text = 2131231484;
}
