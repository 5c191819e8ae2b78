/*
 * Holds drawable resource ids as public static final int fields in a final class with no methods,
 * so each drawable can be referred to by name instead of by number. Most fields have inline
 * initializers and are compile-time constants, which javac copies into every class that reads
 * them. Eleven are blank finals that get their values in the static initializer, so they are
 * ordinary static fields read at run time. Values rise strictly in declaration order, with the
 * block-assigned ones fitting their declared positions, so no two names share an id.
 */
package com.gartetra.augmentedfaces;

/**
 * Drawable resource ids.
 */
public final class DrawableResourceIds {

    /**
     * The inline initializer makes this a constant variable: code compiled against it embeds
     * 2131230767 directly, so changing the value here has no effect on callers that are already
     * compiled until they are recompiled. Reading it also does not run this class's static
     * initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;

    public static final int abc_action_bar_item_background_material = 2131230768;

    public static final int abc_btn_borderless_material = 2131230769;

    public static final int abc_btn_check_material = 2131230770;

    public static final int abc_btn_check_material_anim = 2131230771;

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
     * This ends an unbroken run: the ids from abc_ab_share_pack_mtrl_alpha (2131230767) up to this
     * one (2131230845) each step by exactly one, 79 values in all.
     */
    public static final int abc_vector_test = 2131230845;

    /**
     * A blank final whose value, 2131230851, is set in the static block, between abc_vector_test
     * (2131230845) and avd_hide_password (2131230852). It is not a constant variable, so the
     * compiler does not inline it and it cannot serve as a switch case label.
     */
    public static final int arrow_back;
    public static final int avd_hide_password = 2131230852;

    public static final int avd_show_password = 2131230853;

    public static final int bg_action_button = 2131230854;

    public static final int bg_add_to_cart = 2131230855;

    /**
     * From here the sequence has gaps, for example 2131230855 to 2131230873, so the ids ascend but
     * are not contiguous; one id cannot be derived by adding an offset to another.
     */
    public static final int bg_button_full = 2131230873;

    public static final int bg_item = 2131230890;

    public static final int bg_item_category_border = 2131230891;

    public static final int bg_item_selected = 2131230892;

    public static final int bg_makeup_color_preview = 2131230896;

    public static final int bg_products_info = 2131230903;

    public static final int bg_view_all = 2131230914;

    public static final int btn_checkbox_checked_mtrl = 2131230917;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230918;

    public static final int btn_checkbox_unchecked_mtrl = 2131230919;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230920;

    public static final int btn_radio_off_mtrl = 2131230921;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230922;

    public static final int btn_radio_on_mtrl = 2131230923;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230924;

    public static final int circle_border = 2131230935;

    public static final int circle_white_border = 2131230936;

    public static final int design_fab_background = 2131230962;

    public static final int design_ic_visibility = 2131230963;

    public static final int design_ic_visibility_off = 2131230964;

    public static final int design_password_eye = 2131230965;

    public static final int design_snackbar_background = 2131230966;

    public static final int divider_gradient = 2131230969;

    public static final int ic_baseline_arrow_right_alt_24 = 2131231059;

    public static final int ic_clock_black_24dp = 2131231071;

    public static final int ic_keyboard_black_24dp = 2131231082;

    public static final int ic_m3_chip_check = 2131231083;

    public static final int ic_m3_chip_checked_circle = 2131231084;

    public static final int ic_m3_chip_close = 2131231085;

    public static final int ic_mtrl_checked_circle = 2131231086;

    public static final int ic_mtrl_chip_checked_black = 2131231087;

    public static final int ic_mtrl_chip_checked_circle = 2131231088;

    public static final int ic_mtrl_chip_close_circle = 2131231089;

    public static final int ic_splash_image = 2131231103;

    public static final int ic_vertical_split = 2131231106;

    public static final int ic_vertical_split_selector = 2131231107;

    /**
     * A blank final set to 2131231121 in the static block, between ic_vertical_split_selector
     * (2131231107) and icon_save_photo_big (2131231187). Callers read it from the class at run
     * time, and the first such read runs the static initializer.
     */
    public static final int icon_cart;

    /**
     * Assigned 2131231132 in the static block; like icon_cart, it cannot label a switch case,
     * because its declaration has no initializer.
     */
    public static final int icon_close;

    /**
     * Assigned 2131231175 in the static block, still below icon_save_photo_big (2131231187), which
     * keeps the values ascending in declaration order.
     */
    public static final int icon_reset;

    public static final int icon_save_photo_big = 2131231187;

    public static final int icon_share_big = 2131231193;

    public static final int icon_view_product_big = 2131231208;

    public static final int icon_wishlist = 2131231211;

    public static final int icon_wishlist_sel = 2131231216;

    public static final int icon_wishlist_selector = 2131231217;

    public static final int m3_appbar_background = 2131231237;

    public static final int m3_popupmenu_background_overlay = 2131231241;

    public static final int m3_radiobutton_ripple = 2131231242;

    public static final int m3_selection_control_ripple = 2131231243;

    public static final int m3_tabs_background = 2131231244;

    public static final int m3_tabs_line_indicator = 2131231245;

    public static final int m3_tabs_rounded_line_indicator = 2131231246;

    public static final int m3_tabs_transparent_background = 2131231247;

    public static final int makeup_add_to_basket = 2131231248;

    public static final int makeup_alpha_0 = 2131231249;

    public static final int makeup_alpha_100 = 2131231250;

    public static final int makeup_beautifier = 2131231252;

    public static final int makeup_beautifier_active = 2131231253;

    public static final int makeup_before_starting_tryastyle = 2131231256;

