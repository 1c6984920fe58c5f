/*
 * Maps names to fixed int identifiers for the text resources of the com.selrovik.idoo package, so
 * that other code can pass a name such as R$string.cancel wherever the platform's resource lookup
 * expects a string id, rather than writing the number itself. Every member is a public static
 * final int with a literal value. There are no methods, no instance state and no order in which
 * anything must be called. Because each value is a compile-time constant, Java copies it into
 * every class that reads it, so a changed number reaches callers only after they are recompiled as
 * well.
 */
package com.selrovik.idoo;

/**
 * Being final, the class cannot be subclassed to add or shadow ids. It declares no constructor, so
 * Java supplies a public no-argument one, but an instance carries no state and every field is
 * reached through the class name.
 */
public final class R$string {
  public static final int Dynamic = 2131820544;
  
  /**
   * FITDOCK and Fitdock on the next line differ only in letter case. Java names are
   * case-sensitive, so these are two separate constants, 2131820545 and 2131820546. Using the
   * wrong spelling still compiles, but it silently yields the other id.
   */
  public static final int FITDOCK = 2131820545;
  
  public static final int Fitdock = 2131820546;
  
  public static final int Gallery = 2131820547;
  
  public static final int Mine = 2131820548;
  
  public static final int Welcome = 2131820549;
  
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
  
  /**
   * A name that is a prefix of another sorts first, so account at 2131820577 comes before
   * account_active_already at 2131820578. The five account names end at account_title with
   * 2131820581.
   */
  public static final int account = 2131820577;
  
  public static final int account_active_already = 2131820578;
  
  public static final int account_logoff_notice = 2131820579;
  
  public static final int account_password = 2131820580;
  
  public static final int account_title = 2131820581;
  
  public static final int acvt_distance = 2131820582;
  
  public static final int acvt_regular_sleep = 2131820583;
  
  public static final int add = 2131820584;
  
  public static final int add_devices = 2131820585;
  
  public static final int add_member_account = 2131820586;
  
  public static final int add_test_data = 2131820587;
  
  public static final int adding = 2131820588;
  
  public static final int aes_key_part = 2131820589;
  
  public static final int afternoon = 2131820590;
  
  public static final int agree_age = 2131820591;
  
  public static final int agree_notification = 2131820592;
  
  public static final int agree_notification_text = 2131820593;
  
  public static final int agree_title = 2131820594;
  
  public static final int alarm_add = 2131820595;
  
  public static final int alarm_sleep = 2131820596;
  
  public static final int album = 2131820597;
  
  public static final int album_dial = 2131820598;
  
  public static final int alexa = 2131820599;
  
  public static final int alexa_guide_msg_01 = 2131820600;
  
  public static final int alexa_guide_msg_02 = 2131820601;
  
  public static final int alexa_guide_msg_03 = 2131820602;
  
  public static final int alexa_guide_msg_04 = 2131820603;
  
  public static final int alexa_guide_msg_05 = 2131820604;
  
  public static final int alexa_guide_msg_06 = 2131820605;
  
  public static final int alexa_guide_msg_07 = 2131820606;
  
  public static final int alexa_guide_msg_08 = 2131820607;
  
  public static final int alexa_lang_de = 2131820608;
  
  public static final int alexa_lang_en_au = 2131820609;
  
  public static final int alexa_lang_en_ca = 2131820610;
  
  public static final int alexa_lang_en_gb = 2131820611;
  
  public static final int alexa_lang_en_in = 2131820612;
  
  public static final int alexa_lang_en_us = 2131820613;
  
  public static final int alexa_lang_es_es = 2131820614;
  
  public static final int alexa_lang_es_mx = 2131820615;
  
  public static final int alexa_lang_es_us = 2131820616;
  
  public static final int alexa_lang_fr_ca = 2131820617;
  
  public static final int alexa_lang_fr_fr = 2131820618;
  
  public static final int alexa_lang_it_it = 2131820619;
  
  public static final int alexa_lang_ja_jp = 2131820620;
  
  public static final int alexa_lang_pt_br = 2131820621;
  
  public static final int alexa_login_lauguage_pits = 2131820622;
  
  public static final int alexa_login_msg_view_01_01 = 2131820623;
  
  public static final int alexa_login_msg_view_02_01 = 2131820624;
  
  public static final int alexa_login_msg_view_02_02 = 2131820625;
  
  public static final int alexa_login_out_msg_content = 2131820626;
  
  public static final int alexa_login_out_msg_title = 2131820627;
  
  public static final int alexa_login_suc_msg_01 = 2131820628;
  
  public static final int alexa_login_suc_msg_02 = 2131820629;
  
  public static final int alexa_login_suc_msg_03 = 2131820630;
  
  public static final int alexa_login_suc_msg_04 = 2131820631;
  
  public static final int alexa_login_suc_msg_05 = 2131820632;
  
  public static final int all = 2131820633;
  
  public static final int all_check = 2131820634;
  
  public static final int all_devices = 2131820635;
  
  public static final int all_show = 2131820636;
  
  public static final int allow = 2131820637;
  
  public static final int amazon_alexa_app = 2131820638;
  
  public static final int amazon_alexa_login = 2131820639;
  
  public static final int amazon_notice = 2131820640;
  
  public static final int app = 2131820641;
  
  public static final int app_about = 2131820642;
  
  public static final int app_language = 2131820643;
  
  public static final int app_name = 2131820644;
  
  public static final int app_question = 2131820645;
  
  public static final int app_title = 2131820646;
  
  public static final int appbar_scrolling_view_behavior = 2131820647;
  
  public static final int ask_del_dial = 2131820648;
  
  public static final int ask_del_more_dial = 2131820649;
  
  public static final int ask_save_content_tips = 2131820650;
  
  public static final int assign = 2131820651;
  
  public static final int assign_weight = 2131820652;
  
  public static final int auth_fail = 2131820653;
  
  public static final int auth_success = 2131820654;
  
  public static final int author_data = 2131820655;
  
  public static final int auto_check = 2131820656;
  
  public static final int auto_sacnning = 2131820657;
  
  public static final int average = 2131820658;
  
  public static final int average_daily = 2131820659;
  
  public static final int average_frequency = 2131820660;
  
  public static final int background_process = 2131820661;
  
  public static final int background_process_confirm = 2131820662;
  
  public static final int background_run = 2131820663;
  
  public static final int battery = 2131820664;
  
  public static final int begin = 2131820665;
  
  public static final int big_number = 2131820666;
  
