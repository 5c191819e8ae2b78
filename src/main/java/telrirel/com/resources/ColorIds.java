package telrirel.com.resources;

import telrirel.com.resources.R;

/**
 * Colour resource ids, taken from the generated R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int alpha_white = R.color.alpha_white;
}
