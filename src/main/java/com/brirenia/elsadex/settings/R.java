package com.brirenia.elsadex.settings;

public final class R {
  public static final class drawable {
    public static final int _loading_layout_button = 0x7f080064;

    public static final int _xpopup_round3_bg = 0x7f080065;

    public static final int _xpopup_round3_dark_bg = 0x7f080066;

    public static final int _xpopup_shadow = 0x7f080067;

    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080068;

    public static final int abc_action_bar_item_background_material = 0x7f080069;

    public static final int abc_btn_borderless_material = 0x7f08006a;

    public static final int abc_btn_check_material = 0x7f08006b;

    public static final int abc_btn_check_material_anim = 0x7f08006c;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08006d;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006e;

    public static final int abc_btn_colored_material = 0x7f08006f;

    public static final int abc_btn_default_mtrl_shape = 0x7f080070;

    public static final int abc_btn_radio_material = 0x7f080071;

    public static final int abc_btn_radio_material_anim = 0x7f080072;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080073;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080074;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080075;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080076;

    public static final int abc_cab_background_internal_bg = 0x7f080077;

    public static final int abc_cab_background_top_material = 0x7f080078;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080079;

    public static final int abc_control_background_material = 0x7f08007a;

    public static final int abc_dialog_material_background = 0x7f08007b;

    public static final int abc_edit_text_material = 0x7f08007c;

    public static final int abc_ic_ab_back_material = 0x7f08007d;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08007e;

    public static final int abc_ic_clear_material = 0x7f08007f;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080080;

    public static final int abc_ic_go_search_api_material = 0x7f080081;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080082;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080083;

    public static final int abc_ic_menu_overflow_material = 0x7f080084;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080085;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080086;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080087;

    public static final int abc_ic_search_api_material = 0x7f080088;

    public static final int abc_ic_voice_search_api_material = 0x7f080089;

    public static final int abc_item_background_holo_dark = 0x7f08008a;

    public static final int abc_item_background_holo_light = 0x7f08008b;

    public static final int abc_list_divider_material = 0x7f08008c;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08008d;

    public static final int abc_list_focused_holo = 0x7f08008e;

    public static final int abc_list_longpressed_holo = 0x7f08008f;

    public static final int abc_list_pressed_holo_dark = 0x7f080090;

    public static final int abc_list_pressed_holo_light = 0x7f080091;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080092;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080093;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080094;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080095;

    public static final int abc_list_selector_holo_dark = 0x7f080096;

    public static final int abc_list_selector_holo_light = 0x7f080097;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080098;

    public static final int abc_popup_background_mtrl_mult = 0x7f080099;

    public static final int abc_ratingbar_indicator_material = 0x7f08009a;

    public static final int abc_ratingbar_material = 0x7f08009b;

    public static final int abc_ratingbar_small_material = 0x7f08009c;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08009d;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009e;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009f;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800a0;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a1;

    public static final int abc_seekbar_thumb_material = 0x7f0800a2;

    public static final int abc_seekbar_tick_mark_material = 0x7f0800a3;

    public static final int abc_seekbar_track_material = 0x7f0800a4;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a5;

    public static final int abc_spinner_textfield_background_material = 0x7f0800a6;

    public static final int abc_switch_thumb_material = 0x7f0800a9;

    public static final int abc_switch_track_mtrl_alpha = 0x7f0800aa;

    public static final int abc_tab_indicator_material = 0x7f0800ab;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800ac;

    public static final int abc_text_cursor_material = 0x7f0800ad;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b1;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b2;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b3;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b4;

    public static final int abc_textfield_search_material = 0x7f0800b5;

    public static final int abc_vector_test = 0x7f0800b6;

    public static final int activity_record = 0x7f0800b7;

    public static final int activity_record_unselected = 0x7f0800b8;

    public static final int add = 0x7f0800b9;

    public static final int alarm_clock = 0x7f0800ba;

    public static final int anim_loading = 0x7f0800bb;

    public static final int anim_loading_2 = 0x7f0800bc;

    public static final int app_logo = 0x7f0800bd;

    public static final int app_logo_round = 0x7f0800be;

    public static final int app_logo_small = 0x7f0800bf;

    public static final int app_logo_transparent = 0x7f0800c0;

    public static final int avd_hide_password = 0x7f0800c1;

