/*
 * Holds a flat table of named int constants, one per identifier, with no methods, instance state
 * or logic. Every field is public, static and final with a literal initializer, so each is a
 * compile-time constant that the Java compiler copies into any class that reads it, and reading
 * one never runs code here. Values rise strictly from top to bottom in the same order as the
 * names, which sort in plain character order with capitals first. No two fields share a value, so
 * any number maps back to at most one name.
 */
package com.brirenia.elsadex.settings;

/**
 * Declared final so it cannot be subclassed. With no explicit constructor Java still supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Since
 * readers hold copies of the numbers, changing a value here reaches a reading class only after
 * that class is recompiled too.
 */
public final class R$id {
    /**
     * This is the lowest value in the table. Every value is positive and stays below
     * Integer.MAX_VALUE (2147483647), so none equals 0 or -1 and none is negative when held in an
     * int.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * The four BaseQuickAdapter_ fields take the consecutive values 2131296259 to 2131296262,
     * directly after BOTTOM_START at 2131296258.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * The value jumps from 2131296262 in the field above to 2131296265 here, skipping two numbers.
     * Code must never derive one id by adding an offset to another; it must read the named field.
     */
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int MatchLayout = 2131296268;
    /**
     * NO_DEBUG is 2131296269 and SHOW_ALL below is 2131296271, another one-number gap. The three
     * SHOW_ fields after it are consecutive only by current position in the sort.
     */
    public static final int NO_DEBUG = 2131296269;
    public static final int SHOW_ALL = 2131296271;
    public static final int SHOW_PATH = 2131296272;
    public static final int SHOW_PROGRESS = 2131296273;
    /**
     * Scale (2131296275) and the lower-case scale much further down (2131297230) are separate
     * fields, because Java names are case-sensitive. Choosing the wrong case still compiles and
     * silently refers to the other id.
     */
    public static final int Scale = 2131296275;
    public static final int TOP_END = 2131296276;
    public static final int TOP_START = 2131296277;
    public static final int Translate = 2131296278;
    /**
     * Lower-case names begin here because upper-case letters sort ahead of lower-case ones.
     * Translate holds 2131296278 and accelerate holds the next number, 2131296279.
     */
    public static final int accelerate = 2131296279;
    public static final int accessibility_action_clickable_span = 2131296280;
    /**
     * Thirty-two fields with suffixes 0 through 31 follow, sorted as text rather than as numbers.
     * _0 is 2131296281 and _1 is 2131296282, but _10 is 2131296283, and _2 only comes at
     * 2131296293, after _19. An index i therefore cannot be turned into its id by adding i to the
     * _0 value. A mapping has to list the fields one by one.
     */
    public static final int accessibility_custom_action_0 = 2131296281;
    public static final int accessibility_custom_action_1 = 2131296282;
    public static final int accessibility_custom_action_10 = 2131296283;
    public static final int accessibility_custom_action_11 = 2131296284;
    public static final int accessibility_custom_action_12 = 2131296285;
    public static final int accessibility_custom_action_13 = 2131296286;
    public static final int accessibility_custom_action_14 = 2131296287;
    public static final int accessibility_custom_action_15 = 2131296288;
    public static final int accessibility_custom_action_16 = 2131296289;
    public static final int accessibility_custom_action_17 = 2131296290;
    public static final int accessibility_custom_action_18 = 2131296291;
    public static final int accessibility_custom_action_19 = 2131296292;
    public static final int accessibility_custom_action_2 = 2131296293;
    public static final int accessibility_custom_action_20 = 2131296294;
    public static final int accessibility_custom_action_21 = 2131296295;
    public static final int accessibility_custom_action_22 = 2131296296;
    public static final int accessibility_custom_action_23 = 2131296297;
    public static final int accessibility_custom_action_24 = 2131296298;
    public static final int accessibility_custom_action_25 = 2131296299;
    public static final int accessibility_custom_action_26 = 2131296300;
    public static final int accessibility_custom_action_27 = 2131296301;
    public static final int accessibility_custom_action_28 = 2131296302;
    public static final int accessibility_custom_action_29 = 2131296303;
    /**
     * The suffix 3 lands at 2131296304, after _29 (2131296303) and before _30 (2131296305), which
     * shows the text ordering again.
     */
    public static final int accessibility_custom_action_3 = 2131296304;
    public static final int accessibility_custom_action_30 = 2131296305;
    public static final int accessibility_custom_action_31 = 2131296306;
    public static final int accessibility_custom_action_4 = 2131296307;
    public static final int accessibility_custom_action_5 = 2131296308;
    public static final int accessibility_custom_action_6 = 2131296309;
    public static final int accessibility_custom_action_7 = 2131296310;
    public static final int accessibility_custom_action_8 = 2131296311;
    public static final int accessibility_custom_action_9 = 2131296312;
    /**
     * action0 (2131296313) sits between accessibility_custom_action_9 and action_bar because the
     * digit 0 sorts ahead of the underscore in character order.
     */
    public static final int action0 = 2131296313;
    public static final int action_bar = 2131296314;
    public static final int action_bar_activity_content = 2131296315;
    public static final int action_bar_container = 2131296316;
    public static final int action_bar_root = 2131296317;
    public static final int action_bar_spinner = 2131296318;
    public static final int action_bar_subtitle = 2131296319;
    public static final int action_bar_title = 2131296320;
    public static final int action_container = 2131296321;
    public static final int action_context_bar = 2131296322;
    public static final int action_divider = 2131296323;
    public static final int action_image = 2131296324;
    public static final int action_menu_divider = 2131296325;
    public static final int action_menu_presenter = 2131296326;
    public static final int action_mode_bar = 2131296327;
    public static final int action_mode_bar_stub = 2131296328;
    public static final int action_mode_close_button = 2131296329;
    public static final int action_text = 2131296330;
    public static final int actions = 2131296331;
    /**
     * The activity_ names run on consecutive values from 2131296332, with single-number gaps only
     * in a few places, such as between 2131296383 and 2131296385 further down.
     */
    public static final int activity_all_devices_recyclerView = 2131296332;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int activity_device_bind_anim_view = 2131296334;
    public static final int activity_device_bind_listview = 2131296335;
    public static final int activity_device_bind_meno_ll = 2131296336;
    public static final int activity_device_bind_meno_tv = 2131296337;
    public static final int activity_device_bind_rippleView = 2131296338;
    public static final int activity_device_bind_tv_01 = 2131296339;
    public static final int activity_device_bind_tv_02 = 2131296340;
    public static final int activity_device_binding_img = 2131296341;
    public static final int activity_device_binding_meno_tv = 2131296342;
    public static final int activity_device_binding_pb_01 = 2131296343;
    public static final int activity_device_binding_status_tv = 2131296344;
    public static final int activity_device_scan_type_icon = 2131296345;
    public static final int activity_devices_custom_dial_clock_face_view = 2131296346;
    public static final int activity_devices_custom_title = 2131296347;
    public static final int activity_devices_end = 2131296348;
    public static final int activity_devices_heart_break = 2131296349;
    public static final int activity_devices_heart_max = 2131296350;
    public static final int activity_devices_heart_text = 2131296351;
    public static final int activity_devices_info_device_img = 2131296352;
    public static final int activity_devices_info_device_ll = 2131296353;
    public static final int activity_devices_info_device_no_bg = 2131296354;
    public static final int activity_devices_info_device_recyclerView = 2131296355;
    public static final int activity_devices_info_energe_bar = 2131296356;
    public static final int activity_devices_info_energe_tv = 2131296357;
    public static final int activity_devices_info_mac_tv = 2131296358;
    public static final int activity_devices_info_name_tv = 2131296359;
    public static final int activity_devices_info_reboot_btn = 2131296360;
    public static final int activity_devices_info_unbind_btn = 2131296361;
    public static final int activity_devices_info_version_tv = 2131296362;
    public static final int activity_devices_night = 2131296363;
    public static final int activity_devices_night_auto = 2131296364;
    public static final int activity_devices_normal_title = 2131296365;
    public static final int activity_devices_not_disturb = 2131296366;
    public static final int activity_devices_not_disturb_auto = 2131296367;
    public static final int activity_devices_notify_btn = 2131296368;
    public static final int activity_devices_notify_btn_message = 2131296369;
    public static final int activity_devices_notify_btn_other = 2131296370;
    public static final int activity_devices_notify_btn_phone = 2131296371;
    public static final int activity_devices_power = 2131296372;
    public static final int activity_devices_repeat = 2131296373;
    public static final int activity_devices_sleep_later = 2131296374;
    public static final int activity_devices_sleep_shallow = 2131296375;
    public static final int activity_devices_sleep_shallow_awake = 2131296376;
    public static final int activity_devices_start = 2131296377;
    public static final int activity_devices_step = 2131296378;
    public static final int activity_devices_upgarde_img = 2131296379;
    public static final int activity_devices_upgarde_msg_tv = 2131296380;
    public static final int activity_devices_upgarde_text = 2131296381;
    public static final int activity_devices_vibrate_duration = 2131296382;
    public static final int activity_devices_week = 2131296383;
    /**
     * The value skips 2131296384, which the field above and this one straddle. It is another case
     * where neighbouring names are not one apart.
     */
    public static final int activity_jump_start_calories_tv = 2131296385;
    public static final int activity_jump_start_count_02_tv = 2131296386;
    public static final int activity_jump_start_count_tv = 2131296387;
    public static final int activity_jump_start_fat_burn_efficiency_tv = 2131296388;
    public static final int activity_jump_start_fat_burn_stop_tv = 2131296389;
    public static final int activity_jump_start_status_tv = 2131296390;
    public static final int activity_jump_start_time_02_tv = 2131296391;
    public static final int activity_jump_start_time_tv = 2131296392;
    public static final int activity_jump_start_time_view = 2131296393;
    /**
     * The value skips 2131296394. activity_jump_start_time_view is 2131296393 and this field is
     * 2131296395.
     */
    public static final int activity_not_bind_icon = 2131296395;
    public static final int activity_not_bind_tv01 = 2131296396;
    public static final int activity_step_measure_distance_tv = 2131296397;
    public static final int activity_step_measure_gps_level = 2131296398;
    public static final int activity_step_measure_per_speed = 2131296399;
    public static final int activity_step_measure_start_btn = 2131296400;
    public static final int activity_step_measure_stop_btn = 2131296401;
    public static final int activity_step_measure_timer = 2131296402;
    public static final int activity_step_measure_tips_msg = 2131296403;
    public static final int adapter_all_devices_data_view_text = 2131296404;
    public static final int adapter_all_devices_data_view_text_delete = 2131296405;
    public static final int adapter_all_devices_title_view_second_title = 2131296406;
    public static final int adapter_all_devices_title_view_title = 2131296407;
    public static final int adapter_device_clock_face_item_view = 2131296408;
    public static final int add = 2131296409;
    public static final int adjust_height = 2131296410;
    public static final int adjust_width = 2131296411;
    public static final int alertTitle = 2131296412;
    public static final int aligned = 2131296413;
    public static final int all = 2131296414;
    public static final int always = 2131296415;
    public static final int animateToEnd = 2131296416;
    public static final int animateToStart = 2131296417;
    public static final int apb_cover_dial_detail = 2131296418;
    public static final int apb_item_dial_market = 2131296419;
    public static final int app_about = 2131296420;
    public static final int app_language = 2131296421;
    public static final int asConfigured = 2131296422;
    public static final int ascending = 2131296423;
    public static final int async = 2131296424;
    public static final int attachPopupContainer = 2131296425;
    public static final int auth_google_fit = 2131296426;
    public static final int auth_strava = 2131296427;
    public static final int author_data = 2131296428;
    public static final int auto = 2131296429;
    public static final int autoComplete = 2131296430;
    public static final int autoCompleteToEnd = 2131296431;
    public static final int autoCompleteToStart = 2131296432;
    public static final int background_process = 2131296433;
    public static final int banner = 2131296434;
    public static final int banner_image = 2131296435;
    public static final int banner_indicator_container = 2131296436;
    public static final int banner_parent = 2131296437;
    public static final int baseline = 2131296439;
    /**
     * The value rises from 2131296439 (baseline) to 2131296462, leaving 22 unused numbers between
     * two adjacent names. This is one of the widest gaps in the table.
     */
    public static final int beginning = 2131296462;
    public static final int blocking = 2131296463;
    public static final int blurLayout = 2131296464;
    public static final int bold = 2131296465;
    public static final int bottom = 2131296467;
    public static final int bottomPopupContainer = 2131296469;
    public static final int bounce = 2131296470;
    public static final int bt_copy_email_address_tips = 2131296471;
    /**
     * The value rises from 2131296471 to 2131296475, skipping three numbers between the two bt_
     * fields.
     */
    public static final int bt_request_backgroud_location_cancel = 2131296475;
    public static final int bt_request_backgroud_location_ok = 2131296476;
    public static final int bt_share_preview = 2131296477;
    public static final int bt_sycn_tips_xpop = 2131296478;
    /**
     * Several names differ only in prefix or word order, such as btnCancel, btn_cancel,
     * cancel_button and tv_cancel. Each is its own field with its own value: 2131296481,
     * 2131296485, 2131296513 and 2131297469.
     */
    public static final int btnCancel = 2131296481;
    public static final int btnSubmit = 2131296482;
    public static final int btn_add = 2131296483;
    public static final int btn_back = 2131296484;
    public static final int btn_cancel = 2131296485;
    public static final int btn_delete = 2131296486;
    public static final int btn_log = 2131296487;
    public static final int btn_login = 2131296488;
    public static final int btn_logout = 2131296489;
    public static final int btn_mode = 2131296491;
    public static final int btn_network_location = 2131296492;
    public static final int btn_next = 2131296493;
    public static final int btn_notice = 2131296494;
    public static final int btn_pwd_switch = 2131296495;
    public static final int btn_qr = 2131296496;
    public static final int btn_register = 2131296497;
    public static final int btn_submit = 2131296499;
    public static final int btn_switch = 2131296500;
    public static final int btn_traffic = 2131296501;
    public static final int buttonPanel = 2131296503;
    public static final int button_long_press_view_rl = 2131296504;
    public static final int button_long_press_view_text = 2131296505;
    public static final int button_long_press_view_wheel = 2131296506;
    public static final int button_text_view_btn = 2131296507;
    public static final int button_text_view_text = 2131296508;
    public static final int calligraphy_tag_id = 2131296511;
    public static final int cancel_action = 2131296512;
    public static final int cancel_button = 2131296513;
    /**
     * The value rises from 2131296513 to 2131296527, skipping thirteen numbers before center.
     */
    public static final int center = 2131296527;
    public static final int centerPopupContainer = 2131296528;
    public static final int center_horizontal = 2131296529;
    public static final int center_vertical = 2131296530;
    public static final int chain = 2131296531;
    /**
     * The value skips ten numbers here, from chain at 2131296531 to check_view at 2131296542.
     */
    public static final int check_view = 2131296542;
    public static final int checkbox = 2131296543;
    public static final int checked = 2131296544;
    public static final int chip = 2131296545;
    public static final int chip_group = 2131296546;
    public static final int choose_new_paper = 2131296547;
    public static final int chronometer = 2131296548;
    public static final int cl_data_view = 2131296549;
    public static final int cl_empty_view = 2131296550;
    public static final int clear_text = 2131296552;
    public static final int clip_horizontal = 2131296553;
    public static final int clip_vertical = 2131296554;
    public static final int clv_item_dial_content = 2131296555;
    public static final int collapseActionView = 2131296556;
    public static final int common_dialog_bottom_ll = 2131296557;
    public static final int common_dialog_cancel_tv = 2131296558;
    public static final int common_dialog_close_iv = 2131296559;
    public static final int common_dialog_confirm_tv = 2131296560;
    public static final int common_dialog_message_tv = 2131296561;
    public static final int common_dialog_title_tv = 2131296562;
    public static final int common_dialog_top_rl = 2131296563;
    public static final int common_dialog_top_rl_line = 2131296564;
    public static final int common_dialog_vertical_line = 2131296565;
    public static final int confirm_button = 2131296566;
    public static final int container = 2131296567;
    public static final int content = 2131296568;
    public static final int contentPanel = 2131296569;
    public static final int content_container = 2131296570;
    public static final int controls_shadow = 2131296571;
    public static final int controls_wrapper = 2131296572;
    public static final int coordinator = 2131296573;
    public static final int cos = 2131296574;
    public static final int cpc_item_digital_dial_color = 2131296575;
    public static final int custom = 2131296576;
    public static final int customPanel = 2131296577;
    public static final int custom_paper = 2131296578;
    public static final int cut = 2131296579;
    public static final int dark = 2131296580;
    public static final int dataBinding = 2131296581;
    public static final int date_picker_actions = 2131296582;
    public static final int day = 2131296583;
    /**
     * daytext follows day but is 2131296589 against 2131296583, so the two are five numbers apart
     * even though no name sorts between them.
     */
    public static final int daytext = 2131296589;
    public static final int decelerate = 2131296590;
    public static final int decelerateAndComplete = 2131296591;
    public static final int decode = 2131296592;
    public static final int decode_failed = 2131296593;
    public static final int decode_succeeded = 2131296594;
    public static final int decor_content_parent = 2131296595;
    public static final int default_activity_button = 2131296596;
    public static final int deltaRelative = 2131296598;
    public static final int descending = 2131296600;
    public static final int design_bottom_sheet = 2131296601;
    public static final int design_menu_item_action_area = 2131296602;
    public static final int design_menu_item_action_area_stub = 2131296603;
    public static final int design_menu_item_text = 2131296604;
    public static final int design_navigation_view = 2131296605;
    /**
     * device_info_top_layout (2131296606) is followed by twenty-one devices_info_item_ fields on
     * the consecutive values 2131296607 to 2131296627. The four devices_info_unit_item_ fields
     * continue straight on to 2131296631.
     */
    public static final int device_info_top_layout = 2131296606;
    public static final int devices_info_item_alarm_item = 2131296607;
    public static final int devices_info_item_alexa_item = 2131296608;
    public static final int devices_info_item_custom_dial_item = 2131296609;
    public static final int devices_info_item_dial_market = 2131296610;
    public static final int devices_info_item_find_phone = 2131296611;
    public static final int devices_info_item_handup_item = 2131296612;
    public static final int devices_info_item_heart_notify_item = 2131296613;
    public static final int devices_info_item_language_item = 2131296614;
    public static final int devices_info_item_light_item = 2131296615;
    public static final int devices_info_item_music_control_item = 2131296616;
    public static final int devices_info_item_my_dial = 2131296617;
    public static final int devices_info_item_night_item = 2131296618;
    public static final int devices_info_item_not_disturb_item = 2131296619;
    public static final int devices_info_item_notity_item = 2131296620;
    public static final int devices_info_item_recover_item = 2131296621;
    public static final int devices_info_item_sedentary_alert = 2131296622;
    public static final int devices_info_item_shortcut_item = 2131296623;
    public static final int devices_info_item_sp02h_item = 2131296624;
    public static final int devices_info_item_sport_monitor = 2131296625;
    public static final int devices_info_item_upgrade_item = 2131296626;
    public static final int devices_info_item_vibrate_item = 2131296627;
    public static final int devices_info_unit_item_distance_item = 2131296628;
    public static final int devices_info_unit_item_hight_item = 2131296629;
    public static final int devices_info_unit_item_week_start_item = 2131296630;
    public static final int devices_info_unit_item_wight_item = 2131296631;
    public static final int dialog_button = 2131296632;
    public static final int dialog_common_ll = 2131296633;
    public static final int dialog_count_down_count_go = 2131296634;
    public static final int dialog_count_down_count_tv = 2131296635;
    /**
     * The value rises from 2131296635 to 2131296638, skipping two numbers.
     */
    public static final int disableHome = 2131296638;
    /**
     * The value rises from 2131296638 to 2131296642, skipping three numbers.
     */
    public static final int dragDown = 2131296642;
    public static final int dragEnd = 2131296643;
    public static final int dragLeft = 2131296644;
    public static final int dragRight = 2131296645;
    public static final int dragStart = 2131296646;
    public static final int dragUp = 2131296647;
    public static final int dropdown_menu = 2131296648;
    public static final int easeIn = 2131296649;
    public static final int easeInOut = 2131296650;
    public static final int easeOut = 2131296651;
    public static final int edit_paper_history = 2131296652;
    public static final int edit_query = 2131296653;
    public static final int edt_content = 2131296654;
    public static final int edt_email = 2131296655;
    public static final int edt_email_tips = 2131296656;
    public static final int edt_name = 2131296657;
    public static final int edt_new_pwd = 2131296658;
    public static final int edt_new_pwd_confirm = 2131296659;
    public static final int edt_old_pwd = 2131296660;
    public static final int edt_password = 2131296661;
    public static final int edt_password_tips = 2131296662;
    public static final int empty_image = 2131296663;
    public static final int empty_text = 2131296664;
    public static final int end = 2131296665;
    public static final int end_padder = 2131296666;
    public static final int error_image = 2131296669;
    public static final int error_text = 2131296670;
    public static final int et_feedback_submit_content_desc = 2131296671;
    public static final int et_input = 2131296672;
    public static final int expand_activities_button = 2131296675;
    public static final int expanded_menu = 2131296676;
    public static final int fade = 2131296677;
    public static final int feedback_help = 2131296678;
    public static final int fill = 2131296679;
    public static final int fill_horizontal = 2131296680;
    public static final int fill_vertical = 2131296681;
    public static final int filled = 2131296682;
    public static final int filter_chip = 2131296683;
    public static final int fixed = 2131296686;
    public static final int fl_content_container = 2131296687;
    public static final int fl_device = 2131296689;
    public static final int fl_device_info = 2131296690;
    public static final int fl_download_dial = 2131296691;
    public static final int fl_frame_view = 2131296692;
    public static final int fl_sedentary_settings_decorview = 2131296693;
    public static final int fl_webview_parent = 2131296695;
    public static final int flip = 2131296697;
    public static final int forever = 2131296698;
    public static final int fragment_container_view_tag = 2131296700;
    public static final int ghost_view = 2131296705;
    public static final int ghost_view_holder = 2131296706;
    /**
     * Java identifiers cannot contain hyphens or dots, so every name here uses underscores or
     * camel case. Names such as glide_custom_view_target_tag are plain fields like any other.
     */
    public static final int glide_custom_view_target_tag = 2131296707;
    public static final int gone = 2131296708;
    public static final int grid = 2131296711;
    public static final int group_divider = 2131296712;
    public static final int hb_feedback_go_on = 2131296715;
    public static final int health_circle_view = 2131296716;
    public static final int home = 2131296719;
    public static final int homeAsUp = 2131296720;
    public static final int honorRequest = 2131296721;
    public static final int horizontal = 2131296722;
    public static final int hour = 2131296723;
    public static final int htl_base_tittle = 2131296724;
    public static final int hybrid = 2131296725;
    public static final int icon = 2131296726;
    public static final int icon_group = 2131296727;
    public static final int icon_only = 2131296728;
    public static final int ifRoom = 2131296729;
    public static final int ignore = 2131296730;
    public static final int ignoreRequest = 2131296731;
    public static final int image = 2131296732;
    public static final int image_view_crop = 2131296733;
    public static final int image_view_logo = 2131296734;
    public static final int image_view_state_aspect_ratio = 2131296735;
    public static final int image_view_state_rotate = 2131296736;
    public static final int image_view_state_scale = 2131296737;
    /**
     * img_1 to img_8 hold the eight consecutive values 2131296738 to 2131296745. Single-digit
     * suffixes sort the same as text and as numbers, so suffix order and value order agree for
     * these eight.
     */
    public static final int img_1 = 2131296738;
    public static final int img_2 = 2131296739;
    public static final int img_3 = 2131296740;
    public static final int img_4 = 2131296741;
    public static final int img_5 = 2131296742;
    public static final int img_6 = 2131296743;
    public static final int img_7 = 2131296744;
    public static final int img_8 = 2131296745;
    public static final int img_close = 2131296746;
    public static final int img_date = 2131296747;
    public static final int img_font = 2131296748;
    public static final int img_icon = 2131296749;
    public static final int img_mins = 2131296750;
    public static final int img_next = 2131296751;
    public static final int img_no_data = 2131296752;
    public static final int img_notice = 2131296753;
    public static final int img_point = 2131296754;
    public static final int img_power = 2131296755;
    public static final int img_square = 2131296756;
    public static final int img_square_age = 2131296757;
    public static final int img_square_message = 2131296758;
    public static final int img_step = 2131296759;
    public static final int img_success = 2131296760;
    /**
     * img_text_1 to img_text_3 likewise hold the consecutive values 2131296761 to 2131296763.
     */
    public static final int img_text_1 = 2131296761;
    public static final int img_text_2 = 2131296762;
    public static final int img_text_3 = 2131296763;
    public static final int img_theme = 2131296764;
    public static final int img_theme_layer_bottom = 2131296765;
    public static final int img_theme_layer_top = 2131296766;
    public static final int img_tick = 2131296767;
    public static final int info = 2131296768;
    public static final int invisible = 2131296769;
    public static final int italic = 2131296770;
    public static final int item = 2131296771;
    /**
     * The item_activity_devices_ fields keep their spellings as written. Referring to a corrected
     * spelling would not compile, since no such field exists.
     */
    public static final int item_activity_devices_alarm_delete = 2131296772;
    public static final int item_activity_devices_alarm_repeatTv = 2131296773;
    public static final int item_activity_devices_alarm_swtich = 2131296774;
    public static final int item_activity_devices_alarm_time_tv = 2131296775;
    public static final int item_activity_devices_notify_btn = 2131296776;
    public static final int item_activity_devices_notify_name_tv = 2131296777;
    public static final int item_activity_devices_notify_rootView = 2131296778;
    public static final int item_auth = 2131296779;
    public static final int item_choose_scan_view = 2131296780;
    /**
     * The value rises from 2131296780 to 2131296788, skipping seven numbers.
     */
    public static final int item_touch_helper_previous_elevation = 2131296788;
    public static final int item_userinfo_select_point_view = 2131296789;
    public static final int item_userinfo_select_status_textView = 2131296790;
    public static final int item_userinfo_select_status_view = 2131296791;
    public static final int item_view_ll = 2131296792;
    /**
     * ivTorch is 2131296793. The iv_ fields after it start at 2131296798, because a capital T
     * sorts ahead of the underscore.
     */
    public static final int ivTorch = 2131296793;
    public static final int iv_add = 2131296798;
    public static final int iv_connect_progress = 2131296801;
    public static final int iv_cover_dial_detail = 2131296802;
    public static final int iv_cover_dial_detail_placeholer = 2131296803;
    public static final int iv_feedback_go_on_logo = 2131296804;
    public static final int iv_feedback_go_on_thanks = 2131296805;
    public static final int iv_feedback_go_on_tips = 2131296806;
    public static final int iv_feedback_points_check = 2131296807;
    public static final int iv_feedback_screenshots_add = 2131296808;
    public static final int iv_feedback_screenshots_del = 2131296809;
    public static final int iv_feedback_screenshots_value = 2131296810;
    public static final int iv_feedback_upload_log_check = 2131296811;
    public static final int iv_image = 2131296815;
    public static final int iv_item_choose_device = 2131296816;
    public static final int iv_item_cloud_dial = 2131296817;
    public static final int iv_item_dial_choose = 2131296818;
    public static final int iv_item_dial_content = 2131296819;
    public static final int iv_item_dial_del = 2131296820;
    public static final int iv_item_dial_drag = 2131296821;
    public static final int iv_item_dial_market = 2131296822;
    public static final int iv_item_dial_market_placeholer = 2131296823;
    public static final int iv_item_dial_type = 2131296824;
    public static final int iv_item_tab_dot = 2131296825;
    public static final int iv_left_right_minus_left = 2131296826;
    public static final int iv_left_right_minus_right = 2131296827;
    public static final int iv_network_error_ask_skip_register_help = 2131296830;
    public static final int iv_sd_extra = 2131296834;
    public static final int iv_sd_tittle_right = 2131296835;
    public static final int iv_sedentary_reminder_begin = 2131296836;
    public static final int iv_sedentary_reminder_end = 2131296837;
    public static final int iv_share_flag = 2131296838;
    public static final int iv_share_preview_back = 2131296839;
    public static final int iv_sycn_tips = 2131296842;
    public static final int jumpToEnd = 2131296853;
    public static final int jumpToStart = 2131296854;
    public static final int labeled = 2131296855;
    public static final int largeLabel = 2131296856;
    public static final int launch_product_query = 2131296859;
    public static final int law_top_layout = 2131296860;
    public static final int layout = 2131296861;
    public static final int layout_agree = 2131296862;
    public static final int layout_aspect_ratio = 2131296863;
    public static final int layout_card_jump_info_count_btn = 2131296864;
    public static final int layout_card_jump_info_freedom_btn = 2131296865;
    public static final int layout_card_jump_info_opt_btn = 2131296866;
    public static final int layout_card_jump_info_time_btn = 2131296867;
    public static final int layout_clock = 2131296869;
    public static final int layout_color = 2131296870;
    public static final int layout_complex_function_top_bottom = 2131296871;
    public static final int layout_content = 2131296872;
    public static final int layout_custom = 2131296873;
    public static final int layout_desc = 2131296874;
    public static final int layout_dynamic = 2131296875;
    public static final int layout_normal = 2131296878;
    public static final int layout_root = 2131296879;
    public static final int layout_rotate_wheel = 2131296880;
    public static final int layout_scale_wheel = 2131296881;
    public static final int layout_term_of_message = 2131296883;
    public static final int layout_term_of_use = 2131296884;
    public static final int layout_title = 2131296885;
    public static final int layout_wallpaper = 2131296887;
    public static final int layout_watch = 2131296888;
    public static final int left = 2131296896;
    public static final int light = 2131296897;
    public static final int line = 2131296898;
    /**
     * line1 and line3 carry the adjacent values 2131296899 and 2131296900. No line2 field exists,
     * so suffix numbers in this table need not be continuous.
     */
    public static final int line1 = 2131296899;
    public static final int line3 = 2131296900;
    public static final int linear = 2131296901;
    public static final int listMode = 2131296902;
    public static final int list_item = 2131296903;
    public static final int liv_complex_function_down = 2131296904;
    public static final int liv_complex_function_top = 2131296905;
    public static final int liv_time_position_date_week = 2131296906;
    /**
     * The ll_ names are interleaved with gaps. For example, ll_acdata_need_share is 2131296907 and
     * ll_acvt_exercize is 2131296909.
     */
    public static final int ll_acdata_need_share = 2131296907;
    public static final int ll_acvt_exercize = 2131296909;
    public static final int ll_banner_jump_intro_tip11 = 2131296911;
    public static final int ll_banner_jump_intro_tip12 = 2131296912;
    public static final int ll_banner_jump_intro_tip13 = 2131296913;
    public static final int ll_banner_jump_intro_tip14 = 2131296914;
    public static final int ll_banner_jump_intro_tip21 = 2131296915;
    public static final int ll_banner_jump_intro_tip22 = 2131296916;
    public static final int ll_banner_jump_intro_tip22_parent = 2131296917;
    public static final int ll_banner_jump_intro_tip23 = 2131296918;
    public static final int ll_banner_jump_intro_tip24 = 2131296919;
    public static final int ll_banner_jump_intro_tip3 = 2131296920;
    public static final int ll_custom_time_postion_parent = 2131296922;
    public static final int ll_custom_time_postion_parent_ll = 2131296923;
    public static final int ll_custom_time_postion_parent_select_view = 2131296924;
    public static final int ll_devices_all_bt = 2131296925;
    public static final int ll_devices_all_item = 2131296926;
    public static final int ll_devices_info = 2131296927;
    public static final int ll_devices_info_energe_tv = 2131296928;
    public static final int ll_devices_info_name_tv = 2131296929;
    public static final int ll_digital_dial_rect_color = 2131296930;
    public static final int ll_digital_dial_round_color = 2131296931;
    public static final int ll_feedback_all_devices = 2131296934;
    public static final int ll_item_dial_market_parent = 2131296940;
    public static final int ll_jump_progress_parent = 2131296941;
    public static final int ll_main = 2131296942;
    public static final int ll_mz_banner_float_parent = 2131296943;
    public static final int ll_ota_xpop_parent = 2131296944;
    public static final int ll_standby_times = 2131296952;
    public static final int ll_steps_nums = 2131296953;
    public static final int ll_tv_title = 2131296956;
    public static final int ll_webview_error = 2131296957;
    public static final int ll_xpopup_confirm = 2131296962;
    public static final int load_more_load_complete_view = 2131296963;
    public static final int load_more_load_end_view = 2131296964;
    public static final int load_more_load_fail_view = 2131296965;
    public static final int load_more_loading_view = 2131296966;
    public static final int loading_progress = 2131296967;
    public static final int loading_progress_layout_view = 2131296968;
    public static final int loading_progress_view = 2131296969;
    public static final int loading_text = 2131296970;
    public static final int logcat_aidu = 2131296971;
    /**
     * The value rises from 2131296971 to 2131296996, leaving 24 unused numbers before
     * lsv_dial_icon_list.
     */
    public static final int lsv_dial_icon_list = 2131296996;
    public static final int lsv_light = 2131296997;
    public static final int lsv_time_text_position = 2131296998;
    public static final int lv_phi_filter = 2131296999;
    public static final int masked = 2131297002;
    public static final int media_actions = 2131297003;
    public static final int menu_crop = 2131297004;
    public static final int menu_loader = 2131297005;
    public static final int message = 2131297006;
    public static final int middle = 2131297007;
    public static final int min = 2131297008;
    public static final int mine = 2131297009;
    public static final int mini = 2131297010;
    /**
     * The value rises from 2131297010 (mini) to 2131297015 (month), skipping four numbers.
     */
    public static final int month = 2131297015;
    public static final int month_grid = 2131297016;
    public static final int month_navigation_bar = 2131297017;
    public static final int month_navigation_fragment_toggle = 2131297018;
    public static final int month_navigation_next = 2131297019;
    public static final int month_navigation_previous = 2131297020;
    public static final int month_title = 2131297021;
    public static final int motion_base = 2131297022;
    /**
     * The eight mtrl_calendar_ fields hold the consecutive values 2131297023 to 2131297030.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131297023;
    public static final int mtrl_calendar_days_of_week = 2131297024;
    public static final int mtrl_calendar_frame = 2131297025;
    public static final int mtrl_calendar_main_pane = 2131297026;
    public static final int mtrl_calendar_months = 2131297027;
    public static final int mtrl_calendar_selection_frame = 2131297028;
    public static final int mtrl_calendar_text_input_frame = 2131297029;
    public static final int mtrl_calendar_year_selector_frame = 2131297030;
    public static final int mtrl_card_checked_layer_id = 2131297031;
    public static final int mtrl_child_content_container = 2131297032;
    public static final int mtrl_internal_children_alpha_tag = 2131297033;
    public static final int mtrl_picker_fullscreen = 2131297034;
    public static final int mtrl_picker_header = 2131297035;
    public static final int mtrl_picker_header_selection_text = 2131297036;
    public static final int mtrl_picker_header_title_and_selection = 2131297037;
    public static final int mtrl_picker_header_toggle = 2131297038;
    public static final int mtrl_picker_text_input_date = 2131297039;
    public static final int mtrl_picker_text_input_range_end = 2131297040;
    public static final int mtrl_picker_text_input_range_start = 2131297041;
    public static final int mtrl_picker_title_text = 2131297042;
    public static final int multiply = 2131297044;
    public static final int mz_banner_item_tag = 2131297045;
    public static final int mzbanner_vp = 2131297046;
    public static final int navigation_header_container = 2131297047;
    public static final int never = 2131297048;
    public static final int none = 2131297050;
    public static final int normal = 2131297051;
    public static final int notification_background = 2131297052;
    public static final int notification_main_column = 2131297053;
    public static final int notification_main_column_container = 2131297054;
    public static final int np_numberpicker_input = 2131297056;
    /**
     * nsvp_my_dial_detail is 2131297063, six numbers above np_numberpicker_input at 2131297056.
     */
    public static final int nsvp_my_dial_detail = 2131297063;
    public static final int number_picker = 2131297069;
    public static final int off = 2131297070;
    public static final int on = 2131297071;
    public static final int onAttachStateChangeListener = 2131297072;
    public static final int onDateChanged = 2131297073;
    /**
     * options1 to options3 hold the consecutive values 2131297076 to 2131297078, and optionspicker
     * follows at 2131297079 because digits sort ahead of letters.
     */
    public static final int options1 = 2131297076;
    public static final int options2 = 2131297077;
    public static final int options3 = 2131297078;
    public static final int optionspicker = 2131297079;
    public static final int outline = 2131297080;
    public static final int outmost_container = 2131297081;
    public static final int packed = 2131297082;
    public static final int parallax = 2131297083;
    public static final int parent = 2131297084;
    public static final int parentPanel = 2131297085;
    public static final int parentRelative = 2131297086;
    public static final int parent_bottomPopupContainer = 2131297087;
    public static final int parent_matrix = 2131297088;
    public static final int password_toggle = 2131297089;
    public static final int path = 2131297090;
    public static final int pathRelative = 2131297091;
    public static final int pb_webview_read = 2131297099;
    public static final int percent = 2131297101;
    public static final int pin = 2131297102;
    /**
     * point_view_01_view to point_view_03_view hold the consecutive values 2131297103 to
     * 2131297105. The zero-padded suffixes keep their text order equal to their numeric order.
     */
    public static final int point_view_01_view = 2131297103;
    public static final int point_view_02_view = 2131297104;
    public static final int point_view_03_view = 2131297105;
    public static final int policy = 2131297106;
    public static final int policy_line = 2131297107;
    public static final int position = 2131297108;
    public static final int postLayout = 2131297109;
    public static final int preview_view = 2131297110;
    public static final int privacy = 2131297111;
    public static final int progress = 2131297112;
    public static final int progress_circular = 2131297113;
    public static final int progress_horizontal = 2131297114;
    public static final int quit = 2131297115;
    public static final int radio = 2131297116;
    /**
     * The value rises from 2131297116 (radio) to 2131297121, skipping four numbers.
     */
    public static final int rcv_device_info_dials = 2131297121;
    public static final int rcv_dial_market = 2131297122;
    public static final int rcv_dial_time_color = 2131297123;
    public static final int rcv_dial_type_list = 2131297124;
    public static final int rcv_digital_dial_color = 2131297125;
    public static final int rcv_feedback_submit_content_point = 2131297126;
    public static final int rcv_feedback_submit_screenshots = 2131297127;
    public static final int rcv_fg_downloaded_dial = 2131297128;
    public static final int rcv_fg_install = 2131297129;
    public static final int rcv_filter = 2131297130;
    public static final int rcv_jump_progress = 2131297131;
    public static final int rcv_more_dial = 2131297132;
    /**
     * The value rises from 2131297132 to 2131297139, skipping six numbers.
     */
    public static final int rcy_language = 2131297139;
    public static final int rcy_shortcut = 2131297140;
    public static final int rectangles = 2131297146;
    public static final int recyclerView = 2131297147;
    public static final int recycler_view_notify_list = 2131297148;
    public static final int register_birthday = 2131297149;
    public static final int register_height = 2131297150;
    public static final int register_sex = 2131297151;
    public static final int register_weight = 2131297152;
    public static final int removeItem = 2131297153;
    public static final int restart_preview = 2131297154;
    public static final int retry_button = 2131297155;
    public static final int return_scan_result = 2131297156;
    public static final int reverseSawtooth = 2131297157;
    public static final int right = 2131297158;
    public static final int rightBottom = 2131297159;
    public static final int rightCenter = 2131297160;
    public static final int rightTop = 2131297161;
    public static final int right_icon = 2131297162;
    public static final int right_side = 2131297163;
    /**
     * The value rises from 2131297163 to 2131297168, skipping four numbers.
     */
    public static final int rl_banner_jump_intro_tip1 = 2131297168;
    public static final int rl_banner_jump_intro_tip2 = 2131297169;
    public static final int rl_cloud_dial_item_parent = 2131297172;
    public static final int rl_cover_dial_detail = 2131297173;
    public static final int rl_cover_dial_detail_parent = 2131297174;
    public static final int rl_dial_market_all = 2131297175;
    public static final int rl_download_dial = 2131297176;
    public static final int rl_feedback_help_app = 2131297177;
    public static final int rl_feedback_help_product = 2131297178;
    public static final int rl_feedback_screenshots_add_parent = 2131297179;
    public static final int rl_feedback_screenshots_parent = 2131297180;
    public static final int rl_fg_download_dial = 2131297181;
    public static final int rl_fg_download_dial_all_check = 2131297182;
    public static final int rl_fg_download_dial_parent = 2131297183;
    public static final int rl_input_stride_run = 2131297185;
    public static final int rl_input_stride_walk = 2131297186;
    public static final int rl_item_dial_content_parent = 2131297187;
    public static final int rl_item_dial_del_choose_parent = 2131297188;
    public static final int rl_item_dial_market_placeholer = 2131297189;
    public static final int rl_item_dial_parent = 2131297190;
    public static final int rl_my_dial = 2131297191;
    public static final int rl_pickerview_down = 2131297192;
    public static final int rl_pickerview_tittle = 2131297193;
    public static final int rl_sedentary_reminder_begin = 2131297194;
    public static final int rl_sedentary_reminder_end = 2131297195;
    public static final int rl_share_popup_tittle = 2131297199;
    public static final int rl_ucrop_tittle = 2131297201;
    public static final int rl_userinfo_tittle = 2131297202;
    /**
     * The value rises from 2131297202 to 2131297211, skipping eight numbers.
     */
    public static final int rotate_scroll_wheel = 2131297211;
    public static final int round_progress_view_img = 2131297212;
    public static final int round_progress_view_text = 2131297213;
    public static final int rounded = 2131297214;
    public static final int rssi_level_img = 2131297215;
    public static final int rv_binded_devices = 2131297216;
    public static final int rv_choose_device_list = 2131297217;
    public static final int rv_feedback_all_devices = 2131297218;
    public static final int rv_topbar = 2131297219;
    public static final int satellite = 2131297221;
    public static final int save_non_transition_alpha = 2131297222;
    public static final int save_overlay_view = 2131297223;
    public static final int sawtooth = 2131297224;
    public static final int sb_sedentary_settings = 2131297225;
    public static final int sc_img_theme_bg = 2131297228;
    /**
     * Lower-case scale (2131297230) is distinct from the capitalised Scale (2131296275) near the
     * top. A switch may list both as separate case labels.
     */
    public static final int scale = 2131297230;
    public static final int scale_scroll_wheel = 2131297231;
    public static final int screen = 2131297232;
    public static final int scrollIndicatorDown = 2131297234;
    public static final int scrollIndicatorUp = 2131297235;
    public static final int scrollView = 2131297236;
    public static final int scrollable = 2131297237;
    public static final int sd_bottom_item_dialog_view_line = 2131297238;
    public static final int sd_iv_left = 2131297239;
    public static final int sd_iv_right = 2131297240;
    public static final int sd_ll_center = 2131297241;
    public static final int sd_rl_left = 2131297242;
    public static final int sd_rl_right = 2131297243;
    public static final int sd_rl_title_bar_height = 2131297244;
    public static final int sd_tv_left = 2131297245;
    public static final int sd_tv_right = 2131297246;
    public static final int sd_tv_sub_title = 2131297247;
    public static final int sd_tv_title = 2131297248;
    public static final int search_badge = 2131297249;
    public static final int search_bar = 2131297250;
    public static final int search_button = 2131297251;
    public static final int search_close_btn = 2131297252;
    public static final int search_edit_frame = 2131297253;
    public static final int search_go_btn = 2131297254;
    public static final int search_mag_icon = 2131297255;
    public static final int search_plate = 2131297256;
    public static final int search_src_text = 2131297257;
    public static final int search_voice_btn = 2131297258;
    public static final int second = 2131297259;
    public static final int select_dialog_listview = 2131297261;
    public static final int selected = 2131297262;
    public static final int selectedTextAlignCenter = 2131297263;
    public static final int selectedTextAlignLeft = 2131297264;
    public static final int selectedTextAlignRight = 2131297265;
    public static final int share_log = 2131297266;
    public static final int shortcut = 2131297267;
    public static final int showContent = 2131297268;
    public static final int showCustom = 2131297269;
    public static final int showEmpty = 2131297270;
    public static final int showError = 2131297271;
    public static final int showHome = 2131297272;
    public static final int showLoading = 2131297273;
    public static final int showTitle = 2131297274;
    public static final int sin = 2131297276;
    public static final int slide = 2131297282;
    public static final int smallLabel = 2131297283;
    public static final int snackbar_action = 2131297284;
    public static final int snackbar_text = 2131297285;
    public static final int spacer = 2131297288;
    public static final int special_effects_controller_view_tag = 2131297289;
    public static final int speech = 2131297290;
    public static final int spline = 2131297291;
    public static final int split_action_bar = 2131297292;
    public static final int spread = 2131297293;
    public static final int spread_inside = 2131297294;
    public static final int square = 2131297295;
    public static final int src_atop = 2131297296;
    public static final int src_in = 2131297297;
    public static final int src_over = 2131297298;
    public static final int srl_classics_arrow = 2131297299;
    public static final int srl_classics_center = 2131297300;
    public static final int srl_classics_progress = 2131297301;
    public static final int srl_classics_title = 2131297302;
    public static final int srl_classics_update = 2131297303;
    public static final int srl_dial_type_list = 2131297304;
    public static final int srl_downloaded_dial_list = 2131297305;
    public static final int standard = 2131297306;
    public static final int start = 2131297307;
    public static final int startHorizontal = 2131297308;
    public static final int startVertical = 2131297309;
    public static final int state_aspect_ratio = 2131297310;
    public static final int state_rotate = 2131297311;
    public static final int state_scale = 2131297312;
    public static final int staticLayout = 2131297313;
    public static final int staticPostLayout = 2131297314;
    public static final int status_bar_latest_event_content = 2131297315;
    public static final int stop = 2131297316;
    public static final int stretch = 2131297317;
    public static final int stride_target_distance = 2131297318;
    public static final int submenuarrow = 2131297319;
    public static final int submit_area = 2131297320;
    public static final int surfaceView = 2131297322;
    public static final int sv_device_info = 2131297323;
    public static final int tabMode = 2131297328;
    /**
     * Being constant variables, these fields can serve as switch case labels. Two labels with the
     * same value would not compile, and the distinct values here keep any such switch valid.
     */
    public static final int tag_accessibility_actions = 2131297329;
    public static final int tag_accessibility_clickable_spans = 2131297330;
    public static final int tag_accessibility_heading = 2131297331;
    public static final int tag_accessibility_pane_title = 2131297332;
    /**
     * The value rises from 2131297332 to 2131297336, skipping three numbers within the tag_ group.
     */
    public static final int tag_screen_reader_focusable = 2131297336;
    public static final int tag_state_description = 2131297337;
    public static final int tag_transition_group = 2131297338;
    public static final int tag_unhandled_key_event_manager = 2131297339;
    public static final int tag_unhandled_key_listeners = 2131297340;
    public static final int target_activity = 2131297342;
    public static final int target_physical = 2131297343;
    public static final int target_stand = 2131297344;
    public static final int target_step = 2131297345;
    public static final int target_weight = 2131297346;
    public static final int terms_of_use = 2131297347;
    public static final int terrain = 2131297348;
    public static final int test_checkbox_android_button_tint = 2131297349;
    public static final int test_checkbox_app_button_tint = 2131297350;
    public static final int text = 2131297351;
    /**
     * text2 is 2131297353 and text above is 2131297351, with no text1 field. The single skipped
     * number does not belong to any name here.
     */
    public static final int text2 = 2131297353;
    public static final int textAlignCenter = 2131297354;
    public static final int textAlignLeft = 2131297355;
    public static final int textAlignRight = 2131297356;
    public static final int textSpacerNoButtons = 2131297358;
    public static final int textSpacerNoTitle = 2131297359;
    public static final int textWatcher = 2131297361;
    public static final int text_input_end_icon = 2131297362;
    public static final int text_input_start_icon = 2131297363;
    public static final int text_view_crop = 2131297364;
    public static final int text_view_rotate = 2131297365;
    public static final int text_view_scale = 2131297366;
    public static final int textinput_counter = 2131297367;
    public static final int textinput_error = 2131297368;
    public static final int textinput_helper_text = 2131297369;
    /**
     * The value rises from 2131297369 to 2131297394, leaving 24 unused numbers between
     * textinput_helper_text and time.
     */
    public static final int time = 2131297394;
    public static final int timepicker = 2131297395;
    public static final int title = 2131297396;
    public static final int titleDividerNoCustom = 2131297397;
    public static final int title_template = 2131297399;
    public static final int tl_my_dial_detail = 2131297406;
    public static final int toolbar = 2131297412;
    public static final int toolbar_title = 2131297413;
    public static final int top = 2131297414;
    public static final int topPanel = 2131297415;
    public static final int touch_outside = 2131297416;
    public static final int transition_current_scene = 2131297420;
    public static final int transition_layout_save = 2131297421;
    public static final int transition_position = 2131297422;
    public static final int transition_scene_layoutid_cache = 2131297423;
    public static final int transition_transform = 2131297424;
    public static final int triangle = 2131297425;
    public static final int tvContent = 2131297426;
    public static final int tvTitle = 2131297427;
    /**
     * The tv_acdata_ fields are not adjacent: 2131297434, then 2131297440, then 2131297441.
     */
    public static final int tv_acdata_exercise_value = 2131297434;
    public static final int tv_acdata_sports_value = 2131297440;
    public static final int tv_acdata_steps_value = 2131297441;
    public static final int tv_add_devices = 2131297449;
    public static final int tv_all_devices = 2131297450;
    public static final int tv_all_devices2 = 2131297451;
    public static final int tv_auto_check_run_record_time = 2131297454;
    public static final int tv_auto_check_walk_record_time = 2131297455;
    public static final int tv_banner_jump_intro_tip11 = 2131297456;
    public static final int tv_banner_jump_intro_tip12 = 2131297457;
    public static final int tv_banner_jump_intro_tip13 = 2131297458;
    public static final int tv_banner_jump_intro_tip14 = 2131297459;
    public static final int tv_banner_jump_intro_tip21 = 2131297460;
    public static final int tv_banner_jump_intro_tip22 = 2131297461;
    public static final int tv_banner_jump_intro_tip23 = 2131297462;
    public static final int tv_banner_jump_intro_tip24 = 2131297463;
    public static final int tv_banner_jump_intro_tip31 = 2131297464;
    public static final int tv_banner_jump_intro_tip32 = 2131297465;
    public static final int tv_banner_jump_intro_tip33 = 2131297466;
    public static final int tv_basic_mac = 2131297467;
    public static final int tv_basic_name = 2131297468;
    public static final int tv_cancel = 2131297469;
    /**
     * The value rises from 2131297469 (tv_cancel) to 2131297491, skipping 21 numbers.
     */
    public static final int tv_choose_device_feedback = 2131297491;
    public static final int tv_confirm = 2131297492;
    public static final int tv_content = 2131297493;
    public static final int tv_content_extra = 2131297494;
    public static final int tv_copy_email_address_tips = 2131297495;
    public static final int tv_cover_dial_detail_desc = 2131297496;
    public static final int tv_cover_dial_detail_name = 2131297497;
    public static final int tv_cover_dial_detail_tips = 2131297498;
    public static final int tv_custom_date_postion = 2131297499;
    public static final int tv_custom_time_postion = 2131297500;
    public static final int tv_device_operating_info = 2131297501;
    public static final int tv_dial_market_tittle = 2131297502;
    public static final int tv_dial_time_color = 2131297503;
    public static final int tv_dial_time_position = 2131297504;
    public static final int tv_dial_today_date = 2131297505;
    public static final int tv_feedback_all_devices_not_founded = 2131297508;
    public static final int tv_feedback_points_desc = 2131297509;
    public static final int tv_feedback_submit_contact = 2131297510;
    public static final int tv_feedback_submit_content_num = 2131297511;
    public static final int tv_feedback_submit_pic_num = 2131297512;
    /**
     * The value rises from 2131297512 to 2131297535, skipping 22 numbers.
     */
    public static final int tv_fg_download_dial_all_check = 2131297535;
    public static final int tv_fg_download_dial_del = 2131297536;
    public static final int tv_fg_download_no_dial = 2131297537;
    public static final int tv_fg_downloaded_dial_edit = 2131297538;
    public static final int tv_fg_downloaded_dial_num = 2131297539;
    /**
     * The value rises from 2131297539 to 2131297564, skipping 24 numbers.
     */
    public static final int tv_fg_install_downloaded = 2131297564;
    public static final int tv_fg_install_edit = 2131297565;
    public static final int tv_fg_install_num = 2131297566;
    /**
     * The value rises from 2131297566 to 2131297607, leaving 40 unused numbers. This is one of the
     * widest jumps between neighbouring names in the table.
     */
    public static final int tv_filter_text = 2131297607;
    public static final int tv_input_stride_run = 2131297613;
    public static final int tv_input_stride_run_type = 2131297614;
    public static final int tv_input_stride_walk = 2131297615;
    public static final int tv_input_stride_walk_type = 2131297616;
    public static final int tv_item_choose_device = 2131297617;
    public static final int tv_item_dial_desc = 2131297618;
    public static final int tv_item_dial_edit = 2131297619;
    public static final int tv_item_dial_market_head_more = 2131297620;
    public static final int tv_item_dial_market_head_name = 2131297621;
    public static final int tv_item_dial_market_name = 2131297622;
    public static final int tv_item_dial_name = 2131297623;
    public static final int tv_item_dial_time_color = 2131297624;
    public static final int tv_item_dial_time_color_bg = 2131297625;
    public static final int tv_item_digital_dial_color_bg = 2131297626;
    public static final int tv_item_tab = 2131297627;
    public static final int tv_jump_progress_duration_name = 2131297634;
    public static final int tv_jump_progress_name = 2131297635;
    public static final int tv_left_right_minus_middle = 2131297638;
    public static final int tv_night = 2131297641;
    public static final int tv_no_network = 2131297642;
    public static final int tv_not_disturb = 2131297645;
    public static final int tv_ota_xpop_cancel = 2131297646;
    public static final int tv_ota_xpop_content = 2131297647;
    public static final int tv_ota_xpop_no_remind = 2131297648;
    public static final int tv_ota_xpop_ok = 2131297649;
    public static final int tv_prompt = 2131297650;
    public static final int tv_qr_scan_result_content = 2131297651;
    public static final int tv_qr_scan_result_tittle = 2131297652;
    public static final int tv_sedentary_settings_begin_noon = 2131297656;
    public static final int tv_sedentary_settings_begin_value = 2131297657;
    public static final int tv_sedentary_settings_end_noon = 2131297658;
    public static final int tv_sedentary_settings_end_value = 2131297659;
    public static final int tv_sedentary_settings_start_time = 2131297660;
    public static final int tv_share_preview_tittle = 2131297664;
    public static final int tv_status_content = 2131297667;
    public static final int tv_sycn_tips = 2131297671;
    public static final int tv_text = 2131297672;
    /**
     * tv_title (2131297673), txt_title (2131297784), title (2131297396) and v_title (2131297821)
     * are four unrelated fields. Similar names must not be swapped, because each yields a
     * different number.
     */
    public static final int tv_title = 2131297673;
    public static final int tv_ucrop_left = 2131297679;
    public static final int tv_ucrop_right = 2131297680;
    public static final int tv_ucrop_tittle = 2131297681;
    public static final int tv_vertical_driver = 2131297684;
    public static final int tv_webview_refreshing = 2131297685;
    /**
     * The value rises from 2131297685 to 2131297719, leaving 33 unused numbers before the txt_
     * names begin.
     */
    public static final int txt_account = 2131297719;
    public static final int txt_age = 2131297720;
    public static final int txt_agree = 2131297721;
    public static final int txt_bg = 2131297722;
    public static final int txt_company_url = 2131297728;
    public static final int txt_content = 2131297729;
    public static final int txt_copyright = 2131297730;
    public static final int txt_custom = 2131297733;
    public static final int txt_desc = 2131297736;
    public static final int txt_desc_left = 2131297737;
    public static final int txt_dynamic = 2131297740;
    public static final int txt_dynamic_content = 2131297741;
    public static final int txt_email = 2131297742;
    public static final int txt_email_password = 2131297743;
    public static final int txt_font = 2131297744;
    public static final int txt_login_title = 2131297756;
    public static final int txt_login_why = 2131297757;
    public static final int txt_message = 2131297758;
    public static final int txt_more = 2131297762;
    public static final int txt_night = 2131297763;
    public static final int txt_no_data = 2131297764;
    public static final int txt_not_disturb = 2131297765;
    public static final int txt_notice = 2131297766;
    public static final int txt_office = 2131297767;
    public static final int txt_register_notice = 2131297769;
    public static final int txt_right = 2131297770;
    public static final int txt_search = 2131297771;
    public static final int txt_setting = 2131297772;
    public static final int txt_success = 2131297778;
    public static final int txt_success_notice = 2131297779;
    public static final int txt_title = 2131297784;
    public static final int txt_version = 2131297788;
    public static final int txt_welcome = 2131297789;
    public static final int txt_welcome_mes = 2131297790;
    public static final int ucrop = 2131297791;
    public static final int ucrop_frame = 2131297792;
    public static final int ucrop_photobox = 2131297793;
    public static final int unchecked = 2131297794;
    public static final int uniform = 2131297795;
    public static final int unlabeled = 2131297796;
    public static final int up = 2131297797;
    public static final int useLogo = 2131297798;
    public static final int user_birthday = 2131297799;
    public static final int user_email = 2131297800;
    public static final int user_height = 2131297801;
    public static final int user_login_status = 2131297802;
    public static final int user_logoff = 2131297803;
    public static final int user_modify_mail = 2131297804;
    public static final int user_modify_pwd = 2131297805;
    public static final int user_name = 2131297806;
    public static final int user_safe = 2131297807;
    public static final int user_sex = 2131297808;
    public static final int user_step_length = 2131297809;
    public static final int user_sub_account = 2131297810;
    public static final int user_subscribe = 2131297811;
    public static final int user_subscribe_text = 2131297812;
    public static final int user_target = 2131297813;
    public static final int user_unit = 2131297814;
    public static final int user_weight = 2131297815;
    public static final int v_banner_jump_intro_loacte = 2131297816;
    public static final int v_share_popup_divider = 2131297820;
    public static final int v_title = 2131297821;
    public static final int v_tittle_divider = 2131297822;
    public static final int vertical = 2131297825;
    public static final int view_empty = 2131297829;
    public static final int view_offset_helper = 2131297831;
    public static final int view_overlay = 2131297832;
    /**
     * The three view_tree_ fields hold the consecutive values 2131297835 to 2131297837.
     */
    public static final int view_tree_lifecycle_owner = 2131297835;
    public static final int view_tree_saved_state_registry_owner = 2131297836;
    public static final int view_tree_view_model_store_owner = 2131297837;
    /**
     * viewfinderView (2131297838) and viewfinder_view (2131297839) differ only by capitalisation
     * and an underscore but are separate ids. A slip between them compiles and refers to the other
     * value.
     */
    public static final int viewfinderView = 2131297838;
    public static final int viewfinder_view = 2131297839;
    public static final int viewpump_layout_res = 2131297840;
    public static final int viewpump_tag_id = 2131297841;
    public static final int visible = 2131297842;
    public static final int visible_removing_fragment_view_tag = 2131297843;
    /**
     * The value rises from 2131297843 to 2131297847, skipping three numbers.
     */
    public static final int week = 2131297847;
    public static final int wide = 2131297848;
    public static final int withText = 2131297849;
    public static final int wrap = 2131297850;
    public static final int wrap_content = 2131297851;
    public static final int wrapper_controls = 2131297852;
    public static final int wrapper_reset_rotate = 2131297853;
    public static final int wrapper_rotate_by_angle = 2131297854;
    public static final int wrapper_states = 2131297855;
    /**
     * The four xpopup_ fields hold the consecutive values 2131297856 to 2131297859. They sort
     * after every other name except year.
     */
    public static final int xpopup_center_impl_confirm_title_line_view = 2131297856;
    public static final int xpopup_divider = 2131297857;
    public static final int xpopup_divider_h = 2131297858;
    public static final int xpopup_divider_v = 2131297859;
    /**
     * This is the highest value in the table. From BOTTOM_END at 2131296257 the span covers 1604
     * numbers, of which the 1034 fields use 1034, leaving 570 unused. Integer.MAX_VALUE is still
     * 16185787 above it.
     */
    public static final int year = 2131297860;
}
