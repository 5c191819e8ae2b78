/*
 * Holds a flat table of named int values that other code reads by name, with no methods and no
 * mutable state. Two kinds of field sit side by side. Fields that carry their number in the
 * declaration are constant variables: javac copies the literal into every class that reads them.
 * Blank finals are declared without a value and set exactly once in the static initializer at the
 * end. Those are read at run time and only after this class has been initialized. Which kind a
 * field is decides whether callers see an edit without being recompiled, and whether the field can
 * be a switch case label.
 */
package telrirel.com.resources;

/**
 * Every member is static and final, so a caller reads a value straight off the class without
 * creating an instance. The final modifier blocks subclasses, so no other type can hide or shadow
 * these names by extending this one.
 */
public final class ViewIds {
  /**
   * Because this field is initialized with a literal, it is a compile-time constant. Any class
   * that reads BOTTOM_END has the number 2131361793 built into its own bytecode. Changing the
   * value here has no effect on such a class until that class is recompiled too. Reading it also
   * does not trigger initialization of this class.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int NO_DEBUG = 2131361798;

  public static final int SHOW_ALL = 2131361801;

  public static final int SHOW_PATH = 2131361802;

  public static final int SHOW_PROGRESS = 2131361803;

  public static final int TOP_END = 2131361805;

  public static final int TOP_START = 2131361806;

  public static final int accelerate = 2131361834;

  public static final int accessibility_action_clickable_span = 2131361835;

  /**
   * The numbers in this run follow the lexical order of the names, not the numeric suffix. For
   * example, accessibility_custom_action_1 holds 2131361837, _10 holds 2131361838, and _2 holds
   * 2131361848. So a custom action value cannot be computed as accessibility_custom_action_0 plus
   * an index: with index 2 that gives 2131361838, which is the value of _10. Look each one up by
   * its own name.
   */
  public static final int accessibility_custom_action_0 = 2131361836;

  public static final int accessibility_custom_action_1 = 2131361837;

  public static final int accessibility_custom_action_10 = 2131361838;

  public static final int accessibility_custom_action_11 = 2131361839;

  public static final int accessibility_custom_action_12 = 2131361840;

  public static final int accessibility_custom_action_13 = 2131361841;

  public static final int accessibility_custom_action_14 = 2131361842;

  public static final int accessibility_custom_action_15 = 2131361843;

  public static final int accessibility_custom_action_16 = 2131361844;

  public static final int accessibility_custom_action_17 = 2131361845;

  public static final int accessibility_custom_action_18 = 2131361846;

  public static final int accessibility_custom_action_19 = 2131361847;

  public static final int accessibility_custom_action_2 = 2131361848;

  public static final int accessibility_custom_action_20 = 2131361849;

  public static final int accessibility_custom_action_21 = 2131361850;

  public static final int accessibility_custom_action_22 = 2131361851;

  public static final int accessibility_custom_action_23 = 2131361852;

  public static final int accessibility_custom_action_24 = 2131361853;

  public static final int accessibility_custom_action_25 = 2131361854;

  public static final int accessibility_custom_action_26 = 2131361855;

  public static final int accessibility_custom_action_27 = 2131361856;

  public static final int accessibility_custom_action_28 = 2131361857;

  public static final int accessibility_custom_action_29 = 2131361858;

  public static final int accessibility_custom_action_3 = 2131361859;

  public static final int accessibility_custom_action_30 = 2131361860;

  public static final int accessibility_custom_action_31 = 2131361861;

  public static final int accessibility_custom_action_4 = 2131361862;

  public static final int accessibility_custom_action_5 = 2131361863;

  public static final int accessibility_custom_action_6 = 2131361864;

  public static final int accessibility_custom_action_7 = 2131361865;

  public static final int accessibility_custom_action_8 = 2131361866;

  public static final int accessibility_custom_action_9 = 2131361867;

  /**
   * action0 and actionDown differ only in spelling from the action_ fields further down, and they
   * hold unrelated numbers (2131361871 and 2131361872). Pick the exact name when referring to one.
   * An autocomplete slip still compiles and just yields a different int.
   */
  public static final int action0 = 2131361871;

  public static final int actionDown = 2131361872;

  public static final int actionDownUp = 2131361873;

  public static final int actionUp = 2131361874;

  public static final int action_bar = 2131361891;

  public static final int action_bar_activity_content = 2131361892;

  public static final int action_bar_container = 2131361893;

  public static final int action_bar_root = 2131361894;

  public static final int action_bar_spinner = 2131361895;

  public static final int action_bar_subtitle = 2131361896;

  public static final int action_bar_title = 2131361897;

  public static final int action_container = 2131361927;

  public static final int action_context_bar = 2131361928;

  public static final int action_divider = 2131361931;

  /**
   * This is the first blank final. It gets its value, 2131361933, in the static initializer rather
   * than here. That number falls between action_divider (2131361931) and action_image
   * (2131361938), the fields declared just around it. Because the declaration has no initializer,
   * the field is not a constant expression. It cannot appear as a case label in a switch, and
   * every read goes through the field at run time.
   */
  public static final int action_global_main_nav;

  public static final int action_image = 2131361938;

  public static final int action_menu_divider = 2131361958;

  public static final int action_menu_presenter = 2131361959;

  public static final int action_mode_bar = 2131361960;

  public static final int action_mode_bar_stub = 2131361961;

  public static final int action_mode_close_button = 2131361962;

