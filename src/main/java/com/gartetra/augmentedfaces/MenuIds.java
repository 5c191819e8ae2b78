/*
 * Two compile-time int constants; Java inlines them, so readers need recompiling after edits.
 */
package com.gartetra.augmentedfaces;

public final class MenuIds {

    public static final int makeup_cart = 2131689472;

    public static final int makeup_menu = 2131689473;
}
