/*
 * Seven int font ID constants, one per raleway weight or style, from black to thin. Their values
 * run consecutively in the order listed.
 */
package com.gartetra.powerreviews;

public final class PowerReviewFontIds {
  public static final int raleway_black = 0x7f090001;

  public static final int raleway_bold = 0x7f090002;

  public static final int raleway_italic = 0x7f090003;

  public static final int raleway_light = 0x7f090004;

  public static final int raleway_medium = 0x7f090005;

  public static final int raleway_regular = 0x7f090006;

  public static final int raleway_thin = 0x7f090007;
}