  /**
   * The action_ fields in this group with no value here are all assigned in the static block:
   * 2131361985 for this one, then 2131362014 and 2131362015 for the two registrationStepFragment
   * entries. Reading any of them from another class first forces this class to initialize, which
   * runs the entire static block once before the read returns.
   */
  public static final int action_onboardingFragment_to_nav_welcome;

  public static final int action_registrationStepFragment_to_loginFragment;

  public static final int action_registrationStepFragment_to_registrationCompletedFragment;

  public static final int action_splashFragment_to_nav_welcome;

  public static final int action_splashFragment_to_onboardingFragment;

  /**
   * This is the only action_splashFragment_ field with an inline value. Its neighbours get their
   * numbers in the static block: action_splashFragment_to_onboardingFragment is 2131362024 and
   * action_startRegistration_to_loyaltyCardBarCodeScanner is 2131362026, which bracket this
   * field's 2131362025. So a switch over these three values accepts this field as a case label but
   * rejects the other two with a "constant expression required" compile error.
   */
  public static final int action_splashFragment_to_registrationContainerFragment = 2131362025;

  public static final int action_startRegistration_to_loyaltyCardBarCodeScanner;

  public static final int action_startRegistration_to_registrationCompletedFragment;

  public static final int action_startRegistration_to_registrationStepFragment;

  public static final int action_text = 2131362032;

  public static final int action_welcomeFragment_to_loginContainerFragment;

  public static final int action_welcomeFragment_to_registrationContainerFragment;

  public static final int actions = 2131362038;

  public static final int activity_chooser_view_content = 2131362039;

  public static final int add = 2131362040;

  /**
   * addressSelector and addressSelectorContainer are both blank finals. Their values, 2131362045
   * and 2131362046, are assigned one after the other in the static block. No code here links the
   * two numbers, so treat their adjacency as incidental and refer to each field by name.
   */
  public static final int addressSelector;

  public static final int addressSelectorContainer;

  public static final int adjust_height = 2131362048;

  public static final int adjust_width = 2131362049;

  public static final int alertTitle = 2131362056;

  public static final int alignBounds = 2131362058;

  public static final int alignMargins = 2131362059;

  public static final int aligned = 2131362060;

  public static final int allStates = 2131362062;

  public static final int always = 2131362067;

  public static final int androidx_compose_ui_view_composition_context = 2131362074;

  public static final int animateToEnd = 2131362076;

  public static final int animateToStart = 2131362077;

  public static final int antiClockwise = 2131362078;

  public static final int anticipate = 2131362079;

  /**
   * appbarLayout holds 2131362081, set in the static block, while arc right after it is the
   * literal 2131362082. The two fields sit in the same numeric sequence, but only arc is inlined
   * into callers.
   */
  public static final int appbarLayout;

  public static final int arc = 2131362082;

  public static final int asConfigured = 2131362085;

  public static final int async = 2131362086;

  /**
   * The four attach fields run 2131362087 to 2131362090 in declaration order, all set in the
   * static block. A fifth blank final, auxiliaryFormEditField, follows at 2131362095, after the
   * inline autoComplete values between them.
   */
  public static final int attachBirthdate;

  public static final int attachEditCardNumber;

  public static final int attachEditGender;

  public static final int attachLabelLoyalty;

  public static final int auto = 2131362091;

  public static final int autoComplete = 2131362092;

  public static final int autoCompleteToEnd = 2131362093;

  public static final int autoCompleteToStart = 2131362094;

  public static final int auxiliaryFormEditField;

  public static final int barrier = 2131362123;

  public static final int baseline = 2131362133;

  public static final int beginning = 2131362135;

  public static final int bestChoice = 2131362136;

  public static final int blocking = 2131362138;

  public static final int bodyWelcome;

  public static final int bottom = 2131362147;

  public static final int bounce = 2131362151;

  /**
   * The btn fields are all blank finals, and their values are not contiguous. btnCloseDisclaimer
   * is 2131362180, btnContinue 2131362182 and btnFacebook 2131362196. There is no fixed step from
   * one field to the next, so no value here should be derived arithmetically from another.
   */
  public static final int btnCloseDisclaimer;

  public static final int btnContinue;

  public static final int btnFacebook;

  public static final int btnGoToLogin;

  public static final int btnGoToRegistration;

  public static final int btnInstagram;

  public static final int btnInstall;

  public static final int btnLogout;

  public static final int btnPinsterest;

  public static final int btnSkip;

  public static final int btnSnapchat;

  public static final int btnTryAgain;

  public static final int btnTwitter;

  public static final int btnYoutube;

  /**
   * buttonPanel is declared inline as 2131362294, a larger number than every btn field above, even
   * though the names sort next to each other. Numeric and alphabetical order agree here only
   * because the gaps happen to fall that way, not because any rule in this class enforces it.
   */
  public static final int buttonPanel = 2131362294;

  public static final int callMeasure = 2131362305;

  public static final int cancel_action = 2131362306;

  public static final int cancel_button = 2131362307;

  public static final int cardWidget;

  public static final int carryVelocity = 2131362319;

  public static final int cbField = 2131362327;

  public static final int center = 2131362329;

  public static final int centerCrop = 2131362330;

  public static final int centerInside = 2131362331;

  public static final int chain = 2131362334;

  public static final int chain2 = 2131362335;

  /**
   * The check group holds four blank finals. checkEmail is 2131362338, checkMail 2131362341,
   * checkSMS 2131362342 and checkTerms 2131362343. They are followed by the inline checkbox
   * (2131362344) and checked (2131362345). The names checkMail and checkEmail differ by one letter
   * and hold different values, so keep them distinct.
   */
  public static final int checkEmail;