    public static final int avd_show_password = 0x7f0800c2;

    public static final int background = 0x7f0800c3;

    public static final int bg_all_circle_filter = 0x7f0800c4;

    public static final int bg_clock_photo_select = 0x7f0800c5;

    public static final int bg_dianchi = 0x7f0800c6;

    public static final int bg_edittext = 0x7f0800c7;

    public static final int bg_filter = 0x7f0800c8;

    public static final int bg_filter2 = 0x7f0800c9;

    public static final int black_button = 0x7f0800ca;

    public static final int bluetooth = 0x7f0800cb;

    public static final int brvah_sample_footer_loading = 0x7f0800cc;

    public static final int brvah_sample_footer_loading_progress = 0x7f0800cd;

    public static final int btn_checkbox_checked_mtrl = 0x7f0800ce;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cf;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d0;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d1;

    public static final int btn_notify_shape = 0x7f0800d2;

    public static final int btn_radio_off_mtrl = 0x7f0800d3;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d4;

    public static final int btn_radio_on_mtrl = 0x7f0800d5;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d6;

    public static final int button = 0x7f0800d7;

    public static final int button_press = 0x7f0800d8;

    public static final int cancel_account = 0x7f0800d9;

    public static final int check_box_selector = 0x7f0800da;

    public static final int circle_connected = 0x7f0800db;

    public static final int circle_time_text_color = 0x7f0800dc;

    public static final int circle_time_text_color_stroke = 0x7f0800dd;

    public static final int circle_un_selected = 0x7f0800de;

    public static final int clock_face_round_bg = 0x7f0800df;

    public static final int color_111111_radius_24_shape = 0x7f0800e0;

    public static final int color_222222_radius_8_shape = 0x7f0800e1;

    public static final int color_2f2f33_radius_8_shape = 0x7f0800e2;

    public static final int color_313131_radius_8_shape = 0x7f0800e3;

    public static final int color_333333_radius_10_shape = 0x7f0800e4;

    public static final int color_333333_radius_16_shape = 0x7f0800e5;

    public static final int color_5c5c5c_radius_8_shape = 0x7f0800e6;

    public static final int color_999999_circle_shape = 0x7f0800e7;

    public static final int common_full_open_on_phone = 0x7f0800e8;

    public static final int common_google_signin_btn_icon_dark = 0x7f0800e9;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800ea;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800eb;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800ec;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0800ed;

    public static final int common_google_signin_btn_icon_light = 0x7f0800ee;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800ef;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800f0;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800f1;

    public static final int common_google_signin_btn_text_dark = 0x7f0800f2;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800f3;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800f4;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800f5;

    public static final int common_google_signin_btn_text_disabled = 0x7f0800f6;

    public static final int common_google_signin_btn_text_light = 0x7f0800f7;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0800f8;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0800f9;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800fa;

    public static final int dark_haveread = 0x7f0800fc;

    public static final int data_update = 0x7f0800fd;

    public static final int date = 0x7f0800fe;

    public static final int datebottom = 0x7f0800ff;

    public static final int delete = 0x7f080101;

    public static final int delete_pop = 0x7f080102;

    public static final int design_bottom_navigation_item_background = 0x7f080103;

    public static final int design_fab_background = 0x7f080104;

    public static final int design_ic_visibility = 0x7f080105;

    public static final int design_ic_visibility_off = 0x7f080106;

    public static final int design_password_eye = 0x7f080107;

    public static final int design_snackbar_background = 0x7f080108;

    public static final int dialog_bg_shape = 0x7f080109;

    public static final int ew1_photo_defualt = 0x7f08010b;

    public static final int explanation = 0x7f08010c;

    public static final int fade_calorie = 0x7f08010e;

    public static final int fade_custom_heart = 0x7f08010f;

    public static final int fade_heart = 0x7f080110;

    public static final int fade_step_per_km = 0x7f080111;

    public static final int feedback_black_shape = 0x7f080112;

    public static final int googleg_disabled_color_18 = 0x7f080113;

    public static final int googleg_standard_color_18 = 0x7f080114;

    public static final int haveread = 0x7f080115;

    public static final int health_card_shape = 0x7f080116;

    public static final int health_card_shape_bottom_corner = 0x7f080117;