  public static final int bike = 2131820667;
  
  public static final int bind_device = 2131820668;
  
  public static final int bind_fail = 2131820669;
  
  public static final int bind_fail_msg = 2131820670;
  
  public static final int bind_now = 2131820671;
  
  public static final int bind_suc = 2131820672;
  
  public static final int body_fat_scale = 2131820673;
  
  public static final int bottom_sheet_behavior = 2131820674;
  
  /**
   * The four brvah_ names, 2131820675 to 2131820678, fall between bottom_sheet_behavior and
   * cal_unit purely because of character order. A shared prefix is the only grouping in this
   * class; no nesting or separate table sets them apart.
   */
  public static final int brvah_load_complete = 2131820675;
  
  public static final int brvah_load_end = 2131820676;
  
  public static final int brvah_load_failed = 2131820677;
  
  public static final int brvah_loading = 2131820678;
  
  public static final int cal_unit = 2131820679;
  
  public static final int calendar = 2131820680;
  
  public static final int camera_permission_refuse_tips = 2131820681;
  
  public static final int can_custom = 2131820682;
  
  public static final int cancel = 2131820683;
  
  public static final int cartoons = 2131820684;
  
  public static final int character_counter_content_description = 2131820685;
  
  public static final int character_counter_overflowed_content_description = 2131820686;
  
  public static final int character_counter_pattern = 2131820687;
  
  public static final int check_stride = 2131820688;
  
  public static final int chip_text = 2131820689;
  
  public static final int choose = 2131820690;
  
  public static final int choose_device_type = 2131820691;
  
  public static final int choose_member = 2131820692;
  
  public static final int choose_new_paper = 2131820693;
  
  public static final int classic = 2131820694;
  
  public static final int clear = 2131820695;
  
  public static final int clear_text_end_icon_content_description = 2131820696;
  
  public static final int clock_add = 2131820697;
  
  public static final int clock_edit = 2131820698;
  
  public static final int clock_repeat = 2131820699;
  
  public static final int close = 2131820700;
  
  public static final int colorful = 2131820701;
  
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
  
  public static final int company_url = 2131820721;
  
  public static final int compass = 2131820722;
  
  public static final int complex_function = 2131820723;
  
  public static final int confirm_stop_train = 2131820724;
  
  public static final int connect_device_history = 2131820725;
  
  public static final int connect_device_now = 2131820726;
  
  public static final int connected_fail_check_tips = 2131820727;
  
  public static final int contact = 2131820728;
  
  public static final int content = 2131820729;
  
  public static final int copy_email_address = 2131820730;
  
  public static final int copyright = 2131820731;
  
  public static final int current_day_sum = 2131820732;
  
  public static final int current_device_and_need_select = 2131820733;
  
  public static final int current_dial = 2131820734;
  
  public static final int custom_paper = 2131820735;
  
  public static final int custom_target_steps = 2131820736;
  
  public static final int custom_title = 2131820737;
  
  public static final int custom_title_hint = 2131820738;
  
  /**
   * dash takes 2131820740, two above the 2131820738 of custom_title_hint. This is another place
   * where the sequence skips a number.
   */
  public static final int dash = 2131820740;
  
  public static final int data_exist = 2131820741;
  
  public static final int data_from = 2131820742;
  
  public static final int data_no_update = 2131820743;
  
  public static final int data_sync_fail_try_again = 2131820744;
  
  public static final int day = 2131820745;
  
  public static final int day_week = 2131820746;
  
  public static final int deep_sleep = 2131820747;
  
  /**
   * delete takes 2131820749, two above deep_sleep's 2131820747, so the skip pattern seen earlier
   * happens again here.
   */
  public static final int delete = 2131820749;
  
  public static final int delete_data = 2131820750;
  
  public static final int deleting = 2131820751;
  
  public static final int device_add = 2131820752;
  
  public static final int device_all = 2131820753;
  
  public static final int device_connected = 2131820754;
  
  public static final int device_connecting = 2131820755;
  
  public static final int device_connecting_check_tips = 2131820756;
  
  public static final int device_custom_dial = 2131820757;
  
  public static final int device_disconnect = 2131820758;
  
  public static final int device_disconnect_then_setup = 2131820759;
  
  public static final int device_disconnect_then_tips = 2131820760;
  
  public static final int device_heart_break = 2131820761;
  
  public static final int device_heart_break_max = 2131820762;
  
  public static final int device_heart_break_notice = 2131820763;
  
  public static final int device_heart_break_notice_lite = 2131820764;
  
  public static final int device_light = 2131820765;
  
  public static final int device_low_energe = 2131820766;
  
  public static final int device_night_mode = 2131820767;
  
  public static final int device_night_mode_notice = 2131820768;
  
  public static final int device_night_notice_time = 2131820769;
  
  public static final int device_night_notice_time_second = 2131820770;
  
  public static final int device_not_disturb = 2131820771;
  
  public static final int device_not_disturb_notice = 2131820772;
  
  public static final int device_not_disturb_notice_time = 2131820773;
  
  public static final int device_not_disturb_notice_time_second = 2131820774;
  
  public static final int device_recover = 2131820775;
  
  /**
   * device_shortcut at 2131820776 and the eight device_shortcut_ names after it, ending at
   * 2131820784, are nine consecutive ids; the bare prefix sorts ahead of its longer variants.
   */
  public static final int device_shortcut = 2131820776;
  
  public static final int device_shortcut_clock = 2131820777;
  
  public static final int device_shortcut_count_down = 2131820778;
  
  public static final int device_shortcut_daily_overview = 2131820779;
  
  public static final int device_shortcut_meditation = 2131820780;
  
  public static final int device_shortcut_other = 2131820781;
  
  public static final int device_shortcut_spo2h = 2131820782;
  
  public static final int device_shortcut_stop_watch = 2131820783;
  
  public static final int device_shortcut_title = 2131820784;
  
  public static final int device_spo2h = 2131820785;
  
  public static final int device_sport_monitor = 2131820786;
  
  public static final int device_swtich_msg = 2131820787;
  
  public static final int device_sync_load_data = 2131820788;
  
  public static final int device_vibrate = 2131820789;
  
  public static final int devices_info_item_alarm = 2131820790;
  
  public static final int devices_info_item_dial_market = 2131820791;
  
  public static final int devices_info_item_handup = 2131820792;
  
  public static final int devices_info_item_language = 2131820793;
  
  public static final int devices_info_item_music_control = 2131820794;
  
  public static final int devices_info_item_my_dial = 2131820795;
  