    /**
     * Assigned 2131231257 in the static block, between makeup_before_starting_tryastyle
     * (2131231256) and makeup_brow (2131231258), so these three ids are consecutive.
     */
    public static final int makeup_blush;

    public static final int makeup_brow = 2131231258;

    public static final int makeup_btn_products = 2131231259;

    public static final int makeup_btn_products_selector = 2131231260;

    public static final int makeup_btn_selfie = 2131231261;

    public static final int makeup_btn_selfie_selector = 2131231262;

    public static final int makeup_btn_trynow = 2131231263;

    public static final int makeup_btn_trynow_applied = 2131231264;

    public static final int makeup_cheeks = 2131231265;

    public static final int makeup_color_none = 2131231266;

    public static final int makeup_color_preview = 2131231267;

    public static final int makeup_compose_photo = 2131231268;

    public static final int makeup_compose_product = 2131231269;

    public static final int makeup_compose_tools = 2131231270;

    public static final int makeup_concealer = 2131231271;

    public static final int makeup_contour = 2131231272;

    public static final int makeup_cta_addtocart = 2131231273;

    /**
     * A blank final set to 2131231274; makeup_eyelashes just below is a separate name with its own
     * id, 2131231275, so the two are not interchangeable.
     */
    public static final int makeup_eyelash;

    public static final int makeup_eyelashes = 2131231275;

    /**
     * Assigned 2131231276 in the static block, filling the slot between makeup_eyelashes
     * (2131231275) and makeup_eyes (2131231277).
     */
    public static final int makeup_eyeliner;

    public static final int makeup_eyes = 2131231277;

    /**
     * Assigned 2131231278. Like every blank final here, it compiles only while its matching line
     * in the static block stays, because Java requires exactly one assignment before class
     * initialization ends.
     */
    public static final int makeup_eyeshadow;

    public static final int makeup_face = 2131231279;

    public static final int makeup_foundation = 2131231280;

    public static final int makeup_highlight = 2131231281;

    public static final int makeup_icon_add = 2131231283;

    public static final int makeup_icon_collapse = 2131231284;

    public static final int makeup_icon_expand = 2131231285;

    /**
     * makeup_khol (2131231286) and makeup_kohl (2131231287) are two distinct names with adjacent
     * but different ids, so a reference to one never resolves to the other.
     */
    public static final int makeup_khol = 2131231286;

    /**
     * A blank final set to 2131231287 in the static block.
     */
    public static final int makeup_kohl;

    public static final int makeup_lipcolor = 2131231288;

    public static final int makeup_lipliner = 2131231289;

    /**
     * Assigned 2131231290 in the static block, between makeup_lipliner (2131231289) and
     * makeup_lipstick (2131231291).
     */
    public static final int makeup_lips;

    public static final int makeup_lipstick = 2131231291;

    public static final int makeup_mascara = 2131231292;

    /**
     * Assigned 2131231297 in the static block. Below it, after makeup_mascara (2131231292), the
     * values 2131231293 to 2131231296 have no name in this class.
     */
    public static final int makeup_preview_look_yourselection;

    public static final int makeup_remove_color = 2131231298;

    public static final int makeup_save_photo = 2131231299;

    public static final int makeup_secondary_selector_shape = 2131231301;

    public static final int makeup_selector_item = 2131231303;

    public static final int makeup_share_photo = 2131231304;

    public static final int makeup_shoot_again = 2131231306;

    public static final int makeup_shoot_photo = 2131231307;

    public static final int makeup_splitscreen_grabber = 2131231308;

    public static final int makeup_splitscreen_off = 2131231309;

    public static final int makeup_splitscreen_on = 2131231310;

    public static final int makeup_vertical_selector_shape = 2131231317;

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

    public static final int mtrl_dialog_background = 2131231346;

    public static final int mtrl_dropdown_arrow = 2131231347;

    public static final int mtrl_ic_arrow_drop_down = 2131231348;

    public static final int mtrl_ic_arrow_drop_up = 2131231349;

    public static final int mtrl_ic_cancel = 2131231350;

    public static final int mtrl_ic_error = 2131231354;

    public static final int mtrl_navigation_bar_item_background = 2131231356;

    public static final int mtrl_popupmenu_background = 2131231357;

    public static final int mtrl_popupmenu_background_overlay = 2131231358;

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

    public static final int notification_template_icon_bg = 2131231382;

    public static final int notification_template_icon_low_bg = 2131231383;

    public static final int notification_tile_bg = 2131231384;

    public static final int notify_panel_notification_icon_bg = 2131231385;

    public static final int selfie_thumbnail_border = 2131231446;

    public static final int selfie_thumbnail_border_selected = 2131231447;

    public static final int tab_bottom_line = 2131231485;

    public static final int test_level_drawable = 2131231505;

    public static final int tooltip_frame_dark = 2131231510;

    public static final int tooltip_frame_light = 2131231511;

    /**
     * The highest value in the class; the ids here span 2131230767 to 2131231514.
     */
    public static final int vignette = 2131231514;

    static {
        // Runs once, on the first active use of the class, such as reading any of the eleven blank
        // finals. Each of them must be assigned exactly once here, so removing or duplicating one
        // of these lines stops the class from compiling.
        arrow_back = 2131230851;
        icon_cart = 2131231121;
        icon_close = 2131231132;
        icon_reset = 2131231175;
        makeup_blush = 2131231257;
        makeup_eyelash = 2131231274;
        makeup_eyeliner = 2131231276;
        makeup_eyeshadow = 2131231278;
        makeup_kohl = 2131231287;
        makeup_lips = 2131231290;
        makeup_preview_look_yourselection = 2131231297;
    }
}
