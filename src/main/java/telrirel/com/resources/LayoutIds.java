/*
 * Re-exports the layout ids of the generated R as public static constants, so other code can name
 * a layout through this class without touching R directly. Each field copies the matching R.layout
 * value and nothing is computed, so the class only lists which layouts are exposed and under which
 * name.
 */
package telrirel.com.resources;

import telrirel.com.resources.R;

/**
 * Layout resource ids, taken from the generated R.
 */
public final class LayoutIds {
    /**
     * The private constructor keeps the class from being instantiated; it exists only to hold
     * constants.
     */
    private LayoutIds() {
    }

    /**
     * Each field name must match a layout file, because R.layout fields are generated from the
     * layout file names; renaming or removing a layout breaks compilation at the matching line
     * here.
     */
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_maintenance = R.layout.activity_maintenance;
    /**
     * The form view-holder layouts, including the giftcard and pmed variants below, are exposed
     * side by side; adding one here needs its layout file first, or R has no such field.
     */
    public static final int custom_form_checkbox_view_holder = R.layout.custom_form_checkbox_view_holder;
    public static final int custom_form_edit_text_view_holder = R.layout.custom_form_edit_text_view_holder;
    public static final int custom_form_radio_view_holder = R.layout.custom_form_radio_view_holder;
    public static final int dialog_disclaimer = R.layout.dialog_disclaimer;
    public static final int dialog_image = R.layout.dialog_image;
    public static final int dialog_selector = R.layout.dialog_selector;
    public static final int dialog_selector_item = R.layout.dialog_selector_item;
    public static final int fragment_light_registration = R.layout.fragment_light_registration;
    public static final int fragment_registration_completed = R.layout.fragment_registration_completed;
    public static final int giftcard_custom_form_edit_text_view_holder = R.layout.giftcard_custom_form_edit_text_view_holder;
    public static final int pmed_custom_form_edit_text_view_holder = R.layout.pmed_custom_form_edit_text_view_holder;
    public static final int view_address_selector = R.layout.view_address_selector;
    public static final int view_button_holder = R.layout.view_button_holder;
    public static final int view_cart_points_container = R.layout.view_cart_points_container;
    public static final int view_expandable_holder = R.layout.view_expandable_holder;
    public static final int view_item_loader = R.layout.view_item_loader;
    public static final int view_maintenance = R.layout.view_maintenance;
    public static final int view_progress_container = R.layout.view_progress_container;
    public static final int view_welcome_item = R.layout.view_welcome_item;
}