  public static final int checkMail;

  public static final int checkSMS;

  public static final int checkTerms;

  public static final int checkbox = 2131362344;

  public static final int checked = 2131362345;

  public static final int chronometer = 2131362357;

  public static final int circle_center = 2131362358;

  public static final int clear_text = 2131362362;

  public static final int clockwise = 2131362365;

  public static final int closeIconIv;

  public static final int closest = 2131362376;

  public static final int coil_request_manager = 2131362380;

  public static final int collapseActionView = 2131362381;

  public static final int compatible = 2131362384;

  public static final int compose_view_saveable_id_tag = 2131362387;

  public static final int compress = 2131362388;

  public static final int confirm_button = 2131362389;

  public static final int constraint = 2131362402;

  public static final int consume_window_insets_tag = 2131362403;

  /**
   * container is a blank final (2131362404), while content further down is the inline literal
   * 2131362414. A caller that moves from one name to the other also moves from a runtime field
   * read to a value baked in at compile time.
   */
  public static final int container;

  public static final int containerAlreadyHaveCard;

  public static final int containerCreateCard;

  public static final int containerForm;

  public static final int containerTryAgain;

  public static final int content = 2131362414;

  public static final int contentFrame;

  public static final int contentImage;

  public static final int contentPanel = 2131362418;

  public static final int contiguous = 2131362425;

  public static final int continuousVelocity = 2131362426;

  public static final int coordinator = 2131362433;

  public static final int cos = 2131362434;

  public static final int counterclockwise = 2131362436;

  public static final int cradle = 2131362438;

  /**
   * createCardEditBirthDate and createCardEditGender hold 2131362439 and 2131362440, and
   * createLabelLoyalty holds 2131362445. All three are assigned in the static block. They are
   * separate fields from the attach fields with similar names, whose values are about 350 lower.
   */
  public static final int createCardEditBirthDate;

  public static final int createCardEditGender;

  public static final int createLabelLoyalty;

  public static final int currentState = 2131362446;

  public static final int custom = 2131362447;

  public static final int customPanel = 2131362448;

  public static final int cut = 2131362449;

  public static final int dark = 2131362450;

  public static final int date_picker = 2131362452;

  public static final int date_picker_actions = 2131362453;

  public static final int date_time_set = 2131362454;

  public static final int decelerate = 2131362455;

  public static final int decelerateAndComplete = 2131362456;

  public static final int decor_content_parent = 2131362457;

  public static final int default_activity_button = 2131362458;

  public static final int deltaRelative = 2131362468;

  public static final int design_bottom_sheet = 2131362470;

  public static final int design_menu_item_action_area = 2131362471;

  public static final int design_menu_item_action_area_stub = 2131362472;

  public static final int design_menu_item_text = 2131362473;

  public static final int design_navigation_view = 2131362474;

  public static final int dfn_progress_fragment = 2131362476;

  public static final int dialogActivity_dialog_button = 2131362477;

  public static final int dialogActivity_dialog_message = 2131362478;

  public static final int dialogActivity_dialog_progressBar = 2131362479;

  public static final int dialogActivity_dialog_title = 2131362480;

  public static final int dialog_button = 2131362481;

  public static final int disableHome = 2131362484;

  public static final int disjoint = 2131362505;

  public static final int dragAnticlockwise = 2131362513;

  public static final int dragClockwise = 2131362514;

  public static final int dragDown = 2131362515;

  public static final int dragEnd = 2131362516;

  public static final int dragLeft = 2131362517;

  public static final int dragRight = 2131362518;

  public static final int dragStart = 2131362519;

  public static final int dragUp = 2131362520;

  public static final int dropdown_menu = 2131362521;

  public static final int easeIn = 2131362526;

  public static final int easeInOut = 2131362527;

  public static final int easeOut = 2131362528;

  public static final int east = 2131362529;

  public static final int edge = 2131362530;

  /**
   * The edit fields form the largest blank-final run, 2131362531 through 2131362552 in declaration
   * order. There are gaps, for example no field here holds 2131362534 or 2131362540. After it come
   * the inline fields edit_query (2131362554) and edit_text_id (2131362555). The camelCase and
   * snake_case names are different fields and are not interchangeable.
   */
  public static final int editAddress1;

  public static final int editAddress2;

  public static final int editAddressSelector;

  public static final int editCountry;

  public static final int editCounty;

  public static final int editEmail;

  public static final int editEmailConfirmation;

  public static final int editFirstName;

  public static final int editHouseName;

  public static final int editLandLine;

  public static final int editLastName;

  public static final int editMobilePhone;

  public static final int editPassword;

  public static final int editPasswordConfirm;

  public static final int editPostCode;

  public static final int editTitle;

  public static final int editTown;

  public static final int edit_query = 2131362554;

  public static final int edit_text_id = 2131362555;

  public static final int elastic = 2131362556;

  public static final int embed = 2131362559;

  public static final int end = 2131362561;

  public static final int endToStart = 2131362562;

  public static final int end_padder = 2131362563;

  /**
   * etField is inline (2131362567), while fieldTitle, declared a little later, is a blank final
   * (2131362626). Code that pairs the two still reads one value from its own constant pool and the
   * other from this class at run time.
   */
  public static final int etField = 2131362567;

  public static final int expand_activities_button = 2131362618;

  public static final int expanded_menu = 2131362619;

