/*
 * Maps each mipmap image name to the integer resource id that layouts and code pass to the Android
 * resource system to load that image. Every value packs three parts: the high byte 0x7f marks the
 * app's own package, the next byte 0x0e marks the mipmap type, and the low 16 bits are the entry
 * index. Most fields are compile-time constants. Five are blank finals that get their values only
 * in the static initializer, so they are read at run time rather than inlined into callers.
 */
package com.brirenia.elsadex.activitydata;

/**
 * The class has only static int fields and no methods, so it acts purely as a namespace. Fields
 * are listed in name order, and the entry index rises by one with that order, with one gap further
 * down.
 */
public final class R$mipmap {
  /**
   * Decoding example: 0x7f0e0000 splits into package 0x7f, type 0x0e and entry 0x0000, the lowest
   * entry in this table.
   */
  public static final int analog_wf_one = 0x7f0e0000;
  public static final int analog_wf_two = 0x7f0e0001;
  public static final int animation = 0x7f0e0002;
  public static final int app_logo_small = 0x7f0e0003;
  public static final int back = 0x7f0e0004;
  /**
   * Names sort by their spelled-out words, not by the number they name. That puts eight before
   * eleven before five, so entry 0x0005 is background_eight_ew3 while background_one_ew3 lands at
   * 0x000a.
   */
  public static final int background_eight_ew3 = 0x7f0e0005;
  public static final int background_eleven_ew3 = 0x7f0e0006;
  public static final int background_five_ew3 = 0x7f0e0007;
  public static final int background_four_ew3 = 0x7f0e0008;
  public static final int background_nine_ew3 = 0x7f0e0009;
  public static final int background_one_ew3 = 0x7f0e000a;
  public static final int background_one_iw2 = 0x7f0e000b;
  public static final int background_seven_ew3 = 0x7f0e000c;
  public static final int background_six_ew3 = 0x7f0e000d;
  public static final int background_ten_ew3 = 0x7f0e000e;
  public static final int background_three_ew3 = 0x7f0e000f;
  public static final int background_two_ew3 = 0x7f0e0010;
  public static final int background_two_iw2 = 0x7f0e0011;
  public static final int battery_iw2 = 0x7f0e0012;
  public static final int bignumber_wf = 0x7f0e0013;
  public static final int btn_add = 0x7f0e0014;
  public static final int btn_disabled_checkbox = 0x7f0e0015;
  public static final int btn_disabled_delete = 0x7f0e0016;
  public static final int btn_enabled_checkbox = 0x7f0e0017;
  public static final int btn_enabled_delete = 0x7f0e0018;
  public static final int btn_explanation = 0x7f0e0019;
  public static final int btn_filter = 0x7f0e001a;
  public static final int btn_no_checkbox = 0x7f0e001b;
  public static final int btn_statistics = 0x7f0e001c;
  public static final int built_in_four = 0x7f0e001d;
  public static final int built_in_four_no_frame = 0x7f0e001e;
  public static final int built_in_one = 0x7f0e001f;
  public static final int built_in_three = 0x7f0e0020;
  public static final int built_in_two = 0x7f0e0021;
  /**
   * The chinese_ trio takes consecutive entries 0x22 to 0x24. The same three suffixes repeat for
   * english_, german_ and japanese_ at 0x53–0x55, 0x5c–0x5e and 0x9b–0x9d, so one language's
   * images always sit together.
   */
  public static final int chinese_huawei = 0x7f0e0022;
  public static final int chinese_mi = 0x7f0e0023;
  public static final int chinese_samsung = 0x7f0e0024;
  /**
   * These names must be referenced exactly as spelled. In name order, coneect comes before
   * conncet, which comes before connect ('e' < 'n', then 'c' < 'e'), which is why these two
   * entries sit at 0x25 and 0x26 ahead of the connect_the_device group.
   */
  public static final int coneect_three_ew3 = 0x7f0e0025;
  public static final int conncet_one_ew3 = 0x7f0e0026;
  public static final int connect_the_device_ew1 = 0x7f0e0027;
  public static final int connect_the_device_ew3 = 0x7f0e0028;
  public static final int connect_the_device_ew4 = 0x7f0e0029;
  public static final int connect_the_device_id205l = 0x7f0e002a;
  public static final int connect_the_device_id205s = 0x7f0e002b;
  public static final int connect_the_device_id215g = 0x7f0e002c;
  public static final int connect_the_device_id216 = 0x7f0e002d;
  public static final int connect_the_device_iw1 = 0x7f0e002e;
  public static final int connect_the_device_iw1_lite = 0x7f0e002f;
  public static final int connect_the_device_iw2 = 0x7f0e0030;
  public static final int connect_the_device_iw4 = 0x7f0e0031;
  public static final int connect_the_device_weighing_scale = 0x7f0e0032;
  public static final int connect_two_ew3 = 0x7f0e0033;
  public static final int connect_two_iw2 = 0x7f0e0034;
  public static final int date_if1_on = 0x7f0e0035;
  public static final int date_if1_under = 0x7f0e0036;
  public static final int date_iw2 = 0x7f0e0037;
  public static final int date_one_ew3 = 0x7f0e0038;
  public static final int date_one_iw2 = 0x7f0e0039;
  public static final int date_three_ew3 = 0x7f0e003a;
  public static final int date_two_ew3 = 0x7f0e003b;
  public static final int default_wf_scale = 0x7f0e003c;
  public static final int default_wf_steps = 0x7f0e003d;
  public static final int dia2_iw2 = 0x7f0e003e;
  public static final int dia3_iw2 = 0x7f0e003f;
  public static final int dia4_iw2 = 0x7f0e0040;
  public static final int dial_if1_1 = 0x7f0e0041;
  public static final int dial_iw2 = 0x7f0e0042;
  /**
   * The digital_color_ entries fill 0x43 to 0x4b, one per number. The entry equals 0x42 plus the
   * suffix; for example, digital_color_5 is 0x42 + 5 = 0x47.
   */
  public static final int digital_color_1 = 0x7f0e0043;
  public static final int digital_color_2 = 0x7f0e0044;
  public static final int digital_color_3 = 0x7f0e0045;
  public static final int digital_color_4 = 0x7f0e0046;
  public static final int digital_color_5 = 0x7f0e0047;
  public static final int digital_color_6 = 0x7f0e0048;
  public static final int digital_color_7 = 0x7f0e0049;
  public static final int digital_color_8 = 0x7f0e004a;
  public static final int digital_color_9 = 0x7f0e004b;
  public static final int direction = 0x7f0e004c;
  /**
   * This field is a blank final with no initializer, so the static block must assign it exactly
   * once. The static block gives it 0x7f0e004d, between direction (0x4c) and dynamic_watchface
   * (0x4e). Because it is not a constant expression, it cannot be used as a switch case label, and
   * every reader loads it from this class at run time.
   */
  public static final int down_triange;
  public static final int dynamic_watchface = 0x7f0e004e;
  public static final int dynamic_wf = 0x7f0e004f;
  public static final int electricity_if1_on = 0x7f0e0050;
  public static final int electricity_if1_under = 0x7f0e0051;
  public static final int end = 0x7f0e0052;
  public static final int english_huawei = 0x7f0e0053;
  public static final int english_mi = 0x7f0e0054;
  public static final int english_samsung = 0x7f0e0055;
  public static final int ew1_photo = 0x7f0e0056;
  public static final int explanation = 0x7f0e0057;
  public static final int f_big = 0x7f0e0058;
  public static final int function_wf_one = 0x7f0e0059;
  public static final int function_wf_three = 0x7f0e005a;
  public static final int function_wf_two = 0x7f0e005b;
  public static final int german_huawei = 0x7f0e005c;
  public static final int german_mi = 0x7f0e005d;
  public static final int german_samsung = 0x7f0e005e;
  public static final int heart_if1_on = 0x7f0e005f;
  public static final int heart_if1_under = 0x7f0e0060;
  public static final int home_ic_heart_rate = 0x7f0e0061;
  public static final int home_ic_physical_training = 0x7f0e0062;
  public static final int home_ic_sleep_status = 0x7f0e0063;
  public static final int ic_about = 0x7f0e0064;
  public static final int ic_account = 0x7f0e0065;
  public static final int ic_arrow_s = 0x7f0e0066;
  public static final int ic_backstage = 0x7f0e0067;
  public static final int ic_cloud = 0x7f0e0068;
  public static final int ic_data = 0x7f0e0069;
  public static final int ic_find = 0x7f0e006a;
  public static final int ic_language = 0x7f0e006b;
  /**
   * The entry index jumps here from 0x006b (ic_language) to 0x006e. From this point on, counting
   * fields does not give a name's entry index, so always read the stored value.
   */
  public static final int ic_loading = 0x7f0e006e;
  public static final int ic_refresh = 0x7f0e006f;
  public static final int ic_s_loading = 0x7f0e0070;
  public static final int ic_selected = 0x7f0e0071;
  public static final int ic_sport_arrow = 0x7f0e0072;
  public static final int ic_support = 0x7f0e0073;
  public static final int icon_circle_picker_end_btn = 0x7f0e0074;
  public static final int icon_circle_picker_start_btn = 0x7f0e0075;
  public static final int image_watchface_one = 0x7f0e0076;
  public static final int image_wf = 0x7f0e0077;
  public static final int image_wf_three = 0x7f0e0078;
  public static final int image_wf_two = 0x7f0e0079;
  /**
   * The img_N_MM group runs without gaps from img_1_01 at 0x7a to img_3_03 at 0x84. Within each
   * set the entry rises by one per suffix; for example, img_2_03 is 0x80.
   */
  public static final int img_1_01 = 0x7f0e007a;
  public static final int img_1_02 = 0x7f0e007b;
  public static final int img_1_03 = 0x7f0e007c;
  public static final int img_1_04 = 0x7f0e007d;
  public static final int img_2_01 = 0x7f0e007e;
  public static final int img_2_02 = 0x7f0e007f;
  public static final int img_2_03 = 0x7f0e0080;
  public static final int img_2_04 = 0x7f0e0081;
  public static final int img_3_01 = 0x7f0e0082;
  public static final int img_3_02 = 0x7f0e0083;
  public static final int img_3_03 = 0x7f0e0084;
  public static final int img_4_iw1_lite = 0x7f0e0085;
  public static final int img_add_equipment = 0x7f0e0086;
  public static final int img_calories_burned = 0x7f0e0087;
  public static final int img_distance = 0x7f0e0088;
  public static final int img_divider = 0x7f0e0089;
  public static final int img_skip_device_xl = 0x7f0e008a;
  public static final int img_stand = 0x7f0e008b;
  public static final int img_step = 0x7f0e008c;
  public static final int img_watchface_02_iw4 = 0x7f0e008d;
  public static final int img_watchface_03_iw4 = 0x7f0e008e;
  public static final int img_watchface_04_iw4 = 0x7f0e008f;
  public static final int img_watchface_05_iw4 = 0x7f0e0090;
  public static final int img_watchface_06_iw4 = 0x7f0e0091;
  public static final int img_welcome_p = 0x7f0e0092;
  public static final int img_work_out = 0x7f0e0093;
  public static final int img_zdy_bg = 0x7f0e0094;
  public static final int iw4_built_in_1 = 0x7f0e0095;
  public static final int iw4_built_in_2 = 0x7f0e0096;
  public static final int iw4_built_in_3 = 0x7f0e0097;
  public static final int iw4_built_in_4 = 0x7f0e0098;
  public static final int iw4_built_in_5 = 0x7f0e0099;
  public static final int iw4_photo_bg = 0x7f0e009a;
  public static final int japanese_huawei = 0x7f0e009b;
  public static final int japanese_mi = 0x7f0e009c;
  public static final int japanese_samsung = 0x7f0e009d;
  public static final int link_iw2 = 0x7f0e009e;
  public static final int logo = 0x7f0e009f;
  public static final int logo_share = 0x7f0e00a0;
  public static final int logo_small = 0x7f0e00a1;
  public static final int mechanical_wf_bg = 0x7f0e00a2;
  public static final int mechanical_wf_date = 0x7f0e00a3;
  public static final int mechanical_wf_pointer = 0x7f0e00a4;
  public static final int mechanical_wf_scale = 0x7f0e00a5;
  public static final int mechanical_wf_selected_bg = 0x7f0e00a6;
  public static final int mechanical_wf_steps = 0x7f0e00a7;
  /**
   * Each number_ word has a plain, a lettered and a _selected variant in three consecutive
   * entries. For example, number_one, number_one_a and number_one_selected are 0xa8, 0xa9 and
   * 0xaa.
   */
  public static final int number_one = 0x7f0e00a8;
  public static final int number_one_a = 0x7f0e00a9;
  public static final int number_one_selected = 0x7f0e00aa;
  public static final int number_three = 0x7f0e00ab;
  public static final int number_three_c = 0x7f0e00ac;
  public static final int number_three_selected = 0x7f0e00ad;
  public static final int number_two = 0x7f0e00ae;
  public static final int number_two_b = 0x7f0e00af;
  public static final int number_two_selected = 0x7f0e00b0;
  public static final int number_wf = 0x7f0e00b1;
  public static final int number_wf_selected = 0x7f0e00b2;
  public static final int oxygen = 0x7f0e00b3;
  public static final int picture_failed = 0x7f0e00b4;
  public static final int placeholder = 0x7f0e00b5;
  public static final int point_next = 0x7f0e00b6;
  public static final int pointer_one_ew3 = 0x7f0e00b7;
  public static final int pointer_one_iw2 = 0x7f0e00b8;
  public static final int pointer_three_ew3 = 0x7f0e00b9;
  public static final int pointer_two_iw2 = 0x7f0e00ba;
  public static final int positioning = 0x7f0e00bb;
  /**
   * These three preview_time_170_191_ entries are consecutive (0xbc to 0xbe) and differ only in
   * the trailing digit.
   */
  public static final int preview_time_170_191_1 = 0x7f0e00bc;
  public static final int preview_time_170_191_2 = 0x7f0e00bd;
  public static final int preview_time_170_191_3 = 0x7f0e00be;
  /**
   * This is a blank final like down_triange. The static block sets it to 0x7f0e00bf, the slot
   * between preview_time_170_191_3 (0xbe) and setalarm_colock_bg (0xc0).
   */
  public static final int selected_circle;
  public static final int setalarm_colock_bg = 0x7f0e00c0;
  public static final int sport_if1_on = 0x7f0e00c1;
  public static final int sport_if1_under = 0x7f0e00c2;
  public static final int standing_if1_on = 0x7f0e00c3;
  public static final int standing_if1_under = 0x7f0e00c4;
  public static final int starting = 0x7f0e00c5;
  public static final int step1 = 0x7f0e00c6;
  public static final int step2 = 0x7f0e00c7;
  public static final int step3 = 0x7f0e00c8;
  public static final int steploop_wf_one = 0x7f0e00c9;
  public static final int steploop_wf_three = 0x7f0e00ca;
  public static final int steploop_wf_two = 0x7f0e00cb;
  public static final int steps_one_ew3 = 0x7f0e00cc;
  public static final int steps_one_iw2 = 0x7f0e00cd;
  public static final int steps_three_ew3 = 0x7f0e00ce;
  public static final int steps_two_ew3 = 0x7f0e00cf;
  public static final int steps_two_iw2 = 0x7f0e00d0;
  /**
   * stesp sorts after every steps_ name because 's' follows 'p' in the fourth letter, so it takes
   * 0xd1. It must be used with this exact spelling.
   */
  public static final int stesp = 0x7f0e00d1;
  public static final int stesp_if1_on = 0x7f0e00d2;
  public static final int success = 0x7f0e00d3;
  public static final int time1 = 0x7f0e00d4;
  public static final int time2 = 0x7f0e00d5;
  public static final int time3 = 0x7f0e00d6;
  /**
   * unchecked_circle, unfold and unfold_up are three consecutive blank finals (0xd7 to 0xd9). All
   * three are assigned only in the static block below.
   */
  public static final int unchecked_circle;
  public static final int unfold;
  public static final int unfold_up;
  /**
   * The watch_g and watch_h entries close the table at 0xda to 0xdf. 0x7f0e00df is the highest
   * mipmap id here, so any new name that sorts after these would take a later entry.
   */
  public static final int watch_g1 = 0x7f0e00da;
  public static final int watch_g2 = 0x7f0e00db;
  public static final int watch_g3 = 0x7f0e00dc;
  public static final int watch_h1 = 0x7f0e00dd;
  public static final int watch_h2 = 0x7f0e00de;
  public static final int watch_h3 = 0x7f0e00df;

  static {
    // This block runs once, when the class is first initialized, and holds the only writes to the
    // five blank finals. Java requires each of them to be definitely assigned exactly once, so
    // dropping or duplicating a line here fails to compile. Their order does not matter because
    // none of them reads another.
    down_triange = 0x7f0e004d;
    selected_circle = 0x7f0e00bf;
    unchecked_circle = 0x7f0e00d7;
    unfold = 0x7f0e00d8;
    unfold_up = 0x7f0e00d9;
  }
}
