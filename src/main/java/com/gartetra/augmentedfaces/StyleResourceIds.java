package com.gartetra.augmentedfaces;

/**
 * Style resource ids, taken from the generated R.
 */
public final class StyleResourceIds {
    private StyleResourceIds() {
    }

    public static final int FullscreenDialogTheme = R.style.FullscreenDialogTheme;
}