  public static final int fade = 2131362620;

  public static final int fieldTitle;

  public static final int fill = 2131362627;

  public static final int fillCenter = 2131362628;

  public static final int fillEnd = 2131362629;

  public static final int fillStart = 2131362630;

  public static final int filled = 2131362633;

  public static final int fitCenter = 2131362648;

  public static final int fitEnd = 2131362649;

  public static final int fitStart = 2131362650;

  public static final int fitXY = 2131362652;

  public static final int fixed = 2131362653;

  public static final int flCheckBoxContainer = 2131362656;

  public static final int flRadioContainer = 2131362657;

  public static final int flSwitchContainer = 2131362658;

  public static final int flip = 2131362659;

  public static final int floating = 2131362660;

  public static final int footerWelcome;

  public static final int forever = 2131362666;

  public static final int formCheckbox;

  public static final int formEditField;

  public static final int formRadio;

  public static final int fragment_container_view_tag = 2131362673;

  public static final int frost = 2131362678;

  public static final int fullscreen_header = 2131362679;

  public static final int ghost_view = 2131362694;

  public static final int ghost_view_holder = 2131362695;

  public static final int glide_custom_view_target_tag = 2131362703;

  public static final int gone = 2131362704;

  public static final int groupCard;

  public static final int group_divider = 2131362717;

  public static final int headerWelcome;

  public static final int header_title = 2131362748;

  public static final int hide_ime_id = 2131362751;

  public static final int hide_in_inspector_tag = 2131362752;

  public static final int home = 2131362754;

  public static final int homeAsUp = 2131362755;

  public static final int honorRequest = 2131362757;

  public static final int horizontal = 2131362758;

  public static final int horizontal_only = 2131362759;

  public static final int ibExtraAction = 2131362764;

  public static final int ibExtraAction2 = 2131362765;

  public static final int icon = 2131362766;

  public static final int iconArrow;

  public static final int icon_frame = 2131362772;

  public static final int icon_group = 2131362773;

  public static final int icon_only = 2131362774;

  public static final int ifRoom = 2131362776;

  public static final int ignore = 2131362777;

  public static final int ignoreRequest = 2131362778;

  /**
   * image is a blank final holding 2131362779, set after the inline ignoreRequest (2131362778).
   * The img fields after it (imgBarCodeSmall 2131362787 up to imgWelcome 2131362824) are also
   * blank finals. An edit to any of them reaches callers as soon as this class is rebuilt, with no
   * need to recompile the callers.
   */
  public static final int image;

  public static final int imgBarCodeSmall;

  public static final int imgContainer;

  public static final int imgHeader;

  public static final int imgIcon;

  public static final int imgLogo;

  public static final int imgQRCode;

  public static final int imgSplash;

  public static final int imgWelcome;

  public static final int immediateStop = 2131362832;

  public static final int included = 2131362833;

  public static final int indeterminate = 2131362834;

  public static final int info = 2131362835;

  public static final int inherit = 2131362841;

  public static final int inspection_slot_table_set = 2131362862;

  public static final int installation_progress = 2131362863;

  public static final int invisible = 2131362866;

  public static final int inward = 2131362867;

  public static final int italic = 2131362871;

  public static final int item_touch_helper_previous_elevation = 2131362877;

  public static final int ivFieldCheck = 2131362883;

  public static final int jumpToEnd = 2131362888;

  public static final int jumpToStart = 2131362889;

  public static final int labeled = 2131362890;

  public static final int layout = 2131362891;

  public static final int lblHeader = 2131362901;

  public static final int lblLoginMessage;

  public static final int lblWelcome;

  public static final int left = 2131362918;

  public static final int leftToRight = 2131362921;

  public static final int legacy = 2131362923;

  public static final int light = 2131362928;

  public static final int line1 = 2131362929;

  public static final int line3 = 2131362930;

  public static final int linear = 2131362931;

  public static final int linearLayout = 2131362932;

  public static final int listMode = 2131362935;

  public static final int list_item = 2131362936;

  public static final int lnrContent;

  public static final int loadingGroup;

  public static final int locale = 2131362948;

  /**
   * loginContainerFragment (2131362952) and loginFragment (2131362953) are inline constants. The
   * matching registrationContainerFragment and registrationStepFragment are inline too.
   * splashFragment and welcomeFragment are blank finals. The fragment-named fields therefore do
   * not share one initialization style, and only some can serve as switch labels.
   */
  public static final int loginContainerFragment = 2131362952;

  public static final int loginFragment = 2131362953;

  public static final int loyaltyCardBarCodeScanner = 2131362961;

  public static final int ltr = 2131362964;

  public static final int m3_side_sheet = 2131362965;

  public static final int maintenanceFragment = 2131362973;

  public static final int mandatoryField;

  public static final int marquee = 2131362989;

  public static final int masked = 2131362990;

  public static final int match_constraint = 2131362991;

  public static final int match_parent = 2131362992;

  public static final int material_clock_display = 2131362993;

  public static final int material_clock_display_and_toggle = 2131362994;

  public static final int material_clock_face = 2131362995;

  public static final int material_clock_hand = 2131362996;

  public static final int material_clock_level = 2131362997;

  public static final int material_clock_period_am_button = 2131362998;

  public static final int material_clock_period_pm_button = 2131362999;

  public static final int material_clock_period_toggle = 2131363000;

  public static final int material_hour_text_input = 2131363001;

  public static final int material_hour_tv = 2131363002;

  public static final int material_label = 2131363003;

