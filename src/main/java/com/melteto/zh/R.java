package com.melteto.zh;

public final class R {

  public static final class layout {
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

    public static final int activity_base = 2131492918;

    public static final int activity_webview = 2131493004;

    public static final int brvah_quick_view_load_more = 2131493020;

    public static final int button_long_press_view = 2131493021;

    public static final int button_text_view = 2131493022;

    public static final int custom_dialog = 2131493025;

    public static final int custom_marker_view = 2131493027;

    public static final int custom_part_shadow_popup = 2131493028;

    public static final int custom_part_shadow_popup1 = 2131493029;

    public static final int custom_pickerview_options = 2131493030;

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

    public static final int include_pickerview_bottombar = 2131493105;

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

    public static final int share_popup = 2131493246;

    public static final int srl_classics_footer = 2131493247;

    public static final int srl_classics_header = 2131493248;

    public static final int support_simple_spinner_dropdown_item = 2131493249;

    public static final int switch_account_part_shadow_popup = 2131493250;

    public static final int switch_account_part_shadow_popup1 = 2131493251;

    public static final int switch_account_part_shadow_popup_new = 2131493252;

    public static final int switch_account_part_shadow_popup_new_full = 2131493253;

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
  }

  public static final class mipmap {
    public static final int analog_wf_one = 2131623936;

    public static final int analog_wf_two = 2131623937;

    public static final int animation = 2131623938;

    public static final int app_logo_small = 2131623939;

    public static final int back = 2131623940;

    public static final int background_eight_ew3 = 2131623941;

    public static final int background_eleven_ew3 = 2131623942;

    public static final int background_five_ew3 = 2131623943;

    public static final int background_four_ew3 = 2131623944;

    public static final int background_nine_ew3 = 2131623945;

    public static final int background_one_ew3 = 2131623946;

    public static final int background_one_iw2 = 2131623947;

    public static final int background_seven_ew3 = 2131623948;

    public static final int background_six_ew3 = 2131623949;

    public static final int background_ten_ew3 = 2131623950;

    public static final int background_three_ew3 = 2131623951;

    public static final int background_two_ew3 = 2131623952;

    public static final int background_two_iw2 = 2131623953;

    public static final int battery_iw2 = 2131623954;

    public static final int bignumber_wf = 2131623955;

    public static final int btn_add = 2131623956;

    public static final int btn_disabled_checkbox = 2131623957;

    public static final int btn_disabled_delete = 2131623958;

    public static final int btn_enabled_checkbox = 2131623959;

    public static final int btn_enabled_delete = 2131623960;

    public static final int btn_explanation = 2131623961;

    public static final int btn_filter = 2131623962;

    public static final int btn_no_checkbox = 2131623963;

    public static final int btn_statistics = 2131623964;

    public static final int built_in_four;

    public static final int built_in_four_no_frame = 2131623966;

    public static final int built_in_one;

    public static final int built_in_three;

    public static final int built_in_two;

    public static final int chinese_huawei = 2131623970;

    public static final int chinese_mi = 2131623971;

    public static final int chinese_samsung = 2131623972;

    public static final int coneect_three_ew3 = 2131623973;

    public static final int conncet_one_ew3 = 2131623974;

    public static final int connect_the_device_ew1 = 2131623975;

    public static final int connect_the_device_ew3 = 2131623976;

    public static final int connect_the_device_ew4 = 2131623977;

    public static final int connect_the_device_id205l = 2131623978;

    public static final int connect_the_device_id205s = 2131623979;

    public static final int connect_the_device_id215g = 2131623980;

    public static final int connect_the_device_id216 = 2131623981;

    public static final int connect_the_device_iw1 = 2131623982;

    public static final int connect_the_device_iw1_lite = 2131623983;

    public static final int connect_the_device_iw2 = 2131623984;

    public static final int connect_the_device_iw4 = 2131623985;

    public static final int connect_the_device_weighing_scale = 2131623986;

    public static final int connect_two_ew3 = 2131623987;

    public static final int connect_two_iw2 = 2131623988;

    public static final int date_if1_on = 2131623989;

    public static final int date_if1_under = 2131623990;

    public static final int date_iw2 = 2131623991;

    public static final int date_one_ew3 = 2131623992;

    public static final int date_one_iw2 = 2131623993;

    public static final int date_three_ew3 = 2131623994;

    public static final int date_two_ew3 = 2131623995;

