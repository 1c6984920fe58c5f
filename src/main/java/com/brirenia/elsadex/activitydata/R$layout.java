/*
 * Holds the integer id for each layout resource, so code can pass an id to Android calls that take
 * a layout id, such as inflating a view or setting an activity's content. Every member is a public
 * static final int with a literal value, so the class keeps no other state and needs no call
 * order. Because each field is a constant variable, Java copies its literal into any class that
 * reads it at compile time, so a value changed here reaches those callers only after they are
 * recompiled too.
 */
package com.brirenia.elsadex.activitydata;

/**
 * The class is final and has only static fields, so it is never subclassed and nothing needs an
 * instance of it; the dollar sign is part of its identifier as written and has to be used exactly
 * that way when referenced.
 */
public final class R$layout {
    /**
     * Each value here is an id rather than a view, and it only means something when handed to
     * Android's resource lookup; comparing two of these ints compares ids, not layout contents,
     * and the shown values are all distinct and rise in the same order as the names.
     */
    public static final int _loading_layout_empty = 2131492864;
    public static final int _loading_layout_error = 2131492865;
    public static final int _loading_layout_loading = 2131492866;
    public static final int _xpopup_adapter_text = 2131492867;
    public static final int _xpopup_adapter_text_match = 2131492868;
    public static final int _xpopup_attach_popup_view = 2131492869;
    public static final int _xpopup_blur_center_popup_view = 2131492870;
    public static final int _xpopup_bottom_popup_view = 2131492871;
    public static final int _xpopup_bottom_popup_view1 = 2131492872;
    public static final int _xpopup_center_impl_confirm = 2131492874;
    public static final int _xpopup_center_impl_custom_confirm = 2131492875;
    public static final int _xpopup_center_impl_list = 2131492876;
    public static final int _xpopup_center_impl_loading = 2131492877;
    public static final int _xpopup_center_popup_view = 2131492878;
    public static final int _xpopup_center_popup_view1 = 2131492879;
    public static final int _xpopup_divider = 2131492880;
    public static final int _xpopup_impl_loading = 2131492881;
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
    public static final int activity_assign_weight = 2131492914;
    public static final int activity_base = 2131492918;
    public static final int activity_check_distance = 2131492920;
    public static final int activity_daily_data = 2131492923;
    public static final int activity_dynamic_consumption = 2131492948;
    public static final int activity_exercise_detail = 2131492949;
    public static final int activity_function_description = 2131492955;
    public static final int activity_heart_all_day = 2131492958;
    public static final int activity_heart_static = 2131492960;
    public static final int activity_hourly_activity_detail = 2131492961;
    public static final int activity_not_handle_data = 2131492978;
    public static final int activity_regular_sleep = 2131492985;
    public static final int activity_set_sleep_time = 2131492990;
    public static final int activity_steps_detail = 2131492992;
    public static final int activity_webview = 2131493004;
    public static final int activity_weight = 2131493005;
    public static final int activity_weight_detail = 2131493006;
    public static final int activity_weight_measuring = 2131493007;
    public static final int activity_weight_new = 2131493008;
    public static final int activity_weight_record = 2131493009;
    public static final int activity_weight_record_history = 2131493010;
    public static final int activity_weight_record_new = 2131493011;
    /**
     * Names here are used exactly as spelled, with their prefixes, since the field name is what
     * Java code refers to and the int is what Android resolves.
     */
    public static final int brvah_quick_view_load_more = 2131493020;
    public static final int button_long_press_view = 2131493021;
    public static final int button_text_view = 2131493022;
    public static final int custom_dialog = 2131493025;
    public static final int custom_fullscreen_popup = 2131493026;
    public static final int custom_marker_view = 2131493027;
    public static final int custom_part_shadow_popup = 2131493028;
    public static final int custom_part_shadow_popup1 = 2131493029;
    public static final int custom_pickerview_options = 2131493030;
    public static final int cv_layout_calendar_view = 2131493031;
    public static final int cv_week_bar = 2131493032;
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
    /**
     * The dialog_ ids cover separate layouts for the common dialog, the number picker and the two
     * position dialogs, so showing one of these means choosing the matching constant.
     */
    public static final int dialog_common = 2131493050;
    public static final int dialog_number_picker = 2131493052;
    public static final int dialog_position_notice = 2131493053;
    public static final int dialog_position_parent = 2131493054;
    public static final int fragment_activitydata = 2131493057;
    public static final int fragment_check_distance_day = 2131493058;
    public static final int fragment_check_distance_month = 2131493059;
    public static final int fragment_check_distance_week = 2131493060;
    public static final int fragment_dynamic_consume_day = 2131493067;
    public static final int fragment_dynamic_consume_month = 2131493068;
    public static final int fragment_dynamic_consume_week = 2131493069;
    public static final int fragment_exercise_day = 2131493070;
    public static final int fragment_exercise_month = 2131493071;
    public static final int fragment_exercise_week = 2131493072;
    public static final int fragment_heart_all_day = 2131493074;
    public static final int fragment_heart_all_day_month = 2131493075;
    public static final int fragment_heart_all_day_week = 2131493076;
    public static final int fragment_heart_static_month = 2131493077;
    public static final int fragment_heart_static_week = 2131493078;
    public static final int fragment_hourly_activity_day = 2131493079;
    public static final int fragment_hourly_activity_month = 2131493080;
    public static final int fragment_hourly_activity_week = 2131493081;
    /**
     * The weight fragments come in several forms, such as fragment_weight_week and
     * fragment_weight_week_new, or fragment_weight_month and fragment_weight_new_month, and each
     * form has a separate id, so mixing up the word order picks a different layout.
     */
    public static final int fragment_new_weight_day = 2131493085;
    public static final int fragment_regular_sleep_day = 2131493087;
    public static final int fragment_regular_sleep_month = 2131493088;
    public static final int fragment_regular_sleep_week = 2131493089;
    public static final int fragment_steps_detail_day = 2131493090;
    public static final int fragment_steps_detail_month = 2131493091;
    public static final int fragment_steps_detail_week = 2131493092;
    public static final int fragment_weight = 2131493096;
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
     * The item_ ids are row layouts, each distinct, so a list that needs the add-account row and
     * one that needs the normal filter row pass different constants.
     */
    public static final int item_filter_add_account = 2131493121;
    public static final int item_filter_normal = 2131493122;
    public static final int item_test_smartrefresh_layout = 2131493133;
    public static final int item_userinfo = 2131493140;
    public static final int jump_progress_layout = 2131493141;
    public static final int layout_basepickerview = 2131493143;
    public static final int layout_basepickerview1 = 2131493144;
    public static final int layout_basexpopview = 2131493145;
    public static final int layout_footer = 2131493167;
    public static final int layout_no_dialog_basepickerview = 2131493172;
    public static final int layout_title = 2131493173;
    public static final int left_right_plus_minus_layout = 2131493177;
    public static final int loading_progress_layout = 2131493178;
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
    public static final int mz_banner_effect_layout = 2131493209;
    public static final int mz_banner_float_layout = 2131493210;
    public static final int mz_banner_normal_layout = 2131493211;
    public static final int need_share_view = 2131493212;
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
    public static final int pickerview_custom_behind_time_regular_sleep_options = 2131493230;
    public static final int pickerview_custom_behind_time_sedentary_reminder_options = 2131493231;
    public static final int pickerview_custom_time_regular_sleep_options = 2131493232;
    public static final int pickerview_custom_time_sedentary_reminder_options = 2131493233;
    public static final int pickerview_options = 2131493234;
    public static final int pickerview_time_de = 2131493235;
    public static final int pickerview_time_en = 2131493236;
    public static final int pickerview_time_zh = 2131493237;
    public static final int point_level_view = 2131493238;
    public static final int round_progress_view = 2131493241;
    public static final int sd_title_layout = 2131493242;
    public static final int select_dialog_item_material = 2131493243;
    public static final int select_dialog_multichoice_material = 2131493244;
    public static final int select_dialog_singlechoice_material = 2131493245;
    /**
     * Entries such as share_popup and the srl_classics header and footer are layouts of their own,
     * referenced only through these names.
     */
    public static final int share_popup = 2131493246;
    public static final int srl_classics_footer = 2131493247;
    public static final int srl_classics_header = 2131493248;
    public static final int support_simple_spinner_dropdown_item = 2131493249;
    /**
     * The four switch_account popup ids differ only by suffix, with _new and _new_full also
     * separate from each other, so each call site must name the exact variant it shows.
     */
    public static final int switch_account_part_shadow_popup = 2131493250;
    public static final int switch_account_part_shadow_popup1 = 2131493251;
    public static final int switch_account_part_shadow_popup_new = 2131493252;
    public static final int switch_account_part_shadow_popup_new_full = 2131493253;
    /**
     * The name sycn_tips_xpop is used as spelled; any reference to it must match this spelling
     * exactly or it will not compile.
     */
    public static final int sycn_tips_xpop = 2131493254;
    public static final int test_action_chip = 2131493255;
    public static final int test_design_checkbox = 2131493256;
    public static final int test_reflow_chipgroup = 2131493257;
    public static final int test_toolbar = 2131493258;
    public static final int test_toolbar_custom_background = 2131493259;
    public static final int test_toolbar_elevation = 2131493260;
    public static final int test_toolbar_surface = 2131493261;
    public static final int text_view_with_line_height_from_appearance = 2131493262;
    public static final int text_view_with_line_height_from_layout = 2131493263;
    public static final int text_view_with_line_height_from_style = 2131493264;
    public static final int text_view_with_theme_line_height = 2131493265;
    public static final int text_view_without_line_height = 2131493266;
    public static final int ucrop_activity_photobox = 2131493267;
    public static final int ucrop_aspect_ratio = 2131493268;
    public static final int ucrop_controls = 2131493269;
    public static final int ucrop_fragment_photobox = 2131493270;
    public static final int ucrop_layout_rotate_wheel = 2131493271;
    public static final int ucrop_layout_scale_wheel = 2131493272;
    public static final int ucrop_view = 2131493273;
    public static final int week_day_grid_item = 2131493274;
    public static final int weight_day_item = 2131493275;
    public static final int weight_day_item_header = 2131493276;
    public static final int weight_day_item_new = 2131493277;
    public static final int weight_detail_item = 2131493278;
}
