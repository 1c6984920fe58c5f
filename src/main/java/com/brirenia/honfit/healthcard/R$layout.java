/*
 * Defines one int constant per layout name, grouped by name prefix, with values running strictly
 * upward from 2131492864 on the first field to 2131493278 on the last, so no two names share a
 * value. Each field is static, final and set from a literal, which makes it a compile-time
 * constant. The Java compiler therefore copies its value into every class that reads it. Callers
 * never load this class to get an id, and a changed value only reaches callers once they are
 * recompiled. Renaming a field, by contrast, breaks every source reference to it at compile time.
 */
package com.brirenia.honfit.healthcard;

/**
 * Declared final so it cannot be subclassed. It has no instance fields, and every member is a
 * static constant read through the class name, so creating an instance gives access to nothing the
 * class name does not already reach.
 */
public final class R$layout {
    /**
     * The empty, error and loading names get three separate values, 2131492864, 2131492865 and
     * 2131492866. Code that switches among these states must pass the one that matches the state,
     * because all three are plain ints and the compiler cannot tell them apart. Being constant
     * expressions, they can also be used as case labels in a switch on an id.
     */
    public static final int _loading_layout_empty = 2131492864;
    public static final int _loading_layout_error = 2131492865;
    public static final int _loading_layout_loading = 2131492866;
    /**
     * The _xpopup_ fields take values from 2131492867 through 2131492882, one per name.
     */
    public static final int _xpopup_adapter_text = 2131492867;
    public static final int _xpopup_adapter_text_match = 2131492868;
    public static final int _xpopup_attach_popup_view = 2131492869;
    public static final int _xpopup_blur_center_popup_view = 2131492870;
    /**
     * This field and the one below, which adds a trailing 1, differ by exactly one, 2131492871
     * against 2131492872. Passing the wrong one compiles without complaint and simply selects the
     * other layout.
     */
    public static final int _xpopup_bottom_popup_view = 2131492871;
    public static final int _xpopup_bottom_popup_view1 = 2131492872;
    public static final int _xpopup_center_ask_skip_register_confirm = 2131492873;
    public static final int _xpopup_center_impl_confirm = 2131492874;
    public static final int _xpopup_center_impl_custom_confirm = 2131492875;
    public static final int _xpopup_center_impl_list = 2131492876;
    public static final int _xpopup_center_impl_loading = 2131492877;
    /**
     * The same pairing as the bottom popup fields: 2131492878 here and 2131492879 for the name
     * ending in 1. Callers must name the one they mean.
     */
    public static final int _xpopup_center_popup_view = 2131492878;
    public static final int _xpopup_center_popup_view1 = 2131492879;
    public static final int _xpopup_divider = 2131492880;
    public static final int _xpopup_impl_loading = 2131492881;
    public static final int _xpopup_impl_loading_net = 2131492882;
    /**
     * The abc_ fields span 2131492883 to 2131492910. Because they are inlined constants like the
     * rest, referring to them by name is the only link between a caller and a given value.
     */
    public static final int abc_action_bar_title_item = 2131492883;
    public static final int abc_action_bar_up_container = 2131492884;
    public static final int abc_action_menu_item_layout = 2131492885;
    public static final int abc_action_menu_layout = 2131492886;
    public static final int abc_action_mode_bar = 2131492887;
    public static final int abc_action_mode_close_item_material = 2131492888;
    public static final int abc_activity_chooser_view = 2131492889;
    public static final int abc_activity_chooser_view_list_item = 2131492890;
    public static final int abc_alert_dialog_button_bar_material = 2131492891;
    public static final int abc_alert_dialog_material = 2131492892;
    public static final int abc_alert_dialog_title_material = 2131492893;
    public static final int abc_cascading_menu_item_layout = 2131492894;
    public static final int abc_dialog_title_material = 2131492895;
    public static final int abc_expanded_menu_layout = 2131492896;
    public static final int abc_list_menu_item_checkbox = 2131492897;
    public static final int abc_list_menu_item_icon = 2131492898;
    public static final int abc_list_menu_item_layout = 2131492899;
    public static final int abc_list_menu_item_radio = 2131492900;
    public static final int abc_popup_menu_header_item_layout = 2131492901;
    public static final int abc_popup_menu_item_layout = 2131492902;
    public static final int abc_screen_content_include = 2131492903;
    public static final int abc_screen_simple = 2131492904;
    public static final int abc_screen_simple_overlay_action_mode = 2131492905;
    public static final int abc_screen_toolbar = 2131492906;
    public static final int abc_search_dropdown_item_icons_2line = 2131492907;
    public static final int abc_search_view = 2131492908;
    public static final int abc_select_dialog_material = 2131492909;
    public static final int abc_tooltip = 2131492910;
    /**
     * The activity_ fields cover 2131492911 through 2131493011. Names that share a stem, such as
     * activity_weight, activity_weight_new, activity_weight_record and activity_weight_record_new,
     * each have their own value. Picking one name over its neighbour changes which layout is
     * selected, even though both read as ints.
     */
    public static final int activity_about = 2131492911;
    public static final int activity_all_devices = 2131492912;
    public static final int activity_app_language = 2131492913;
    public static final int activity_assign_weight = 2131492914;
    public static final int activity_back_door = 2131492915;
    public static final int activity_background_process = 2131492916;
    public static final int activity_base = 2131492918;
    public static final int activity_capture = 2131492919;
    public static final int activity_check_distance = 2131492920;
    public static final int activity_choose_device = 2131492921;
    public static final int activity_cover_dial_detail = 2131492922;
    public static final int activity_daily_data = 2131492923;
    public static final int activity_device_binding = 2131492924;
    public static final int activity_device_list_select = 2131492925;
    public static final int activity_device_operating_intro = 2131492926;
    public static final int activity_device_pairing = 2131492927;
    public static final int activity_device_scale_binding = 2131492928;
    public static final int activity_device_scan = 2131492929;
    public static final int activity_devices_alarm = 2131492930;
    public static final int activity_devices_alarm_add = 2131492931;
    public static final int activity_devices_custom_dial = 2131492932;
    public static final int activity_devices_heart_break = 2131492933;
    public static final int activity_devices_info = 2131492934;
    public static final int activity_devices_info_empty = 2131492935;
    public static final int activity_devices_light = 2131492936;
    public static final int activity_devices_night = 2131492937;
    public static final int activity_devices_not_disturb = 2131492938;
    public static final int activity_devices_notify = 2131492939;
    public static final int activity_devices_notify_list = 2131492940;
    public static final int activity_devices_shortcut = 2131492941;
    public static final int activity_devices_unit = 2131492942;
    /**
     * The field name is spelled exactly as shown. Any reference by name, in source or in a lookup
     * by name string, has to match this spelling character for character.
     */
    public static final int activity_devices_upgarde = 2131492943;
    public static final int activity_dial_icon_show_list = 2131492944;
    public static final int activity_dial_market = 2131492945;
    public static final int activity_dial_type_list = 2131492946;
    public static final int activity_download_dial = 2131492947;
    public static final int activity_dynamic_consumption = 2131492948;
    public static final int activity_exercise_detail = 2131492949;
    public static final int activity_feedback_go_on = 2131492950;
    public static final int activity_feedback_help = 2131492951;
    public static final int activity_feedback_help_on_app = 2131492952;
    public static final int activity_feedback_submit = 2131492953;
    public static final int activity_forget_password = 2131492954;
    public static final int activity_function_description = 2131492955;
    public static final int activity_heart_all_day = 2131492958;
    public static final int activity_heart_rate_desc = 2131492959;
    public static final int activity_heart_static = 2131492960;
    public static final int activity_hourly_activity_detail = 2131492961;
    public static final int activity_installed_dial_detail = 2131492962;
    public static final int activity_jump_start = 2131492963;
    public static final int activity_law = 2131492964;
    public static final int activity_login = 2131492966;
    public static final int activity_logo = 2131492967;
    public static final int activity_logoff = 2131492968;
    public static final int activity_logoff_password = 2131492969;
    public static final int activity_logoff_submit = 2131492970;
    public static final int activity_manual_input_stride = 2131492971;
    public static final int activity_modify_mail = 2131492972;
    public static final int activity_modify_name = 2131492973;
    public static final int activity_modify_password = 2131492974;
    public static final int activity_more = 2131492975;
    public static final int activity_my_dial = 2131492976;
    public static final int activity_not_bind = 2131492977;
    public static final int activity_not_handle_data = 2131492978;
    public static final int activity_policy = 2131492979;
    public static final int activity_qr_scan_result = 2131492980;
    public static final int activity_register = 2131492982;
    public static final int activity_register_second = 2131492983;
    public static final int activity_register_success = 2131492984;
    public static final int activity_regular_sleep = 2131492985;
    public static final int activity_request_backgroud_location = 2131492986;
    public static final int activity_safe = 2131492987;
    public static final int activity_scale_devices_info = 2131492988;
    public static final int activity_sedentary_reminder_settings = 2131492989;
    public static final int activity_set_sleep_time = 2131492990;
    public static final int activity_step_measure = 2131492991;
    public static final int activity_steps_detail = 2131492992;
    public static final int activity_sub_account_add = 2131492993;
    public static final int activity_target = 2131492994;
    public static final int activity_third_app_auth = 2131492995;
    public static final int activity_third_app_auth_confirm = 2131492996;
    public static final int activity_train_stat = 2131492997;
    public static final int activity_training_detail = 2131492998;
    public static final int activity_training_filter = 2131492999;
    public static final int activity_training_map = 2131493000;
    public static final int activity_training_physical = 2131493001;
    public static final int activity_training_share = 2131493002;
    public static final int activity_userinfo = 2131493003;
    public static final int activity_webview = 2131493004;
    public static final int activity_weight = 2131493005;
    public static final int activity_weight_detail = 2131493006;
    public static final int activity_weight_measuring = 2131493007;
    public static final int activity_weight_new = 2131493008;
    public static final int activity_weight_record = 2131493009;
    public static final int activity_weight_record_history = 2131493010;
    public static final int activity_weight_record_new = 2131493011;
    /**
     * The adapter_ fields run from 2131493012 to 2131493017. Each ends with its own id, so a
     * paired name such as adapter_card_training_item_empty must be passed deliberately rather than
     * derived from its partner.
     */
    public static final int adapter_all_devices_data_view = 2131493012;
    public static final int adapter_all_devices_title_view = 2131493013;
    public static final int adapter_card_training_item = 2131493014;
    public static final int adapter_card_training_item_empty = 2131493015;
    public static final int adapter_custom_device_clock_face_item = 2131493016;
    public static final int adapter_device_clock_face_item = 2131493017;
    public static final int banner_item = 2131493018;
    public static final int banner_jump_intro_item = 2131493019;
    /**
     * A single field with this prefix, with the value 2131493020.
     */
    public static final int brvah_quick_view_load_more = 2131493020;
    public static final int button_long_press_view = 2131493021;
    public static final int button_text_view = 2131493022;
    public static final int change_mail_xpop = 2131493023;
    public static final int cloud_dial_item = 2131493024;
    public static final int custom_dialog = 2131493025;
    public static final int custom_fullscreen_popup = 2131493026;
    public static final int custom_marker_view = 2131493027;
    public static final int custom_part_shadow_popup = 2131493028;
    public static final int custom_part_shadow_popup1 = 2131493029;
    public static final int custom_pickerview_options = 2131493030;
    public static final int cv_layout_calendar_view = 2131493031;
    public static final int cv_week_bar = 2131493032;
    /**
     * The design_ fields span 2131493033 through 2131493047, one value per name.
     */
    public static final int design_bottom_navigation_item = 2131493033;
    public static final int design_bottom_sheet_dialog = 2131493034;
    public static final int design_layout_snackbar = 2131493035;
    public static final int design_layout_snackbar_include = 2131493036;
    public static final int design_layout_tab_icon = 2131493037;
    public static final int design_layout_tab_text = 2131493038;
    public static final int design_menu_item_action_area = 2131493039;
    public static final int design_navigation_item = 2131493040;
    public static final int design_navigation_item_header = 2131493041;
    public static final int design_navigation_item_separator = 2131493042;
    public static final int design_navigation_item_subheader = 2131493043;
    public static final int design_navigation_menu = 2131493044;
    public static final int design_navigation_menu_item = 2131493045;
    public static final int design_text_input_end_icon = 2131493046;
    public static final int design_text_input_start_icon = 2131493047;
    public static final int dial_time_color_item = 2131493048;
    /**
     * The dialog_ fields run from 2131493050 to 2131493054.
     */
    public static final int dialog_common = 2131493050;
    public static final int dialog_count_down = 2131493051;
    public static final int dialog_number_picker = 2131493052;
    public static final int dialog_position_notice = 2131493053;
    public static final int dialog_position_parent = 2131493054;
    public static final int digital_dial_color_picker_item = 2131493055;
    public static final int feedback_copy_email_address = 2131493056;
    /**
     * The fragment_ fields span 2131493057 to 2131493103. The day, week and month variants of a
     * screen get values in name order, not period order. For example, fragment_steps_detail_day is
     * 2131493090, fragment_steps_detail_month is 2131493091 and fragment_steps_detail_week is
     * 2131493092. Computing a week id as the day id plus one would therefore land on the month
     * field.
     */
    public static final int fragment_activitydata = 2131493057;
    public static final int fragment_check_distance_day = 2131493058;
    public static final int fragment_check_distance_month = 2131493059;
    public static final int fragment_check_distance_week = 2131493060;
    public static final int fragment_device_empty = 2131493061;
    public static final int fragment_device_main = 2131493062;
    public static final int fragment_devices_info = 2131493063;
    public static final int fragment_devices_info_head = 2131493064;
    public static final int fragment_dial_market = 2131493065;
    public static final int fragment_downloaded_dial = 2131493066;
    public static final int fragment_dynamic_consume_day = 2131493067;
    public static final int fragment_dynamic_consume_month = 2131493068;
    public static final int fragment_dynamic_consume_week = 2131493069;
    public static final int fragment_exercise_day = 2131493070;
    public static final int fragment_exercise_month = 2131493071;
    public static final int fragment_exercise_week = 2131493072;
    public static final int fragment_healthcard = 2131493073;
    public static final int fragment_heart_all_day = 2131493074;
    public static final int fragment_heart_all_day_month = 2131493075;
    public static final int fragment_heart_all_day_week = 2131493076;
    public static final int fragment_heart_static_month = 2131493077;
    public static final int fragment_heart_static_week = 2131493078;
    public static final int fragment_hourly_activity_day = 2131493079;
    public static final int fragment_hourly_activity_month = 2131493080;
    public static final int fragment_hourly_activity_week = 2131493081;
    public static final int fragment_install = 2131493082;
    public static final int fragment_jump_info = 2131493083;
    public static final int fragment_mine = 2131493084;
    public static final int fragment_new_weight_day = 2131493085;
    /**
     * This name breaks the pattern of values following name order. It holds 2131493086, below
     * fragment_regular_sleep_day at 2131493087, even though it would sort after it by name.
     * Nothing may rely on names and values sharing one order.
     */
    public static final int fragment_rentafen = 2131493086;
    public static final int fragment_regular_sleep_day = 2131493087;
    public static final int fragment_regular_sleep_month = 2131493088;
    public static final int fragment_regular_sleep_week = 2131493089;
    public static final int fragment_steps_detail_day = 2131493090;
    public static final int fragment_steps_detail_month = 2131493091;
    public static final int fragment_steps_detail_week = 2131493092;
    public static final int fragment_train_stat_month = 2131493093;
    public static final int fragment_train_stat_week = 2131493094;
    public static final int fragment_userinfo = 2131493095;
    public static final int fragment_weight = 2131493096;
    /**
     * The weight fragments come in plain and _new forms, such as fragment_weight_week at
     * 2131493100 and fragment_weight_week_new at 2131493101. Each is a separate constant, and
     * switching from one to the other is a change of which layout is selected.
     */
    public static final int fragment_weight_day = 2131493097;
    public static final int fragment_weight_month = 2131493098;
    public static final int fragment_weight_new_month = 2131493099;
    public static final int fragment_weight_week = 2131493100;
    public static final int fragment_weight_week_new = 2131493101;
    public static final int fragment_weight_year = 2131493102;
    public static final int fragment_weight_year_new = 2131493103;
    public static final int heart_rate_onoff_tips_xpop = 2131493104;
    public static final int include_pickerview_bottombar = 2131493105;
    /**
     * The item_ fields span 2131493106 to 2131493140. Like every field here, each is a distinct
     * constant, so an adapter that chooses among them by view type must map each type to the
     * intended name.
     */
    public static final int item_account = 2131493106;
    public static final int item_account2 = 2131493107;
    public static final int item_activity_devices_alarm = 2131493108;
    public static final int item_activity_devices_notify = 2131493109;
    public static final int item_choose_device = 2131493110;
    public static final int item_choose_device_header = 2131493111;
    public static final int item_choose_scan = 2131493112;
    public static final int item_custom_choose = 2131493113;
    public static final int item_device = 2131493114;
    public static final int item_dial_market = 2131493115;
    public static final int item_dial_market_head = 2131493116;
    public static final int item_dial_tab = 2131493117;
    public static final int item_feedback_points = 2131493118;
    public static final int item_feedback_screenshots = 2131493119;
    public static final int item_feedback_screenshots_add = 2131493120;
    public static final int item_filter_add_account = 2131493121;
    public static final int item_filter_normal = 2131493122;
    public static final int item_header = 2131493123;
    public static final int item_installed_dial = 2131493124;
    public static final int item_installed_dial_view = 2131493125;
    public static final int item_jump_progress = 2131493126;
    public static final int item_language = 2131493127;
    public static final int item_no_data = 2131493128;
    public static final int item_shortcut_title = 2131493129;
    public static final int item_speed = 2131493130;
    public static final int item_tab_training = 2131493132;
    public static final int item_test_smartrefresh_layout = 2131493133;
    public static final int item_training = 2131493134;
    public static final int item_training_detail = 2131493135;
    public static final int item_training_filter = 2131493136;
    public static final int item_training_month = 2131493137;
    public static final int item_training_no_data = 2131493138;
    public static final int item_training_stat = 2131493139;
    public static final int item_userinfo = 2131493140;
    public static final int jump_progress_layout = 2131493141;
    /**
     * The layout_ fields run from 2131493142 to 2131493176. Numbered stems such as
     * layout_basepickerview and layout_basepickerview1 are separate values that differ by one.
     */
    public static final int layout_bar_chart = 2131493142;
    public static final int layout_basepickerview = 2131493143;
    public static final int layout_basepickerview1 = 2131493144;
    public static final int layout_basexpopview = 2131493145;
    public static final int layout_card_activity = 2131493146;
    public static final int layout_card_amazon = 2131493147;
    public static final int layout_card_heart = 2131493148;
    public static final int layout_card_jump_info = 2131493149;
    public static final int layout_card_sleep = 2131493150;
    public static final int layout_card_training = 2131493151;
    public static final int layout_card_verify_email = 2131493152;
    /**
     * The custom dial fields pair stems with ordinal words and the suffixes ew3 or iw2. Each
     * combination has its own value, for example layout_custom_dial_first at 2131493153 and
     * layout_custom_dial_first_ew3 at 2131493154. Code that picks a variant by suffix must list
     * each name explicitly, since no value can be computed from another.
     */
    public static final int layout_custom_dial_first = 2131493153;
    public static final int layout_custom_dial_first_ew3 = 2131493154;
    public static final int layout_custom_dial_iw2_fifth = 2131493155;
    public static final int layout_custom_dial_iw2_first = 2131493156;
    public static final int layout_custom_dial_iw2_fourth = 2131493157;
    public static final int layout_custom_dial_iw2_second = 2131493158;
    public static final int layout_custom_dial_iw2_third = 2131493159;
    public static final int layout_custom_dial_second = 2131493160;
    public static final int layout_custom_dial_second_ew3 = 2131493161;
    public static final int layout_custom_dial_single_view = 2131493162;
    public static final int layout_custom_dial_third = 2131493163;
    public static final int layout_custom_dial_third_ew3 = 2131493164;
    public static final int layout_devices_notify_list_head = 2131493165;
    public static final int layout_digital_color_dial = 2131493166;
    public static final int layout_footer = 2131493167;
    public static final int layout_line_chart = 2131493168;
    public static final int layout_multi_dial_iw2_first = 2131493169;
    public static final int layout_multi_dial_iw2_second = 2131493170;
    public static final int layout_multi_function_dial_view = 2131493171;
    public static final int layout_no_dialog_basepickerview = 2131493172;
    public static final int layout_title = 2131493173;
    public static final int layout_training_detail = 2131493174;
    public static final int layout_training_detail_swim = 2131493175;
    public static final int layout_training_item = 2131493176;
    public static final int left_right_plus_minus_layout = 2131493177;
    public static final int loading_progress_layout = 2131493178;
    /**
     * The mtrl_ fields span 2131493181 through 2131493208.
     */
    public static final int mtrl_alert_dialog = 2131493181;
    public static final int mtrl_alert_dialog_actions = 2131493182;
    public static final int mtrl_alert_dialog_title = 2131493183;
    public static final int mtrl_alert_select_dialog_item = 2131493184;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493185;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493186;
    public static final int mtrl_calendar_day = 2131493187;
    public static final int mtrl_calendar_day_of_week = 2131493188;
    public static final int mtrl_calendar_days_of_week = 2131493189;
    public static final int mtrl_calendar_horizontal = 2131493190;
    public static final int mtrl_calendar_month = 2131493191;
    public static final int mtrl_calendar_month_labeled = 2131493192;
    public static final int mtrl_calendar_month_navigation = 2131493193;
    public static final int mtrl_calendar_months = 2131493194;
    public static final int mtrl_calendar_vertical = 2131493195;
    public static final int mtrl_calendar_year = 2131493196;
    public static final int mtrl_layout_snackbar = 2131493197;
    public static final int mtrl_layout_snackbar_include = 2131493198;
    public static final int mtrl_picker_actions = 2131493199;
    public static final int mtrl_picker_dialog = 2131493200;
    public static final int mtrl_picker_fullscreen = 2131493201;
    public static final int mtrl_picker_header_dialog = 2131493202;
    public static final int mtrl_picker_header_fullscreen = 2131493203;
    public static final int mtrl_picker_header_selection_text = 2131493204;
    public static final int mtrl_picker_header_title_text = 2131493205;
    public static final int mtrl_picker_header_toggle = 2131493206;
    public static final int mtrl_picker_text_input_date = 2131493207;
    public static final int mtrl_picker_text_input_date_range = 2131493208;
    /**
     * The three mz_banner fields hold 2131493209, 2131493210 and 2131493211.
     */
    public static final int mz_banner_effect_layout = 2131493209;
    public static final int mz_banner_float_layout = 2131493210;
    public static final int mz_banner_normal_layout = 2131493211;
    public static final int need_share_view = 2131493212;
    /**
     * The notification_ fields run from 2131493213 to 2131493227.
     */
    public static final int notification_action = 2131493213;
    public static final int notification_action_tombstone = 2131493214;
    public static final int notification_media_action = 2131493215;
    public static final int notification_media_cancel_action = 2131493216;
    public static final int notification_template_big_media = 2131493217;
    public static final int notification_template_big_media_custom = 2131493218;
    public static final int notification_template_big_media_narrow = 2131493219;
    public static final int notification_template_big_media_narrow_custom = 2131493220;
    public static final int notification_template_custom_big = 2131493221;
    public static final int notification_template_icon_group = 2131493222;
    public static final int notification_template_lines_media = 2131493223;
    public static final int notification_template_media = 2131493224;
    public static final int notification_template_media_custom = 2131493225;
    public static final int notification_template_part_chronometer = 2131493226;
    public static final int notification_template_part_time = 2131493227;
    public static final int number_picker_material = 2131493228;
    public static final int ota_xpop = 2131493229;
    /**
     * The pickerview_ fields cover 2131493230 through 2131493237. The regular_sleep and
     * sedentary_reminder variants each come in two forms, with and without behind, giving four
     * distinct values.
     */
    public static final int pickerview_custom_behind_time_regular_sleep_options = 2131493230;
    public static final int pickerview_custom_behind_time_sedentary_reminder_options = 2131493231;
    public static final int pickerview_custom_time_regular_sleep_options = 2131493232;
    public static final int pickerview_custom_time_sedentary_reminder_options = 2131493233;
    public static final int pickerview_options = 2131493234;
    /**
     * These three names differ only in their last segment and hold 2131493235, 2131493236 and
     * 2131493237. A caller choosing among them must pass the one it wants by name.
     */
    public static final int pickerview_time_de = 2131493235;
    public static final int pickerview_time_en = 2131493236;
    public static final int pickerview_time_zh = 2131493237;
    public static final int point_level_view = 2131493238;
    public static final int popup_chart_marker = 2131493239;
    public static final int popup_show_why = 2131493240;
    public static final int round_progress_view = 2131493241;
    public static final int sd_title_layout = 2131493242;
    public static final int select_dialog_item_material = 2131493243;
    public static final int select_dialog_multichoice_material = 2131493244;
    public static final int select_dialog_singlechoice_material = 2131493245;
    public static final int share_popup = 2131493246;
    /**
     * The srl_classics footer and header hold 2131493247 and 2131493248. Their order follows the
     * names, so footer comes first.
     */
    public static final int srl_classics_footer = 2131493247;
    public static final int srl_classics_header = 2131493248;
    public static final int support_simple_spinner_dropdown_item = 2131493249;
    /**
     * Four switch_account variants occupy 2131493250 through 2131493253. Each is a separate layout
     * id, so changing which one a caller shows means changing the name it references.
     */
    public static final int switch_account_part_shadow_popup = 2131493250;
    public static final int switch_account_part_shadow_popup1 = 2131493251;
    public static final int switch_account_part_shadow_popup_new = 2131493252;
    public static final int switch_account_part_shadow_popup_new_full = 2131493253;
    public static final int sycn_tips_xpop = 2131493254;
    /**
     * The test_ fields run from 2131493255 to 2131493261.
     */
    public static final int test_action_chip = 2131493255;
    public static final int test_design_checkbox = 2131493256;
    public static final int test_reflow_chipgroup = 2131493257;
    public static final int test_toolbar = 2131493258;
    public static final int test_toolbar_custom_background = 2131493259;
    public static final int test_toolbar_elevation = 2131493260;
    public static final int test_toolbar_surface = 2131493261;
    /**
     * The five text_view fields span 2131493262 to 2131493266, one per named variant.
     */
    public static final int text_view_with_line_height_from_appearance = 2131493262;
    public static final int text_view_with_line_height_from_layout = 2131493263;
    public static final int text_view_with_line_height_from_style = 2131493264;
    public static final int text_view_with_theme_line_height = 2131493265;
    public static final int text_view_without_line_height = 2131493266;
    /**
     * The ucrop_ fields cover 2131493267 through 2131493273.
     */
    public static final int ucrop_activity_photobox = 2131493267;
    public static final int ucrop_aspect_ratio = 2131493268;
    public static final int ucrop_controls = 2131493269;
    public static final int ucrop_fragment_photobox = 2131493270;
    public static final int ucrop_layout_rotate_wheel = 2131493271;
    public static final int ucrop_layout_scale_wheel = 2131493272;
    public static final int ucrop_view = 2131493273;
    /**
     * The remaining fields run from 2131493274 to 2131493278. The weight_day_item forms, plain,
     * _header and _new, each have their own value.
     */
    public static final int week_day_grid_item = 2131493274;
    public static final int weight_day_item = 2131493275;
    public static final int weight_day_item_header = 2131493276;
    public static final int weight_day_item_new = 2131493277;
    /**
     * Holds the largest value in the class, 2131493278. It is still well below the int maximum of
     * 2147483647, so every literal here fits in an int.
     */
    public static final int weight_detail_item = 2131493278;
}
