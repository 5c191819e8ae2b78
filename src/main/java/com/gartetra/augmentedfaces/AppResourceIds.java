/*
 * Holds int identifiers as public static final fields, one name per value, for other code to pass
 * wherever an id is expected. Most fields carry a literal initializer, which makes them
 * compile-time constants that the Java compiler copies into every class that reads them. Eight are
 * blank finals filled in by the static initializer at the end, so readers fetch those at run time,
 * after this class is initialized. Fields are listed in name order, and their values rise in that
 * same order with gaps, so no two fields share a value.
 */
package com.gartetra.augmentedfaces;

/**
 * Declares only static fields and keeps no per-instance state, so callers use the fields through
 * the class name. Renaming or removing a field breaks every class that names it at compile time.
 * Changing a literal value here only reaches classes that are recompiled, because the old value
 * was copied into them.
 */
public final class AppResourceIds {
    /**
     * The eighteen Makeup2Look fields from here to Makeup2LookMascara take consecutive values, one
     * apart, in the same order as their names, from 2132017526 up to 2132017543.
     */
    public static final int Makeup2LookBlush = 2132017526;
    public static final int Makeup2LookBrow = 2132017527;
    public static final int Makeup2LookCheeks = 2132017528;
    public static final int Makeup2LookConcealer = 2132017529;
    public static final int Makeup2LookContour = 2132017530;
    public static final int Makeup2LookEye = 2132017531;
    public static final int Makeup2LookEyelashes = 2132017532;
    public static final int Makeup2LookEyeliner = 2132017533;
    public static final int Makeup2LookEyeshadow = 2132017534;
    public static final int Makeup2LookFace = 2132017535;
    public static final int Makeup2LookFoundation = 2132017536;
    public static final int Makeup2LookHighlight = 2132017537;
    public static final int Makeup2LookKohl = 2132017538;
    public static final int Makeup2LookLip = 2132017539;
    public static final int Makeup2LookLipcolor = 2132017540;
    public static final int Makeup2LookLipliner = 2132017541;
    public static final int Makeup2LookLips = 2132017542;
    public static final int Makeup2LookMascara = 2132017543;
    public static final int MakeupViewAll = 2132017546;
    /**
     * Blank final: it is declared without a value and assigned once in the static initializer
     * below. It is not a constant variable, so a class that reads it gets the value at run time,
     * and it cannot be used as a switch case label or as an annotation element value. Its assigned
     * value, 2132017576, still falls between MakeupViewAll and the first abc_ field, so the
     * ascending order holds.
     */
    public static final int NoColorSelection;
    /**
     * The twenty-seven abc_ fields from here to abc_toolbar_collapse_description run on
     * consecutive values with no gaps, from 2132017992 to 2132018018.
     */
    public static final int abc_action_bar_home_description = 2132017992;
    public static final int abc_action_bar_up_description = 2132017993;
    public static final int abc_action_menu_overflow_description = 2132017994;
    public static final int abc_action_mode_done = 2132017995;
    public static final int abc_activity_chooser_view_see_all = 2132017996;
    public static final int abc_activitychooserview_choose_application = 2132017997;
    public static final int abc_capital_off = 2132017998;
    public static final int abc_capital_on = 2132017999;
    public static final int abc_menu_alt_shortcut_label = 2132018000;
    public static final int abc_menu_ctrl_shortcut_label = 2132018001;
    public static final int abc_menu_delete_shortcut_label = 2132018002;
    public static final int abc_menu_enter_shortcut_label = 2132018003;
    public static final int abc_menu_function_shortcut_label = 2132018004;
    public static final int abc_menu_meta_shortcut_label = 2132018005;
    public static final int abc_menu_shift_shortcut_label = 2132018006;
    public static final int abc_menu_space_shortcut_label = 2132018007;
    public static final int abc_menu_sym_shortcut_label = 2132018008;
    public static final int abc_prepend_shortcut_label = 2132018009;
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
     * This field and the next are blank finals like NoColorSelection. The static initializer gives
     * them 2132018023 and 2132018024, just below androidx_startup, so the run stays ascending.
     */
    public static final int alert_message_selfie_not_saved;
    public static final int alert_title_selfie_not_saved;
    public static final int androidx_startup = 2132018025;
    /**
     * Another blank final. Its value from the static initializer, 2132018026, sits exactly between
     * androidx_startup and appbar_scrolling_view_behavior.
     */
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 2132018027;
    public static final int blush = 2132018030;
    public static final int bottom_sheet_behavior = 2132018031;
    public static final int bottomsheet_action_expand_halfway = 2132018034;
    public static final int buy_this_look = 2132018037;
    public static final int cart = 2132018046;
    public static final int character_counter_content_description = 2132018054;
    public static final int character_counter_overflowed_content_description = 2132018055;
    public static final int character_counter_pattern = 2132018056;
    public static final int cheecks = 2132018057;
    public static final int clear_text_end_icon_content_description = 2132018058;
    public static final int error_icon_content_description = 2132018100;
    public static final int exposed_dropdown_menu_content_description = 2132018155;
    public static final int eyelashes = 2132018156;
    public static final int eyeliner = 2132018157;
    public static final int eyeshadow = 2132018158;
    public static final int fab_transformation_scrim_behavior = 2132018159;
    public static final int fab_transformation_sheet_behavior = 2132018160;
    public static final int face_landmarks = 2132018161;
    public static final int find_out_more = 2132018166;
    public static final int glasses = 2132018171;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018180;
    public static final int icon_content_description = 2132018181;
    public static final int item_view_role_description = 2132018220;
    public static final int kohl = 2132018225;
    public static final int lipstick = 2132018226;
    /**
     * The fifteen m3_ fields from here to m3_sys_motion_easing_standard_decelerate run on
     * consecutive values, 2132018227 through 2132018241.
     */
    public static final int m3_ref_typeface_brand_medium = 2132018227;
    public static final int m3_ref_typeface_brand_regular = 2132018228;
    public static final int m3_ref_typeface_plain_medium = 2132018229;
    public static final int m3_ref_typeface_plain_regular = 2132018230;
    public static final int m3_sys_motion_easing_emphasized = 2132018231;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018232;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018233;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018234;
    public static final int m3_sys_motion_easing_legacy = 2132018235;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018236;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018237;
    public static final int m3_sys_motion_easing_linear = 2132018238;
    public static final int m3_sys_motion_easing_standard = 2132018239;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018240;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018241;
    public static final int main_title = 2132018298;
    public static final int make_up_title = 2132018300;
    public static final int makeup = 2132018301;
    public static final int makeup_title = 2132018302;
    /**
     * The material_ fields rise by one each, except at two points where a single value is skipped:
     * 2132018312, before material_hour_selection, and 2132018324, before material_timepicker_am.
     */
    public static final int material_clock_display_divider = 2132018310;
    public static final int material_clock_toggle_content_description = 2132018311;
    public static final int material_hour_selection = 2132018313;
    public static final int material_hour_suffix = 2132018314;
    public static final int material_minute_selection = 2132018315;
    public static final int material_minute_suffix = 2132018316;
    public static final int material_motion_easing_accelerated = 2132018317;
    public static final int material_motion_easing_decelerated = 2132018318;
    public static final int material_motion_easing_emphasized = 2132018319;
    public static final int material_motion_easing_linear = 2132018320;
    public static final int material_motion_easing_standard = 2132018321;
    public static final int material_slider_range_end = 2132018322;
    public static final int material_slider_range_start = 2132018323;
    public static final int material_timepicker_am = 2132018325;
    public static final int material_timepicker_clock_mode_description = 2132018326;
    public static final int material_timepicker_hour = 2132018327;
    public static final int material_timepicker_minute = 2132018328;
    public static final int material_timepicker_pm = 2132018329;
    public static final int material_timepicker_select_time = 2132018330;
    public static final int material_timepicker_text_input_mode_description = 2132018331;
    /**
     * The mtrl_ values keep rising but skip several values along the way, so nothing here can
     * assume neighbouring fields differ by one.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018338;
    public static final int mtrl_chip_close_icon_content_description = 2132018350;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018351;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018352;
    public static final int mtrl_picker_a11y_next_month = 2132018353;
    public static final int mtrl_picker_a11y_prev_month = 2132018354;
    public static final int mtrl_picker_announce_current_selection = 2132018356;
    public static final int mtrl_picker_cancel = 2132018358;
    public static final int mtrl_picker_confirm = 2132018359;
    public static final int mtrl_picker_date_header_selected = 2132018360;
    public static final int mtrl_picker_date_header_title = 2132018361;
    public static final int mtrl_picker_date_header_unselected = 2132018362;
    public static final int mtrl_picker_day_of_week_column_header = 2132018363;
    public static final int mtrl_picker_invalid_format = 2132018365;
    public static final int mtrl_picker_invalid_format_example = 2132018366;
    public static final int mtrl_picker_invalid_format_use = 2132018367;
    public static final int mtrl_picker_invalid_range = 2132018368;
    public static final int mtrl_picker_navigate_to_year_description = 2132018370;
    public static final int mtrl_picker_out_of_range = 2132018371;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018372;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018373;
    public static final int mtrl_picker_range_header_selected = 2132018374;
    public static final int mtrl_picker_range_header_title = 2132018375;
    public static final int mtrl_picker_range_header_unselected = 2132018376;
    public static final int mtrl_picker_save = 2132018377;
    public static final int mtrl_picker_text_input_date_hint = 2132018379;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018380;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018381;
    public static final int mtrl_picker_text_input_day_abbr = 2132018382;
    public static final int mtrl_picker_text_input_month_abbr = 2132018383;
    public static final int mtrl_picker_text_input_year_abbr = 2132018384;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018386;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018387;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018388;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018389;
    public static final int mtrl_timepicker_confirm = 2132018399;
    public static final int not_saved_to_gallery = 2132018404;
    public static final int password_toggle_content_description = 2132018453;
    public static final int path_password_eye = 2132018454;
    public static final int path_password_eye_mask_strike_through = 2132018455;
    public static final int path_password_eye_mask_visible = 2132018456;
    public static final int path_password_strike_through = 2132018457;
    public static final int quiz_title = 2132018530;
    public static final int regions = 2132018533;
    public static final int restore_title = 2132018564;
    public static final int s_continue = 2132018567;
    public static final int save_photo = 2132018568;
    public static final int saved_to_gallery = 2132018569;
    public static final int search_menu_title = 2132018570;
    /**
     * Two more blank finals. They get 2132018576 and 2132018577, which fall between
     * search_menu_title and selfie_smile.
     */
    public static final int selfie_saving_fail_message;
    public static final int selfie_saving_success_message;
    public static final int selfie_smile = 2132018578;
    public static final int share = 2132018581;
    public static final int status_bar_notification_info_overflow = 2132018585;
    public static final int view_this_products = 2132018632;
    /**
     * The last two blank finals take the two highest values in the class, 2132018636 and
     * 2132018637, above view_this_products.
     */
    public static final int your_amazing_result;
    public static final int your_selection;

    static {
        // Runs once, when the class is initialized. Each of the eight blank finals above must be
        // assigned exactly once here, or the class fails to compile. A read from another class
        // starts that initialization first, so it sees these values rather than the default zero.
        NoColorSelection = 2132017576;
        alert_message_selfie_not_saved = 2132018023;
        alert_title_selfie_not_saved = 2132018024;
        app_name = 2132018026;
        selfie_saving_fail_message = 2132018576;
        selfie_saving_success_message = 2132018577;
        your_amazing_result = 2132018636;
        your_selection = 2132018637;
    }
}