  public static final int devices_info_item_notity = 2131820796;
  
  public static final int devices_info_item_reboot = 2131820797;
  
  public static final int devices_info_item_unbind = 2131820798;
  
  public static final int devices_info_item_unit = 2131820799;
  
  public static final int devices_info_item_upgrade = 2131820800;
  
  public static final int devices_info_unit_item_distance_mi = 2131820801;
  
  /**
   * Within the hight_ names, the uppercase CM and FT sort before the lowercase in, and FT comes
   * before FT_lower because it is a prefix. That gives CM 2131820802, FT 2131820803, FT_lower
   * 2131820804 and in 2131820805.
   */
  public static final int devices_info_unit_item_hight_CM = 2131820802;
  
  public static final int devices_info_unit_item_hight_FT = 2131820803;
  
  public static final int devices_info_unit_item_hight_FT_lower = 2131820804;
  
  public static final int devices_info_unit_item_hight_in = 2131820805;
  
  public static final int devices_info_unit_item_week_start = 2131820806;
  
  /**
   * The digit suffixes 1, 6 and 7 do not carry over into the values: week_start_1, week_start_6
   * and week_start_7 map to the consecutive ids 2131820807, 2131820808 and 2131820809. Code that
   * needs the digit itself must keep its own mapping from id to number.
   */
  public static final int devices_info_unit_item_week_start_1 = 2131820807;
  
  public static final int devices_info_unit_item_week_start_6 = 2131820808;
  
  public static final int devices_info_unit_item_week_start_7 = 2131820809;
  
  public static final int devices_info_unit_item_wight_KG = 2131820810;
  
  public static final int devices_info_unit_item_wight_LB = 2131820811;
  
  public static final int devices_reboot_msg = 2131820812;
  
  public static final int devices_unbind_msg = 2131820813;
  
  public static final int dfu_action_abort = 2131820814;
  
  public static final int dfu_channel_description = 2131820815;
  
  public static final int dfu_channel_name = 2131820816;
  
  public static final int dfu_status_aborted = 2131820817;
  
  public static final int dfu_status_aborted_msg = 2131820818;
  
  public static final int dfu_status_aborting = 2131820819;
  
  public static final int dfu_status_completed = 2131820820;
  
  public static final int dfu_status_completed_msg = 2131820821;
  
  public static final int dfu_status_connecting = 2131820822;
  
  public static final int dfu_status_connecting_msg = 2131820823;
  
  public static final int dfu_status_disconnecting = 2131820824;
  
  public static final int dfu_status_disconnecting_msg = 2131820825;
  
  public static final int dfu_status_error = 2131820826;
  
  public static final int dfu_status_error_msg = 2131820827;
  
  public static final int dfu_status_foreground_content = 2131820828;
  
  public static final int dfu_status_foreground_title = 2131820829;
  
  public static final int dfu_status_initializing = 2131820830;
  
  public static final int dfu_status_starting = 2131820831;
  
  public static final int dfu_status_starting_msg = 2131820832;
  
  public static final int dfu_status_switching_to_dfu = 2131820833;
  
  public static final int dfu_status_switching_to_dfu_msg = 2131820834;
  
  public static final int dfu_status_uploading = 2131820835;
  
  public static final int dfu_status_uploading_msg = 2131820836;
  
  public static final int dfu_status_uploading_part = 2131820837;
  
  public static final int dfu_status_validating = 2131820838;
  
  public static final int dfu_status_validating_msg = 2131820839;
  
  public static final int dfu_unknown_name = 2131820840;
  
  public static final int dial_bottom = 2131820841;
  
  public static final int dial_notice_color_bg = 2131820842;
  
  public static final int dial_notice_color_font = 2131820843;
  
  public static final int dial_notice_color_title = 2131820844;
  
  public static final int dial_notice_custom = 2131820845;
  
  public static final int dial_notice_dynamic = 2131820846;
  
  public static final int dial_notice_dynamic_content = 2131820847;
  
  public static final int dial_replaceing_tips = 2131820848;
  
  public static final int dial_top = 2131820849;
  
  public static final int done = 2131820850;
  
  public static final int donot_exit = 2131820851;
  
  public static final int donot_far_away_phone = 2131820852;
  
  public static final int downLoad_fail_and_again = 2131820853;
  
  public static final int download_traffic = 2131820854;
  
  public static final int downloaded = 2131820855;
  
  public static final int downloading = 2131820856;
  
  public static final int dynamic_consumption_tittle = 2131820857;
  
  public static final int edit = 2131820858;
  
  public static final int edit_paper_history = 2131820859;
  
  public static final int email = 2131820860;
  
  public static final int email_error = 2131820861;
  
  public static final int email_password_error = 2131820862;
  
  public static final int email_sended_tips = 2131820863;
  
  public static final int email_sent = 2131820864;
  
  public static final int end = 2131820865;
  
  public static final int enter_the_name = 2131820866;
  
  public static final int error_icon_content_description = 2131820867;
  
  public static final int every_day = 2131820868;
  
  public static final int exercise_detail = 2131820869;
  
  public static final int exercise_important_instructions = 2131820870;
  
  public static final int exercise_index_tips = 2131820871;
  
  public static final int exercise_instructions = 2131820872;
  
  public static final int exercise_minus_important_tittle = 2131820873;
  
  public static final int exercise_minute_high_tips = 2131820874;
  
  public static final int exercise_minute_low_tips = 2131820875;
  
  public static final int exercise_minute_mid_tips = 2131820876;
  
  public static final int exposed_dropdown_menu_content_description = 2131820877;
  
  public static final int eyes_move = 2131820878;
  
  public static final int fab_transformation_scrim_behavior = 2131820879;
  
  public static final int fab_transformation_sheet_behavior = 2131820880;
  
  public static final int factory_log_disable = 2131820881;
  
  public static final int factory_log_enable = 2131820882;
  
  public static final int factory_mode = 2131820883;
  
  public static final int fail_have_registed = 2131820884;
  
  public static final int fail_un_registed = 2131820885;
  
  public static final int fast_frequency = 2131820886;
  
  public static final int feedback_contact = 2131820887;
  
  public static final int feedback_content = 2131820888;
  
  public static final int feedback_desc_problem = 2131820889;
  
  public static final int feedback_go_on_tips = 2131820890;
  
  public static final int feedback_help = 2131820891;
  
  public static final int few_sleep_datas = 2131820892;
  
  public static final int filter = 2131820893;
  
