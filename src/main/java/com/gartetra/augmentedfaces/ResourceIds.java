/*
 * Holds a flat table of named int identifiers as public static final fields that other classes
 * read by name; nothing here computes or changes them. Most fields take a literal initializer and
 * are therefore compile-time constants that javac copies into each class that reads them.
 * product_corner_radius and thumbnail_size are blank finals filled in by the static block at the
 * end, so callers fetch them from this class at run time. Names and values rise together, with
 * gaps in the numbering, so no identifier can be derived from its neighbour by adding one.
 */
package com.gartetra.augmentedfaces;

/**
 * Final and holding only static fields, so access goes through the class name, as in
 * ResourceIds.abc_star_big. No constructor is declared, so Java supplies a public no-argument one,
 * but an instance carries no state of its own.
 */
public final class ResourceIds {
    /**
     * Declared final with no initializer, so the compiler demands exactly one assignment before
     * the static initializer completes; that assignment is in the static block below and sets
     * 2131166125. Because the value is not a constant expression, a read from another class is a
     * real field access, and that first access starts initialization of ResourceIds. It also means
     * the field cannot serve as a case label in a switch or as an annotation element value, unlike
     * the literal-initialized fields.
     */
    public final static int product_corner_radius;

    /**
     * Same rule as product_corner_radius: a blank final set once in the static block, here to
     * 2131166136. That value falls between sliding_pane_detail_pane_width (2131166128) and
     * tooltip_corner_radius (2131166137), so the ascending order of values holds even though the
     * assignment is made at the end. Deleting that assignment, or adding a second one, stops the
     * class from compiling.
     */
    public final static int thumbnail_size;

