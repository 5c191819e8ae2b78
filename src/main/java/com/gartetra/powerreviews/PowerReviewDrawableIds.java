/*
 * Collects int drawable ID constants under their icon names, so code can refer to these icons by
 * constant.
 */
package com.gartetra.powerreviews;

public final class PowerReviewDrawableIds {
  public static final int icon_chevron_down = 0x7f08019b;

  public static final int icon_sd_check_selected = 0x7f0801d4;

  public static final int icon_sd_check_unselected = 0x7f0801d5;

  public static final int icon_sd_fill = 0x7f0801d6;

  public static final int icon_sd_mandatory = 0x7f0801d8;

  public static final int icon_square_minus = 0x7f0801dd;

  public static final int icon_square_plus = 0x7f0801de;

  public static final int icon_star_empty = 0x7f0801df;

  public static final int icon_star_rating = 0x7f0801e0;

  public static final int icon_thumb_down_filled = 0x7f0801e4;

  public static final int icon_thumb_down_outlined = 0x7f0801e5;

  public static final int icon_thumb_up_filled = 0x7f0801e6;

  public static final int icon_thumb_up_outlined = 0x7f0801e7;

  /**
   * icon_flag sits out of numeric order. Its value is lower than every other constant here, while
   * the rest rise with their listed position.
   */
  public static final int icon_flag = 0x7f080144;
}
