/*
 * Holds integer ids for string entries, named with an abc_ prefix, an vco_ prefix or no prefix.
 */
package com.pelvinex.checkout;

public final class StringIds {
    /**
     * Each field is static final with a constant initializer, so javac copies the number into the
     * code that reads it; changing a value requires recompiling that code.
     */
    public static final int abc_action_bar_home_description = 2132017992;
    public static final int abc_action_bar_up_description = 2132017993;
    public static final int abc_action_menu_overflow_description = 2132017994;
    public static final int abc_action_mode_done = 2132017995;
    public static final int abc_activity_chooser_view_see_all = 2132017996;
    public static final int abc_activitychooserview_choose_application = 2132017997;
    public static final int abc_capital_off = 2132017998;
    public static final int abc_capital_on = 2132017999;
    /**
     * The values have gaps: abc_capital_on ends in 999 and abc_search_hint in 010, so no id can be
     * computed from its neighbour by adding one.
     */
    public static final int abc_search_hint = 2132018010;
    public static final int abc_searchview_description_clear = 2132018011;
    public static final int abc_searchview_description_query = 2132018012;
    public static final int abc_searchview_description_search = 2132018013;
    public static final int abc_searchview_description_submit = 2132018014;
    public static final int abc_searchview_description_voice = 2132018015;
    public static final int abc_shareactionprovider_share_with = 2132018016;
    public static final int abc_shareactionprovider_share_with_application = 2132018017;
    public static final int abc_toolbar_collapse_description = 2132018018;
    /**
     * These two unprefixed ids sit numerically between the abc_ group and the vco_ group.
     */
    public static final int search_menu_title = 2132018570;
    public static final int status_bar_notification_info_overflow = 2132018585;
    /**
     * The vco_ ids run without gaps from 2132018618 to 2132018631, fourteen entries in a row.
     */
    public static final int vco_btn_color_neutral = 2132018618;
    public static final int vco_btn_color_standard = 2132018619;
    public static final int vco_fingerprint_cancel = 2132018620;
    public static final int vco_fingerprint_description = 2132018621;
    public static final int vco_fingerprint_description_fingerprint_icon = 2132018622;
    public static final int vco_fingerprint_hint = 2132018623;
    public static final int vco_fingerprint_new_fingerprint_enrolled_description = 2132018624;
    public static final int vco_fingerprint_not_recognized = 2132018625;
    public static final int vco_fingerprint_password = 2132018626;
    public static final int vco_fingerprint_password_description = 2132018627;
    public static final int vco_fingerprint_sign_in = 2132018628;
    public static final int vco_fingerprint_success = 2132018629;
    public static final int vco_fingerprint_use_fingerprint_in_future = 2132018630;
    public static final int vco_fingerprint_use_password = 2132018631;
}
