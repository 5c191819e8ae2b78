/*
 * Two int constants naming a border color and a track color.
 */
package com.gartetra.powerreviews;

public final class PowerReviewColorIds {
  public static final int PowerReviewBorderColor = 0x7f060008;

  public static final int PowerReviewTrackColor = 0x7f060009;
}