    public static final int default_wf_scale = 2131623996;

    public static final int default_wf_steps = 2131623997;

    public static final int dia2_iw2 = 2131623998;

    public static final int dia3_iw2 = 2131623999;

    public static final int dia4_iw2 = 2131624000;

    public static final int dial_if1_1 = 2131624001;

    public static final int dial_iw2 = 2131624002;

    public static final int digital_color_1 = 2131624003;

    public static final int digital_color_2 = 2131624004;

    public static final int digital_color_3 = 2131624005;

    public static final int digital_color_4 = 2131624006;

    public static final int digital_color_5 = 2131624007;

    public static final int digital_color_6 = 2131624008;

    public static final int digital_color_7 = 2131624009;

    public static final int digital_color_8 = 2131624010;

    public static final int digital_color_9 = 2131624011;

    public static final int direction = 2131624012;

    public static final int down_triange = 2131624013;

    public static final int dynamic_watchface = 2131624014;

    public static final int dynamic_wf = 2131624015;

    public static final int electricity_if1_on = 2131624016;

    public static final int electricity_if1_under = 2131624017;

    public static final int end = 2131624018;

    public static final int english_huawei = 2131624019;

    public static final int english_mi = 2131624020;

    public static final int english_samsung = 2131624021;

    public static final int ew1_photo = 2131624022;

    public static final int explanation = 2131624023;

    public static final int f_big = 2131624024;

    public static final int function_wf_one = 2131624025;

    public static final int function_wf_three = 2131624026;

    public static final int function_wf_two = 2131624027;

    public static final int german_huawei = 2131624028;

    public static final int german_mi = 2131624029;

    public static final int german_samsung = 2131624030;

    public static final int heart_if1_on = 2131624031;

    public static final int heart_if1_under = 2131624032;

    public static final int home_ic_heart_rate = 2131624033;

    public static final int home_ic_physical_training = 2131624034;

    public static final int home_ic_sleep_status = 2131624035;

    public static final int ic_about = 2131624036;

    public static final int ic_account = 2131624037;

    public static final int ic_arrow_s = 2131624038;

    public static final int ic_backstage = 2131624039;

    public static final int ic_cloud = 2131624040;

    public static final int ic_data = 2131624041;

    public static final int ic_find = 2131624042;

    public static final int ic_language = 2131624043;

    public static final int ic_loading = 2131624046;

    public static final int ic_refresh = 2131624047;

    public static final int ic_s_loading = 2131624048;

    public static final int ic_selected = 2131624049;

    public static final int ic_sport_arrow = 2131624050;

    public static final int ic_support = 2131624051;

    public static final int icon_circle_picker_end_btn = 2131624052;

    public static final int icon_circle_picker_start_btn = 2131624053;

    public static final int image_watchface_one = 2131624054;

    public static final int image_wf = 2131624055;

    public static final int image_wf_three = 2131624056;

    public static final int image_wf_two = 2131624057;

    public static final int img_1_01 = 2131624058;

    public static final int img_1_02 = 2131624059;

    public static final int img_1_03 = 2131624060;

    public static final int img_1_04 = 2131624061;

    public static final int img_2_01 = 2131624062;

    public static final int img_2_02 = 2131624063;

    public static final int img_2_03 = 2131624064;

    public static final int img_2_04 = 2131624065;

    public static final int img_3_01 = 2131624066;

    public static final int img_3_02 = 2131624067;

    public static final int img_3_03 = 2131624068;

    public static final int img_4_iw1_lite;

    public static final int img_add_equipment = 2131624070;

    public static final int img_calories_burned = 2131624071;

    public static final int img_distance = 2131624072;

    public static final int img_divider = 2131624073;

    public static final int img_skip_device_xl = 2131624074;

    public static final int img_stand = 2131624075;

    public static final int img_step = 2131624076;

    public static final int img_watchface_02_iw4;

    public static final int img_watchface_03_iw4;

    public static final int img_watchface_04_iw4;

    public static final int img_watchface_05_iw4;

    public static final int img_watchface_06_iw4;

    public static final int img_welcome_p = 2131624082;

    public static final int img_work_out = 2131624083;

    public static final int img_zdy_bg = 2131624084;

    public static final int iw4_built_in_1 = 2131624085;

    public static final int iw4_built_in_2 = 2131624086;

    public static final int iw4_built_in_3 = 2131624087;

    public static final int iw4_built_in_4 = 2131624088;

