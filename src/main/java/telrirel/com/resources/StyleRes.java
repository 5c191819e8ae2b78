package telrirel.com.resources;

import telrirel.com.resources.R;

/**
 * Style resource ids, taken from the generated R.
 */
public final class StyleRes {
    private StyleRes() {
    }

    public static final int AlertDatePicker = R.style.AlertDatePicker;
    public static final int AlertDialogStyle = R.style.AlertDialogStyle;
}
