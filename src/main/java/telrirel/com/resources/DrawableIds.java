/*
 * Holds a fixed table of named int constants that other code reads by name. It has no methods, no
 * instance state and nothing computed at run time. Every field is a public static final int set
 * from a literal, so the compiler copies the number into each class that reads it rather than
 * fetching it from here. Names run in ASCII order and the values rise with them, from 2131230767
 * to 2131231519, but with gaps, so a value cannot be worked out from a field's position. Reading a
 * field needs no setup, so no call order matters.
 */
package telrirel.com.resources;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, and new DrawableIds() compiles and yields an object with no state of its own.
 * Reading a field never runs the class's static initialization, because each field is a constant
 * variable and the reader already holds the literal.
 */
public final class DrawableIds {
    /**
     * Lowest value in the table. Any two values here sum past Integer.MAX_VALUE (2147483647):
     * 2131230767 + 2131230767 = 4262461534, which wraps in int arithmetic to -32505762. Sums or
     * other arithmetic on these numbers therefore give meaningless results, while comparing them
     * with == works as expected.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;

    /**
     * Because each value is a compile-time constant, a class that reads this field gets 2131230768
     * written into its own compiled code. Editing the number here changes what such a reader sees
     * only after that reader is recompiled as well.
     */
    public static final int abc_action_bar_item_background_material = 2131230768;

    /**
     * Constant fields can serve as case labels in a switch. No two fields here share a value,
     * since each is larger than the one before, so any set of them can label the cases of one
     * switch without a duplicate-label error.
     */
    public static final int abc_btn_borderless_material = 2131230769;

    public static final int abc_btn_check_material = 2131230770;

    public static final int abc_btn_check_material_anim = 2131230771;

    /**
     * The digits at the end of a name are not offsets: the _000 field holds 2131230772 and this
     * _015 field holds 2131230773, one apart. The _00001 and _00012 pair below sits at 2131230780
     * and 2131230781, also one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230772;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230773;

    public static final int abc_btn_colored_material = 2131230774;

    public static final int abc_btn_default_mtrl_shape = 2131230775;

    public static final int abc_btn_radio_material = 2131230776;

    public static final int abc_btn_radio_material_anim = 2131230777;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230778;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230779;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230780;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230781;

    public static final int abc_cab_background_internal_bg = 2131230782;

    public static final int abc_cab_background_top_material = 2131230783;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230784;

    public static final int abc_control_background_material = 2131230785;

    public static final int abc_dialog_material_background = 2131230786;

    public static final int abc_edit_text_material = 2131230787;

    public static final int abc_ic_ab_back_material = 2131230788;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230789;

    public static final int abc_ic_clear_material = 2131230790;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230791;

    public static final int abc_ic_go_search_api_material = 2131230792;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230793;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230794;

    public static final int abc_ic_menu_overflow_material = 2131230795;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230796;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230797;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230798;

    public static final int abc_ic_search_api_material = 2131230799;

    public static final int abc_ic_voice_search_api_material = 2131230800;

    public static final int abc_item_background_holo_dark = 2131230801;

    public static final int abc_item_background_holo_light = 2131230802;

    public static final int abc_list_divider_material = 2131230803;

    public static final int abc_list_divider_mtrl_alpha = 2131230804;

    public static final int abc_list_focused_holo = 2131230805;

    public static final int abc_list_longpressed_holo = 2131230806;

    public static final int abc_list_pressed_holo_dark = 2131230807;

    public static final int abc_list_pressed_holo_light = 2131230808;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230809;

    public static final int abc_list_selector_background_transition_holo_light = 2131230810;

    public static final int abc_list_selector_disabled_holo_dark = 2131230811;

    public static final int abc_list_selector_disabled_holo_light = 2131230812;

    public static final int abc_list_selector_holo_dark = 2131230813;

    public static final int abc_list_selector_holo_light = 2131230814;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230815;

    public static final int abc_popup_background_mtrl_mult = 2131230816;

    public static final int abc_ratingbar_indicator_material = 2131230817;

    public static final int abc_ratingbar_material = 2131230818;

    public static final int abc_ratingbar_small_material = 2131230819;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230820;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230821;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230822;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230823;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230824;

    public static final int abc_seekbar_thumb_material = 2131230825;

    public static final int abc_seekbar_tick_mark_material = 2131230826;

    public static final int abc_seekbar_track_material = 2131230827;

    public static final int abc_spinner_mtrl_am_alpha = 2131230828;

    public static final int abc_spinner_textfield_background_material = 2131230829;

    public static final int abc_star_black_48dp = 2131230830;

    public static final int abc_star_half_black_48dp = 2131230831;

    public static final int abc_switch_thumb_material = 2131230832;

    public static final int abc_switch_track_mtrl_alpha = 2131230833;

    public static final int abc_tab_indicator_material = 2131230834;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230835;

    public static final int abc_text_cursor_material = 2131230836;

    public static final int abc_text_select_handle_left_mtrl = 2131230837;

    public static final int abc_text_select_handle_middle_mtrl = 2131230838;

    public static final int abc_text_select_handle_right_mtrl = 2131230839;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230840;

    public static final int abc_textfield_default_mtrl_alpha = 2131230841;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230842;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230843;

    public static final int abc_textfield_search_material = 2131230844;

    /**
     * This field closes the abc_ names, but the run of consecutive values goes on through
     * about_header, account_empty_state and account_header. It covers 2131230767 to 2131230848: 82
     * fields on 82 consecutive numbers, the longest unbroken run in the table.
     */
    public static final int abc_vector_test = 2131230845;

