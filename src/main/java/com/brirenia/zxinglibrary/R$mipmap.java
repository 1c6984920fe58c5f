/*
 * Maps each mipmap image resource name to an int identifier in a public static final field; there
 * are no methods and no instance state. Every field is initialised with a literal, so each is a
 * compile-time constant and no static block is needed. Fields run in alphabetical order of name,
 * and the values rise with them in three unbroken runs: 2131623936 to 2131624043, 2131624046 to
 * 2131624123, and 2131624127 to 2131624159.
 */
package com.brirenia.zxinglibrary;

/**
 * Final, so it cannot be subclassed. Its 219 fields hold 219 distinct values, because each value
 * is larger than the one before it. The smallest, 2131623936, is above the largest menu value,
 * 2131558401, so identifiers here do not collide with the menu class.
 */
public final class R$mipmap {
    /**
     * A caller that reads these constants gets the literal copied into its own compiled code, so
     * renumbering a field here does not reach that caller until it is rebuilt. The values also
     * qualify as switch case labels, so code can branch on an identifier such as this one,
     * 2131623936.
     */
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
    /**
     * background_one_ew3 sorts before background_one_iw2 because 'e' comes before 'i', and both
     * sit between background_nine_ew3 and background_seven_ew3. Their values follow that order:
     * 2131623946, then 2131623947.
     */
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
    public static final int built_in_four = 2131623965;
    public static final int built_in_four_no_frame = 2131623966;
    public static final int built_in_one = 2131623967;
    public static final int built_in_three = 2131623968;
    public static final int built_in_two = 2131623969;
    public static final int chinese_huawei = 2131623970;
    public static final int chinese_mi = 2131623971;
    public static final int chinese_samsung = 2131623972;
    public static final int coneect_three_ew3 = 2131623973;
    /**
     * Names are compared character by character as they stand. At the fourth letter, 'e' in
     * coneect_three_ew3 sorts before 'n' here, so the values follow: 2131623973, then 2131623974.
     */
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
    /**
     * dia4_iw2 (2131624000) precedes this field (2131624001) because the digit '4' sorts before
     * the letter 'l'.
     */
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
    /**
     * The first run ends at ic_language with 2131624043 and this field is 2131624046. 2131624044
     * and 2131624045 have no field in this class, so adding one to ic_language does not give
     * ic_loading.
     */
    public static final int ic_loading = 2131624046;
    public static final int ic_refresh = 2131624047;
    public static final int ic_s_loading = 2131624048;
    /**
     * ic_s_loading comes before this name because the underscore sorts before 'e'; the values
     * 2131624048 and 2131624049 follow that order.
     */
    public static final int ic_selected = 2131624049;
    public static final int ic_sport_arrow = 2131624050;
    public static final int ic_support = 2131624051;
    /**
     * This name follows every ic_ name because, after "ic", the underscore sorts before 'o'.
     */
    public static final int icon_circle_picker_end_btn = 2131624052;
    public static final int icon_circle_picker_start_btn = 2131624053;
    public static final int image_watchface_one = 2131624054;
    public static final int image_wf = 2131624055;
    public static final int image_wf_three = 2131624056;
    public static final int image_wf_two = 2131624057;
    /**
     * The img_ names begin after the image_ names because 'a' sorts before 'g' in the fourth
     * position. This field takes 2131624058, directly after image_wf_two at 2131624057.
     */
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
    public static final int img_4_iw1_lite = 2131624069;
    /**
     * img_4_iw1_lite precedes this field because digits sort before letters.
     */
    public static final int img_add_equipment = 2131624070;
    public static final int img_calories_burned = 2131624071;
    public static final int img_distance = 2131624072;
    public static final int img_divider = 2131624073;
    public static final int img_skip_device_xl = 2131624074;
    public static final int img_stand = 2131624075;
    public static final int img_step = 2131624076;
    public static final int img_watchface_02_iw4 = 2131624077;
    public static final int img_watchface_03_iw4 = 2131624078;
    public static final int img_watchface_04_iw4 = 2131624079;
    public static final int img_watchface_05_iw4 = 2131624080;
    public static final int img_watchface_06_iw4 = 2131624081;
    public static final int img_welcome_p = 2131624082;
    public static final int img_work_out = 2131624083;
    public static final int img_zdy_bg = 2131624084;
    public static final int iw4_built_in_1 = 2131624085;
    public static final int iw4_built_in_2 = 2131624086;
    public static final int iw4_built_in_3 = 2131624087;
    public static final int iw4_built_in_4 = 2131624088;
    public static final int iw4_built_in_5 = 2131624089;
    public static final int iw4_photo_bg = 2131624090;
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
    /**
     * number_one_a and number_one_selected come right after number_one, because a name sorts
     * before any longer name that begins with it.
     */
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
    /**
     * point_next (2131624118) precedes this field (2131624119) because the underscore after
     * "point" sorts before 'e'.
     */
    public static final int pointer_one_ew3 = 2131624119;
    public static final int pointer_one_iw2 = 2131624120;
    public static final int pointer_three_ew3 = 2131624121;
    public static final int pointer_two_iw2 = 2131624122;
    public static final int positioning = 2131624123;
    /**
     * The second run ends at positioning with 2131624123, and this field starts the last run at
     * 2131624127. The three values 2131624124 through 2131624126 have no field here, and from here
     * to watch_h3 each value is one more than the one before.
     */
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
    /**
     * The steploop_ names precede the steps_ names because 'l' sorts before 's'.
     */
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
    /**
     * This is the largest value in the class. The span from 2131623936 to 2131624159 covers 224
     * numbers: 219 have fields and five fall in the two breaks.
     */
    public static final int watch_h3 = 2131624159;

    /**
     * An instance has no fields of its own; reading a static field through an instance still
     * yields the class-level value.
     */
    public R$mipmap() {
    }
}