  public static final int find_more = 2131820894;
  
  public static final int find_phone = 2131820895;
  
  public static final int find_phone_notice = 2131820896;
  
  public static final int five_munites_no_retry_send_email = 2131820897;
  
  public static final int flow_system = 2131820898;
  
  public static final int forbid = 2131820899;
  
  public static final int force_reset_msg = 2131820900;
  
  public static final int force_unpair_msg = 2131820901;
  
  public static final int foreground_content = 2131820902;
  
  public static final int foreground_title = 2131820903;
  
  public static final int forget_password = 2131820904;
  
  public static final int forget_password_title = 2131820905;
  
  public static final int found_nearby_devices = 2131820906;
  
  public static final int frequency_unit = 2131820907;
  
  /**
   * function_instructions takes 2131820909, two above frequency_unit's 2131820907, and the next
   * line skips again.
   */
  public static final int function_instructions = 2131820909;
  
  /**
   * gender_man takes 2131820911, which leaves a gap of two after function_instructions' 2131820909
   * for the second time in a row.
   */
  public static final int gender_man = 2131820911;
  
  public static final int gender_private = 2131820912;
  
  public static final int gender_women = 2131820913;
  
  public static final int get_it = 2131820914;
  
  public static final int get_up_ring = 2131820915;
  
  public static final int get_up_time = 2131820916;
  
  public static final int give_account = 2131820917;
  
  public static final int go = 2131820918;
  
  public static final int go_on_feedback = 2131820919;
  
  public static final int go_set = 2131820920;
  
  public static final int go_to_set_notify = 2131820921;
  
  public static final int go_to_verify_email_tips = 2131820922;
  
  /**
   * The value 2131820926 is four above the previous line's 2131820922, the widest step in this
   * part of the list.
   */
  public static final int google_fit = 2131820926;
  
  public static final int google_fit_auth_fail = 2131820927;
  
  public static final int google_fit_notice = 2131820928;
  
  /**
   * goto_bind_device takes 2131820931, three above the previous line's 2131820928.
   */
  public static final int goto_bind_device = 2131820931;
  
  public static final int goto_check = 2131820932;
  
  public static final int goto_pair = 2131820933;
  
  public static final int gps = 2131820934;
  
  public static final int gps_open_warn_message = 2131820935;
  
  public static final int gps_sport_title = 2131820936;
  
  public static final int grease_efficiency = 2131820937;
  
  public static final int has_been_sent = 2131820938;
  
  public static final int heart = 2131820939;
  
  public static final int heart_all_day = 2131820940;
  
  public static final int heart_all_day_function = 2131820941;
  
  /**
   * The six heart_area names, from heart_area at 2131820942 to heart_area_warm at 2131820947, are
   * consecutive.
   */
  public static final int heart_area = 2131820942;
  
  public static final int heart_area_burning = 2131820943;
  
  public static final int heart_area_endurance = 2131820944;
  
  public static final int heart_area_limit = 2131820945;
  
  public static final int heart_area_oxygen = 2131820946;
  
  public static final int heart_area_warm = 2131820947;
  
  public static final int heart_rate_desc = 2131820948;
  
  public static final int heart_rate_desc_title = 2131820949;
  
  public static final int heart_rate_onoff_tips = 2131820950;
  
  public static final int heart_static = 2131820951;
  
  public static final int heart_static_function = 2131820952;
  
  public static final int hearting = 2131820953;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131820954;
  
  public static final int high = 2131820955;
  
  public static final int high_exersize_calculate_tips = 2131820956;
  
  public static final int hiking = 2131820957;
  
  public static final int hint_mail_new_mail = 2131820958;
  
  public static final int hint_mail_password = 2131820959;
  
  public static final int history_record = 2131820960;
  
  public static final int hour_clock_face = 2131820961;
  
  public static final int hourly_activity = 2131820962;
  
  public static final int http_other_error = 2131820963;
  
  public static final int iagree = 2131820964;
  
  public static final int icon_content_description = 2131820965;
  
  public static final int id_error = 2131820966;
  
  /**
   * In the four idoo_device_ names, the uppercase suffix letters sort before the lowercase s. So
   * 205L gets 2131820967 and 205s gets 2131820968, followed by 215G and 216.
   */
  public static final int idoo_device_205L = 2131820967;
  
  public static final int idoo_device_205s = 2131820968;
  
  public static final int idoo_device_215G = 2131820969;
  
  public static final int idoo_device_216 = 2131820970;
  
  public static final int illagel_request = 2131820971;
  
  public static final int input_auth_code = 2131820972;
  
  public static final int install_rope_name1 = 2131820973;
  
  public static final int install_rope_name2 = 2131820974;
  
  public static final int install_rope_name3 = 2131820975;
  
  public static final int install_rope_tips1 = 2131820976;
  
  public static final int install_rope_tips2 = 2131820977;
  
  public static final int installed = 2131820978;
  
  public static final int jump = 2131820979;
  
  public static final int jump_beginner_guide = 2131820980;
  
  public static final int jump_data_clear_tips = 2131820981;
  
  public static final int jump_intro_tips1 = 2131820982;
  
  public static final int jump_intro_tips2 = 2131820983;
  
  public static final int jump_intro_tips3 = 2131820984;
  
  public static final int jump_mode_switch_tips = 2131820985;
  
  public static final int jump_reset_tips = 2131820986;
  
  public static final int jump_times = 2131820987;
  
  public static final int jump_voice_end_msg = 2131820988;
  
  public static final int jump_voice_freedom_msg = 2131820989;
  
  /**
   * The _01, _02 and _03 suffixes in the jump_voice_ names only order related entries. For
   * example, jump_voice_need_time_03 maps to 2131820994, which is two above _01's 2131820992.
   */
  public static final int jump_voice_need_count_01 = 2131820990;
  
  public static final int jump_voice_need_count_02 = 2131820991;
  
  public static final int jump_voice_need_time_01 = 2131820992;
  
  public static final int jump_voice_need_time_02 = 2131820993;
  
  public static final int jump_voice_need_time_03 = 2131820994;
  
  public static final int jump_voice_time_01 = 2131820995;
  
  public static final int jump_voice_time_02 = 2131820996;
  
  public static final int jump_voice_total_count_01 = 2131820997;
  
  public static final int jump_voice_total_count_02 = 2131820998;
  
  public static final int jump_wake_up_tips = 2131820999;
  
  public static final int k_unit = 2131821000;
  
  public static final int keep_active_instructions = 2131821001;
  
