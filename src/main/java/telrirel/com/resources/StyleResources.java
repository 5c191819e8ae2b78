package telrirel.com.resources;

import telrirel.com.resources.R;

/**
 * Style resource ids, taken from the generated R.
 */
public final class StyleResources {
    private StyleResources() {
    }

    public static final int AlertDatePicker = R.style.AlertDatePicker;
}