  public static final int material_minute_text_input = 2131363004;

  public static final int material_minute_tv = 2131363005;

  public static final int material_textinput_timepicker = 2131363006;

  public static final int material_timepicker_cancel_button = 2131363007;

  public static final int material_timepicker_container = 2131363008;

  public static final int material_timepicker_mode_button = 2131363009;

  public static final int material_timepicker_ok_button = 2131363010;

  public static final int material_timepicker_view = 2131363011;

  public static final int material_value_index = 2131363012;

  public static final int matrix = 2131363013;

  public static final int media_actions = 2131363014;

  public static final int menu1 = 2131363016;

  public static final int menu2 = 2131363017;

  public static final int menu3 = 2131363018;

  public static final int message = 2131363024;

  public static final int middle = 2131363026;

  public static final int mini = 2131363027;

  public static final int month_grid = 2131363031;

  public static final int month_navigation_bar = 2131363032;

  public static final int month_navigation_fragment_toggle = 2131363033;

  public static final int month_navigation_next = 2131363034;

  public static final int month_navigation_previous = 2131363035;

  public static final int month_title = 2131363036;

  public static final int motion_base = 2131363039;

  public static final int mtrl_anchor_parent = 2131363040;

  public static final int mtrl_calendar_day_selector_frame = 2131363041;

  public static final int mtrl_calendar_days_of_week = 2131363042;

  public static final int mtrl_calendar_frame = 2131363043;

  public static final int mtrl_calendar_main_pane = 2131363044;

  public static final int mtrl_calendar_months = 2131363045;

  public static final int mtrl_calendar_selection_frame = 2131363046;

  public static final int mtrl_calendar_text_input_frame = 2131363047;

  public static final int mtrl_calendar_year_selector_frame = 2131363048;

  public static final int mtrl_card_checked_layer_id = 2131363049;

  public static final int mtrl_child_content_container = 2131363050;

  public static final int mtrl_internal_children_alpha_tag = 2131363051;

  public static final int mtrl_motion_snapshot_view = 2131363052;

  public static final int mtrl_picker_fullscreen = 2131363053;

  public static final int mtrl_picker_header = 2131363054;

  public static final int mtrl_picker_header_selection_text = 2131363055;

  public static final int mtrl_picker_header_title_and_selection = 2131363056;

  public static final int mtrl_picker_header_toggle = 2131363057;

  public static final int mtrl_picker_text_input_date = 2131363058;

  public static final int mtrl_picker_text_input_range_end = 2131363059;

  public static final int mtrl_picker_text_input_range_start = 2131363060;

  public static final int mtrl_picker_title_text = 2131363061;

  public static final int mtrl_view_tag_bottom_padding = 2131363062;

  public static final int multiply = 2131363064;

  /**
   * navContainerFragment (2131363069) and navHostFragment (2131363071) are set in the static
   * block. nav_controller_view_tag (2131363074) and nav_host_fragment_container (2131363075) just
   * after them are inline literals.
   */
  public static final int navContainerFragment;

  public static final int navHostFragment;

  public static final int nav_controller_view_tag = 2131363074;

  public static final int nav_host_fragment_container = 2131363075;

  public static final int nav_maintenance = 2131363078;

  /**
   * nav_registration is set to 2131363082 in the static block. It sits between the inline
   * nav_maintenance (2131363078) and nav_welcome (2131363084). Of the three nav_ destinations, it
   * is the one that forces class initialization when first read and cannot be a case label.
   */
  public static final int nav_registration;

  public static final int nav_welcome = 2131363084;

  public static final int navigation_bar_item_active_indicator_view = 2131363085;

  public static final int navigation_bar_item_icon_container = 2131363086;

  public static final int navigation_bar_item_icon_view = 2131363087;

  public static final int navigation_bar_item_labels_group = 2131363088;

  public static final int navigation_bar_item_large_label_view = 2131363089;

  public static final int navigation_bar_item_small_label_view = 2131363090;

  public static final int navigation_header_container = 2131363091;

  public static final int never = 2131363094;

  public static final int neverCompleteToEnd = 2131363095;

  public static final int neverCompleteToStart = 2131363096;

  public static final int noState = 2131363099;

  public static final int none = 2131363100;

  public static final int normal = 2131363101;

  public static final int north = 2131363102;

  public static final int notification_background = 2131363105;

  public static final int notification_main_column = 2131363106;

  public static final int notification_main_column_container = 2131363107;

  public static final int off = 2131363109;

  public static final int on = 2131363110;

  public static final int onboardingFragment = 2131363115;

  public static final int outline = 2131363188;

  public static final int outward = 2131363189;

  public static final int overshoot = 2131363190;

  public static final int packed = 2131363191;

  public static final int parallax = 2131363193;

  public static final int parent = 2131363194;

  public static final int parentPanel = 2131363196;

  public static final int parentRelative = 2131363197;

  public static final int parent_matrix = 2131363205;

  public static final int password_toggle = 2131363209;

  public static final int path = 2131363210;

  public static final int pathRelative = 2131363211;

  public static final int percent = 2131363218;

  public static final int performance = 2131363219;

  public static final int pin = 2131363225;

  public static final int position = 2131363232;

  public static final int postLayout = 2131363233;

  public static final int preferences_detail = 2131363238;

  public static final int preferences_header = 2131363239;

  public static final int preferences_sliding_pane_layout = 2131363241;

  public static final int pressed = 2131363242;