    public static final int about_header = 2131230846;

    public static final int account_empty_state = 2131230847;

    public static final int account_header = 2131230848;

    /**
     * First gap: account_header holds 2131230848 and this field holds 2131230852, so 2131230849
     * through 2131230851 appear in no field here. Adding a field between two names does not
     * renumber its neighbours. Its value has to be chosen by hand and must fall inside such a gap
     * to keep values rising with names.
     */
    public static final int avd_hide_password = 2131230852;

    public static final int avd_show_password = 2131230853;

    public static final int bg_add_to_cart_edit = 2131230856;

    public static final int bg_add_to_cart_edit_with_border = 2131230857;

    public static final int bg_badge = 2131230859;

    public static final int bg_blog = 2131230860;

    public static final int bg_bottom_line = 2131230861;

    public static final int bg_bottom_line_16 = 2131230862;

    public static final int bg_bottom_line_16_0_selectable = 2131230863;

    public static final int bg_bottom_line_16_16 = 2131230864;

    public static final int bg_bottom_line_16_16_gray = 2131230865;

    public static final int bg_bottom_line_16_16_selectable = 2131230866;

    public static final int bg_bottom_line_16_16_white_selectable = 2131230867;

    public static final int bg_bottom_line_gray = 2131230868;

    public static final int bg_bottom_line_selectable = 2131230869;

    /**
     * 2131230870 is skipped before this value, and 2131230872 and 2131230873 after it. So
     * bg_button_black and bg_button_green_outline are three apart although they are adjacent in
     * the list.
     */
    public static final int bg_button_black = 2131230871;

    public static final int bg_button_green_outline = 2131230874;

    public static final int bg_button_pink = 2131230875;

    public static final int bg_button_pink_outline = 2131230876;

    public static final int bg_button_pink_outline_squared = 2131230877;

    public static final int bg_button_pink_squared = 2131230878;

    public static final int bg_button_remove_filters = 2131230879;

    public static final int bg_button_white = 2131230880;

    public static final int bg_cart_quantity = 2131230881;

    public static final int bg_checkout_item = 2131230882;

    public static final int bg_close_bottom_sheet_background = 2131230883;

    public static final int bg_expandable_first_level = 2131230884;

    public static final int bg_expandable_second_level = 2131230885;

    public static final int bg_indicator = 2131230887;

    public static final int bg_indicator_container = 2131230888;

    public static final int bg_indicator_gray = 2131230889;

    /**
     * bg_indicator_gray ends at 2131230889 and this field starts at 2131230897, leaving seven
     * unused values. Code that steps from one field to the next by adding 1 would land on numbers
     * that no field holds.
     */
    public static final int bg_map = 2131230897;

    public static final int bg_map_navigation = 2131230898;