    public static final int health_card_shape_top_corner = 0x7f080118;

    public static final int heart_rate = 0x7f080119;

    public static final int homescreen_icon2 = 0x7f08011a;

    public static final int ic__signal_00 = 0x7f08011b;

    public static final int ic__signal_01 = 0x7f08011c;

    public static final int ic__signal_02 = 0x7f08011d;

    public static final int ic__signal_03 = 0x7f08011e;

    public static final int ic_action_notify_cancel = 0x7f08011f;

    public static final int ic_alarm_clock = 0x7f080120;

    public static final int ic_back_black = 0x7f080121;

    public static final int ic_badminton = 0x7f080122;

    public static final int ic_baseball = 0x7f080123;

    public static final int ic_basketball = 0x7f080124;

    public static final int ic_btn_enabled_checkbox = 0x7f080125;

    public static final int ic_btn_explanation = 0x7f080126;

    public static final int ic_btn_filter = 0x7f080127;

    public static final int ic_btn_finish = 0x7f080128;

    public static final int ic_btn_hide = 0x7f080129;

    public static final int ic_btn_pause = 0x7f08012a;

    public static final int ic_btn_reconnect = 0x7f08012b;

    public static final int ic_btn_scan_code = 0x7f08012c;

    public static final int ic_btn_show = 0x7f08012d;

    public static final int ic_btn_start = 0x7f08012e;

    public static final int ic_btn_stop = 0x7f08012f;

    public static final int ic_btn_succssed_checkbox = 0x7f080130;

    public static final int ic_calendar_black_24dp = 0x7f080131;

    public static final int ic_call = 0x7f080132;

    public static final int ic_clear_black_24dp = 0x7f080133;

    public static final int ic_color_eight = 0x7f080134;

    public static final int ic_color_eight_selected = 0x7f080135;

    public static final int ic_color_five = 0x7f080136;

    public static final int ic_color_five_selected = 0x7f080137;

    public static final int ic_color_four = 0x7f080138;

    public static final int ic_color_four_selected = 0x7f080139;

    public static final int ic_color_one = 0x7f08013a;

    public static final int ic_color_one_selected = 0x7f08013b;

    public static final int ic_color_seven = 0x7f08013c;

    public static final int ic_color_seven_selected = 0x7f08013d;

    public static final int ic_color_six = 0x7f08013e;

    public static final int ic_color_six_selected = 0x7f08013f;

    public static final int ic_color_three = 0x7f080140;

    public static final int ic_color_three_selected = 0x7f080141;

    public static final int ic_color_two = 0x7f080142;

    public static final int ic_color_two_selected = 0x7f080143;

    public static final int ic_count_skip = 0x7f080144;

    public static final int ic_countdown = 0x7f080145;

    public static final int ic_cricket = 0x7f080146;

    public static final int ic_dance = 0x7f080147;

    public static final int ic_deleted_circle = 0x7f080148;

    public static final int ic_develop_swim = 0x7f080149;

    public static final int ic_donot_remind = 0x7f08014a;

    public static final int ic_drag = 0x7f08014b;

    public static final int ic_edit_black_24dp = 0x7f08014c;

    public static final int ic_elliptical_machine = 0x7f08014d;

    public static final int ic_enlarge = 0x7f08014e;

    public static final int ic_f = 0x7f08014f;

    public static final int ic_feedback = 0x7f080150;

    public static final int ic_football = 0x7f080151;

    public static final int ic_forbid = 0x7f080152;

    public static final int ic_free_skip = 0x7f080153;

    public static final int ic_free_training = 0x7f080154;

    public static final int ic_googlefit = 0x7f080155;

    public static final int ic_heart_rate = 0x7f080156;

    public static final int ic_help = 0x7f080157;

    public static final int ic_img_climbing_stairs = 0x7f080158;

    public static final int ic_img_invitation = 0x7f080159;

    public static final int ic_img_running = 0x7f08015a;

    public static final int ic_img_scales_device = 0x7f08015b;

    public static final int ic_img_skip_device = 0x7f08015c;

    public static final int ic_img_swimming = 0x7f08015d;

    public static final int ic_img_walking_the_dog = 0x7f08015e;

    public static final int ic_img_watch_circle_device = 0x7f08015f;

    public static final int ic_img_watch_square_device = 0x7f080160;

