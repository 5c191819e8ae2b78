/*
 * Holds int constants for animation entries, one per field, with values that rise in field order.
 * Most fields are set in their declaration, which makes them compile-time constants that javac
 * copies into each class reading them. Ten are blank finals given their values in the static block
 * instead. Those ten are read from this class at run time and cannot serve as switch case labels,
 * and their values fill the gaps the inline fields leave.
 */
package telrirel.com.resources;

/**
 * This class holds animation resources.
 */
public final class AnimationIds {
    /**
     * From here through collapse_to_center the values run one apart, 2130771968 to 2130771993,
     * with none repeated.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771982;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771989;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771990;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771991;
    public static final int categories_animation = 2130771992;
    public static final int collapse_to_center = 2130771993;
    /**
     * These four are blank finals. The compiler requires each blank final to be assigned exactly
     * once in the static block, so dropping or duplicating an assignment there fails to compile.
     */
    public static final int default_enter_anim;
    public static final int default_exit_anim;
    public static final int default_pop_enter_anim;
    public static final int default_pop_exit_anim;
    public static final int design_bottom_sheet_slide_in = 2130771998;
    public static final int design_bottom_sheet_slide_out = 2130771999;
    public static final int design_snackbar_in = 2130772000;
    public static final int design_snackbar_out = 2130772001;
    public static final int dialog_enter = 2130772002;
    public static final int dialog_exit = 2130772003;
    public static final int dialog_pop_enter = 2130772004;
    public static final int dialog_pop_exit = 2130772005;
    public static final int expand_from_center = 2130772006;
    public static final int fade_in_top;
    public static final int fade_out_top;
    public static final int fragment_fast_out_extra_slow_in = 2130772009;
    /**
     * After fragment_fast_out_extra_slow_in at 2130772009 the values skip to 2130772014, so no
     * field holds 2130772010 through 2130772013.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130772014;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772015;
    public static final int linear_indeterminate_line2_head_interpolator = 2130772016;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772017;
    public static final int m3_bottom_sheet_slide_in = 2130772018;
    public static final int m3_bottom_sheet_slide_out = 2130772019;
    public static final int m3_motion_fade_enter = 2130772020;
    public static final int m3_motion_fade_exit = 2130772021;
    public static final int m3_side_sheet_slide_in = 2130772022;
    public static final int m3_side_sheet_slide_out = 2130772023;
    /**
     * move_in_bottom, move_in_top, move_out_bottom and move_out_top are blank finals. The static
     * block gives them 2130772024, 2130772025, 2130772028 and 2130772029, around the inline
     * 2130772026 and 2130772027 of the two category fields.
     */
    public static final int move_in_bottom;
    public static final int move_in_top;
    public static final int move_in_top_category = 2130772026;
    public static final int move_in_top_category_header = 2130772027;
    public static final int move_out_bottom;
    public static final int move_out_top;
    public static final int mtrl_bottom_sheet_slide_in = 2130772030;
    public static final int mtrl_bottom_sheet_slide_out = 2130772031;
    public static final int mtrl_card_lowers_interpolator = 2130772032;
    public static final int nav_default_enter_anim = 2130772033;
    public static final int nav_default_exit_anim = 2130772034;
    public static final int nav_default_pop_enter_anim = 2130772035;
    public static final int nav_default_pop_exit_anim = 2130772036;
    public static final int no_anim = 2130772037;
    public static final int recyclerview_animation_fast = 2130772038;
    public static final int recyclerview_animation_slow = 2130772039;
    /**
     * The values skip 2130772040 and 2130772041 between recyclerview_animation_slow and this
     * field.
     */
    public static final int views_transition_in_left = 2130772042;
    public static final int views_transition_in_left_slow = 2130772043;

    static {
        // Runs once, when the class is first initialized. Reading an inline compile-time constant
        // does not trigger that, but reading any of these ten fields does.
        default_enter_anim = 2130771994;
        default_exit_anim = 2130771995;
        default_pop_enter_anim = 2130771996;
        default_pop_exit_anim = 2130771997;
        fade_in_top = 2130772007;
        fade_out_top = 2130772008;
        move_in_bottom = 2130772024;
        move_in_top = 2130772025;
        move_out_bottom = 2130772028;
        move_out_top = 2130772029;
    }
}