    public static final int bg_pink_square = 2131230900;

    public static final int bg_product = 2131230901;

    public static final int bg_product_carousel_accent = 2131230902;

    public static final int bg_qr_code = 2131230904;

    public static final int bg_round_8_gray = 2131230905;

    public static final int bg_rounded_top_corners_background = 2131230906;

    public static final int bg_selectable_white = 2131230907;

    public static final int bg_stock_warning = 2131230909;

    public static final int bg_store_selected_day = 2131230910;

    public static final int bg_top_line_16_0_selectable = 2131230913;

    public static final int bg_voucher_button = 2131230916;

    /**
     * The btn_ fields sit inside a block that starts at bg_voucher_button (2131230916) and runs
     * through checkbox_selector (2131230934). That block is 19 consecutive values, with the card_
     * and checkbox_ fields filling 2131230925 onward.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230917;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230918;

    public static final int btn_checkbox_unchecked_mtrl = 2131230919;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230920;

    public static final int btn_radio_off_mtrl = 2131230921;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230922;

    public static final int btn_radio_on_mtrl = 2131230923;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230924;

    public static final int card_big = 2131230925;

    public static final int card_empty_state = 2131230926;

    public static final int card_generic = 2131230927;

    public static final int card_gpay = 2131230928;

    public static final int card_maestro = 2131230929;

    public static final int card_paypal = 2131230930;

    public static final int card_vip_bg = 2131230931;

    public static final int checkbox_empty = 2131230932;

    public static final int checkbox_full = 2131230933;

    public static final int checkbox_selector = 2131230934;

    /**
     * 2131230935 to 2131230937 are absent before this field. From here through cursor_drawable the
     * values then run without a gap, from 2131230938 to 2131230959.
     */
    public static final int common_full_open_on_phone = 2131230938;

    /**
     * The eighteen common_google_signin_btn_ fields occupy 2131230939 through 2131230956 in one
     * block. Their names nest as a base name, then _focused, _normal and _normal_background. Each
     * variant holds its own value, so the base value equals none of its variants.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230939;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230940;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230941;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230942;

    public static final int common_google_signin_btn_icon_disabled = 2131230943;

    public static final int common_google_signin_btn_icon_light = 2131230944;

    public static final int common_google_signin_btn_icon_light_focused = 2131230945;

    public static final int common_google_signin_btn_icon_light_normal = 2131230946;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230947;

    public static final int common_google_signin_btn_text_dark = 2131230948;

    public static final int common_google_signin_btn_text_dark_focused = 2131230949;

    public static final int common_google_signin_btn_text_dark_normal = 2131230950;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230951;

    public static final int common_google_signin_btn_text_disabled = 2131230952;

    public static final int common_google_signin_btn_text_light = 2131230953;

    public static final int common_google_signin_btn_text_light_focused = 2131230954;

    public static final int common_google_signin_btn_text_light_normal = 2131230955;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230956;

    public static final int compat_splash_screen = 2131230957;

    public static final int compat_splash_screen_no_icon_background = 2131230958;

    public static final int cursor_drawable = 2131230959;

    public static final int design_fab_background = 2131230962;

    public static final int design_ic_visibility = 2131230963;

    public static final int design_ic_visibility_off = 2131230964;

    public static final int design_password_eye = 2131230965;

    public static final int design_snackbar_background = 2131230966;

    /**
     * 2131230960 and 2131230961 are skipped before design_fab_background. 2131230969 is skipped
     * between this pair (2131230967, 2131230968) and divider_label (2131230970).
     */
    public static final int divider_16_0 = 2131230967;

    public static final int divider_16_16 = 2131230968;

    public static final int divider_label = 2131230970;

    /**
     * Largest gap in the table: divider_label ends at 2131230970 and this field holds 2131231051.
     * That is a jump of 81, with 80 values unused between them.
     */
    public static final int google_play_badge = 2131231051;

    public static final int googleg_disabled_color_18 = 2131231052;

    public static final int googleg_standard_color_18 = 2131231053;

    public static final int ic_arrow_back_black_24 = 2131231057;

    public static final int ic_arrow_down_24dp = 2131231058;