  public static final int know_more = 2131821002;
  
  public static final int language_us = 2131821003;
  
  public static final int last_record = 2131821004;
  
  public static final int left_down = 2131821005;
  
  public static final int left_top = 2131821006;
  
  public static final int level_high = 2131821007;
  
  public static final int level_low = 2131821008;
  
  public static final int level_medium = 2131821009;
  
  public static final int light_sleep = 2131821010;
  
  public static final int location_background = 2131821011;
  
  public static final int location_in_the_background_tips1 = 2131821012;
  
  public static final int location_in_the_background_tips2 = 2131821013;
  
  public static final int login = 2131821014;
  
  public static final int login_other_device = 2131821015;
  
  public static final int login_title = 2131821016;
  
  public static final int logoff = 2131821017;
  
  public static final int logoff_desc = 2131821018;
  
  public static final int logoff_desc_title = 2131821019;
  
  public static final int logoff_email_notice = 2131821020;
  
  public static final int logoff_pwd_confirm = 2131821021;
  
  public static final int logoff_submit_title = 2131821022;
  
  public static final int logout = 2131821023;
  
  public static final int logout_confirm = 2131821024;
  
  public static final int long_press_finish = 2131821025;
  
  public static final int low = 2131821026;
  
  public static final int low_energe_msg = 2131821027;
  
  public static final int mac = 2131821028;
  
  public static final int mail_used = 2131821029;
  
  public static final int manual_addition = 2131821030;
  
  public static final int manual_input = 2131821031;
  
  public static final int max = 2131821032;
  
  public static final int medium = 2131821033;
  
  public static final int message = 2131821034;
  
  public static final int meter_unit = 2131821035;
  
  public static final int mid_exersize_calculate_tips = 2131821036;
  
  public static final int middle = 2131821037;
  
  public static final int min = 2131821038;
  
  public static final int mine_devices = 2131821039;
  
  public static final int minute = 2131821040;
  
  public static final int modify = 2131821041;
  
  public static final int modify_info = 2131821042;
  
  public static final int modify_mail = 2131821043;
  
  public static final int modify_mail_success = 2131821044;
  
  public static final int modify_password = 2131821045;
  
  public static final int modify_pwd_notice = 2131821046;
  
  /**
   * monster takes 2131821048, two above modify_pwd_notice's 2131821046.
   */
  public static final int monster = 2131821048;
  
  public static final int month = 2131821049;
  
  public static final int month_total = 2131821050;
  
  public static final int more = 2131821051;
  
  public static final int more_dial = 2131821052;
  
  public static final int more_settings = 2131821053;
  
  public static final int morning = 2131821054;
  
  public static final int most_jump = 2131821055;
  
  public static final int move_and_scale = 2131821056;
  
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
  
  public static final int multifunction = 2131821091;
  
  public static final int need_camera_permission_upload_feedback_tips = 2131821092;
  
  public static final int need_open_bls_funtion = 2131821093;
  
  public static final int need_storage_permission_tips = 2131821094;
  
  public static final int need_use_camera_to_scan_tips = 2131821095;
  
  public static final int need_work_how_many_minutes = 2131821096;
  
  public static final int netword_not_connected = 2131821097;
  
  public static final int network_error_confirm = 2131821098;
  
  public static final int network_location_close = 2131821099;
  
  public static final int network_location_open = 2131821100;
  
  public static final int new_password_not_equal = 2131821101;
  
  public static final int new_pwd_confirm_hint = 2131821102;
  
  public static final int new_pwd_hint = 2131821103;
  
  public static final int next = 2131821104;
  
  public static final int no_alaram = 2131821105;
  
  public static final int no_bind_devices = 2131821106;
  
  public static final int no_bind_devices_msg = 2131821107;
  
  public static final int no_connect_check_tips = 2131821108;
  
  public static final int no_find_qr_content = 2131821109;
  
  public static final int no_find_qr_tips = 2131821110;
  
  public static final int no_found_email_contact_us = 2131821111;
  
  public static final int no_notify_permission_mesaage = 2131821112;
  
  public static final int no_records = 2131821113;
  
  public static final int no_remind = 2131821114;
  
  public static final int no_sleep_info = 2131821115;
  
  public static final int no_upgrade_version_info = 2131821116;
  
  public static final int no_verify_email = 2131821117;
  
  public static final int no_verify_email_tips = 2131821118;
  
  public static final int none_downloaded_dial = 2131821119;
  
  public static final int normal_activity = 2131821120;
  
  public static final int not_at_all_remind = 2131821121;
  
  public static final int not_authorize_data = 2131821122;
  
  public static final int not_found_device_types = 2131821123;
  
  public static final int not_found_devices = 2131821124;
  
  public static final int not_handle = 2131821125;
  
  public static final int not_now = 2131821126;
  
  public static final int notice = 2131821127;
  
  public static final int notification_mail_text = 2131821128;
  
  public static final int notification_mail_text_second = 2131821129;
  
  public static final int notify_confirm_title = 2131821130;
  
  /**
   * number_1, number_2 and number_3 hold 2131821131, 2131821132 and 2131821133. The digit in each
   * name is not its value.
   */
  public static final int number_1 = 2131821131;
  
  public static final int number_2 = 2131821132;
  
  public static final int number_3 = 2131821133;
  
  public static final int number_of_remaining = 2131821134;
  
  public static final int o2_percent = 2131821135;
  
  public static final int o2_test_desc = 2131821136;
  
  public static final int old_password_error = 2131821137;
  
  public static final int old_pwd_hint = 2131821138;
  
  public static final int onfoot = 2131821139;
  
  public static final int open_ble_fail = 2131821140;
  
  public static final int open_screen_auto_connect = 2131821141;
  
  /**
   * other and the eight other_ names after it occupy 2131821142 to 2131821150.
   */
  public static final int other = 2131821142;
  
  public static final int other_indoor_bike = 2131821143;
  
  public static final int other_indoor_running = 2131821144;
  
  public static final int other_indoor_treadmill = 2131821145;
  
  public static final int other_indoor_walk = 2131821146;
  
  public static final int other_mountaineering = 2131821147;
  
  public static final int other_spinning = 2131821148;
  
  public static final int other_swimming = 2131821149;
  
  public static final int other_yoga = 2131821150;
  
  public static final int outdoor_cycling = 2131821151;
  
  public static final int outdoor_run = 2131821152;
  
  public static final int outdoor_walk = 2131821153;
  
  public static final int oxygen_notice = 2131821154;
  
