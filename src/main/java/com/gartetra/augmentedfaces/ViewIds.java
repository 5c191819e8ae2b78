/*
 * Maps 466 names to fixed int constants, with no methods, no mutable state and no required call
 * order; other code refers to a number through its name here. Each value also appears in a block
 * comment inside its declaration, so a text search for a raw number finds its name. From
 * BOTTOM_END on, names run in ASCII order and values rise strictly with them, from 2131361793 to
 * 2131363981. cart heads the list with 2131362320, which lies between cardContainer and center and
 * equals no other field, so no two fields share a value.
 */
package com.gartetra.augmentedfaces;

/**
 * Every member is a public static final int with a constant initializer, so each is a compile-time
 * constant: Java copies the number into any class that reads it, and a changed value reaches that
 * class only once it is recompiled. The same property lets these names stand as case labels in a
 * switch. Two labels that resolve to one value are rejected at compile time, but since no two
 * fields here are equal, any subset of them can share one switch.
 */
public final class ViewIds {
    /**
     * Stands apart from the sorted run below: its value, 2131362320, belongs numerically between
     * cardContainer (2131362309) and center (2131362329). Any lookup that relies on the fields
     * rising in declaration order, such as a binary search over them, has to begin at BOTTOM_END
     * and check cart on its own.
     */
    public static final int cart /* 2131362320 */ = 2131362320;
    /**
     * Start of the ascending run and the smallest value in the class. The block comment repeats
     * the initializer, but Java ignores comments, so only the number after the equals sign takes
     * effect. If one is edited without the other, a text search for the number lands on a line
     * whose comment and value disagree.
     */
    public static final int BOTTOM_END /* 2131361793 */ = 2131361793;
    /**
     * When one of these values is boxed, for example as a map key or a list element, the Integer
     * cache covers only -128 to 127. Two boxed copies of the same id may therefore be different
     * objects, so compare them with equals or after unboxing, not with ==.
     */
    public static final int BOTTOM_START /* 2131361794 */ = 2131361794;
    /**
     * Values rise but are not consecutive: BOTTOM_START is 2131361794 and NO_DEBUG is 2131361798,
     * a step of 4. A neighbour's value can't be found by adding 1, and a number that falls between
     * two fields need not belong to any field.
     */
    public static final int NO_DEBUG /* 2131361798 */ = 2131361798;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361801, 2131361802 and 2131361803, one apart,
     * because their names sort A, P, R and nothing falls between them.
     */
    public static final int SHOW_ALL /* 2131361801 */ = 2131361801;
    public static final int SHOW_PATH /* 2131361802 */ = 2131361802;
    public static final int SHOW_PROGRESS /* 2131361803 */ = 2131361803;
    public static final int TOP_END /* 2131361805 */ = 2131361805;
    public static final int TOP_START /* 2131361806 */ = 2131361806;
    public static final int accelerate /* 2131361834 */ = 2131361834;
    public static final int accessibility_action_clickable_span /* 2131361835 */ = 2131361835;
    /**
     * Thirty-two fields, with suffixes 0 to 31, take the consecutive values 2131361836 to
     * 2131361867, but in the string order of their names, where 10 to 19 follow 1 directly and 2
     * comes after 19. The suffix is therefore not an offset: 2131361836 + 2 = 2131361838 is
     * accessibility_custom_action_10, while accessibility_custom_action_2 is 2131361848. Turning
     * an index into one of these values needs an explicit table of the fields, not arithmetic on
     * this one.
     */
    public static final int accessibility_custom_action_0 /* 2131361836 */ = 2131361836;
    public static final int accessibility_custom_action_1 /* 2131361837 */ = 2131361837;
    /**
     * Holds the _0 value plus 2 because, compared character by character, the string 10 sorts
     * right after 1, and 11 to 19 follow before 2.
     */
    public static final int accessibility_custom_action_10 /* 2131361838 */ = 2131361838;
    public static final int accessibility_custom_action_11 /* 2131361839 */ = 2131361839;
    public static final int accessibility_custom_action_12 /* 2131361840 */ = 2131361840;
    public static final int accessibility_custom_action_13 /* 2131361841 */ = 2131361841;
    public static final int accessibility_custom_action_14 /* 2131361842 */ = 2131361842;
    public static final int accessibility_custom_action_15 /* 2131361843 */ = 2131361843;
    public static final int accessibility_custom_action_16 /* 2131361844 */ = 2131361844;
    public static final int accessibility_custom_action_17 /* 2131361845 */ = 2131361845;
    public static final int accessibility_custom_action_18 /* 2131361846 */ = 2131361846;
    public static final int accessibility_custom_action_19 /* 2131361847 */ = 2131361847;
    /**
     * Thirteenth field of the group, after 0, 1 and 10 to 19, so its value is 2131361836 + 12 =
     * 2131361848.
     */
    public static final int accessibility_custom_action_2 /* 2131361848 */ = 2131361848;
    public static final int accessibility_custom_action_20 /* 2131361849 */ = 2131361849;
    public static final int accessibility_custom_action_21 /* 2131361850 */ = 2131361850;
    public static final int accessibility_custom_action_22 /* 2131361851 */ = 2131361851;
    public static final int accessibility_custom_action_23 /* 2131361852 */ = 2131361852;
    public static final int accessibility_custom_action_24 /* 2131361853 */ = 2131361853;
    public static final int accessibility_custom_action_25 /* 2131361854 */ = 2131361854;
    public static final int accessibility_custom_action_26 /* 2131361855 */ = 2131361855;
    public static final int accessibility_custom_action_27 /* 2131361856 */ = 2131361856;
    public static final int accessibility_custom_action_28 /* 2131361857 */ = 2131361857;
    public static final int accessibility_custom_action_29 /* 2131361858 */ = 2131361858;
    /**
     * Follows _29 for the same reason, taking 2131361859, which is 2131361836 + 23. _30 and _31
     * come next, and then the single digits 4 to 9 fill the last six values, up to 2131361867.
     */
    public static final int accessibility_custom_action_3 /* 2131361859 */ = 2131361859;
    public static final int accessibility_custom_action_30 /* 2131361860 */ = 2131361860;
    public static final int accessibility_custom_action_31 /* 2131361861 */ = 2131361861;
    public static final int accessibility_custom_action_4 /* 2131361862 */ = 2131361862;
    public static final int accessibility_custom_action_5 /* 2131361863 */ = 2131361863;
    public static final int accessibility_custom_action_6 /* 2131361864 */ = 2131361864;
    public static final int accessibility_custom_action_7 /* 2131361865 */ = 2131361865;
    public static final int accessibility_custom_action_8 /* 2131361866 */ = 2131361866;
    public static final int accessibility_custom_action_9 /* 2131361867 */ = 2131361867;
    /**
     * Sorts ahead of action_bar because the character 0 has a lower code than the underscore. In
     * the same ASCII order, capitals precede the underscore, which precedes lowercase letters.
     * That is why BOTTOM_END through TOP_START stand before accelerate, and why end, endToStart
     * and end_padder appear in that sequence.
     */
    public static final int action0 /* 2131361871 */ = 2131361871;
    public static final int action_bar /* 2131361891 */ = 2131361891;
    public static final int action_bar_activity_content /* 2131361892 */ = 2131361892;
    public static final int action_bar_container /* 2131361893 */ = 2131361893;
    public static final int action_bar_root /* 2131361894 */ = 2131361894;
    public static final int action_bar_spinner /* 2131361895 */ = 2131361895;
    public static final int action_bar_subtitle /* 2131361896 */ = 2131361896;
    public static final int action_bar_title /* 2131361897 */ = 2131361897;
    public static final int action_container /* 2131361927 */ = 2131361927;
    public static final int action_context_bar /* 2131361928 */ = 2131361928;
    public static final int action_divider /* 2131361931 */ = 2131361931;
    public static final int action_image /* 2131361938 */ = 2131361938;
    public static final int action_menu_divider /* 2131361958 */ = 2131361958;
    public static final int action_menu_presenter /* 2131361959 */ = 2131361959;
    public static final int action_mode_bar /* 2131361960 */ = 2131361960;
    public static final int action_mode_bar_stub /* 2131361961 */ = 2131361961;
    public static final int action_mode_close_button /* 2131361962 */ = 2131361962;
    public static final int action_text /* 2131362032 */ = 2131362032;
    public static final int actions /* 2131362038 */ = 2131362038;
    public static final int activity_chooser_view_content /* 2131362039 */ = 2131362039;
    public static final int add /* 2131362040 */ = 2131362040;
    public static final int alertTitle /* 2131362056 */ = 2131362056;
    public static final int aligned /* 2131362060 */ = 2131362060;
    public static final int always /* 2131362067 */ = 2131362067;
    public static final int animateToEnd /* 2131362076 */ = 2131362076;
    public static final int animateToStart /* 2131362077 */ = 2131362077;
    public static final int appBarLayout /* 2131362080 */ = 2131362080;
    public static final int arc /* 2131362082 */ = 2131362082;
    public static final int asConfigured /* 2131362085 */ = 2131362085;
    public static final int async /* 2131362086 */ = 2131362086;
    public static final int auto /* 2131362091 */ = 2131362091;
    public static final int autoComplete /* 2131362092 */ = 2131362092;
    public static final int autoCompleteToEnd /* 2131362093 */ = 2131362093;
    public static final int autoCompleteToStart /* 2131362094 */ = 2131362094;
    /**
     * Precedes bAddToCart because digits sort before capital letters. The two values are adjacent,
     * 2131362097 and 2131362098.
     */
    public static final int b1 /* 2131362097 */ = 2131362097;
    public static final int bAddToCart /* 2131362098 */ = 2131362098;
    public static final int barrier /* 2131362123 */ = 2131362123;
    public static final int barrierDirection /* 2131362125 */ = 2131362125;
    public static final int barrierInfoContainer /* 2131362127 */ = 2131362127;
    public static final int baseline /* 2131362133 */ = 2131362133;
    public static final int beginning /* 2131362135 */ = 2131362135;
    public static final int blocking /* 2131362138 */ = 2131362138;
    public static final int bottom /* 2131362147 */ = 2131362147;
    public static final int bounce /* 2131362151 */ = 2131362151;
    public static final int btnFlipCamera /* 2131362198 */ = 2131362198;
    public static final int btnRetake /* 2131362238 */ = 2131362238;
    public static final int btnSaveThisPhoto /* 2131362245 */ = 2131362245;
    public static final int btnSelfie /* 2131362248 */ = 2131362248;
    public static final int btnShare /* 2131362250 */ = 2131362250;
    public static final int btnSplit /* 2131362256 */ = 2131362256;
    /**
     * The ViewAll ending recurs in btnViewAll, grpViewAll, imgViewAll and txtViewAll, with
     * 2131362273, 2131362732, 2131362823 and 2131363879. Because values follow the whole name,
     * fields that share an ending are spread far apart and can't be reached from one another by an
     * offset.
     */
    public static final int btnViewAll /* 2131362273 */ = 2131362273;
    public static final int buttonPanel /* 2131362294 */ = 2131362294;
    public static final int cancel_action /* 2131362306 */ = 2131362306;
    public static final int cancel_button /* 2131362307 */ = 2131362307;
    public static final int cardContainer /* 2131362309 */ = 2131362309;
    public static final int center /* 2131362329 */ = 2131362329;
    public static final int centerCrop /* 2131362330 */ = 2131362330;
    public static final int centerInside /* 2131362331 */ = 2131362331;
    public static final int chain /* 2131362334 */ = 2131362334;
    public static final int checkbox /* 2131362344 */ = 2131362344;
    public static final int checked /* 2131362345 */ = 2131362345;
    public static final int chronometer /* 2131362357 */ = 2131362357;
    public static final int circle_center /* 2131362358 */ = 2131362358;
    /**
     * Java names are case-sensitive, so clLookInfo (2131362359) and iClLookInfo (2131362762) are
     * unrelated constants, like clProductInfo and iClProductInfo. Using the wrong one of such a
     * pair still compiles and shows up only at run time.
     */
    public static final int clLookInfo /* 2131362359 */ = 2131362359;
    public static final int clProductInfo /* 2131362360 */ = 2131362360;
    public static final int clear_text /* 2131362362 */ = 2131362362;
    public static final int clockwise /* 2131362365 */ = 2131362365;
    public static final int collapseActionView /* 2131362381 */ = 2131362381;
    public static final int compress /* 2131362388 */ = 2131362388;
    public static final int confirm_button /* 2131362389 */ = 2131362389;
    public static final int container /* 2131362404 */ = 2131362404;
    public static final int content /* 2131362414 */ = 2131362414;
    public static final int contentPanel /* 2131362418 */ = 2131362418;
    public static final int contiguous /* 2131362425 */ = 2131362425;
    public static final int coordinator /* 2131362433 */ = 2131362433;
    public static final int cos /* 2131362434 */ = 2131362434;
    public static final int countDownView /* 2131362435 */ = 2131362435;
    public static final int counterclockwise /* 2131362436 */ = 2131362436;
    public static final int custom /* 2131362447 */ = 2131362447;
    public static final int customPanel /* 2131362448 */ = 2131362448;
    public static final int cut /* 2131362449 */ = 2131362449;
    public static final int date_picker_actions /* 2131362453 */ = 2131362453;
    public static final int decelerate /* 2131362455 */ = 2131362455;
    public static final int decelerateAndComplete /* 2131362456 */ = 2131362456;
    public static final int decor_content_parent /* 2131362457 */ = 2131362457;
    public static final int default_activity_button /* 2131362458 */ = 2131362458;
    public static final int deltaRelative /* 2131362468 */ = 2131362468;
    public static final int design_bottom_sheet /* 2131362470 */ = 2131362470;
    public static final int design_menu_item_action_area /* 2131362471 */ = 2131362471;
    public static final int design_menu_item_action_area_stub /* 2131362472 */ = 2131362472;
    public static final int design_menu_item_text /* 2131362473 */ = 2131362473;
    public static final int design_navigation_view /* 2131362474 */ = 2131362474;
    public static final int dialog_button /* 2131362481 */ = 2131362481;
    public static final int disableHome /* 2131362484 */ = 2131362484;
    public static final int disjoint /* 2131362505 */ = 2131362505;
    public static final int divider /* 2131362506 */ = 2131362506;
    public static final int dragDown /* 2131362515 */ = 2131362515;
    public static final int dragEnd /* 2131362516 */ = 2131362516;
    public static final int dragLeft /* 2131362517 */ = 2131362517;
    public static final int dragRight /* 2131362518 */ = 2131362518;
    public static final int dragStart /* 2131362519 */ = 2131362519;
    public static final int dragUp /* 2131362520 */ = 2131362520;
    public static final int dropdown_menu /* 2131362521 */ = 2131362521;
    public static final int easeIn /* 2131362526 */ = 2131362526;
    public static final int easeInOut /* 2131362527 */ = 2131362527;
    public static final int easeOut /* 2131362528 */ = 2131362528;
    public static final int edit_query /* 2131362554 */ = 2131362554;
    public static final int elastic /* 2131362556 */ = 2131362556;
    public static final int end /* 2131362561 */ = 2131362561;
    public static final int endToStart /* 2131362562 */ = 2131362562;
    public static final int end_padder /* 2131362563 */ = 2131362563;
    public static final int expand_activities_button /* 2131362618 */ = 2131362618;
    public static final int expanded_menu /* 2131362619 */ = 2131362619;
    public static final int fade /* 2131362620 */ = 2131362620;
    public static final int fill /* 2131362627 */ = 2131362627;
    public static final int filled /* 2131362633 */ = 2131362633;
    public static final int filtersContainer /* 2131362640 */ = 2131362640;
    public static final int filtersSelector /* 2131362642 */ = 2131362642;
    public static final int fitCenter /* 2131362648 */ = 2131362648;
    public static final int fitEnd /* 2131362649 */ = 2131362649;
    public static final int fitStart /* 2131362650 */ = 2131362650;
    public static final int fitXY /* 2131362652 */ = 2131362652;
    public static final int fixed /* 2131362653 */ = 2131362653;
    public static final int flip /* 2131362659 */ = 2131362659;
    public static final int floating /* 2131362660 */ = 2131362660;
    public static final int footer /* 2131362663 */ = 2131362663;
    public static final int forever /* 2131362666 */ = 2131362666;
    public static final int fragment_container_view_tag /* 2131362673 */ = 2131362673;
    public static final int frameContainer /* 2131362674 */ = 2131362674;
    public static final int frameLayout /* 2131362675 */ = 2131362675;
    public static final int fullscreen_header /* 2131362679 */ = 2131362679;
    public static final int ghost_view /* 2131362694 */ = 2131362694;
    public static final int ghost_view_holder /* 2131362695 */ = 2131362695;
    public static final int glide_custom_view_target_tag /* 2131362703 */ = 2131362703;
    public static final int gone /* 2131362704 */ = 2131362704;
    public static final int groupCameraPreview /* 2131362708 */ = 2131362708;
    public static final int groupMakeupControls /* 2131362711 */ = 2131362711;
    public static final int group_divider /* 2131362717 */ = 2131362717;
    public static final int grpViewAll /* 2131362732 */ = 2131362732;
    public static final int header_title /* 2131362748 */ = 2131362748;
    public static final int home /* 2131362754 */ = 2131362754;
    public static final int homeAsUp /* 2131362755 */ = 2131362755;
    public static final int honorRequest /* 2131362757 */ = 2131362757;
    public static final int iClLookInfo /* 2131362762 */ = 2131362762;
    public static final int iClProductInfo /* 2131362763 */ = 2131362763;
    public static final int icon /* 2131362766 */ = 2131362766;
    public static final int icon_group /* 2131362773 */ = 2131362773;
    public static final int ifRoom /* 2131362776 */ = 2131362776;
    public static final int ignore /* 2131362777 */ = 2131362777;
    public static final int ignoreRequest /* 2131362778 */ = 2131362778;
    public static final int image /* 2131362779 */ = 2131362779;
    public static final int imgAlphaBottom /* 2131362783 */ = 2131362783;
    public static final int imgAlphaTop /* 2131362784 */ = 2131362784;
    public static final int imgNoPreview /* 2131362806 */ = 2131362806;
    public static final int imgPreview /* 2131362814 */ = 2131362814;
    public static final int imgPreviewContainer /* 2131362815 */ = 2131362815;
    public static final int imgViewAll /* 2131362823 */ = 2131362823;
    public static final int info /* 2131362835 */ = 2131362835;
    public static final int intensitySlider /* 2131362864 */ = 2131362864;
    public static final int intensitySliderContainer /* 2131362865 */ = 2131362865;
    public static final int invisible /* 2131362866 */ = 2131362866;
    public static final int inward /* 2131362867 */ = 2131362867;
    public static final int italic /* 2131362871 */ = 2131362871;
    public static final int item_touch_helper_previous_elevation /* 2131362877 */ = 2131362877;
    public static final int ivAdd /* 2131362881 */ = 2131362881;
    public static final int ivColor /* 2131362882 */ = 2131362882;
    public static final int ivLook /* 2131362884 */ = 2131362884;
    public static final int ivProduct /* 2131362885 */ = 2131362885;
    public static final int ivProductImage /* 2131362886 */ = 2131362886;
    public static final int ivWishlist /* 2131362887 */ = 2131362887;
    public static final int jumpToEnd /* 2131362888 */ = 2131362888;
    public static final int jumpToStart /* 2131362889 */ = 2131362889;
    public static final int labeled /* 2131362890 */ = 2131362890;
    public static final int layout /* 2131362891 */ = 2131362891;
    public static final int left /* 2131362918 */ = 2131362918;
    public static final int leftToRight /* 2131362921 */ = 2131362921;
    public static final int line1 /* 2131362929 */ = 2131362929;
    public static final int line3 /* 2131362930 */ = 2131362930;
    public static final int linear /* 2131362931 */ = 2131362931;
    public static final int listMode /* 2131362935 */ = 2131362935;
    public static final int list_item /* 2131362936 */ = 2131362936;
    public static final int lookContainer /* 2131362955 */ = 2131362955;
    public static final int lookInfoContainer /* 2131362957 */ = 2131362957;
    public static final int mainMakeupView /* 2131362967 */ = 2131362967;
    public static final int makeupViews /* 2131362975 */ = 2131362975;
    public static final int masked /* 2131362990 */ = 2131362990;
    /**
     * Values can skip even within a shared prefix: material_clock_display is 2131362993 and
     * material_clock_face is 2131362995, with no field holding the number between them.
     */
    public static final int material_clock_display /* 2131362993 */ = 2131362993;
    public static final int material_clock_face /* 2131362995 */ = 2131362995;
    public static final int material_clock_hand /* 2131362996 */ = 2131362996;
    public static final int material_clock_period_am_button /* 2131362998 */ = 2131362998;
    public static final int material_clock_period_pm_button /* 2131362999 */ = 2131362999;
    /**
     * From material_clock_period_toggle at 2131363000 to media_actions at 2131363014, the values
     * run without a gap, fifteen fields in a row. That run includes matrix, which sorts after
     * every material_ name because e precedes r at the fifth character.
     */
    public static final int material_clock_period_toggle /* 2131363000 */ = 2131363000;
    public static final int material_hour_text_input /* 2131363001 */ = 2131363001;
    public static final int material_hour_tv /* 2131363002 */ = 2131363002;
    public static final int material_label /* 2131363003 */ = 2131363003;
    public static final int material_minute_text_input /* 2131363004 */ = 2131363004;
    public static final int material_minute_tv /* 2131363005 */ = 2131363005;
    public static final int material_textinput_timepicker /* 2131363006 */ = 2131363006;
    public static final int material_timepicker_cancel_button /* 2131363007 */ = 2131363007;
    public static final int material_timepicker_container /* 2131363008 */ = 2131363008;
    public static final int material_timepicker_mode_button /* 2131363009 */ = 2131363009;
    public static final int material_timepicker_ok_button /* 2131363010 */ = 2131363010;
    public static final int material_timepicker_view /* 2131363011 */ = 2131363011;
    public static final int material_value_index /* 2131363012 */ = 2131363012;
    public static final int matrix /* 2131363013 */ = 2131363013;
    public static final int media_actions /* 2131363014 */ = 2131363014;
    public static final int message /* 2131363024 */ = 2131363024;
    public static final int middle /* 2131363026 */ = 2131363026;
    public static final int mini /* 2131363027 */ = 2131363027;
    public static final int month_grid /* 2131363031 */ = 2131363031;
    public static final int month_navigation_bar /* 2131363032 */ = 2131363032;
    public static final int month_navigation_fragment_toggle /* 2131363033 */ = 2131363033;
    public static final int month_navigation_next /* 2131363034 */ = 2131363034;
    public static final int month_navigation_previous /* 2131363035 */ = 2131363035;
    public static final int month_title /* 2131363036 */ = 2131363036;
    public static final int motion_base /* 2131363039 */ = 2131363039;
    /**
     * Start of 23 fields, from mtrl_anchor_parent to mtrl_view_tag_bottom_padding, with the
     * unbroken values 2131363040 to 2131363062. Among the fields declared here, a range test
     * against those two bounds matches exactly these names, and multiply follows at 2131363064.
     */
    public static final int mtrl_anchor_parent /* 2131363040 */ = 2131363040;
    public static final int mtrl_calendar_day_selector_frame /* 2131363041 */ = 2131363041;
    public static final int mtrl_calendar_days_of_week /* 2131363042 */ = 2131363042;
    public static final int mtrl_calendar_frame /* 2131363043 */ = 2131363043;
    public static final int mtrl_calendar_main_pane /* 2131363044 */ = 2131363044;
    public static final int mtrl_calendar_months /* 2131363045 */ = 2131363045;
    public static final int mtrl_calendar_selection_frame /* 2131363046 */ = 2131363046;
    public static final int mtrl_calendar_text_input_frame /* 2131363047 */ = 2131363047;
    public static final int mtrl_calendar_year_selector_frame /* 2131363048 */ = 2131363048;
    public static final int mtrl_card_checked_layer_id /* 2131363049 */ = 2131363049;
    public static final int mtrl_child_content_container /* 2131363050 */ = 2131363050;
    public static final int mtrl_internal_children_alpha_tag /* 2131363051 */ = 2131363051;
    public static final int mtrl_motion_snapshot_view /* 2131363052 */ = 2131363052;
    public static final int mtrl_picker_fullscreen /* 2131363053 */ = 2131363053;
    public static final int mtrl_picker_header /* 2131363054 */ = 2131363054;
    public static final int mtrl_picker_header_selection_text /* 2131363055 */ = 2131363055;
    public static final int mtrl_picker_header_title_and_selection /* 2131363056 */ = 2131363056;
    public static final int mtrl_picker_header_toggle /* 2131363057 */ = 2131363057;
    public static final int mtrl_picker_text_input_date /* 2131363058 */ = 2131363058;
    public static final int mtrl_picker_text_input_range_end /* 2131363059 */ = 2131363059;
    public static final int mtrl_picker_text_input_range_start /* 2131363060 */ = 2131363060;
    public static final int mtrl_picker_title_text /* 2131363061 */ = 2131363061;
    public static final int mtrl_view_tag_bottom_padding /* 2131363062 */ = 2131363062;
    public static final int multiply /* 2131363064 */ = 2131363064;
    public static final int name /* 2131363066 */ = 2131363066;
    public static final int nav_controller_view_tag /* 2131363074 */ = 2131363074;
    public static final int nav_host_fragment_container /* 2131363075 */ = 2131363075;
    /**
     * Six navigation_bar_item fields occupy 2131363085 to 2131363090 in a row, and
     * navigation_header_container takes the next value, 2131363091. A range test meant for the six
     * must therefore stop at 2131363090.
     */
    public static final int navigation_bar_item_active_indicator_view /* 2131363085 */ = 2131363085;
    public static final int navigation_bar_item_icon_container /* 2131363086 */ = 2131363086;
    public static final int navigation_bar_item_icon_view /* 2131363087 */ = 2131363087;
    public static final int navigation_bar_item_labels_group /* 2131363088 */ = 2131363088;
    public static final int navigation_bar_item_large_label_view /* 2131363089 */ = 2131363089;
    public static final int navigation_bar_item_small_label_view /* 2131363090 */ = 2131363090;
    public static final int navigation_header_container /* 2131363091 */ = 2131363091;
    public static final int never /* 2131363094 */ = 2131363094;
    public static final int none /* 2131363100 */ = 2131363100;
    public static final int normal /* 2131363101 */ = 2131363101;
    public static final int notification_background /* 2131363105 */ = 2131363105;
    public static final int notification_main_column /* 2131363106 */ = 2131363106;
    public static final int notification_main_column_container /* 2131363107 */ = 2131363107;
    public static final int off /* 2131363109 */ = 2131363109;
    public static final int on /* 2131363110 */ = 2131363110;
    public static final int outline /* 2131363188 */ = 2131363188;
    public static final int outward /* 2131363189 */ = 2131363189;
    public static final int packed /* 2131363191 */ = 2131363191;
    public static final int parallax /* 2131363193 */ = 2131363193;
    public static final int parent /* 2131363194 */ = 2131363194;
    public static final int parentPanel /* 2131363196 */ = 2131363196;
    public static final int parentRelative /* 2131363197 */ = 2131363197;
    public static final int parent_matrix /* 2131363205 */ = 2131363205;
    public static final int password_toggle /* 2131363209 */ = 2131363209;
    public static final int path /* 2131363210 */ = 2131363210;
    public static final int pathRelative /* 2131363211 */ = 2131363211;
    public static final int percent /* 2131363218 */ = 2131363218;
    public static final int pin /* 2131363225 */ = 2131363225;
    public static final int position /* 2131363232 */ = 2131363232;
    public static final int postLayout /* 2131363233 */ = 2131363233;
    public static final int productInfoContainer /* 2131363250 */ = 2131363250;
    public static final int progressBar /* 2131363260 */ = 2131363260;
    public static final int progressContainer /* 2131363262 */ = 2131363262;
    public static final int progress_circular /* 2131363272 */ = 2131363272;
    public static final int progress_horizontal /* 2131363273 */ = 2131363273;
    public static final int radio /* 2131363293 */ = 2131363293;
    public static final int rectangles /* 2131363310 */ = 2131363310;
    public static final int recyclerView /* 2131363313 */ = 2131363313;
    public static final int restore /* 2131363329 */ = 2131363329;
    public static final int reverseSawtooth /* 2131363332 */ = 2131363332;
    public static final int right /* 2131363341 */ = 2131363341;
    public static final int rightToLeft /* 2131363344 */ = 2131363344;
    public static final int right_icon /* 2131363345 */ = 2131363345;
    public static final int right_side /* 2131363346 */ = 2131363346;
    public static final int rounded /* 2131363348 */ = 2131363348;
    public static final int row_index_key /* 2131363349 */ = 2131363349;
    public static final int rvProducts /* 2131363353 */ = 2131363353;
    public static final int rvRelatedColors /* 2131363354 */ = 2131363354;
    public static final int rvShapes /* 2131363355 */ = 2131363355;
    public static final int save_non_transition_alpha /* 2131363364 */ = 2131363364;
    public static final int save_overlay_view /* 2131363365 */ = 2131363365;
    public static final int sawtooth /* 2131363367 */ = 2131363367;
    public static final int scale /* 2131363368 */ = 2131363368;
    public static final int screen /* 2131363369 */ = 2131363369;
    public static final int scrollIndicatorDown /* 2131363371 */ = 2131363371;
    public static final int scrollIndicatorUp /* 2131363372 */ = 2131363372;
    public static final int scrollView /* 2131363373 */ = 2131363373;
    public static final int scrollable /* 2131363374 */ = 2131363374;
    /**
     * The search_ fields are not one block: search_button to search_plate hold 2131363406 to
     * 2131363411, but search_badge is 2131363402, search_bar is 2131363403 and search_voice_btn is
     * 2131363428. Telling whether a value belongs to this prefix therefore needs the names, not a
     * range.
     */
    public static final int search_badge /* 2131363402 */ = 2131363402;
    public static final int search_bar /* 2131363403 */ = 2131363403;
    public static final int search_button /* 2131363406 */ = 2131363406;
    public static final int search_close_btn /* 2131363407 */ = 2131363407;
    public static final int search_edit_frame /* 2131363408 */ = 2131363408;
    public static final int search_go_btn /* 2131363409 */ = 2131363409;
    public static final int search_mag_icon /* 2131363410 */ = 2131363410;
    public static final int search_plate /* 2131363411 */ = 2131363411;
    public static final int search_src_text /* 2131363413 */ = 2131363413;
    public static final int search_voice_btn /* 2131363428 */ = 2131363428;
    public static final int seekBar /* 2131363429 */ = 2131363429;
    public static final int select_dialog_listview /* 2131363435 */ = 2131363435;
    public static final int selected /* 2131363436 */ = 2131363436;
    public static final int selection_type /* 2131363439 */ = 2131363439;
    public static final int selfieFooter /* 2131363440 */ = 2131363440;
    public static final int shortcut /* 2131363449 */ = 2131363449;
    public static final int showCustom /* 2131363451 */ = 2131363451;
    public static final int showHome /* 2131363452 */ = 2131363452;
    public static final int showTitle /* 2131363453 */ = 2131363453;
    public static final int sin /* 2131363456 */ = 2131363456;
    public static final int slide /* 2131363461 */ = 2131363461;
    public static final int sliding_pane_detail_container /* 2131363462 */ = 2131363462;
    public static final int sliding_pane_layout /* 2131363463 */ = 2131363463;
    public static final int snackbar_action /* 2131363467 */ = 2131363467;
    public static final int snackbar_text /* 2131363468 */ = 2131363468;
    public static final int spacer /* 2131363473 */ = 2131363473;
    public static final int special_effects_controller_view_tag /* 2131363474 */ = 2131363474;
    public static final int spline /* 2131363479 */ = 2131363479;
    public static final int splitMakeupView /* 2131363480 */ = 2131363480;
    public static final int splitView /* 2131363481 */ = 2131363481;
    public static final int split_action_bar /* 2131363482 */ = 2131363482;
    public static final int spread /* 2131363483 */ = 2131363483;
    public static final int spread_inside /* 2131363484 */ = 2131363484;
    public static final int square /* 2131363486 */ = 2131363486;
    public static final int src_atop /* 2131363487 */ = 2131363487;
    public static final int src_in /* 2131363488 */ = 2131363488;
    public static final int src_over /* 2131363489 */ = 2131363489;
    public static final int standard /* 2131363490 */ = 2131363490;
    /**
     * start, startHorizontal, startToEnd and startVertical hold 2131363491, 2131363492, 2131363495
     * and 2131363496. A shared prefix gives nearby values, not a fixed stride.
     */
    public static final int start /* 2131363491 */ = 2131363491;
    public static final int startHorizontal /* 2131363492 */ = 2131363492;
    public static final int startToEnd /* 2131363495 */ = 2131363495;
    public static final int startVertical /* 2131363496 */ = 2131363496;
    public static final int staticLayout /* 2131363498 */ = 2131363498;
    public static final int staticPostLayout /* 2131363499 */ = 2131363499;
    public static final int status_bar_latest_event_content /* 2131363501 */ = 2131363501;
    public static final int stop /* 2131363502 */ = 2131363502;
    public static final int stretch /* 2131363513 */ = 2131363513;
    public static final int submenuarrow /* 2131363520 */ = 2131363520;
    public static final int submit_area /* 2131363522 */ = 2131363522;
    public static final int surface_view /* 2131363525 */ = 2131363525;
    public static final int tabMode /* 2131363537 */ = 2131363537;
    /**
     * The thirteen tag_ fields hold 2131363539 to 2131363551 without a gap, and the two tb fields
     * continue the run at 2131363552 and 2131363553. A range meant to cover only the tag_ names
     * must end at 2131363551.
     */
    public static final int tag_accessibility_actions /* 2131363539 */ = 2131363539;
    public static final int tag_accessibility_clickable_spans /* 2131363540 */ = 2131363540;
    public static final int tag_accessibility_heading /* 2131363541 */ = 2131363541;
    public static final int tag_accessibility_pane_title /* 2131363542 */ = 2131363542;
    public static final int tag_on_apply_window_listener /* 2131363543 */ = 2131363543;
    public static final int tag_on_receive_content_listener /* 2131363544 */ = 2131363544;
    public static final int tag_on_receive_content_mime_types /* 2131363545 */ = 2131363545;
    public static final int tag_screen_reader_focusable /* 2131363546 */ = 2131363546;
    public static final int tag_state_description /* 2131363547 */ = 2131363547;
    public static final int tag_transition_group /* 2131363548 */ = 2131363548;
    public static final int tag_unhandled_key_event_manager /* 2131363549 */ = 2131363549;
    public static final int tag_unhandled_key_listeners /* 2131363550 */ = 2131363550;
    public static final int tag_window_insets_animation_callback /* 2131363551 */ = 2131363551;
    public static final int tbPrimaryCategory /* 2131363552 */ = 2131363552;
    public static final int tbSecondaryCategory /* 2131363553 */ = 2131363553;
    public static final int text /* 2131363561 */ = 2131363561;
    public static final int text2 /* 2131363562 */ = 2131363562;
    public static final int textSpacerNoButtons /* 2131363567 */ = 2131363567;
    public static final int textSpacerNoTitle /* 2131363568 */ = 2131363568;
    public static final int text_input_end_icon /* 2131363579 */ = 2131363579;
    public static final int text_input_error_icon /* 2131363580 */ = 2131363580;
    public static final int text_input_start_icon /* 2131363581 */ = 2131363581;
    public static final int textinput_counter /* 2131363582 */ = 2131363582;
    public static final int textinput_error /* 2131363583 */ = 2131363583;
    public static final int textinput_helper_text /* 2131363584 */ = 2131363584;
    public static final int textinput_placeholder /* 2131363585 */ = 2131363585;
    public static final int textinput_prefix_text /* 2131363586 */ = 2131363586;
    public static final int textinput_suffix_text /* 2131363587 */ = 2131363587;
    public static final int texture_view /* 2131363588 */ = 2131363588;
    public static final int time /* 2131363590 */ = 2131363590;
    public static final int title /* 2131363593 */ = 2131363593;
    public static final int titleDividerNoCustom /* 2131363594 */ = 2131363594;
    public static final int title_template /* 2131363604 */ = 2131363604;
    public static final int toolbar /* 2131363607 */ = 2131363607;
    public static final int top /* 2131363610 */ = 2131363610;
    public static final int topPanel /* 2131363613 */ = 2131363613;
    public static final int touch_outside /* 2131363614 */ = 2131363614;
    /**
     * transition_current_scene through transition_transform take 2131363617 to 2131363621, and
     * triangle and tvColorName carry on at 2131363622 and 2131363623. A range over the transition_
     * names therefore needs both bounds.
     */
    public static final int transition_current_scene /* 2131363617 */ = 2131363617;
    public static final int transition_layout_save /* 2131363618 */ = 2131363618;
    public static final int transition_position /* 2131363619 */ = 2131363619;
    public static final int transition_scene_layoutid_cache /* 2131363620 */ = 2131363620;
    public static final int transition_transform /* 2131363621 */ = 2131363621;
    public static final int triangle /* 2131363622 */ = 2131363622;
    public static final int tvColorName /* 2131363623 */ = 2131363623;
    public static final int tvFindOutMoreLook /* 2131363626 */ = 2131363626;
    public static final int tvFindOutMoreProduct /* 2131363627 */ = 2131363627;
    public static final int tvLookName /* 2131363629 */ = 2131363629;
    public static final int tvLookProductCount /* 2131363630 */ = 2131363630;
    public static final int tvPrice /* 2131363631 */ = 2131363631;
    public static final int tvProductName /* 2131363632 */ = 2131363632;
    public static final int tvType /* 2131363633 */ = 2131363633;
    /**
     * The widest step between neighbours in the ascending run: tvType is 2131363633 and txtTimer
     * is 2131363862, 229 apart. Elsewhere, steps between adjacent names range from 1 to a few
     * dozen.
     */
    public static final int txtTimer /* 2131363862 */ = 2131363862;
    public static final int txtViewAll /* 2131363879 */ = 2131363879;
    public static final int unchecked /* 2131363887 */ = 2131363887;
    public static final int uniform /* 2131363889 */ = 2131363889;
    public static final int unlabeled /* 2131363890 */ = 2131363890;
    public static final int up /* 2131363891 */ = 2131363891;
    public static final int useLogo /* 2131363892 */ = 2131363892;
    public static final int viewPlaceholder /* 2131363940 */ = 2131363940;
    public static final int view_offset_helper /* 2131363953 */ = 2131363953;
    public static final int view_tree_lifecycle_owner /* 2131363957 */ = 2131363957;
    public static final int view_tree_on_back_pressed_dispatcher_owner /* 2131363958 */ = 2131363958;
    public static final int view_tree_saved_state_registry_owner /* 2131363959 */ = 2131363959;
    public static final int view_tree_view_model_store_owner /* 2131363960 */ = 2131363960;
    public static final int visible /* 2131363963 */ = 2131363963;
    public static final int visible_removing_fragment_view_tag /* 2131363964 */ = 2131363964;
    public static final int wishListProgress /* 2131363973 */ = 2131363973;
    public static final int withText /* 2131363976 */ = 2131363976;
    public static final int withinBounds /* 2131363978 */ = 2131363978;
    public static final int wrap /* 2131363980 */ = 2131363980;
    /**
     * Largest value in the class. Integer.MAX_VALUE is 2147483647, which leaves 16119666 above it,
     * so adding two of these values in int arithmetic wraps to a negative number: 2131361793 +
     * 2131361794 = 4262723587, which doesn't fit in an int. A sum or midpoint of two ids needs
     * long arithmetic, and no value here fits in a short, whose limit is 32767.
     */
    public static final int wrap_content /* 2131363981 */ = 2131363981;
}