    public static final int ic_baseline_check_24 = 2131231060;

    public static final int ic_baseline_delete_sweep_24 = 2131231061;

    public static final int ic_calendar = 2131231062;

    public static final int ic_call_answer = 2131231063;

    public static final int ic_call_answer_low = 2131231064;

    public static final int ic_call_answer_video = 2131231065;

    public static final int ic_call_answer_video_low = 2131231066;

    public static final int ic_call_decline = 2131231067;

    public static final int ic_call_decline_low = 2131231068;

    public static final int ic_clear_black_24 = 2131231070;

    public static final int ic_clock_black_24dp = 2131231071;

    public static final int ic_close = 2131231072;

    public static final int ic_close_bottom_sheet = 2131231073;

    public static final int ic_delete = 2131231075;

    public static final int ic_done = 2131231076;

    public static final int ic_edit = 2131231077;

    public static final int ic_keyboard_black_24dp = 2131231082;

    public static final int ic_m3_chip_check = 2131231083;

    public static final int ic_m3_chip_checked_circle = 2131231084;

    public static final int ic_m3_chip_close = 2131231085;

    public static final int ic_mtrl_checked_circle = 2131231086;

    public static final int ic_mtrl_chip_checked_black = 2131231087;

    public static final int ic_mtrl_chip_checked_circle = 2131231088;

    public static final int ic_mtrl_chip_close_circle = 2131231089;

    public static final int ic_photo_camera_pink = 2131231091;

    public static final int ic_push_telrirel = 2131231092;

    public static final int ic_rts_low_stock = 2131231093;

    public static final int ic_rts_not_available = 2131231094;

    public static final int ic_rts_stock = 2131231095;

    public static final int ic_scan_pink = 2131231096;

    public static final int ic_search = 2131231097;

    public static final int ic_search_black_24 = 2131231098;

    public static final int ic_selected = 2131231099;

    public static final int ic_share = 2131231100;

    public static final int ic_share_disable = 2131231101;

    public static final int ic_share_enabled = 2131231102;

    /**
     * The five ic_welcome_ fields hold 2131231108 through 2131231112 consecutively.
     * ic_share_enabled sits at 2131231102, so 2131231103 to 2131231107 are unused.
     */
    public static final int ic_welcome_gift = 2131231108;

    public static final int ic_welcome_graduationcap = 2131231109;

    public static final int ic_welcome_points = 2131231110;

    public static final int ic_welcome_truck = 2131231111;

    public static final int ic_welcome_truck_fast = 2131231112;

    /**
     * icon_ names sort after all ic_ names because '_' (95) comes before 'o' (111) in ASCII. The
     * values follow the same order, so ic_welcome_truck_fast at 2131231112 is below this field at
     * 2131231114, with 2131231113 unused.
     */
    public static final int icon_arrow_down = 2131231114;

    public static final int icon_arrow_forward = 2131231115;

    public static final int icon_background = 2131231116;

    public static final int icon_barcode = 2131231117;

    public static final int icon_billing = 2131231118;

    public static final int icon_cart = 2131231121;

    public static final int icon_cart_add = 2131231122;

    public static final int icon_cart_full = 2131231123;

    public static final int icon_cart_pink = 2131231124;

    public static final int icon_check = 2131231125;

    public static final int icon_check_disabled = 2131231126;

    /**
     * icon_check and its five variants fill 2131231125 to 2131231130. The _selected and
     * _unselected forms are separate ints, so choosing between them in a caller means choosing
     * which of two different numbers to pass.
     */
    public static final int icon_check_radio = 2131231127;

    public static final int icon_check_radio_selected = 2131231128;

    public static final int icon_check_selected = 2131231129;

    public static final int icon_check_unselected = 2131231130;

    public static final int icon_delivery = 2131231134;

    public static final int icon_delivery_address = 2131231135;

    public static final int icon_directions = 2131231136;

    public static final int icon_disclosure = 2131231137;

    public static final int icon_empty_state = 2131231138;

    public static final int icon_error_layout = 2131231139;

    public static final int icon_filter = 2131231141;

    public static final int icon_filter_disabled = 2131231142;

    public static final int icon_filter_enabled = 2131231143;