    public static final int ic_img_wristband_device = 0x7f080161;

    public static final int ic_indoor_cycle = 0x7f080162;

    public static final int ic_indoor_run = 0x7f080163;

    public static final int ic_indoor_walk = 0x7f080164;

    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080165;

    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080166;

    public static final int ic_launcher_background = 0x7f080167;

    public static final int ic_left = 0x7f080169;

    public static final int ic_map_back = 0x7f08016a;

    public static final int ic_meditation = 0x7f08016b;

    public static final int ic_menu_arrow_down_black_24dp = 0x7f08016c;

    public static final int ic_menu_arrow_up_black_24dp = 0x7f08016d;

    public static final int ic_mountain_climbing_ = 0x7f08016e;

    public static final int ic_mtrl_checked_circle = 0x7f08016f;

    public static final int ic_mtrl_chip_checked_black = 0x7f080170;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080171;

    public static final int ic_mtrl_chip_close_circle = 0x7f080172;

    public static final int ic_music_control = 0x7f080173;

    public static final int ic_no_one = 0x7f080174;

    public static final int ic_no_selected_circle = 0x7f080175;

    public static final int ic_on = 0x7f080176;

    public static final int ic_on_foot = 0x7f080177;

    public static final int ic_on_gray = 0x7f080178;

    public static final int ic_others = 0x7f080179;

    public static final int ic_outdoor_cycle = 0x7f08017a;

    public static final int ic_outdoor_run = 0x7f08017b;

    public static final int ic_outdoor_walk = 0x7f08017c;

    public static final int ic_oxygen = 0x7f08017d;

    public static final int ic_pair = 0x7f08017e;

    public static final int ic_photo_frame = 0x7f08017f;

    public static final int ic_pingpong = 0x7f080180;

    public static final int ic_pool_swim = 0x7f080181;

    public static final int ic_popup_dialog_close = 0x7f080182;

    public static final int ic_request_backgroud_location_map = 0x7f080183;

    public static final int ic_right = 0x7f080184;

    public static final int ic_rowing_machine = 0x7f080185;

    public static final int ic_scan_it = 0x7f080186;

    public static final int ic_secrecy = 0x7f080187;

    public static final int ic_selected_circle = 0x7f080188;

    public static final int ic_shareh = 0x7f080189;

    public static final int ic_shop = 0x7f08018a;

    public static final int ic_sms = 0x7f08018b;

    public static final int ic_stat_notify_dfu = 0x7f08018c;

    public static final int ic_stopwatch = 0x7f08018d;

    public static final int ic_strength_training = 0x7f08018e;

    public static final int ic_switch_close = 0x7f08018f;

    public static final int ic_switch_open = 0x7f080190;

    public static final int ic_terms = 0x7f080191;

    public static final int ic_time_skip = 0x7f080192;

    public static final int ic_todays_overview = 0x7f080193;

    public static final int ic_top1 = 0x7f080194;

    public static final int ic_top2 = 0x7f080195;

    public static final int ic_top3 = 0x7f080196;

    public static final int ic_trail_run = 0x7f080197;

    public static final int ic_turn_off = 0x7f080198;

    public static final int ic_turn_off_notify = 0x7f080199;

    public static final int ic_un_dergray = 0x7f08019a;

    public static final int ic_under = 0x7f08019b;

    public static final int ic_voice_broadcast = 0x7f08019c;

    public static final int ic_voice_broadcast_02 = 0x7f08019d;

    public static final int ic_watch_run = 0x7f08019e;

    public static final int ic_watch_set_up = 0x7f08019f;

    public static final int ic_yoga = 0x7f0801a0;

    public static final int indicator_jump_n = 0x7f0801a1;

    public static final int indicator_normal = 0x7f0801a2;

    public static final int indicator_selected = 0x7f0801a3;

    public static final int ios_back_drawable = 0x7f0801a4;

    public static final int ios_thumb = 0x7f0801a5;

    public static final int ios_thumb_disable = 0x7f0801a6;

    public static final int ios_thumb_selector = 0x7f0801a7;

    public static final int ksw_md_thumb = 0x7f0801a8;

    public static final int elsadex = 0x7f0801a9;

    public static final int elsadex_circle = 0x7f0801aa;

    public static final int line = 0x7f0801ac;

