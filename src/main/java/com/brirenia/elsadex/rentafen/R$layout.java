/*
 * Holds named int constants, one per layout entry, for code that needs a layout id; there are no
 * methods, no instances and no mutable state, so the order of calls never matters. Each value is a
 * compile-time constant that the compiler copies into every class that reads it, so a number
 * changed here reaches already-built callers only once they are recompiled. The values rise in the
 * same order as the names sort, and all share the high 16 bits 32524 (2131492864 / 65536). That
 * shared high part keeps them apart from the menu, mipmap, plurals, raw and xml classes beside
 * this one.
 */
package com.brirenia.elsadex.rentafen;

/**
 * The class is final and every member is static, so nothing can subclass it or shadow an id, and
 * no instance is ever needed. Reading one of these constant variables does not trigger class
 * initialization under Java's rules, so referencing an id has no side effects.
 */
public final class R$layout {
    /**
     * This is the base of the range: 2131492864 is exactly 32524 × 65536, so its low 16 bits are
     * 0. Later entries count upward in those low bits, e.g. _loading_layout_error is 2131492865,
     * low part 1.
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
    /**
     * _xpopup_bottom_popup_view1 is 2131492872 and this entry is 2131492874, a step of 2. An id
     * therefore cannot be worked out by adding one to its neighbour; always use the named
     * constant.
     */
    public static final int _xpopup_center_impl_confirm = 2131492874;
    public static final int _xpopup_center_impl_custom_confirm = 2131492875;
    public static final int _xpopup_center_impl_list = 2131492876;
    public static final int _xpopup_center_impl_loading = 2131492877;
    public static final int _xpopup_center_popup_view = 2131492878;
    public static final int _xpopup_center_popup_view1 = 2131492879;
    public static final int _xpopup_divider = 2131492880;
    public static final int _xpopup_impl_loading = 2131492881;
    /**
     * abc_action_bar_title_item is 2131492883, low part 19. Names sort with a leading underscore
     * before letters, which is why the underscore-led entries above hold the smallest values.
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
     * activity_base is 2131492918, low part 54, and activity_heart_rate_desc is 41 above it at
     * 2131492959. The gaps between neighbours vary widely, so no spacing rule holds.
     */
    public static final int activity_base = 2131492918;
    public static final int activity_heart_rate_desc = 2131492959;
    public static final int activity_train_stat = 2131492997;
    public static final int activity_training_detail = 2131492998;
    public static final int activity_training_filter = 2131492999;
    public static final int activity_training_map = 2131493000;
    public static final int activity_training_physical = 2131493001;
    public static final int activity_training_share = 2131493002;
    public static final int activity_webview = 2131493004;
    /**
     * brvah_quick_view_load_more is 2131493020, low part 156.
     */
    public static final int brvah_quick_view_load_more = 2131493020;
    public static final int button_long_press_view = 2131493021;
    public static final int button_text_view = 2131493022;
    public static final int custom_dialog = 2131493025;
    public static final int custom_marker_view = 2131493027;
    public static final int custom_part_shadow_popup = 2131493028;
    public static final int custom_part_shadow_popup1 = 2131493029;
    public static final int custom_pickerview_options = 2131493030;
    /**
     * design_bottom_navigation_item is 2131493033, low part 169. The design_ entries that follow
     * rise by one each, up to design_text_input_start_icon at low part 183.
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
    public static final int dialog_common = 2131493050;
    public static final int dialog_number_picker = 2131493052;
    public static final int dialog_position_notice = 2131493053;
    public static final int dialog_position_parent = 2131493054;
    /**
     * fragment_rentafen is 2131493086, low part 222. The next entry, fragment_train_stat_month, is
     * 7 higher, another uneven step.
     */
    public static final int fragment_rentafen = 2131493086;
    public static final int fragment_train_stat_month = 2131493093;
    public static final int fragment_train_stat_week = 2131493094;
    public static final int include_pickerview_bottombar = 2131493105;
    public static final int item_header = 2131493123;
    public static final int item_jump_progress = 2131493126;
    public static final int item_speed = 2131493130;
    public static final int item_tab_training = 2131493132;
    public static final int item_training = 2131493134;
    public static final int item_training_detail = 2131493135;
    public static final int item_training_filter = 2131493136;
    public static final int item_training_month = 2131493137;
    public static final int item_training_no_data = 2131493138;
    public static final int item_training_stat = 2131493139;
    public static final int item_userinfo = 2131493140;
    /**
     * jump_progress_layout and the layout_ entries after it are looked up by the whole name. For
     * example, layout_basepickerview1 (2131493144) is one above layout_basepickerview, because a
     * digit sorts after the end of the shorter name.
     */
    public static final int jump_progress_layout = 2131493141;
    public static final int layout_bar_chart = 2131493142;
    public static final int layout_basepickerview = 2131493143;
    public static final int layout_basepickerview1 = 2131493144;
    public static final int layout_basexpopview = 2131493145;
    public static final int layout_footer = 2131493167;
    public static final int layout_line_chart = 2131493168;
    public static final int layout_no_dialog_basepickerview = 2131493172;
    public static final int layout_title = 2131493173;
    public static final int layout_training_detail = 2131493174;
    public static final int layout_training_detail_swim = 2131493175;
    public static final int layout_training_item = 2131493176;
    public static final int left_right_plus_minus_layout = 2131493177;
    public static final int loading_progress_layout = 2131493178;
    /**
     * mtrl_alert_dialog is 2131493181, low part 317. The 28 mtrl_ entries from here run without a
     * gap up to mtrl_picker_text_input_date_range at low part 344.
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
     * The mz_banner_ entries are 2131493209 to 2131493211, low parts 345 to 347.
     */
    public static final int mz_banner_effect_layout = 2131493209;
    public static final int mz_banner_float_layout = 2131493210;
    public static final int mz_banner_normal_layout = 2131493211;
    /**
     * notification_action is 2131493213, low part 349. The notification_ entries then run one
     * apart up to notification_template_part_time at 2131493227.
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
    /**
     * number_picker_material is 2131493228, low part 364. Within the pickerview_ entries that
     * follow, names compare character by character, so pickerview_custom_behind_time_… sorts
     * before pickerview_custom_time_….
     */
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
    public static final int popup_chart_marker = 2131493239;
    public static final int round_progress_view = 2131493241;
    public static final int sd_title_layout = 2131493242;
    public static final int select_dialog_item_material = 2131493243;
    public static final int select_dialog_multichoice_material = 2131493244;
    public static final int select_dialog_singlechoice_material = 2131493245;
    public static final int share_popup = 2131493246;
    public static final int srl_classics_footer = 2131493247;
    public static final int srl_classics_header = 2131493248;
    public static final int support_simple_spinner_dropdown_item = 2131493249;
    /**
     * The switch_account_part_shadow_popup entries show the sort rule for suffixes: popup1
     * (2131493251) comes before popup_new (2131493252), because the character '1' sorts before
     * '_'.
     */
    public static final int switch_account_part_shadow_popup = 2131493250;
    public static final int switch_account_part_shadow_popup1 = 2131493251;
    public static final int switch_account_part_shadow_popup_new = 2131493252;
    public static final int switch_account_part_shadow_popup_new_full = 2131493253;
    /**
     * test_action_chip is 2131493255, low part 391.
     */
    public static final int test_action_chip = 2131493255;
    public static final int test_design_checkbox = 2131493256;
    public static final int test_reflow_chipgroup = 2131493257;
    public static final int test_toolbar = 2131493258;
    public static final int test_toolbar_custom_background = 2131493259;
    public static final int test_toolbar_elevation = 2131493260;
    public static final int test_toolbar_surface = 2131493261;
    /**
     * In the text_view_ entries, "with_" sorts before "without" because '_' comes before 'o'. That
     * is why text_view_without_line_height holds the largest of the five values, 2131493266.
     */
    public static final int text_view_with_line_height_from_appearance = 2131493262;
    public static final int text_view_with_line_height_from_layout = 2131493263;
    public static final int text_view_with_line_height_from_style = 2131493264;
    public static final int text_view_with_theme_line_height = 2131493265;
    public static final int text_view_without_line_height = 2131493266;
    /**
     * ucrop_activity_photobox is 2131493267, low part 403.
     */
    public static final int ucrop_activity_photobox = 2131493267;
    public static final int ucrop_aspect_ratio = 2131493268;
    public static final int ucrop_controls = 2131493269;
    public static final int ucrop_fragment_photobox = 2131493270;
    public static final int ucrop_layout_rotate_wheel = 2131493271;
    public static final int ucrop_layout_scale_wheel = 2131493272;
    public static final int ucrop_view = 2131493273;
    /**
     * At 2131493274, low part 410, this is the largest value in the class. It stays below the menu
     * class's smallest id, 2131558400, so no layout id equals any id in the sibling classes.
     */
    public static final int week_day_grid_item = 2131493274;
}