    public static final int icon_filter_selected = 2131231144;

    public static final int icon_health_card = 2131231145;

    public static final int icon_info = 2131231149;

    /**
     * The seven icon_m_ fields take 2131231150 through 2131231156 without a gap. icon_mandatory
     * follows at 2131231158, so 2131231157 is unused.
     */
    public static final int icon_m_account = 2131231150;

    public static final int icon_m_info = 2131231151;

    public static final int icon_m_product_finder = 2131231152;

    public static final int icon_m_question = 2131231153;

    public static final int icon_m_social = 2131231154;

    public static final int icon_m_store = 2131231155;

    public static final int icon_m_support = 2131231156;

    public static final int icon_mandatory = 2131231158;

    public static final int icon_map = 2131231159;

    public static final int icon_map_collapse = 2131231160;

    public static final int icon_map_expand = 2131231161;

    public static final int icon_offers = 2131231162;

    public static final int icon_points = 2131231167;

    public static final int icon_position = 2131231168;

    public static final int icon_position_selected = 2131231169;

    public static final int icon_position_unselected = 2131231170;

    public static final int icon_psw_hide = 2131231171;

    public static final int icon_psw_show = 2131231172;

    public static final int icon_remove_photo = 2131231174;

    public static final int icon_review_helpful = 2131231176;

    public static final int icon_review_helpful_sel = 2131231177;

    /**
     * icon_review_helpful, _sel and _selector hold 2131231176, 2131231177 and 2131231178. From
     * 2131231176 the review fields run unbroken to icon_review_report_selector at 2131231186,
     * eleven values in all.
     */
    public static final int icon_review_helpful_selector = 2131231178;

    public static final int icon_review_nothelpful = 2131231179;

    public static final int icon_review_nothelpful_sel = 2131231180;

    public static final int icon_review_nothelpful_selector = 2131231181;

    public static final int icon_review_notrecommended = 2131231182;

    public static final int icon_review_recommended = 2131231183;

    public static final int icon_review_report = 2131231184;

    public static final int icon_review_report_sel = 2131231185;

    public static final int icon_review_report_selector = 2131231186;

    public static final int icon_sort = 2131231194;

    public static final int icon_sort_disabled = 2131231195;

    public static final int icon_sort_enabled = 2131231196;

    public static final int icon_store_opening = 2131231201;

    public static final int icon_store_stock = 2131231202;

    /**
     * icon_store_stock ends at 2131231202 and this field holds 2131231209, leaving 2131231203 to
     * 2131231208 unused.
     */
    public static final int icon_vip = 2131231209;

    public static final int icon_voucher_button = 2131231210;

    public static final int icon_wishlist_menu = 2131231212;

    public static final int icon_wishlist_off = 2131231213;

    public static final int icon_wishlist_on = 2131231214;

    public static final int icon_wishlist_on_off = 2131231215;

    public static final int indicator_background = 2131231218;

    public static final int info_icon_pink = 2131231223;

    public static final int location_empty_state = 2131231226;

    public static final int logo_telrirel_black = 2131231227;

    public static final int loyalty_bg = 2131231228;

    public static final int loyalty_card = 2131231229;

    public static final int loyalty_card_bg = 2131231230;

    public static final int loyalty_card_gfx = 2131231231;

    /**
     * loyalty_card_vip holds 2131231232 and loyalty_lock_close holds 2131231234, so 2131231233 is
     * missing in the middle of the loyalty_ names. Even fields that share a prefix need not be
     * consecutive.
     */
    public static final int loyalty_card_vip = 2131231232;

    public static final int loyalty_lock_close = 2131231234;

    public static final int loyalty_lock_open = 2131231235;

    public static final int loyalty_vip_text = 2131231236;

    /**
     * The eleven m3_ fields occupy 2131231237 through 2131231247 in one unbroken run.
     */
    public static final int m3_appbar_background = 2131231237;

    public static final int m3_avd_hide_password = 2131231238;

    public static final int m3_avd_show_password = 2131231239;

    public static final int m3_password_eye = 2131231240;

    public static final int m3_popupmenu_background_overlay = 2131231241;

    public static final int m3_radiobutton_ripple = 2131231242;

