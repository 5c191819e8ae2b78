package com.gartetra.asw.consumer2.forms;

import com.gartetra.asw.consumer2.R;

/**
 * Colour resource ids of the form views, taken from the generated R.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int forms_compound_button_text_color = R.color.forms_compound_button_text_color;
    public static final int forms_custom_counter_default_color = R.color.forms_custom_counter_default_color;
    public static final int forms_text_error_color = R.color.forms_text_error_color;
    public static final int forms_text_ok_color = R.color.forms_text_ok_color;
}