  /**
   * progressBar is a blank final, 2131363260, and progressContainer is the inline literal
   * 2131363262. progressOverlay (2131363266) and progressPostCode (2131363267) go back to being
   * assigned in the static block. Check each field's style before relying on it being a constant
   * expression.
   */
  public static final int progressBar;

  public static final int progressContainer = 2131363262;

  public static final int progressOverlay;

  public static final int progressPostCode;

  public static final int progress_action = 2131363271;

  public static final int progress_circular = 2131363272;

  public static final int progress_horizontal = 2131363273;

  public static final int progress_icon = 2131363274;

  public static final int progress_title = 2131363275;

  public static final int radio = 2131363293;

  public static final int radioAlreadyHaveCard;

  public static final int radioCreateCard;

  public static final int ratingBar = 2131363298;

  public static final int rectangles = 2131363310;

  /**
   * recyclerView (2131363313, set in the static block) and recycler_view (2131363323, inline) are
   * two separate fields with different numbers. Swapping one name for the other still compiles but
   * yields a value 10 apart.
   */
  public static final int recyclerView;

  public static final int recycler_view = 2131363323;

  public static final int registrationCompletedFragment = 2131363324;

  public static final int registrationContainerFragment = 2131363325;

  public static final int registrationStepFragment = 2131363326;

  public static final int report_drawn = 2131363328;

  public static final int reverseSawtooth = 2131363332;

  public static final int rgChoices = 2131363340;

  public static final int right = 2131363341;

  public static final int rightToLeft = 2131363344;

  public static final int right_icon = 2131363345;

  public static final int right_side = 2131363346;

  public static final int root_container = 2131363347;

  public static final int rounded = 2131363348;

  public static final int row_index_key = 2131363349;

  public static final int rtl = 2131363350;

  public static final int save_non_transition_alpha = 2131363364;

  public static final int save_overlay_view = 2131363365;

  public static final int sawtooth = 2131363367;

  public static final int scale = 2131363368;

  public static final int screen = 2131363369;

  public static final int scrollIndicatorDown = 2131363371;

  public static final int scrollIndicatorUp = 2131363372;

  public static final int scrollView = 2131363373;

  public static final int scrollable = 2131363374;

  public static final int search_badge = 2131363402;

  public static final int search_bar = 2131363403;

  public static final int search_bar_text_view = 2131363405;

  public static final int search_button = 2131363406;

  public static final int search_close_btn = 2131363407;

  public static final int search_edit_frame = 2131363408;

  public static final int search_go_btn = 2131363409;

  public static final int search_mag_icon = 2131363410;

  public static final int search_plate = 2131363411;

  public static final int search_src_text = 2131363413;

  public static final int search_view_background = 2131363415;

  public static final int search_view_clear_button = 2131363416;

  public static final int search_view_content_container = 2131363417;

  public static final int search_view_divider = 2131363418;

  public static final int search_view_dummy_toolbar = 2131363419;

  public static final int search_view_edit_text = 2131363420;

  public static final int search_view_header_container = 2131363421;

  public static final int search_view_root = 2131363422;

  public static final int search_view_scrim = 2131363423;

  public static final int search_view_search_prefix = 2131363424;

  public static final int search_view_status_bar_spacer = 2131363425;

  public static final int search_view_toolbar = 2131363426;

  public static final int search_view_toolbar_container = 2131363427;

  public static final int search_voice_btn = 2131363428;

  public static final int seekbar = 2131363431;

  public static final int seekbar_value = 2131363432;

  public static final int select_dialog_listview = 2131363435;

  public static final int selected = 2131363436;

  public static final int selection_type = 2131363439;

  public static final int sharedValueSet = 2131363444;

  public static final int sharedValueUnset = 2131363445;

  public static final int shortcut = 2131363449;

  public static final int showCustom = 2131363451;

  public static final int showHome = 2131363452;

  public static final int showTitle = 2131363453;

  public static final int sin = 2131363456;

  public static final int skipped = 2131363460;

  public static final int slide = 2131363461;

  public static final int sliding_pane_detail_container = 2131363462;

  public static final int sliding_pane_layout = 2131363463;

  public static final int snackbar_action = 2131363467;

  public static final int snackbar_text = 2131363468;

  public static final int south = 2131363472;

  public static final int spacer = 2131363473;

  public static final int special_effects_controller_view_tag = 2131363474;

  public static final int spinner = 2131363476;

  /**
   * splashFragment is a blank final set to 2131363477. splashscreen_icon_view, declared next, is
   * the inline 2131363478.
   */
  public static final int splashFragment;

  public static final int splashscreen_icon_view = 2131363478;

  public static final int spline = 2131363479;

  public static final int split_action_bar = 2131363482;

  public static final int spread = 2131363483;

  public static final int spread_inside = 2131363484;

  public static final int spring = 2131363485;

  public static final int square = 2131363486;

  public static final int src_atop = 2131363487;

  public static final int src_in = 2131363488;

  public static final int src_over = 2131363489;

  public static final int standard = 2131363490;

  public static final int start = 2131363491;

  public static final int startHorizontal = 2131363492;

  /**
   * startRegistration and startRegistrationLight hold 2131363493 and 2131363494, both assigned in
   * the static block. The inline startToEnd follows at 2131363495, so these three form an unbroken
   * numeric run that mixes both field styles.
   */
  public static final int startRegistration;

  public static final int startRegistrationLight;

  public static final int startToEnd = 2131363495;

  public static final int startVertical = 2131363496;

  public static final int starting_nav = 2131363497;

  public static final int staticLayout = 2131363498;