    public static final int m3_selection_control_ripple = 2131231243;

    public static final int m3_tabs_background = 2131231244;

    public static final int m3_tabs_line_indicator = 2131231245;

    public static final int m3_tabs_rounded_line_indicator = 2131231246;

    public static final int m3_tabs_transparent_background = 2131231247;

    /**
     * After m3_tabs_transparent_background at 2131231247 the values jump to 2131231311 here,
     * leaving 63 unused. Then 2131231312 to 2131231317 are skipped before map_marker_background,
     * and 2131231319 and 2131231320 before material_cursor_drawable.
     */
    public static final int makeup_tryme_banner_plp = 2131231311;

    public static final int map_marker_background = 2131231318;

    /**
     * From this field at 2131231321 through online_dr at 2131231391 every value is taken. That is
     * 71 fields on 71 consecutive numbers, the second-longest unbroken run in the table.
     */
    public static final int material_cursor_drawable = 2131231321;

    public static final int material_ic_calendar_black_24dp = 2131231322;

    public static final int material_ic_clear_black_24dp = 2131231323;

    public static final int material_ic_edit_black_24dp = 2131231324;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231325;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231326;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231327;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231328;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231329;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231330;

    public static final int more_bg_about = 2131231331;

    public static final int more_bg_follow_us = 2131231332;

    public static final int more_bg_health = 2131231333;

    public static final int more_bg_help = 2131231334;

    public static final int mtrl_bottomsheet_drag_handle = 2131231335;

    public static final int mtrl_checkbox_button = 2131231336;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231337;

    public static final int mtrl_checkbox_button_icon = 2131231338;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231339;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231340;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231341;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231342;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231343;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231344;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231345;

    public static final int mtrl_dialog_background = 2131231346;

    public static final int mtrl_dropdown_arrow = 2131231347;

    public static final int mtrl_ic_arrow_drop_down = 2131231348;

    public static final int mtrl_ic_arrow_drop_up = 2131231349;

    public static final int mtrl_ic_cancel = 2131231350;

    public static final int mtrl_ic_check_mark = 2131231351;

    public static final int mtrl_ic_checkbox_checked = 2131231352;

    public static final int mtrl_ic_checkbox_unchecked = 2131231353;

    public static final int mtrl_ic_error = 2131231354;

    public static final int mtrl_ic_indeterminate = 2131231355;

    public static final int mtrl_navigation_bar_item_background = 2131231356;

    public static final int mtrl_popupmenu_background = 2131231357;

    public static final int mtrl_popupmenu_background_overlay = 2131231358;

    /**
     * The ten mtrl_switch_thumb fields hold 2131231359 to 2131231368, one value per name in name
     * order. So mtrl_switch_thumb_checked_pressed (2131231361) and
     * mtrl_switch_thumb_pressed_checked (2131231364) are different numbers.
     */
    public static final int mtrl_switch_thumb = 2131231359;

    public static final int mtrl_switch_thumb_checked = 2131231360;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231361;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231362;

    public static final int mtrl_switch_thumb_pressed = 2131231363;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231364;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231365;

    public static final int mtrl_switch_thumb_unchecked = 2131231366;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231367;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231368;

    public static final int mtrl_switch_track = 2131231369;

    public static final int mtrl_switch_track_decoration = 2131231370;

    public static final int mtrl_tabs_default_indicator = 2131231371;

    public static final int navigation_empty_icon = 2131231372;

    public static final int notification_action_background = 2131231373;

    public static final int notification_bg = 2131231374;

    public static final int notification_bg_low = 2131231375;

    public static final int notification_bg_low_normal = 2131231376;

    public static final int notification_bg_low_pressed = 2131231377;

    public static final int notification_bg_normal = 2131231378;

    public static final int notification_bg_normal_pressed = 2131231379;

    public static final int notification_icon_background = 2131231380;

    public static final int notification_oversize_large_icon_bg = 2131231381;

    public static final int notification_template_icon_bg = 2131231382;

    public static final int notification_template_icon_low_bg = 2131231383;

    public static final int notification_tile_bg = 2131231384;

    public static final int notify_panel_notification_icon_bg = 2131231385;