    public static final int line_map_bottom = 0x7f0801ad;

    public static final int line_map_top = 0x7f0801ae;

    public static final int load = 0x7f0801af;

    public static final int loading_dialog_bg_shape = 0x7f0801b0;

    public static final int marker2 = 0x7f0801b1;

    public static final int motion = 0x7f0801b2;

    public static final int mtrl_dialog_background = 0x7f0801b3;

    public static final int mtrl_dropdown_arrow = 0x7f0801b4;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0801b5;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0801b6;

    public static final int mtrl_ic_cancel = 0x7f0801b7;

    public static final int mtrl_ic_error = 0x7f0801b8;

    public static final int mtrl_popupmenu_background = 0x7f0801b9;

    public static final int mtrl_popupmenu_background_dark = 0x7f0801ba;

    public static final int mtrl_tabs_default_indicator = 0x7f0801bb;

    public static final int navigation_empty_icon = 0x7f0801bc;

    public static final int no_equipment = 0x7f0801bd;

    public static final int no_network = 0x7f0801be;

    public static final int nohaveread = 0x7f0801bf;

    public static final int not_clickable = 0x7f0801c0;

    public static final int notification_action_background = 0x7f0801c1;

    public static final int notification_bg = 0x7f0801c2;

    public static final int notification_bg_low = 0x7f0801c3;

    public static final int notification_bg_low_normal = 0x7f0801c4;

    public static final int notification_bg_low_pressed = 0x7f0801c5;

    public static final int notification_bg_normal = 0x7f0801c6;

    public static final int notification_bg_normal_pressed = 0x7f0801c7;

    public static final int notification_icon_background = 0x7f0801c8;

    public static final int notification_template_icon_bg = 0x7f0801c9;

    public static final int notification_template_icon_low_bg = 0x7f0801ca;

    public static final int notification_tile_bg = 0x7f0801cb;

    public static final int notify_panel_notification_icon_bg = 0x7f0801cc;

    public static final int orange_selector_btn = 0x7f0801cd;

    public static final int orange_shape_button_enable = 0x7f0801ce;

    public static final int orange_shape_button_pressed = 0x7f0801cf;

    public static final int password_invisible = 0x7f0801d0;

    public static final int password_visible = 0x7f0801d1;

    public static final int physical_training = 0x7f0801d2;

    public static final int physical_training_unselected = 0x7f0801d3;

    public static final int point_green_bg = 0x7f0801d4;

    public static final int point_red_bg = 0x7f0801d5;

    public static final int point_view_item_bg_d = 0x7f0801d6;

    public static final int point_view_item_bg_s = 0x7f0801d7;

    public static final int popup_dialog_bg = 0x7f0801d8;

    public static final int power = 0x7f0801d9;

    public static final int progress_vertical = 0x7f0801da;

    public static final int progress_web_view = 0x7f0801db;

    public static final int progressbar_color = 0x7f0801dc;

    public static final int progressbar_color_20 = 0x7f0801dd;

    public static final int progressbar_color_40 = 0x7f0801de;

    public static final int progressbar_color_60 = 0x7f0801df;

    public static final int progressbar_color_80 = 0x7f0801e0;

    public static final int progressbar_speed_fast = 0x7f0801e1;

    public static final int progressbar_speed_normal = 0x7f0801e2;

    public static final int scan_it = 0x7f0801e3;

    public static final int selector_activitydata = 0x7f0801e4;

    public static final int selector_btn = 0x7f0801e5;

    public static final int selector_btn_no_corners = 0x7f0801e6;

    public static final int selector_color_eighth = 0x7f0801e7;

    public static final int selector_color_fifth = 0x7f0801e8;

    public static final int selector_color_first = 0x7f0801e9;

    public static final int selector_color_fourth = 0x7f0801ea;

    public static final int selector_color_second = 0x7f0801eb;

    public static final int selector_color_seventh = 0x7f0801ec;

    public static final int selector_color_sixth = 0x7f0801ed;

    public static final int selector_color_third = 0x7f0801ee;

    public static final int selector_number_first = 0x7f0801ef;

    public static final int selector_number_second = 0x7f0801f0;

    public static final int selector_number_third = 0x7f0801f1;

    public static final int selector_password = 0x7f0801f2;