  public static final int staticPostLayout = 2131363499;

  public static final int status_bar_latest_event_content = 2131363501;

  public static final int stop = 2131363502;

  public static final int stretch = 2131363513;

  public static final int submenuarrow = 2131363520;

  public static final int submit_area = 2131363522;

  public static final int surfaceReader;

  public static final int swToggle = 2131363526;

  public static final int switchWidget = 2131363531;

  public static final int tabMode = 2131363537;

  public static final int tag_accessibility_actions = 2131363539;

  public static final int tag_accessibility_clickable_spans = 2131363540;

  public static final int tag_accessibility_heading = 2131363541;

  public static final int tag_accessibility_pane_title = 2131363542;

  public static final int tag_on_apply_window_listener = 2131363543;

  public static final int tag_on_receive_content_listener = 2131363544;

  public static final int tag_on_receive_content_mime_types = 2131363545;

  public static final int tag_screen_reader_focusable = 2131363546;

  public static final int tag_state_description = 2131363547;

  public static final int tag_transition_group = 2131363548;

  public static final int tag_unhandled_key_event_manager = 2131363549;

  public static final int tag_unhandled_key_listeners = 2131363550;

  public static final int tag_window_insets_animation_callback = 2131363551;

  public static final int text = 2131363561;

  public static final int text2 = 2131363562;

  public static final int textQrCodeSubTitle = 2131363566;

  public static final int textSpacerNoButtons = 2131363567;

  public static final int textSpacerNoTitle = 2131363568;

  public static final int text_input_end_icon = 2131363579;

  public static final int text_input_error_icon = 2131363580;

  public static final int text_input_start_icon = 2131363581;

  public static final int textinput_counter = 2131363582;

  public static final int textinput_error = 2131363583;

  public static final int textinput_helper_text = 2131363584;

  public static final int textinput_placeholder = 2131363585;

  public static final int textinput_prefix_text = 2131363586;

  public static final int textinput_suffix_text = 2131363587;

  public static final int tilField = 2131363589;

  public static final int time = 2131363590;

  public static final int title = 2131363593;

  public static final int titleDividerNoCustom = 2131363594;

  /**
   * titleMessage (2131363595) and titleTv (2131363596) are set in the static block. They fall just
   * after the inline titleDividerNoCustom (2131363594) and before title_template (2131363604).
   */
  public static final int titleMessage;

  public static final int titleTv;

  public static final int title_template = 2131363604;

  /**
   * toolbar is a blank final set to 2131363607, and the next field, top, is the inline 2131363610.
   */
  public static final int toolbar;

  public static final int top = 2131363610;

  public static final int topPanel = 2131363613;

  public static final int touch_outside = 2131363614;

  public static final int transition_current_scene = 2131363617;

  public static final int transition_layout_save = 2131363618;

  public static final int transition_position = 2131363619;

  public static final int transition_scene_layoutid_cache = 2131363620;

  public static final int transition_transform = 2131363621;

  public static final int triangle = 2131363622;

  public static final int tvCustomCounter = 2131363624;

  public static final int tvFieldConstraint = 2131363625;

  public static final int tvLabel = 2131363628;

  /**
   * The txt fields form the last run of blank finals, from txtBirthdate at 2131363719 to
   * txtViewTermsDescription at 2131363880. The gaps are uneven, for example txtDescription is
   * 2131363753 while txtCardMessage is 2131363722. As elsewhere, compare or store these values by
   * name.
   */
  public static final int txtBirthdate;

  public static final int txtCardMessage;

  public static final int txtDescription;

  public static final int txtDisclaimer;

  public static final int txtEditGender;

  public static final int txtFirstName;

  public static final int txtLastName;

  public static final int txtLoadingPoints;

  public static final int txtMessageError;

  public static final int txtPointsEarned;

  public static final int txtSubHeader;

  public static final int txtSubtitle;

  public static final int txtTitle;

  public static final int txtTitleCheckTerms;

  public static final int txtViewTermsDescription;

  public static final int unchecked = 2131363887;

  public static final int uniform = 2131363889;

  public static final int unlabeled = 2131363890;

  public static final int up = 2131363891;

  public static final int useLogo = 2131363892;

  public static final int vBackground = 2131363895;

  public static final int vertical = 2131363926;

  public static final int vertical_only = 2131363927;

  public static final int viewTermsDivider = 2131363943;

  public static final int view_offset_helper = 2131363953;

  public static final int view_tag = 2131363955;

  public static final int view_transition = 2131363956;

  public static final int view_tree_lifecycle_owner = 2131363957;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363958;

  public static final int view_tree_saved_state_registry_owner = 2131363959;

  public static final int view_tree_view_model_store_owner = 2131363960;

  public static final int visible = 2131363963;

  public static final int visible_removing_fragment_view_tag = 2131363964;

  /**
   * welcomeFragment is the last field that the static block assigns, with 2131363969. It falls
   * between the inline visible_removing_fragment_view_tag (2131363964) and west (2131363970).
   */
  public static final int welcomeFragment;

  public static final int west = 2131363970;

  public static final int wide = 2131363972;

  public static final int withText = 2131363976;

  public static final int with_icon = 2131363977;

  public static final int withinBounds = 2131363978;

  public static final int wrap = 2131363980;

  public static final int wrap_content = 2131363981;

  public static final int wrap_content_constrained = 2131363982;

  public static final int wrapped_composition_tag = 2131363983;

  public static final int x_left = 2131363984;