    /**
     * onboarding_01 to onboarding_05 hold 2131231386 to 2131231390, so onboarding_0n equals
     * 2131231385 + n for n from 1 to 5. That holds only while these five stay consecutive.
     * online_dr follows at 2131231391, so n = 6 would give online_dr's value, not a sixth
     * onboarding field.
     */
    public static final int onboarding_01 = 2131231386;

    public static final int onboarding_02 = 2131231387;

    public static final int onboarding_03 = 2131231388;

    public static final int onboarding_04 = 2131231389;

    public static final int onboarding_05 = 2131231390;

    public static final int online_dr = 2131231391;

    /**
     * online_dr ends at 2131231391 and this field holds 2131231432, leaving 40 unused values
     * between them. This field and placeholder_store_only then take two consecutive numbers.
     */
    public static final int placeholder_map = 2131231432;

    public static final int placeholder_store_only = 2131231433;

    public static final int preference_list_divider_material = 2131231436;

    public static final int product_img_placeholder = 2131231437;

    public static final int radio_button_background = 2131231438;

    public static final int radio_button_selected = 2131231439;

    public static final int radio_button_unselected = 2131231440;

    public static final int reward_locked = 2131231441;

    public static final int reward_white_drop = 2131231442;

    public static final int sadface = 2131231444;

    /**
     * The ten social_ fields hold 2131231448 to 2131231457, and splash_logo and splash_logo_square
     * continue at 2131231458 and 2131231459, a run of twelve values. 2131231445 to 2131231447 are
     * unused after sadface.
     */
    public static final int social_facebook = 2131231448;

    public static final int social_instagram = 2131231449;

    public static final int social_linkedin = 2131231450;

    public static final int social_pinterest = 2131231451;

    public static final int social_podcast = 2131231452;

    public static final int social_snapchat = 2131231453;

    public static final int social_tiktok = 2131231454;

    public static final int social_tumblr = 2131231455;

    public static final int social_twitter = 2131231456;

    public static final int social_youtube = 2131231457;

    public static final int splash_logo = 2131231458;

    public static final int splash_logo_square = 2131231459;

    /**
     * Holds 2131231461, with 2131231460 and 2131231462 both unused, so this is the only field
     * between splash_logo_square and store_pin.
     */
    public static final int star_rating_10 = 2131231461;

    public static final int store_pin = 2131231463;

    public static final int tab_card = 2131231486;

    public static final int tab_card_selected = 2131231487;

    public static final int tab_card_unselected = 2131231488;

    /**
     * tab_card and its two variants (2131231486 to 2131231488) and the six tab_cart fields
     * (2131231489 to 2131231494) form nine consecutive values. tab_more then starts at 2131231496,
     * and tab_shop at 2131231502 after three skipped numbers.
     */
    public static final int tab_cart = 2131231489;

    public static final int tab_cart_full = 2131231490;

    public static final int tab_cart_full_selected = 2131231491;

    public static final int tab_cart_full_unselected = 2131231492;

    public static final int tab_cart_selected = 2131231493;

    public static final int tab_cart_unselected = 2131231494;

    public static final int tab_more = 2131231496;

    public static final int tab_more_selected = 2131231497;

    public static final int tab_more_unselected = 2131231498;

    public static final int tab_shop = 2131231502;

    public static final int tab_shop_selected = 2131231503;

    public static final int tab_shop_unselected = 2131231504;

    /**
     * Follows tab_shop_unselected (2131231504) directly. 2131231506 to 2131231509 are unused
     * before tooltip_frame_dark.
     */
    public static final int test_level_drawable = 2131231505;

    public static final int tooltip_frame_dark = 2131231510;

    public static final int tooltip_frame_light = 2131231511;

    public static final int vip_info = 2131231516;

    public static final int visual_account = 2131231518;

    /**
     * Highest value, 752 above the lowest (2131230767). The span holds 753 numbers, of which the
     * 429 fields use 429 and 324 are held by no field. Headroom to Integer.MAX_VALUE is 2147483647
     * - 2131231519 = 16252128, so new values placed above this one still fit in an int.
     */
    public static final int welcome_bg = 2131231519;
}