    public static final int selector_per_km = 0x7f0801f3;

    public static final int selector_setting = 0x7f0801f4;

    public static final int selector_square = 0x7f0801f5;

    public static final int selector_training = 0x7f0801f6;

    public static final int selector_watch_1 = 0x7f0801f7;

    public static final int selector_watch_2 = 0x7f0801f8;

    public static final int selector_watch_3 = 0x7f0801f9;

    public static final int selector_watch_iw2_1 = 0x7f0801fa;

    public static final int selector_watch_iw2_3 = 0x7f0801fb;

    public static final int set_up = 0x7f0801fc;

    public static final int set_up_unselected = 0x7f0801fd;

    public static final int shape_black = 0x7f0801fe;

    public static final int shape_button_disable = 0x7f0801ff;

    public static final int shape_button_disable2 = 0x7f080200;

    public static final int shape_button_disable_no_corners = 0x7f080201;

    public static final int shape_button_enable = 0x7f080202;

    public static final int shape_button_enable_no_corners = 0x7f080203;

    public static final int shape_button_pressed = 0x7f080204;

    public static final int shape_button_pressed_24 = 0x7f080205;

    public static final int shape_button_pressed_28 = 0x7f080206;

    public static final int shape_button_pressed_28_w = 0x7f080207;

    public static final int shape_button_pressed_no_corners = 0x7f080208;

    public static final int shape_position_notice = 0x7f08020c;

    public static final int shape_progressbar_progress = 0x7f08020d;

    public static final int shape_progressbar_progress_20 = 0x7f08020e;

    public static final int shape_progressbar_progress_40 = 0x7f08020f;

    public static final int shape_progressbar_progress_60 = 0x7f080210;

    public static final int shape_progressbar_progress_80 = 0x7f080211;

    public static final int shape_progressbar_progress_speed = 0x7f080212;

    public static final int shape_share_bg = 0x7f080213;

    public static final int share = 0x7f080214;

    public static final int splash = 0x7f080215;

    public static final int start_page_logo = 0x7f080216;

    public static final int strava = 0x7f080217;

    public static final int success = 0x7f080218;

    public static final int switch_thumb_selector = 0x7f080219;

    public static final int switch_thumb_selector2 = 0x7f08021a;

    public static final int tab_indicator = 0x7f08021b;

    public static final int tab_indicator_bg_shape = 0x7f08021c;

    public static final int tab_indicator_bg_shape_s = 0x7f08021d;

    public static final int test_custom_background = 0x7f08021e;

    public static final int tick = 0x7f08021f;

    public static final int toast_frame_style = 0x7f080220;

    public static final int tooltip_frame_dark = 0x7f080221;

    public static final int tooltip_frame_light = 0x7f080222;

    public static final int ucrop_crop = 0x7f080223;

    public static final int ucrop_ic_angle = 0x7f080224;

    public static final int ucrop_ic_crop = 0x7f080225;

    public static final int ucrop_ic_crop_unselected = 0x7f080226;

    public static final int ucrop_ic_cross = 0x7f080227;

    public static final int ucrop_ic_done = 0x7f080228;

    public static final int ucrop_ic_next = 0x7f080229;

    public static final int ucrop_ic_reset = 0x7f08022a;

    public static final int ucrop_ic_rotate = 0x7f08022b;

    public static final int ucrop_ic_rotate_unselected = 0x7f08022c;

    public static final int ucrop_ic_scale = 0x7f08022d;

    public static final int ucrop_ic_scale_unselected = 0x7f08022e;

    public static final int ucrop_rotate = 0x7f08022f;

    public static final int ucrop_scale = 0x7f080230;

    public static final int ucrop_shadow_upside = 0x7f080231;

    public static final int ucrop_vector_ic_crop = 0x7f080232;

    public static final int ucrop_vector_loader = 0x7f080233;

    public static final int ucrop_vector_loader_animated = 0x7f080234;

    public static final int ucrop_wrapper_controls_shape = 0x7f080235;

    public static final int voice_btn_selector = 0x7f080236;

    public static final int webview_error_bg_shape = 0x7f080238;

    public static final int zxl_torch_off = 0x7f08023a;

    public static final int zxl_torch_on = 0x7f08023b;

    public static final int zxl_torch_selector = 0x7f08023c;
  }
}