  public static final int pack_up = 2131821155;
  
  public static final int pairing_notice = 2131821156;
  
  public static final int param_format_error = 2131821157;
  
  public static final int param_lost = 2131821158;
  
  public static final int password_error = 2131821159;
  
  public static final int password_error_length = 2131821160;
  
  public static final int password_error_notice = 2131821161;
  
  public static final int password_error_other = 2131821162;
  
  public static final int password_new_old_same = 2131821163;
  
  public static final int password_toggle_content_description = 2131821164;
  
  public static final int password_wrong = 2131821165;
  
  public static final int path_password_eye = 2131821166;
  
  public static final int path_password_eye_mask_strike_through = 2131821167;
  
  public static final int path_password_eye_mask_visible = 2131821168;
  
  public static final int path_password_strike_through = 2131821169;
  
  public static final int pause = 2131821170;
  
  public static final int per_hundred_meters = 2131821171;
  
  public static final int per_hundred_yards = 2131821172;
  
  public static final int phone = 2131821173;
  
  public static final int phone_notify = 2131821174;
  
  public static final int phone_notify_msg = 2131821175;
  
  public static final int photo_album = 2131821176;
  
  public static final int physical_training_message = 2131821177;
  
  public static final int piano = 2131821178;
  
  public static final int pickerview_cancel = 2131821179;
  
  public static final int pickerview_day = 2131821180;
  
  public static final int pickerview_hours = 2131821181;
  
  public static final int pickerview_minutes = 2131821182;
  
  public static final int pickerview_month = 2131821183;
  
  public static final int pickerview_seconds = 2131821184;
  
  public static final int pickerview_year = 2131821185;
  
  public static final int planned_sleep_time = 2131821186;
  
  public static final int planned_sleep_time_tips = 2131821187;
  
  public static final int please_check_request = 2131821188;
  
  public static final int please_open_ble = 2131821189;
  
  public static final int please_take_it_near_the_phone = 2131821190;
  
  public static final int policy = 2131821191;
  
  public static final int policy_agree = 2131821192;
  
  public static final int policy_content = 2131821193;
  
  public static final int power_connect_state = 2131821194;
  
  public static final int power_notice = 2131821195;
  
  public static final int press_again_exit = 2131821196;
  
  public static final int product = 2131821197;
  
  public static final int product_question = 2131821198;
  
  public static final int profile = 2131821199;
  
  /**
   * pure_classical takes 2131821201, two above profile's 2131821199.
   */
  public static final int pure_classical = 2131821201;
  
  public static final int push_wallpaper_fail = 2131821202;
  
  public static final int put_scale_down = 2131821203;
  
  public static final int pwd_hint = 2131821204;
  
  public static final int pwd_input = 2131821205;
  
  public static final int qr_device_align = 2131821206;
  
  public static final int qr_notice = 2131821207;
  
  public static final int qr_parigng = 2131821208;
  
  public static final int qr_scan_result = 2131821209;
  
  public static final int real_sleep = 2131821210;
  
  public static final int reconnect = 2131821211;
  
  public static final int recover = 2131821212;
  
  public static final int recover_confirm = 2131821213;
  
  public static final int recover_not = 2131821214;
  
  public static final int red_lips = 2131821215;
  
  public static final int reference_source = 2131821216;
  
  public static final int register = 2131821217;
  
  public static final int register_note = 2131821218;
  
  public static final int register_notice = 2131821219;
  
  public static final int register_notice_young = 2131821220;
  
  public static final int register_success = 2131821221;
  
  public static final int register_success_notice = 2131821222;
  
  public static final int register_title = 2131821223;
  
  public static final int regular_sleep_defaut_time_total = 2131821224;
  
  public static final int regular_sleep_instructions = 2131821225;
  
  public static final int release_to_sync = 2131821226;
  
  public static final int repeat = 2131821227;
  
  public static final int replace_dial = 2131821228;
  
  public static final int replace_dial_help_tips = 2131821229;
  
  public static final int replace_dial_tips = 2131821230;
  
  public static final int reset = 2131821231;
  
  public static final int reset_target = 2131821232;
  
  public static final int restart_fail = 2131821233;
  
  public static final int restart_success = 2131821234;
  
  public static final int resume = 2131821235;
  
  public static final int retry_verify_email = 2131821236;
  
  public static final int rope_jump_total = 2131821237;
  
  public static final int run = 2131821238;
  
  public static final int run_for_check_stride = 2131821239;
  
  /**
   * save takes 2131821241, two above run_for_check_stride's 2131821239.
   */
  public static final int save = 2131821241;
  
  public static final int scan_code_tips = 2131821242;
  
  public static final int search_device = 2131821243;
  
  public static final int search_menu_title = 2131821244;
  
  public static final int search_pariging = 2131821245;
  
  public static final int sedentary_reminder_settings = 2131821246;
  
  public static final int sedentary_reminder_tips = 2131821247;
  
  public static final int send_mail_message = 2131821248;
  
  public static final int send_reset_email = 2131821249;
  
  public static final int sending = 2131821250;
  
  public static final int server_error = 2131821251;
  
  public static final int server_toggle_online = 2131821252;
  
  public static final int server_toggle_test = 2131821253;
  
  public static final int set_begin_time = 2131821254;
  
  public static final int set_regular_sleep = 2131821255;
  
  public static final int set_sleep_time_tittle = 2131821256;
  
  public static final int setup_current_dial = 2131821257;
  
  public static final int share = 2131821258;
  
  public static final int show_why_content = 2131821259;
  
  public static final int show_why_title = 2131821260;
  
  public static final int simplified = 2131821261;
  
  public static final int size = 2131821262;
  
  public static final int skip_count_type_range_message = 2131821263;
  
  public static final int skip_disconnect_msg = 2131821264;
  
  public static final int skip_start_warn_msg = 2131821265;
  
  public static final int sleep_analyze = 2131821266;
  
  public static final int sleep_duration = 2131821267;
  
  public static final int sleep_duration_text = 2131821268;
  
  public static final int sleep_shallow_awake = 2131821269;
  
  public static final int sleep_shallow_awake_content = 2131821270;
  
  public static final int sleep_shallow_later = 2131821271;
  
  public static final int sleep_shallow_later_content = 2131821272;
  
  public static final int sleep_shallow_switch = 2131821273;
  
  public static final int sleep_state = 2131821274;
  
  public static final int small_hour = 2131821275;
  
  public static final int speech = 2131821276;
  
  public static final int speed = 2131821277;
  
