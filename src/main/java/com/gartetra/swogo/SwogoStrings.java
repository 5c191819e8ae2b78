/*
 * Holds fixed integer ids of string resources, for lookup through Android resource APIs.
 */
package com.gartetra.swogo;

/**
 * String resource ids.
 */
public final class SwogoStrings {

  public static final int SwogoAddToCartLabel = 2132017881;

  public static final int SwogoAlternativesLabel = 2132017883;

  public static final int SwogoSeeMoreBundles = 2132017885;

  public static final int SwogoTotalLabel = 2132017889;

  public static final int app_name = 2132018026;
}