    public static final int iw4_built_in_5 = 2131624089;

    public static final int iw4_photo_bg;

    public static final int japanese_huawei = 2131624091;

    public static final int japanese_mi = 2131624092;

    public static final int japanese_samsung = 2131624093;

    public static final int link_iw2 = 2131624094;

    public static final int logo = 2131624095;

    public static final int logo_share = 2131624096;

    public static final int logo_small = 2131624097;

    public static final int mechanical_wf_bg = 2131624098;

    public static final int mechanical_wf_date = 2131624099;

    public static final int mechanical_wf_pointer = 2131624100;

    public static final int mechanical_wf_scale = 2131624101;

    public static final int mechanical_wf_selected_bg = 2131624102;

    public static final int mechanical_wf_steps = 2131624103;

    public static final int number_one = 2131624104;

    public static final int number_one_a = 2131624105;

    public static final int number_one_selected = 2131624106;

    public static final int number_three = 2131624107;

    public static final int number_three_c = 2131624108;

    public static final int number_three_selected = 2131624109;

    public static final int number_two = 2131624110;

    public static final int number_two_b = 2131624111;

    public static final int number_two_selected = 2131624112;

    public static final int number_wf = 2131624113;

    public static final int number_wf_selected = 2131624114;

    public static final int oxygen = 2131624115;

    public static final int picture_failed = 2131624116;

    public static final int placeholder = 2131624117;

    public static final int point_next = 2131624118;

    public static final int pointer_one_ew3 = 2131624119;

    public static final int pointer_one_iw2 = 2131624120;

    public static final int pointer_three_ew3 = 2131624121;

    public static final int pointer_two_iw2 = 2131624122;

    public static final int positioning = 2131624123;

    public static final int selected_circle = 2131624127;

    public static final int setalarm_colock_bg = 2131624128;

    public static final int sport_if1_on = 2131624129;

    public static final int sport_if1_under = 2131624130;

    public static final int standing_if1_on = 2131624131;

    public static final int standing_if1_under = 2131624132;

    public static final int starting = 2131624133;

    public static final int step1 = 2131624134;

    public static final int step2 = 2131624135;

    public static final int step3 = 2131624136;

    public static final int steploop_wf_one = 2131624137;

    public static final int steploop_wf_three = 2131624138;

    public static final int steploop_wf_two = 2131624139;

    public static final int steps_one_ew3 = 2131624140;

    public static final int steps_one_iw2 = 2131624141;

    public static final int steps_three_ew3 = 2131624142;

    public static final int steps_two_ew3 = 2131624143;

    public static final int steps_two_iw2 = 2131624144;

    public static final int stesp = 2131624145;

    public static final int stesp_if1_on = 2131624146;

    public static final int success = 2131624147;

    public static final int time1 = 2131624148;

    public static final int time2 = 2131624149;

    public static final int time3 = 2131624150;

    public static final int unchecked_circle = 2131624151;

    public static final int unfold = 2131624152;

    public static final int unfold_up = 2131624153;

    public static final int watch_g1 = 2131624154;

    public static final int watch_g2 = 2131624155;

    public static final int watch_g3 = 2131624156;

    public static final int watch_h1 = 2131624157;

    public static final int watch_h2 = 2131624158;

    public static final int watch_h3 = 2131624159;

    static {
      built_in_one = 2131623967;
      built_in_two = 2131623969;
      built_in_three = 2131623968;
      built_in_four = 2131623965;
      iw4_photo_bg = 2131624090;
      img_4_iw1_lite = 2131624069;
      img_watchface_02_iw4 = 2131624077;
      img_watchface_03_iw4 = 2131624078;
      img_watchface_04_iw4 = 2131624079;
      img_watchface_05_iw4 = 2131624080;
      img_watchface_06_iw4 = 2131624081;
    }
  }

  public static final class plurals {
    public static final int mtrl_badge_content_description = 2131689472;
  }

  public static final class raw {
    public static final int style_json = 2131755009;
  }

  public static final class xml {
    public static final int standalone_badge = 2132017154;

    public static final int standalone_badge_gravity_bottom_end = 2132017155;

    public static final int standalone_badge_gravity_bottom_start = 2132017156;

    public static final int standalone_badge_gravity_top_start = 2132017157;
  }

  public static final class menu {
    public static final int menu_item = 2131558400;

    public static final int ucrop_menu_activity = 2131558401;
  }
}
