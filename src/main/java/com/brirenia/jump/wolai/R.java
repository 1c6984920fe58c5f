package com.brirenia.jump.wolai;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int app_logo_small = 2131623939;
    }

    public static final class xml {
        public static final int standalone_badge = 2132017154;

        public static final int standalone_badge_gravity_bottom_end = 2132017155;

        public static final int standalone_badge_gravity_bottom_start = 2132017156;

        public static final int standalone_badge_gravity_top_start = 2132017157;
    }

    public static final class string {
        public static final int abc_action_bar_home_description = 2131820550;

        public static final int abc_action_bar_up_description = 2131820551;

        public static final int abc_action_menu_overflow_description = 2131820552;

        public static final int abc_action_mode_done = 2131820553;

        public static final int abc_activity_chooser_view_see_all = 2131820554;

        public static final int abc_activitychooserview_choose_application = 2131820555;

        public static final int abc_capital_off = 2131820556;

        public static final int abc_capital_on = 2131820557;

        public static final int abc_menu_alt_shortcut_label = 2131820558;

        public static final int abc_menu_ctrl_shortcut_label = 2131820559;

        public static final int abc_menu_delete_shortcut_label = 2131820560;

        public static final int abc_menu_enter_shortcut_label = 2131820561;

        public static final int abc_menu_function_shortcut_label = 2131820562;

        public static final int abc_menu_meta_shortcut_label = 2131820563;

        public static final int abc_menu_shift_shortcut_label = 2131820564;

        public static final int abc_menu_space_shortcut_label = 2131820565;

        public static final int abc_menu_sym_shortcut_label = 2131820566;

        public static final int abc_prepend_shortcut_label = 2131820567;

        public static final int abc_search_hint = 2131820568;

        public static final int abc_searchview_description_clear = 2131820569;

        public static final int abc_searchview_description_query = 2131820570;

        public static final int abc_searchview_description_search = 2131820571;

        public static final int abc_searchview_description_submit = 2131820572;

        public static final int abc_searchview_description_voice = 2131820573;

        public static final int abc_shareactionprovider_share_with = 2131820574;

        public static final int abc_shareactionprovider_share_with_application = 2131820575;

        public static final int abc_toolbar_collapse_description = 2131820576;

        public static final int aes_key_part = 2131820589;

        public static final int app_name = 2131820644;

        public static final int appbar_scrolling_view_behavior = 2131820647;

        public static final int bottom_sheet_behavior = 2131820674;

        public static final int brvah_load_complete = 2131820675;

        public static final int brvah_load_end = 2131820676;

        public static final int brvah_load_failed = 2131820677;

        public static final int brvah_loading = 2131820678;

        public static final int character_counter_content_description = 2131820685;

        public static final int character_counter_overflowed_content_description = 2131820686;

        public static final int character_counter_pattern = 2131820687;

        public static final int chip_text = 2131820689;

        public static final int clear_text_end_icon_content_description = 2131820696;

        public static final int common_google_play_services_enable_button = 2131820703;

        public static final int common_google_play_services_enable_text = 2131820704;

        public static final int common_google_play_services_enable_title = 2131820705;

        public static final int common_google_play_services_install_button = 2131820706;

        public static final int common_google_play_services_install_text = 2131820707;

        public static final int common_google_play_services_install_title = 2131820708;

        public static final int common_google_play_services_notification_channel_name = 2131820709;

        public static final int common_google_play_services_notification_ticker = 2131820710;

        public static final int common_google_play_services_unknown_issue = 2131820711;

        public static final int common_google_play_services_unsupported_text = 2131820712;

        public static final int common_google_play_services_update_button = 2131820713;

        public static final int common_google_play_services_update_text = 2131820714;

        public static final int common_google_play_services_update_title = 2131820715;

        public static final int common_google_play_services_updating_text = 2131820716;

        public static final int common_google_play_services_wear_update_text = 2131820717;

        public static final int common_open_on_phone = 2131820718;

        public static final int common_signin_button_text = 2131820719;

        public static final int common_signin_button_text_long = 2131820720;

        public static final int error_icon_content_description = 2131820867;

        public static final int exposed_dropdown_menu_content_description = 2131820877;

        public static final int fab_transformation_scrim_behavior = 2131820879;

        public static final int fab_transformation_sheet_behavior = 2131820880;

        public static final int flow_system = 2131820898;

        public static final int foreground_content = 2131820902;

        public static final int foreground_title = 2131820903;

        public static final int hide_bottom_view_on_scroll_behavior = 2131820954;

        public static final int icon_content_description = 2131820965;

        public static final int location_background = 2131821011;

        public static final int mtrl_badge_numberless_content_description = 2131821057;

        public static final int mtrl_chip_close_icon_content_description = 2131821058;

        public static final int mtrl_exceed_max_badge_number_suffix = 2131821059;

        public static final int mtrl_picker_a11y_next_month = 2131821060;

        public static final int mtrl_picker_a11y_prev_month = 2131821061;

        public static final int mtrl_picker_announce_current_selection = 2131821062;

        public static final int mtrl_picker_cancel = 2131821063;

        public static final int mtrl_picker_confirm = 2131821064;

        public static final int mtrl_picker_date_header_selected = 2131821065;

        public static final int mtrl_picker_date_header_title = 2131821066;

        public static final int mtrl_picker_date_header_unselected = 2131821067;

        public static final int mtrl_picker_day_of_week_column_header = 2131821068;

        public static final int mtrl_picker_invalid_format = 2131821069;

        public static final int mtrl_picker_invalid_format_example = 2131821070;

        public static final int mtrl_picker_invalid_format_use = 2131821071;

        public static final int mtrl_picker_invalid_range = 2131821072;

        public static final int mtrl_picker_navigate_to_year_description = 2131821073;

        public static final int mtrl_picker_out_of_range = 2131821074;

        public static final int mtrl_picker_range_header_only_end_selected = 2131821075;

        public static final int mtrl_picker_range_header_only_start_selected = 2131821076;

        public static final int mtrl_picker_range_header_selected = 2131821077;

        public static final int mtrl_picker_range_header_title = 2131821078;

        public static final int mtrl_picker_range_header_unselected = 2131821079;

        public static final int mtrl_picker_save = 2131821080;

        public static final int mtrl_picker_text_input_date_hint = 2131821081;

        public static final int mtrl_picker_text_input_date_range_end_hint = 2131821082;

        public static final int mtrl_picker_text_input_date_range_start_hint = 2131821083;

        public static final int mtrl_picker_text_input_day_abbr = 2131821084;

        public static final int mtrl_picker_text_input_month_abbr = 2131821085;

        public static final int mtrl_picker_text_input_year_abbr = 2131821086;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821087;

        public static final int mtrl_picker_toggle_to_day_selection = 2131821088;

        public static final int mtrl_picker_toggle_to_text_input_mode = 2131821089;

        public static final int mtrl_picker_toggle_to_year_selection = 2131821090;

        public static final int password_toggle_content_description = 2131821164;

        public static final int path_password_eye = 2131821166;

        public static final int path_password_eye_mask_strike_through = 2131821167;

        public static final int path_password_eye_mask_visible = 2131821168;

        public static final int path_password_strike_through = 2131821169;

        public static final int search_menu_title = 2131821244;

        public static final int status_bar_notification_info_overflow = 2131821318;
    }

    public static final class raw {
        public static final int style_json = 2131755009;
    }

    public static final class plurals {
        public static final int mtrl_badge_content_description = 2131689472;
    }

    public static final class layout {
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

        public static final int brvah_quick_view_load_more = 2131493020;

        public static final int custom_dialog = 2131493025;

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

        public static final int select_dialog_item_material = 2131493243;

        public static final int select_dialog_multichoice_material = 2131493244;

        public static final int select_dialog_singlechoice_material = 2131493245;

        public static final int support_simple_spinner_dropdown_item = 2131493249;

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
    }
}
