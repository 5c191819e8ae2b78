package com.gartetra.asw.consumer2.forms;

import com.gartetra.asw.consumer2.R;

/**
 * Layout ids of the form views, taken from the generated R.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int custom_form_checkbox = R.layout.custom_form_checkbox;
    public static final int custom_form_edit_text_view = R.layout.custom_form_edit_text_view;
    public static final int custom_form_radio_group = R.layout.custom_form_radio_group;
}