  public static final int speed_avg_unit = 2131821278;
  
  public static final int speed_unit_km = 2131821279;
  
  public static final int speed_unit_mi = 2131821280;
  
  public static final int splits = 2131821281;
  
  /**
   * Because each value is a constant expression, these sport_type_ ids can serve as case labels in
   * a switch. The 15 names here run from 2131821282 to 2131821296.
   */
  public static final int sport_type_badminton = 2131821282;
  
  public static final int sport_type_baseball = 2131821283;
  
  public static final int sport_type_basketball = 2131821284;
  
  public static final int sport_type_bodybuilding = 2131821285;
  
  public static final int sport_type_cricket = 2131821286;
  
  public static final int sport_type_dance = 2131821287;
  
  public static final int sport_type_football = 2131821288;
  
  public static final int sport_type_ping_pong = 2131821289;
  
  public static final int sport_type_run_boating = 2131821290;
  
  public static final int sport_type_run_elliptical = 2131821291;
  
  public static final int sport_type_skip_count = 2131821292;
  
  public static final int sport_type_skip_freedom = 2131821293;
  
  public static final int sport_type_skip_time = 2131821294;
  
  public static final int sport_type_swim_open = 2131821295;
  
  public static final int sport_type_swim_pond = 2131821296;
  
  public static final int srl_component_falsify = 2131821297;
  
  public static final int srl_content_empty = 2131821298;
  
  public static final int srl_footer_failed = 2131821299;
  
  public static final int srl_footer_finish = 2131821300;
  
  public static final int srl_footer_loading = 2131821301;
  
  public static final int srl_footer_nothing = 2131821302;
  
  public static final int srl_footer_pulling = 2131821303;
  
  public static final int srl_footer_refreshing = 2131821304;
  
  public static final int srl_footer_release = 2131821305;
  
  public static final int srl_header_failed = 2131821306;
  
  public static final int srl_header_finish = 2131821307;
  
  public static final int srl_header_loading = 2131821308;
  
  public static final int srl_header_pulling = 2131821309;
  
  public static final int srl_header_refreshing = 2131821310;
  
  public static final int srl_header_release = 2131821311;
  
  public static final int srl_header_secondary = 2131821312;
  
  public static final int srl_header_update = 2131821313;
  
  public static final int stand = 2131821314;
  
  public static final int stand_scale_not_move = 2131821315;
  
  public static final int state_closed = 2131821316;
  
  public static final int state_opened = 2131821317;
  
  public static final int status_bar_notification_info_overflow = 2131821318;
  
  public static final int step_loop = 2131821319;
  
  public static final int step_measure_gps_msg = 2131821320;
  
  public static final int step_measure_open_gps_msg = 2131821321;
  
  public static final int step_measure_stop_msg = 2131821322;
  
  public static final int step_measure_warn_msg = 2131821323;
  
  public static final int step_per_min = 2131821324;
  
  public static final int step_unit = 2131821325;
  
  public static final int steps_detail_tittle = 2131821326;
  
  public static final int steps_num = 2131821327;
  
  public static final int storage_notice = 2131821328;
  
  public static final int storage_permission_dial_refuse_tips = 2131821329;
  
  public static final int storage_permission_refuse_tips = 2131821330;
  
  public static final int strava = 2131821331;
  
  public static final int strava_notice = 2131821332;
  
  public static final int stride = 2131821333;
  
  public static final int stride_auto_notice = 2131821334;
  
  public static final int stride_target_distance = 2131821335;
  
  public static final int sub_account = 2131821336;
  
  public static final int sub_account_add = 2131821337;
  
  public static final int sub_account_delete_confirm = 2131821338;
  
  public static final int sub_account_empty = 2131821339;
  
  public static final int sub_account_too_young_notice = 2131821340;
  
  public static final int submit = 2131821341;
  
  public static final int submit_feedback = 2131821342;
  
  public static final int success = 2131821343;
  
  public static final int summary = 2131821344;
  
  /**
   * sure takes 2131821346, two above summary's 2131821344.
   */
  public static final int sure = 2131821346;
  
  public static final int sycn_data_tips = 2131821347;
  
  public static final int synced = 2131821348;
  
  public static final int system_default = 2131821349;
  
  /**
   * tab_1, tab_2 and tab_3 map to 2131821350, 2131821351 and 2131821352.
   */
  public static final int tab_1 = 2131821350;
  
  public static final int tab_2 = 2131821351;
  
  public static final int tab_3 = 2131821352;
  
  public static final int take_photo = 2131821353;
  
  public static final int target = 2131821354;
  
  public static final int target_set = 2131821355;
  
  public static final int ten_thousand_num = 2131821356;
  
  public static final int terms_of_use = 2131821357;
  
  public static final int terms_of_use_agree = 2131821358;
  
  public static final int test_check = 2131821359;
  
  public static final int thanks_load_app = 2131821360;
  
  public static final int thousand_cal_unit = 2131821361;
  
  public static final int thousand_meter_unit = 2131821362;
  
  /**
   * time_color takes 2131821364, two above thousand_meter_unit's 2131821362.
   */
  public static final int time_color = 2131821364;
  
  public static final int time_name = 2131821365;
  
  public static final int time_position = 2131821366;
  
  public static final int to_sleep_time = 2131821367;
  
  public static final int to_sleep_tip = 2131821368;
  
  public static final int toggle_server = 2131821369;
  
  public static final int token_time_out = 2131821370;
  
  public static final int training_gps_notice = 2131821371;
  
  public static final int training_gps_notice_huawei = 2131821372;
  
  public static final int training_gps_notice_samsung = 2131821373;
  
  public static final int training_gps_notice_xiaomi = 2131821374;
  
  /**
   * The ten training_item_ names hold 2131821375 to 2131821384. A name with a trailing 2 sits
   * right after its shorter form, for example training_item_dur at 2131821376 and
   * training_item_dur2 at 2131821377.
   */
  public static final int training_item_calorie = 2131821375;
  
  public static final int training_item_dur = 2131821376;
  
  public static final int training_item_dur2 = 2131821377;
  
  public static final int training_item_heart = 2131821378;
  
  public static final int training_item_heart2 = 2131821379;
  
  public static final int training_item_per_km = 2131821380;
  
  public static final int training_item_per_km2 = 2131821381;
  
  public static final int training_item_per_mi = 2131821382;
  
  public static final int training_item_step_per_min = 2131821383;
  
  public static final int training_item_step_per_min2 = 2131821384;
  
  public static final int training_no_data = 2131821385;
  
