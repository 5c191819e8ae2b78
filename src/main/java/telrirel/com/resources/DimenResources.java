package telrirel.com.resources;

import telrirel.com.resources.R;

/**
 * Dimension resource ids, taken from the generated R.
 */
public final class DimenResources {
    private DimenResources() {
    }

    public static final int SelectorHeight = R.dimen.SelectorHeight;
    public static final int SelectorSpacing = R.dimen.SelectorSpacing;
    public static final int SelectorWidth = R.dimen.SelectorWidth;
}