  /**
   * x_right is the final declared field, with the inline value 2131363985. Fields added after it
   * can use either style. A field declared without an initializer must also get one assignment in
   * the static block below, or the class will not compile.
   */
  public static final int x_right = 2131363985;

  static {
    // Java requires each blank static final to be definitely assigned exactly once before static
    // initialization finishes. Removing a line here, or assigning the same field twice, is a
    // compile-time error rather than a silent zero. Each line assigns a plain literal and reads no
    // other field, so their order has no effect on the result. They are listed in the same order
    // as the fields are declared above.
    action_global_main_nav = 2131361933;
    action_onboardingFragment_to_nav_welcome = 2131361985;
    action_registrationStepFragment_to_loginFragment = 2131362014;
    action_registrationStepFragment_to_registrationCompletedFragment = 2131362015;
    action_splashFragment_to_nav_welcome = 2131362023;
    action_splashFragment_to_onboardingFragment = 2131362024;
    action_startRegistration_to_loyaltyCardBarCodeScanner = 2131362026;
    action_startRegistration_to_registrationCompletedFragment = 2131362027;
    action_startRegistration_to_registrationStepFragment = 2131362028;
    action_welcomeFragment_to_loginContainerFragment = 2131362036;
    action_welcomeFragment_to_registrationContainerFragment = 2131362037;
    addressSelector = 2131362045;
    addressSelectorContainer = 2131362046;
    appbarLayout = 2131362081;
    attachBirthdate = 2131362087;
    attachEditCardNumber = 2131362088;
    attachEditGender = 2131362089;
    attachLabelLoyalty = 2131362090;
    auxiliaryFormEditField = 2131362095;
    bodyWelcome = 2131362140;
    btnCloseDisclaimer = 2131362180;
    btnContinue = 2131362182;
    btnFacebook = 2131362196;
    btnGoToLogin = 2131362201;
    btnGoToRegistration = 2131362202;
    btnInstagram = 2131362210;
    btnInstall = 2131362211;
    btnLogout = 2131362215;
    btnPinsterest = 2131362227;
    btnSkip = 2131362252;
    btnSnapchat = 2131362254;
    btnTryAgain = 2131362269;
    btnTwitter = 2131362271;
    btnYoutube = 2131362279;
    cardWidget = 2131362314;
    checkEmail = 2131362338;
    checkMail = 2131362341;
    checkSMS = 2131362342;
    checkTerms = 2131362343;
    closeIconIv = 2131362367;
    container = 2131362404;
    containerAlreadyHaveCard = 2131362405;
    containerCreateCard = 2131362406;
    containerForm = 2131362407;
    containerTryAgain = 2131362412;
    contentFrame = 2131362415;
    contentImage = 2131362416;
    createCardEditBirthDate = 2131362439;
    createCardEditGender = 2131362440;
    createLabelLoyalty = 2131362445;
    editAddress1 = 2131362531;
    editAddress2 = 2131362532;
    editAddressSelector = 2131362533;
    editCountry = 2131362535;
    editCounty = 2131362536;
    editEmail = 2131362537;
    editEmailConfirmation = 2131362538;
    editFirstName = 2131362539;
    editHouseName = 2131362542;
    editLandLine = 2131362543;
    editLastName = 2131362544;
    editMobilePhone = 2131362546;
    editPassword = 2131362547;
    editPasswordConfirm = 2131362548;
    editPostCode = 2131362549;
    editTitle = 2131362551;
    editTown = 2131362552;
    fieldTitle = 2131362626;
    footerWelcome = 2131362664;
    formCheckbox = 2131362668;
    formEditField = 2131362670;
    formRadio = 2131362672;
    groupCard = 2131362709;
    headerWelcome = 2131362745;
    iconArrow = 2131362767;
    image = 2131362779;
    imgBarCodeSmall = 2131362787;
    imgContainer = 2131362791;
    imgHeader = 2131362799;
    imgIcon = 2131362800;
    imgLogo = 2131362801;
    imgQRCode = 2131362817;
    imgSplash = 2131362819;
    imgWelcome = 2131362824;
    lblLoginMessage = 2131362902;
    lblWelcome = 2131362917;
    lnrContent = 2131362944;
    loadingGroup = 2131362947;
    mandatoryField = 2131362976;
    navContainerFragment = 2131363069;
    navHostFragment = 2131363071;
    nav_registration = 2131363082;
    progressBar = 2131363260;
    progressOverlay = 2131363266;
    progressPostCode = 2131363267;
    radioAlreadyHaveCard = 2131363294;
    radioCreateCard = 2131363295;
    recyclerView = 2131363313;
    splashFragment = 2131363477;
    startRegistration = 2131363493;
    startRegistrationLight = 2131363494;
    surfaceReader = 2131363524;
    titleMessage = 2131363595;
    titleTv = 2131363596;
    toolbar = 2131363607;
    txtBirthdate = 2131363719;
    txtCardMessage = 2131363722;
    txtDescription = 2131363753;
    txtDisclaimer = 2131363754;
    txtEditGender = 2131363757;
    txtFirstName = 2131363764;
    txtLastName = 2131363780;
    txtLoadingPoints = 2131363784;
    txtMessageError = 2131363795;
    txtPointsEarned = 2131363818;
    txtSubHeader = 2131363846;
    txtSubtitle = 2131363850;
    txtTitle = 2131363863;
    txtTitleCheckTerms = 2131363864;
    txtViewTermsDescription = 2131363880;
    welcomeFragment = 2131363969;
  }
}