  public static final int training_no_data_no_gps = 2131821386;
  
  public static final int training_no_more_data = 2131821387;
  
  public static final int training_swim_count = 2131821388;
  
  public static final int training_swim_free = 2131821389;
  
  public static final int training_swim_frog = 2131821390;
  
  public static final int training_swim_pool_length = 2131821391;
  
  public static final int training_swim_stroke_number = 2131821392;
  
  public static final int training_swim_type = 2131821393;
  
  public static final int training_swolf = 2131821394;
  
  public static final int trip_rope = 2131821395;
  
  public static final int try_again = 2131821396;
  
  public static final int tts_voice_tips = 2131821397;
  
  /**
   * ucrop_crop takes 2131821399, two above tts_voice_tips' 2131821397. The eight ucrop_ names then
   * run without a gap to 2131821406.
   */
  public static final int ucrop_crop = 2131821399;
  
  public static final int ucrop_error_input_data_is_absent = 2131821400;
  
  public static final int ucrop_label_edit_photo = 2131821401;
  
  public static final int ucrop_label_original = 2131821402;
  
  public static final int ucrop_menu_crop = 2131821403;
  
  public static final int ucrop_mutate_exception_hint = 2131821404;
  
  public static final int ucrop_rotate = 2131821405;
  
  public static final int ucrop_scale = 2131821406;
  
  public static final int unit_item_wight_KG = 2131821407;
  
  public static final int unit_per_min = 2131821408;
  
  public static final int unit_step_per_min = 2131821409;
  
  public static final int update_current_dial = 2131821410;
  
  public static final int update_dial = 2131821411;
  
  public static final int update_firmware_version_tips = 2131821412;
  
  public static final int upgrade_fail_and_again = 2131821413;
  
  public static final int upgrade_msg_downing = 2131821414;
  
  public static final int upgrade_msg_upgrade_now = 2131821415;
  
  public static final int upload_log_tips = 2131821416;
  
  public static final int upload_screenshot = 2131821417;
  
  public static final int upload_screenshot_tips = 2131821418;
  
  public static final int upload_traffic = 2131821419;
  
  public static final int use_your_location_in_the_background = 2131821420;
  
  public static final int user_birthday = 2131821421;
  
  public static final int user_email = 2131821422;
  
  public static final int user_height = 2131821423;
  
  public static final int user_name = 2131821424;
  
  public static final int user_safe = 2131821425;
  
  public static final int user_sex = 2131821426;
  
  public static final int user_subscribe = 2131821427;
  
  public static final int user_weight = 2131821428;
  
  public static final int userinfo_improve = 2131821429;
  
  public static final int userinfo_improve_success = 2131821430;
  
  public static final int userinfo_improve_success_notice = 2131821431;
  
  public static final int version = 2131821432;
  
  public static final int vibrate_duration = 2131821433;
  
  public static final int waiting = 2131821434;
  
  public static final int wake_up = 2131821435;
  
  public static final int walk = 2131821436;
  
  public static final int walk_for_check_stride = 2131821437;
  
  public static final int walking_reminder = 2131821438;
  
  public static final int wallpaper_uploading = 2131821439;
  
  /**
   * week takes 2131821441, two above wallpaper_uploading's 2131821439.
   */
  public static final int week = 2131821441;
  
  /**
   * week_1 to week_7 hold the seven consecutive values 2131821442 to 2131821448. So, for the
   * listed values, week_n equals 2131821441 plus n; week_5, for example, is 2131821442 + 4 =
   * 2131821446. Nothing in the class enforces this, and the step just above shows that
   * neighbouring names can be two apart.
   */
  public static final int week_1 = 2131821442;
  
  public static final int week_2 = 2131821443;
  
  public static final int week_3 = 2131821444;
  
  public static final int week_4 = 2131821445;
  
  public static final int week_5 = 2131821446;
  
  public static final int week_6 = 2131821447;
  
  public static final int week_7 = 2131821448;
  
  public static final int week_total = 2131821449;
  
  public static final int weighing_scale = 2131821450;
  
  public static final int weight_account_message = 2131821451;
  
  public static final int weight_allocation_message = 2131821452;
  
  public static final int weight_annul = 2131821453;
  
  public static final int weight_assign_tips = 2131821454;
  
  public static final int weight_average_monthly = 2131821455;
  
  public static final int weight_bmi = 2131821456;
  
  public static final int weight_bmi_detail_text = 2131821457;
  
  public static final int weight_bmr = 2131821458;
  
  public static final int weight_bmr_detail_text = 2131821459;
  
  public static final int weight_bone = 2131821460;
  
  public static final int weight_bone_detail_text = 2131821461;
  
  public static final int weight_contrast = 2131821462;
  
  public static final int weight_detail_text = 2131821463;
  
  public static final int weight_deviceinfo_message = 2131821464;
  
  public static final int weight_fat_free = 2131821465;
  
  public static final int weight_ffm_detail_text = 2131821466;
  
  public static final int weight_heavy = 2131821467;
  
  public static final int weight_light = 2131821468;
  
  public static final int weight_measuring = 2131821469;
  
  public static final int weight_muscle = 2131821470;
  
  public static final int weight_muscle_detail_text = 2131821471;
  
  public static final int weight_normal = 2131821472;
  
  public static final int weight_partiality = 2131821473;
  
  public static final int weight_pbf = 2131821474;
  
  public static final int weight_pbf_detail_text = 2131821475;
  
  public static final int weight_pop_tips = 2131821476;
  
  public static final int weight_protein = 2131821477;
  
  public static final int weight_protein_detail_text = 2131821478;
  
  public static final int weight_record = 2131821479;
  
  public static final int weight_tag_message1 = 2131821480;
  
  public static final int weight_tag_message2 = 2131821481;
  
  public static final int weight_tag_message3 = 2131821482;
  
  public static final int weight_target = 2131821483;
  
  public static final int weight_use_name = 2131821484;
  
  public static final int weight_water = 2131821485;
  
  public static final int weight_water_detail_text = 2131821486;
  
  public static final int welcome_notice = 2131821487;
  
  public static final int work_times = 2131821488;
  
  public static final int workout = 2131821489;
  
  /**
   * yard holds the largest value, 2131821490. Counting from Dynamic's 2131820544 gives 947 values
   * for the 930 constants declared, so 17 numbers in that range belong to no name here. All of the
   * values are positive and lie below Integer.MAX_VALUE, 2147483647.
   */
  public static final int yard = 2131821490;
}