    /**
     * Each field from here to the end of the list is a compile-time constant. javac writes the
     * literal into every class that reads it, so a caller compiled against 2131165191 keeps that
     * number until the caller itself is recompiled, even if this file changes. The abc_ names run
     * with no gap from 2131165191 to 2131165271, one value per field across eighty-one fields, in
     * alphabetical order of name.
     */
    public final static int abc_action_bar_content_inset_material = 2131165191;
    public final static int abc_action_bar_content_inset_with_nav = 2131165192;
    public final static int abc_action_bar_default_height_material = 2131165193;
    public final static int abc_action_bar_default_padding_end_material = 2131165194;
    public final static int abc_action_bar_default_padding_start_material = 2131165195;
    public final static int abc_action_bar_elevation_material = 2131165196;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131165197;
    public final static int abc_action_bar_overflow_padding_end_material = 2131165198;
    public final static int abc_action_bar_overflow_padding_start_material = 2131165199;
    public final static int abc_action_bar_stacked_max_height = 2131165200;
    public final static int abc_action_bar_stacked_tab_max_width = 2131165201;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165202;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131165203;
    public final static int abc_action_button_min_height_material = 2131165204;
    public final static int abc_action_button_min_width_material = 2131165205;
    public final static int abc_action_button_min_width_overflow_material = 2131165206;
    public final static int abc_alert_dialog_button_bar_height = 2131165207;
    public final static int abc_alert_dialog_button_dimen = 2131165208;
    public final static int abc_button_inset_horizontal_material = 2131165209;
    public final static int abc_button_inset_vertical_material = 2131165210;
    public final static int abc_button_padding_horizontal_material = 2131165211;
    public final static int abc_button_padding_vertical_material = 2131165212;
    public final static int abc_cascading_menus_min_smallest_width = 2131165213;
    public final static int abc_config_prefDialogWidth = 2131165214;
    public final static int abc_control_corner_material = 2131165215;
    public final static int abc_control_inset_material = 2131165216;
    public final static int abc_control_padding_material = 2131165217;
    public final static int abc_dialog_corner_radius_material = 2131165218;
    public final static int abc_dialog_fixed_height_major = 2131165219;
    public final static int abc_dialog_fixed_height_minor = 2131165220;
    public final static int abc_dialog_fixed_width_major = 2131165221;
    public final static int abc_dialog_fixed_width_minor = 2131165222;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165223;
    public final static int abc_dialog_list_padding_top_no_title = 2131165224;
    public final static int abc_dialog_min_width_major = 2131165225;
    public final static int abc_dialog_min_width_minor = 2131165226;
    public final static int abc_dialog_padding_material = 2131165227;
    public final static int abc_dialog_padding_top_material = 2131165228;
    public final static int abc_dialog_title_divider_material = 2131165229;
    /**
     * The _dark and _light variants each get their own value, 2131165230 and 2131165231 here, and
     * later pairs such as hint_alpha_material_dark and hint_alpha_material_light follow the same
     * pattern. Read each one from its own field rather than computing one from the other.
     */
    public final static int abc_disabled_alpha_material_dark = 2131165230;
    public final static int abc_disabled_alpha_material_light = 2131165231;
    public final static int abc_dropdownitem_icon_width = 2131165232;
    public final static int abc_dropdownitem_text_padding_left = 2131165233;
    public final static int abc_dropdownitem_text_padding_right = 2131165234;
    public final static int abc_edit_text_inset_bottom_material = 2131165235;
    public final static int abc_edit_text_inset_horizontal_material = 2131165236;
    public final static int abc_edit_text_inset_top_material = 2131165237;
    public final static int abc_floating_window_z = 2131165238;
    public final static int abc_list_item_height_large_material = 2131165239;
    public final static int abc_list_item_height_material = 2131165240;
    public final static int abc_list_item_height_small_material = 2131165241;
    public final static int abc_list_item_padding_horizontal_material = 2131165242;
    public final static int abc_panel_menu_list_width = 2131165243;
    public final static int abc_progress_bar_height_material = 2131165244;
    public final static int abc_search_view_preferred_height = 2131165245;
    public final static int abc_search_view_preferred_width = 2131165246;
    public final static int abc_seekbar_track_background_height_material = 2131165247;
    public final static int abc_seekbar_track_progress_height_material = 2131165248;
    public final static int abc_select_dialog_padding_start_material = 2131165249;
    /**
     * abc_star_big, abc_star_medium and abc_star_small get 2131165250, 2131165251 and 2131165252.
     * The letters of the suffix decide that order (b before m before s), not any ranking the words
     * might suggest, so comparing these values says nothing about the named quantities.
     */
    public final static int abc_star_big = 2131165250;
    public final static int abc_star_medium = 2131165251;
    public final static int abc_star_small = 2131165252;
    public final static int abc_switch_padding = 2131165253;
    /**
     * The eighteen abc_text_size_ fields fill 2131165254 to 2131165271 without a hole. body_1
     * comes before body_2, and display_1 to display_4 sit together because the digit is the first
     * character that differs.
     */
    public final static int abc_text_size_body_1_material = 2131165254;
    public final static int abc_text_size_body_2_material = 2131165255;
    public final static int abc_text_size_button_material = 2131165256;
    public final static int abc_text_size_caption_material = 2131165257;
    public final static int abc_text_size_display_1_material = 2131165258;
    public final static int abc_text_size_display_2_material = 2131165259;
    public final static int abc_text_size_display_3_material = 2131165260;
    public final static int abc_text_size_display_4_material = 2131165261;
    public final static int abc_text_size_headline_material = 2131165262;
    public final static int abc_text_size_large_material = 2131165263;
    public final static int abc_text_size_medium_material = 2131165264;
    public final static int abc_text_size_menu_header_material = 2131165265;
    public final static int abc_text_size_menu_material = 2131165266;
    public final static int abc_text_size_small_material = 2131165267;
    public final static int abc_text_size_subhead_material = 2131165268;
    public final static int abc_text_size_subtitle_material_toolbar = 2131165269;
    public final static int abc_text_size_title_material = 2131165270;
    public final static int abc_text_size_title_material_toolbar = 2131165271;
    /**
     * This is the first break in the numbering. appcompat_dialog_background_inset is 2131165273,
     * two above abc_text_size_title_material_toolbar at 2131165271, so 2131165272 is not defined
     * in this class. A range check or loop that assumes the whole table is consecutive would step
     * onto such holes.
     */
    public final static int appcompat_dialog_background_inset = 2131165273;
    /**
     * The three cardview_ fields take 2131165276 to 2131165278. That leaves 2131165274 and
     * 2131165275 undefined after appcompat_dialog_background_inset.
     */
    public final static int cardview_compat_inset_shadow = 2131165276;
    public final static int cardview_default_elevation = 2131165277;
    public final static int cardview_default_radius = 2131165278;
    /**
     * halfsize sorts before size because h comes before s, which gives
     * circle_image_button_halfsize 2131165279 and circle_image_button_size 2131165280.
     */
    public final static int circle_image_button_halfsize = 2131165279;
    public final static int circle_image_button_size = 2131165280;
    /**
     * clock_face_margin_start (2131165281) sits far from the material_clock_ fields (2131165768
     * onward). Order follows the full name, so shared words inside names do not bring values
     * together.
     */
    public final static int clock_face_margin_start = 2131165281;
    /**
     * The seven compat_ fields run from 2131165282 to 2131165288. Within them,
     * compat_notification_large_icon_max_height comes before max_width, again by letter order.
     */
    public final static int compat_button_inset_horizontal_material = 2131165282;
    public final static int compat_button_inset_vertical_material = 2131165283;
    public final static int compat_button_padding_horizontal_material = 2131165284;
    public final static int compat_button_padding_vertical_material = 2131165285;
    public final static int compat_control_corner_material = 2131165286;
    public final static int compat_notification_large_icon_max_height = 2131165287;
    public final static int compat_notification_large_icon_max_width = 2131165288;
    /**
     * def_drawer_elevation takes 2131165289. The design_ run below starts at 2131165291, so
     * 2131165290 is absent.
     */
    public final static int def_drawer_elevation = 2131165289;
    /**
     * The forty-eight design_ fields run with no gap from 2131165291 to 2131165338. Adding 47 to
     * the first value gives the last, which is a quick way to confirm that none of the design_
     * names here has lost its value.
     */
    public final static int design_appbar_elevation = 2131165291;
    public final static int design_bottom_navigation_active_item_max_width = 2131165292;
    public final static int design_bottom_navigation_active_item_min_width = 2131165293;
    public final static int design_bottom_navigation_active_text_size = 2131165294;
    public final static int design_bottom_navigation_elevation = 2131165295;
    public final static int design_bottom_navigation_height = 2131165296;
    public final static int design_bottom_navigation_icon_size = 2131165297;
    public final static int design_bottom_navigation_item_max_width = 2131165298;
    public final static int design_bottom_navigation_item_min_width = 2131165299;
    public final static int design_bottom_navigation_label_padding = 2131165300;
    public final static int design_bottom_navigation_margin = 2131165301;
    public final static int design_bottom_navigation_shadow_height = 2131165302;
    public final static int design_bottom_navigation_text_size = 2131165303;
    public final static int design_bottom_sheet_elevation = 2131165304;
    public final static int design_bottom_sheet_modal_elevation = 2131165305;
    public final static int design_bottom_sheet_peek_height_min = 2131165306;
    public final static int design_fab_border_width = 2131165307;
    public final static int design_fab_elevation = 2131165308;
    public final static int design_fab_image_size = 2131165309;
    public final static int design_fab_size_mini = 2131165310;
    public final static int design_fab_size_normal = 2131165311;
    public final static int design_fab_translation_z_hovered_focused = 2131165312;
    public final static int design_fab_translation_z_pressed = 2131165313;
    public final static int design_navigation_elevation = 2131165314;
    public final static int design_navigation_icon_padding = 2131165315;
    public final static int design_navigation_icon_size = 2131165316;
    public final static int design_navigation_item_horizontal_padding = 2131165317;
    public final static int design_navigation_item_icon_padding = 2131165318;
    public final static int design_navigation_item_vertical_padding = 2131165319;
    public final static int design_navigation_max_width = 2131165320;
    public final static int design_navigation_padding_bottom = 2131165321;
    public final static int design_navigation_separator_vertical_padding = 2131165322;
    public final static int design_snackbar_action_inline_max_width = 2131165323;
    public final static int design_snackbar_action_text_color_alpha = 2131165324;
    public final static int design_snackbar_background_corner_radius = 2131165325;
    public final static int design_snackbar_elevation = 2131165326;
    public final static int design_snackbar_extra_spacing_horizontal = 2131165327;
    public final static int design_snackbar_max_width = 2131165328;
    public final static int design_snackbar_min_width = 2131165329;
    public final static int design_snackbar_padding_horizontal = 2131165330;
    public final static int design_snackbar_padding_vertical = 2131165331;
    /**
     * A name that extends another with the same start sorts after it, so padding_vertical_2lines
     * (2131165332) follows padding_vertical (2131165331).
     */
    public final static int design_snackbar_padding_vertical_2lines = 2131165332;
    public final static int design_snackbar_text_size = 2131165333;
    public final static int design_tab_max_width = 2131165334;
    public final static int design_tab_scrollable_min_width = 2131165335;
    public final static int design_tab_text_size = 2131165336;
    public final static int design_tab_text_size_2line = 2131165337;
    public final static int design_textinput_caption_translate_y = 2131165338;
    /**
     * After design_textinput_caption_translate_y (2131165338) the numbering jumps to 2131165343,
     * leaving the four values 2131165339 to 2131165342 undefined here.
     */
    public final static int disabled_alpha_material_dark = 2131165343;
    public final static int disabled_alpha_material_light = 2131165344;
    /**
     * fab_margin is 2131165380, 36 above disabled_alpha_material_light (2131165344), so the 35
     * values in between have no field in this class.
     */
    public final static int fab_margin = 2131165380;
    /**
     * The three fastscroll_ fields take 2131165384 to 2131165386, leaving three values after
     * fab_margin (2131165381 to 2131165383) unassigned.
     */
    public final static int fastscroll_default_thickness = 2131165384;
    public final static int fastscroll_margin = 2131165385;
    public final static int fastscroll_minimum_range = 2131165386;
    /**
     * From general_item_dimensions through horizontal_menu_item_size, nine fields hold the
     * consecutive values 2131165387 to 2131165395. The three highlight_ and four hint_ fields sit
     * inside that run.
     */
    public final static int general_item_dimensions = 2131165387;
    public final static int highlight_alpha_material_colored = 2131165388;
    public final static int highlight_alpha_material_dark = 2131165389;
    public final static int highlight_alpha_material_light = 2131165390;
    public final static int hint_alpha_material_dark = 2131165391;
    public final static int hint_alpha_material_light = 2131165392;
    public final static int hint_pressed_alpha_material_dark = 2131165393;
    public final static int hint_pressed_alpha_material_light = 2131165394;
    public final static int horizontal_menu_item_size = 2131165395;
    /**
     * The item_touch_helper_ trio takes 2131165398 to 2131165400, so 2131165396 and 2131165397 are
     * absent.
     */
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131165398;
    public final static int item_touch_helper_swipe_escape_max_velocity = 2131165399;
    public final static int item_touch_helper_swipe_escape_velocity = 2131165400;
    /**
     * The m3_ group starts here at 2131165401. The alert_dialog and appbar fields run
     * consecutively up to m3_appbar_size_medium at 2131165415.
     */
    public final static int m3_alert_dialog_action_bottom_padding = 2131165401;
    public final static int m3_alert_dialog_action_top_padding = 2131165402;
    public final static int m3_alert_dialog_corner_size = 2131165403;
    public final static int m3_alert_dialog_elevation = 2131165404;
    public final static int m3_alert_dialog_icon_margin = 2131165405;
    public final static int m3_alert_dialog_icon_size = 2131165406;
    public final static int m3_alert_dialog_title_bottom_margin = 2131165407;
    public final static int m3_appbar_expanded_title_margin_bottom = 2131165408;
    public final static int m3_appbar_expanded_title_margin_horizontal = 2131165409;
    public final static int m3_appbar_scrim_height_trigger = 2131165410;
    public final static int m3_appbar_scrim_height_trigger_large = 2131165411;
    public final static int m3_appbar_scrim_height_trigger_medium = 2131165412;
    public final static int m3_appbar_size_compact = 2131165413;
    public final static int m3_appbar_size_large = 2131165414;
    public final static int m3_appbar_size_medium = 2131165415;
    /**
     * The badge offsets show holes inside one prefix. m3_badge_horizontal_offset is 2131165416 and
     * m3_badge_vertical_offset is 2131165419, skipping 417 and 418.
     * m3_badge_with_text_horizontal_offset is 2131165420 and its vertical partner is 2131165423,
     * skipping 421 and 422.
     */
    public final static int m3_badge_horizontal_offset = 2131165416;
    public final static int m3_badge_vertical_offset = 2131165419;
    public final static int m3_badge_with_text_horizontal_offset = 2131165420;
    public final static int m3_badge_with_text_vertical_offset = 2131165423;
    /**
     * The six bottom_nav fields run from 2131165424 to 2131165429. m3_bottom_sheet_elevation then
     * takes 2131165431, leaving 2131165430 unused here.
     */
    public final static int m3_bottom_nav_item_active_indicator_height = 2131165424;
    public final static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165425;
    public final static int m3_bottom_nav_item_active_indicator_width = 2131165426;
    public final static int m3_bottom_nav_item_padding_bottom = 2131165427;
    public final static int m3_bottom_nav_item_padding_top = 2131165428;
    public final static int m3_bottom_nav_min_height = 2131165429;
    public final static int m3_bottom_sheet_elevation = 2131165431;
    public final static int m3_bottom_sheet_modal_elevation = 2131165432;
    public final static int m3_bottomappbar_fab_cradle_margin = 2131165433;
    public final static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165434;
    public final static int m3_bottomappbar_fab_cradle_vertical_offset = 2131165435;
    /**
     * After a gap of 2131165436 to 2131165438, the twenty-five m3_btn_ fields fill 2131165439 to
     * 2131165463 without a hole.
     */
    public final static int m3_btn_dialog_btn_min_width = 2131165439;
    public final static int m3_btn_dialog_btn_spacing = 2131165440;
    public final static int m3_btn_disabled_elevation = 2131165441;
    public final static int m3_btn_disabled_translation_z = 2131165442;
    public final static int m3_btn_elevated_btn_elevation = 2131165443;
    public final static int m3_btn_elevation = 2131165444;
    public final static int m3_btn_icon_btn_padding_left = 2131165445;
    public final static int m3_btn_icon_btn_padding_right = 2131165446;
    public final static int m3_btn_icon_only_default_padding = 2131165447;
    public final static int m3_btn_icon_only_default_size = 2131165448;
    public final static int m3_btn_icon_only_icon_padding = 2131165449;
    public final static int m3_btn_icon_only_min_width = 2131165450;
    public final static int m3_btn_inset = 2131165451;
    public final static int m3_btn_max_width = 2131165452;
    public final static int m3_btn_padding_bottom = 2131165453;
    public final static int m3_btn_padding_left = 2131165454;
    public final static int m3_btn_padding_right = 2131165455;
    public final static int m3_btn_padding_top = 2131165456;
    public final static int m3_btn_stroke_size = 2131165457;
    public final static int m3_btn_text_btn_icon_padding_left = 2131165458;
    public final static int m3_btn_text_btn_icon_padding_right = 2131165459;
    public final static int m3_btn_text_btn_padding_left = 2131165460;
    public final static int m3_btn_text_btn_padding_right = 2131165461;
    public final static int m3_btn_translation_z_base = 2131165462;
    public final static int m3_btn_translation_z_hovered = 2131165463;
    /**
     * m3_card_dragged_z is 2131165465 and m3_card_elevated_dragged_z is 2131165467. The rest of
     * the m3_card_ fields then run consecutively up to m3_card_stroke_width at 2131165472.
     */
    public final static int m3_card_dragged_z = 2131165465;
    public final static int m3_card_elevated_dragged_z = 2131165467;
    public final static int m3_card_elevated_elevation = 2131165468;
    public final static int m3_card_elevated_hovered_z = 2131165469;
    public final static int m3_card_elevation = 2131165470;
    public final static int m3_card_hovered_z = 2131165471;
    public final static int m3_card_stroke_width = 2131165472;
    /**
     * The seven m3_chip_ fields occupy 2131165479 to 2131165485. The next field,
     * m3_datepicker_elevation, is 2131165652, 167 higher, which is the widest jump between
     * neighbouring fields in this table.
     */
    public final static int m3_chip_checked_hovered_translation_z = 2131165479;
    public final static int m3_chip_corner_size = 2131165480;
    public final static int m3_chip_disabled_translation_z = 2131165481;
    public final static int m3_chip_dragged_translation_z = 2131165482;
    public final static int m3_chip_elevated_elevation = 2131165483;
    public final static int m3_chip_hovered_translation_z = 2131165484;
    public final static int m3_chip_icon_size = 2131165485;
    /**
     * From m3_datepicker_elevation (2131165652) to m3_navigation_rail_default_width (2131165677)
     * the values are consecutive: twenty-six fields, 652 plus 25 giving 677.
     */
    public final static int m3_datepicker_elevation = 2131165652;
    public final static int m3_divider_heavy_thickness = 2131165653;
    public final static int m3_extended_fab_bottom_padding = 2131165654;
    public final static int m3_extended_fab_end_padding = 2131165655;
    public final static int m3_extended_fab_icon_padding = 2131165656;
    public final static int m3_extended_fab_min_height = 2131165657;
    public final static int m3_extended_fab_start_padding = 2131165658;
    public final static int m3_extended_fab_top_padding = 2131165659;
    public final static int m3_fab_border_width = 2131165660;
    public final static int m3_fab_corner_size = 2131165661;
    public final static int m3_fab_translation_z_hovered_focused = 2131165662;
    public final static int m3_fab_translation_z_pressed = 2131165663;
    public final static int m3_large_fab_max_image_size = 2131165664;
    public final static int m3_large_fab_size = 2131165665;
    public final static int m3_menu_elevation = 2131165666;
    public final static int m3_navigation_drawer_layout_corner_size = 2131165667;
    public final static int m3_navigation_item_horizontal_padding = 2131165668;
    public final static int m3_navigation_item_icon_padding = 2131165669;
    public final static int m3_navigation_item_shape_inset_bottom = 2131165670;
    public final static int m3_navigation_item_shape_inset_end = 2131165671;
    public final static int m3_navigation_item_shape_inset_start = 2131165672;
    public final static int m3_navigation_item_shape_inset_top = 2131165673;
    public final static int m3_navigation_item_vertical_padding = 2131165674;
    public final static int m3_navigation_menu_divider_horizontal_padding = 2131165675;
    public final static int m3_navigation_menu_headline_horizontal_padding = 2131165676;
    public final static int m3_navigation_rail_default_width = 2131165677;
    /**
     * Inside the m3_navigation_rail_ names the run breaks: default_width is 2131165677 but
     * item_active_indicator_height is 2131165680, so 2131165678 and 2131165679 have no field.
     */
    public final static int m3_navigation_rail_item_active_indicator_height = 2131165680;
    public final static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165681;
    public final static int m3_navigation_rail_item_active_indicator_width = 2131165682;
    public final static int m3_navigation_rail_item_min_height = 2131165683;
    public final static int m3_navigation_rail_item_padding_bottom = 2131165684;
    public final static int m3_navigation_rail_item_padding_top = 2131165685;
    /**
     * The five ripple alpha fields take 2131165686 to 2131165690 in the order default, focused,
     * hovered, pressed, selectable_pressed.
     */
    public final static int m3_ripple_default_alpha = 2131165686;
    public final static int m3_ripple_focused_alpha = 2131165687;
    public final static int m3_ripple_hovered_alpha = 2131165688;
    public final static int m3_ripple_pressed_alpha = 2131165689;
    public final static int m3_ripple_selectable_pressed_alpha = 2131165690;
    /**
     * m3_slider_thumb_elevation is 2131165709, nineteen above the last ripple value, so eighteen
     * values are skipped. m3_snackbar_action_text_color_alpha then takes 2131165712, skipping two
     * more.
     */
    public final static int m3_slider_thumb_elevation = 2131165709;
    public final static int m3_snackbar_action_text_color_alpha = 2131165712;
    public final static int m3_snackbar_margin = 2131165713;
    /**
     * The six elevation levels hold 2131165714 to 2131165719, so within this run levelN equals
     * 2131165714 plus N. That arithmetic is a property of these six fields, not of the table.
     */
    public final static int m3_sys_elevation_level0 = 2131165714;
    public final static int m3_sys_elevation_level1 = 2131165715;
    public final static int m3_sys_elevation_level2 = 2131165716;
    public final static int m3_sys_elevation_level3 = 2131165717;
    public final static int m3_sys_elevation_level4 = 2131165718;
    public final static int m3_sys_elevation_level5 = 2131165719;
    /**
     * Thirty-six easing fields follow: nine easing names, each with the suffixes x1, x2, y1 and
     * y2, filling 2131165720 to 2131165755 with no hole. legacy_accelerate sorts before
     * legacy_control, so the bare legacy four take 2131165732 to 2131165735.
     */
    public final static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165720;
    public final static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165721;
    public final static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165722;
    public final static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165723;
    public final static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165724;
    public final static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165725;
    public final static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165726;
    public final static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165727;
    public final static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165728;
    public final static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165729;
    public final static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165730;
    public final static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165731;
    public final static int m3_sys_motion_easing_legacy_control_x1 = 2131165732;
    public final static int m3_sys_motion_easing_legacy_control_x2 = 2131165733;
    public final static int m3_sys_motion_easing_legacy_control_y1 = 2131165734;
    public final static int m3_sys_motion_easing_legacy_control_y2 = 2131165735;
    public final static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165736;
    public final static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165737;
    public final static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165738;
    public final static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165739;
    public final static int m3_sys_motion_easing_linear_control_x1 = 2131165740;
    public final static int m3_sys_motion_easing_linear_control_x2 = 2131165741;
    public final static int m3_sys_motion_easing_linear_control_y1 = 2131165742;
    public final static int m3_sys_motion_easing_linear_control_y2 = 2131165743;
    public final static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165744;
    public final static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165745;
    public final static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165746;
    public final static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165747;
    public final static int m3_sys_motion_easing_standard_control_x1 = 2131165748;
    public final static int m3_sys_motion_easing_standard_control_x2 = 2131165749;
    public final static int m3_sys_motion_easing_standard_control_y1 = 2131165750;
    public final static int m3_sys_motion_easing_standard_control_y2 = 2131165751;
    public final static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165752;
    public final static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165753;
    public final static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165754;
    public final static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165755;
    /**
     * The four state_layer_opacity fields, dragged, focus, hover and pressed, take 2131165756 to
     * 2131165759, directly after the last easing value.
     */
    public final static int m3_sys_state_dragged_state_layer_opacity = 2131165756;
    public final static int m3_sys_state_focus_state_layer_opacity = 2131165757;
    public final static int m3_sys_state_hover_state_layer_opacity = 2131165758;
    public final static int m3_sys_state_pressed_state_layer_opacity = 2131165759;
    /**
     * The two timepicker fields take 2131165760 and 2131165761. makeup_color_circle_size is next
     * at 2131165763, so 2131165762 is absent.
     */
    public final static int m3_timepicker_display_stroke_width = 2131165760;
    public final static int m3_timepicker_window_elevation = 2131165761;
    /**
     * makeup_color_circle_size falls between the m3_ and material_ groups because the digit 3 has
     * a lower character code than any letter, and mak sorts before mat.
     */
    public final static int makeup_color_circle_size = 2131165763;
    /**
     * The material_ group has holes: 2131165765, 2131165767, 2131165774, 2131165775 and 2131165778
     * have no field. From material_cursor_width (2131165779) to
     * material_timepicker_dialog_buttons_margin_top (2131165800), the values are consecutive
     * again.
     */
    public final static int material_bottom_sheet_max_width = 2131165764;
    public final static int material_clock_display_padding = 2131165766;
    public final static int material_clock_face_margin_top = 2131165768;
    public final static int material_clock_hand_center_dot_radius = 2131165769;
    public final static int material_clock_hand_padding = 2131165770;
    public final static int material_clock_hand_stroke_width = 2131165771;
    public final static int material_clock_number_text_size = 2131165772;
    public final static int material_clock_period_toggle_height = 2131165773;
    public final static int material_clock_period_toggle_width = 2131165776;
    public final static int material_clock_size = 2131165777;
    public final static int material_cursor_width = 2131165779;
    public final static int material_divider_thickness = 2131165780;
    public final static int material_emphasis_disabled = 2131165781;
    public final static int material_emphasis_disabled_background = 2131165782;
    public final static int material_emphasis_high_type = 2131165783;
    public final static int material_emphasis_medium = 2131165784;
    /**
     * font_1_3 sorts before font_2_0 by its first digit, so the two padding pairs take 2131165785
     * to 2131165788 in that order, with bottom before top inside each pair.
     */
    public final static int material_filled_edittext_font_1_3_padding_bottom = 2131165785;
    public final static int material_filled_edittext_font_1_3_padding_top = 2131165786;
    public final static int material_filled_edittext_font_2_0_padding_bottom = 2131165787;
    public final static int material_filled_edittext_font_2_0_padding_top = 2131165788;
    public final static int material_font_1_3_box_collapsed_padding_top = 2131165789;
    public final static int material_font_2_0_box_collapsed_padding_top = 2131165790;
    public final static int material_helper_text_default_padding_top = 2131165791;
    public final static int material_helper_text_font_1_3_padding_horizontal = 2131165792;
    public final static int material_helper_text_font_1_3_padding_top = 2131165793;
    public final static int material_input_text_to_prefix_suffix_padding = 2131165794;
    public final static int material_textinput_default_width = 2131165795;
    public final static int material_textinput_max_width = 2131165796;
    public final static int material_textinput_min_width = 2131165797;
    public final static int material_time_picker_minimum_screen_height = 2131165798;
    public final static int material_time_picker_minimum_screen_width = 2131165799;
    public final static int material_timepicker_dialog_buttons_margin_top = 2131165800;
    /**
     * The mtrl_ group begins at 2131165801. Holes inside it include 2131165808, 2131165813,
     * 2131165966, 2131165976 and the three values 2131165978 to 2131165980.
     */
    public final static int mtrl_alert_dialog_background_inset_bottom = 2131165801;
    public final static int mtrl_alert_dialog_background_inset_end = 2131165802;
    public final static int mtrl_alert_dialog_background_inset_start = 2131165803;
    public final static int mtrl_alert_dialog_background_inset_top = 2131165804;
    public final static int mtrl_alert_dialog_picker_background_inset = 2131165805;
    public final static int mtrl_badge_horizontal_edge_offset = 2131165806;
    public final static int mtrl_badge_long_text_horizontal_padding = 2131165807;
    public final static int mtrl_badge_text_horizontal_edge_offset = 2131165809;
    public final static int mtrl_badge_text_size = 2131165810;
    public final static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165811;
    public final static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165812;
    /**
     * Sorting is by character code, not case-insensitive. mtrl_bottomappbar_fabOffsetEndMode
     * (2131165814) comes before mtrl_bottomappbar_fab_bottom_margin (2131165815) because uppercase
     * O has a lower code than the underscore.
     */
    public final static int mtrl_bottomappbar_fabOffsetEndMode = 2131165814;
    public final static int mtrl_bottomappbar_fab_bottom_margin = 2131165815;
    public final static int mtrl_bottomappbar_fab_cradle_margin = 2131165816;
    public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165817;
    public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165818;
    public final static int mtrl_bottomappbar_height = 2131165819;
    public final static int mtrl_btn_corner_radius = 2131165820;
    public final static int mtrl_btn_dialog_btn_min_width = 2131165821;
    public final static int mtrl_btn_disabled_elevation = 2131165822;
    public final static int mtrl_btn_disabled_z = 2131165823;
    public final static int mtrl_btn_elevation = 2131165824;
    public final static int mtrl_btn_focused_z = 2131165825;
    public final static int mtrl_btn_hovered_z = 2131165826;
    public final static int mtrl_btn_icon_btn_padding_left = 2131165827;
    public final static int mtrl_btn_icon_padding = 2131165828;
    public final static int mtrl_btn_inset = 2131165829;
    public final static int mtrl_btn_letter_spacing = 2131165830;
    public final static int mtrl_btn_max_width = 2131165831;
    public final static int mtrl_btn_padding_bottom = 2131165832;
    public final static int mtrl_btn_padding_left = 2131165833;
    public final static int mtrl_btn_padding_right = 2131165834;
    public final static int mtrl_btn_padding_top = 2131165835;
    public final static int mtrl_btn_pressed_z = 2131165836;
    public final static int mtrl_btn_snackbar_margin_horizontal = 2131165837;
    public final static int mtrl_btn_stroke_size = 2131165838;
    public final static int mtrl_btn_text_btn_icon_padding = 2131165839;
    public final static int mtrl_btn_text_btn_padding_left = 2131165840;
    public final static int mtrl_btn_text_btn_padding_right = 2131165841;
    public final static int mtrl_btn_text_size = 2131165842;
    public final static int mtrl_btn_z = 2131165843;
    /**
     * The forty-two mtrl_calendar_ fields fill 2131165844 to 2131165885 with no hole. fullscreen
     * variants follow their base names because a longer name with the same start sorts after the
     * shorter one.
     */
    public final static int mtrl_calendar_action_confirm_button_min_width = 2131165844;
    public final static int mtrl_calendar_action_height = 2131165845;
    public final static int mtrl_calendar_action_padding = 2131165846;
    public final static int mtrl_calendar_bottom_padding = 2131165847;
    public final static int mtrl_calendar_content_padding = 2131165848;
    public final static int mtrl_calendar_day_corner = 2131165849;
    public final static int mtrl_calendar_day_height = 2131165850;
    public final static int mtrl_calendar_day_horizontal_padding = 2131165851;
    public final static int mtrl_calendar_day_today_stroke = 2131165852;
    public final static int mtrl_calendar_day_vertical_padding = 2131165853;
    public final static int mtrl_calendar_day_width = 2131165854;
    public final static int mtrl_calendar_days_of_week_height = 2131165855;
    public final static int mtrl_calendar_dialog_background_inset = 2131165856;
    public final static int mtrl_calendar_header_content_padding = 2131165857;
    public final static int mtrl_calendar_header_content_padding_fullscreen = 2131165858;
    public final static int mtrl_calendar_header_divider_thickness = 2131165859;
    public final static int mtrl_calendar_header_height = 2131165860;
    public final static int mtrl_calendar_header_height_fullscreen = 2131165861;
    public final static int mtrl_calendar_header_selection_line_height = 2131165862;
    public final static int mtrl_calendar_header_text_padding = 2131165863;
    public final static int mtrl_calendar_header_toggle_margin_bottom = 2131165864;
    public final static int mtrl_calendar_header_toggle_margin_top = 2131165865;
    public final static int mtrl_calendar_landscape_header_width = 2131165866;
    public final static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165867;
    public final static int mtrl_calendar_month_horizontal_padding = 2131165868;
    public final static int mtrl_calendar_month_vertical_padding = 2131165869;
    public final static int mtrl_calendar_navigation_bottom_padding = 2131165870;
    public final static int mtrl_calendar_navigation_height = 2131165871;
    public final static int mtrl_calendar_navigation_top_padding = 2131165872;
    public final static int mtrl_calendar_pre_l_text_clip_padding = 2131165873;
    public final static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165874;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom = 2131165875;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165876;
    public final static int mtrl_calendar_selection_text_baseline_to_top = 2131165877;
    public final static int mtrl_calendar_text_input_padding_top = 2131165878;
    public final static int mtrl_calendar_title_baseline_to_top = 2131165879;
    public final static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165880;
    public final static int mtrl_calendar_year_corner = 2131165881;
    public final static int mtrl_calendar_year_height = 2131165882;
    public final static int mtrl_calendar_year_horizontal_padding = 2131165883;
    public final static int mtrl_calendar_year_vertical_padding = 2131165884;
    public final static int mtrl_calendar_year_width = 2131165885;
    public final static int mtrl_card_checked_icon_margin = 2131165886;
    public final static int mtrl_card_checked_icon_size = 2131165887;
    public final static int mtrl_card_corner_radius = 2131165888;
    public final static int mtrl_card_dragged_z = 2131165889;
    public final static int mtrl_card_elevation = 2131165890;
    public final static int mtrl_card_spacing = 2131165891;
    public final static int mtrl_chip_pressed_translation_z = 2131165892;
    public final static int mtrl_chip_text_size = 2131165893;
    public final static int mtrl_exposed_dropdown_menu_popup_elevation = 2131165894;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165895;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165896;
    public final static int mtrl_extended_fab_bottom_padding = 2131165897;
    public final static int mtrl_extended_fab_disabled_elevation = 2131165898;
    public final static int mtrl_extended_fab_disabled_translation_z = 2131165899;
    public final static int mtrl_extended_fab_elevation = 2131165900;
    public final static int mtrl_extended_fab_end_padding = 2131165901;
    public final static int mtrl_extended_fab_end_padding_icon = 2131165902;
    public final static int mtrl_extended_fab_icon_size = 2131165903;
    public final static int mtrl_extended_fab_icon_text_spacing = 2131165904;
    public final static int mtrl_extended_fab_min_height = 2131165905;
    public final static int mtrl_extended_fab_min_width = 2131165906;
    public final static int mtrl_extended_fab_start_padding = 2131165907;
    public final static int mtrl_extended_fab_start_padding_icon = 2131165908;
    public final static int mtrl_extended_fab_top_padding = 2131165909;
    public final static int mtrl_extended_fab_translation_z_base = 2131165910;
    public final static int mtrl_extended_fab_translation_z_hovered_focused = 2131165911;
    public final static int mtrl_extended_fab_translation_z_pressed = 2131165912;
    public final static int mtrl_fab_elevation = 2131165913;
    public final static int mtrl_fab_min_touch_target = 2131165914;
    public final static int mtrl_fab_translation_z_hovered_focused = 2131165915;
    public final static int mtrl_fab_translation_z_pressed = 2131165916;
    /**
     * The high and low ripple sets each hold default, focused, hovered and pressed, which gives
     * eight consecutive values from 2131165917 to 2131165924, high first.
     */
    public final static int mtrl_high_ripple_default_alpha = 2131165917;
    public final static int mtrl_high_ripple_focused_alpha = 2131165918;
    public final static int mtrl_high_ripple_hovered_alpha = 2131165919;
    public final static int mtrl_high_ripple_pressed_alpha = 2131165920;
    public final static int mtrl_low_ripple_default_alpha = 2131165921;
    public final static int mtrl_low_ripple_focused_alpha = 2131165922;
    public final static int mtrl_low_ripple_hovered_alpha = 2131165923;
    public final static int mtrl_low_ripple_pressed_alpha = 2131165924;
    public final static int mtrl_min_touch_target_size = 2131165925;
    public final static int mtrl_navigation_bar_item_default_icon_size = 2131165926;
    public final static int mtrl_navigation_bar_item_default_margin = 2131165927;
    public final static int mtrl_navigation_elevation = 2131165928;
    public final static int mtrl_navigation_item_horizontal_padding = 2131165929;
    public final static int mtrl_navigation_item_icon_padding = 2131165930;
    public final static int mtrl_navigation_item_icon_size = 2131165931;
    public final static int mtrl_navigation_item_shape_horizontal_margin = 2131165932;
    public final static int mtrl_navigation_item_shape_vertical_margin = 2131165933;
    public final static int mtrl_navigation_rail_active_text_size = 2131165934;
    public final static int mtrl_navigation_rail_compact_width = 2131165935;
    public final static int mtrl_navigation_rail_default_width = 2131165936;
    public final static int mtrl_navigation_rail_elevation = 2131165937;
    public final static int mtrl_navigation_rail_icon_margin = 2131165938;
    public final static int mtrl_navigation_rail_icon_size = 2131165939;
    public final static int mtrl_navigation_rail_margin = 2131165940;
    public final static int mtrl_navigation_rail_text_bottom_margin = 2131165941;
    public final static int mtrl_navigation_rail_text_size = 2131165942;
    /**
     * The circular progress variants follow letter order (base, extra_small, medium, small), not
     * any size ranking the words might suggest. The inset set takes 2131165943 to 2131165946 and
     * the size set takes 2131165948 to 2131165951.
     */
    public final static int mtrl_progress_circular_inset = 2131165943;
    public final static int mtrl_progress_circular_inset_extra_small = 2131165944;
    public final static int mtrl_progress_circular_inset_medium = 2131165945;
    public final static int mtrl_progress_circular_inset_small = 2131165946;
    public final static int mtrl_progress_circular_radius = 2131165947;
    public final static int mtrl_progress_circular_size = 2131165948;
    public final static int mtrl_progress_circular_size_extra_small = 2131165949;
    public final static int mtrl_progress_circular_size_medium = 2131165950;
    public final static int mtrl_progress_circular_size_small = 2131165951;
    public final static int mtrl_progress_circular_track_thickness_extra_small = 2131165952;
    public final static int mtrl_progress_circular_track_thickness_medium = 2131165953;
    public final static int mtrl_progress_circular_track_thickness_small = 2131165954;
    public final static int mtrl_progress_indicator_full_rounded_corner_radius = 2131165955;
    public final static int mtrl_progress_track_thickness = 2131165956;
    public final static int mtrl_shape_corner_size_large_component = 2131165957;
    public final static int mtrl_shape_corner_size_medium_component = 2131165958;
    public final static int mtrl_shape_corner_size_small_component = 2131165959;
    public final static int mtrl_slider_halo_radius = 2131165960;
    public final static int mtrl_slider_label_padding = 2131165961;
    public final static int mtrl_slider_label_radius = 2131165962;
    public final static int mtrl_slider_label_square_side = 2131165963;
    public final static int mtrl_slider_thumb_elevation = 2131165964;
    public final static int mtrl_slider_thumb_radius = 2131165965;
    /**
     * mtrl_slider_track_height is 2131165967 while mtrl_slider_thumb_radius is 2131165965, so
     * 2131165966 has no field here.
     */
    public final static int mtrl_slider_track_height = 2131165967;
    public final static int mtrl_slider_track_side_padding = 2131165968;
    public final static int mtrl_slider_widget_height = 2131165969;
    public final static int mtrl_snackbar_action_text_color_alpha = 2131165970;
    public final static int mtrl_snackbar_background_corner_radius = 2131165971;
    public final static int mtrl_snackbar_background_overlay_color_alpha = 2131165972;
    public final static int mtrl_snackbar_margin = 2131165973;
    public final static int mtrl_snackbar_message_margin_horizontal = 2131165974;
    public final static int mtrl_snackbar_padding_horizontal = 2131165975;
    /**
     * mtrl_switch_thumb_elevation takes 2131165977 alone. The textinput fields resume at
     * 2131165981.
     */
    public final static int mtrl_switch_thumb_elevation = 2131165977;
    public final static int mtrl_textinput_box_corner_radius_medium = 2131165981;
    public final static int mtrl_textinput_box_corner_radius_small = 2131165982;
    public final static int mtrl_textinput_box_label_cutout_padding = 2131165983;
    public final static int mtrl_textinput_box_stroke_width_default = 2131165984;
    public final static int mtrl_textinput_box_stroke_width_focused = 2131165985;
    public final static int mtrl_textinput_counter_margin_start = 2131165986;
    public final static int mtrl_textinput_end_icon_margin_start = 2131165987;
    public final static int mtrl_textinput_outline_box_expanded_padding = 2131165988;
    public final static int mtrl_textinput_start_icon_margin_end = 2131165989;
    public final static int mtrl_toolbar_default_height = 2131165990;
    /**
     * The camel-case tooltip names still sort by character code: arrowSize, cornerSize, minHeight,
     * minWidth, padding, giving 2131165991 to 2131165995.
     */
    public final static int mtrl_tooltip_arrowSize = 2131165991;
    public final static int mtrl_tooltip_cornerSize = 2131165992;
    public final static int mtrl_tooltip_minHeight = 2131165993;
    public final static int mtrl_tooltip_minWidth = 2131165994;
    public final static int mtrl_tooltip_padding = 2131165995;
    public final static int mtrl_transition_shared_axis_slide_distance = 2131165996;
    /**
     * The fifteen notification_ fields run without a gap from 2131165997 to 2131166011. In this
     * stretch the values cross from 2131165999 to 2131166000.
     */
    public final static int notification_action_icon_size = 2131165997;
    public final static int notification_action_text_size = 2131165998;
    public final static int notification_big_circle_margin = 2131165999;
    public final static int notification_content_margin_start = 2131166000;
    public final static int notification_large_icon_height = 2131166001;
    public final static int notification_large_icon_width = 2131166002;
    public final static int notification_main_column_padding_top = 2131166003;
    public final static int notification_media_narrow_margin = 2131166004;
    public final static int notification_right_icon_size = 2131166005;
    public final static int notification_right_side_padding_top = 2131166006;
    public final static int notification_small_icon_background_padding = 2131166007;
    public final static int notification_small_icon_size_as_large = 2131166008;
    public final static int notification_subtext_size = 2131166009;
    public final static int notification_top_pad = 2131166010;
    public final static int notification_top_pad_large_text = 2131166011;
    /**
     * primary_category_text_size jumps to 2131166124, 113 above notification_top_pad_large_text.
     * That is the second widest gap here, and product_corner_radius's 2131166125 fits directly
     * after this value.
     */
    public final static int primary_category_text_size = 2131166124;
    /**
     * secondary_category_text_size is 2131166127. 2131166125 belongs to product_corner_radius in
     * the static block, and 2131166126 has no field.
     */
    public final static int secondary_category_text_size = 2131166127;
    /**
     * After sliding_pane_detail_pane_width (2131166128), the next literal-initialized field is
     * 2131166137. Inside that space only 2131166136 is taken, by thumbnail_size.
     */
    public final static int sliding_pane_detail_pane_width = 2131166128;
    /**
     * The eight tooltip_ fields take 2131166137 to 2131166144, ending the literal table.
     */
    public final static int tooltip_corner_radius = 2131166137;
    public final static int tooltip_horizontal_padding = 2131166138;
    public final static int tooltip_margin = 2131166139;
    public final static int tooltip_precise_anchor_extra_offset = 2131166140;
    public final static int tooltip_precise_anchor_threshold = 2131166141;
    public final static int tooltip_vertical_padding = 2131166142;
    /**
     * non_touch sorts before touch because n comes before t. 2131166144 is the largest value in
     * the class, 16317503 below Integer.MAX_VALUE (2147483647); a larger decimal literal assigned
     * to an int field does not compile.
     */
    public final static int tooltip_y_offset_non_touch = 2131166143;
    public final static int tooltip_y_offset_touch = 2131166144;

    // Assigned at class initialization, so these two are not compile-time constants
    static {
        // The block runs once, when ResourceIds is first initialized. Reading a constant such as
        // abc_star_big from another class does not run it, while reading product_corner_radius
        // does. Neither assignment reads the other field, so swapping the two lines changes
        // nothing.
        product_corner_radius = 2131166125;
        // A blank static final can be assigned only in a static initializer or in its own
        // declaration. Moving this assignment into a method, or assigning thumbnail_size a second
        // time, is a compile error.
        thumbnail_size = 2131166136;
    }
}
