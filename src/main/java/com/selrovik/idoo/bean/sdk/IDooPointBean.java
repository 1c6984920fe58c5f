/*
 * Holds counts of user operations on the watch for one moment, which is split into year, month,
 * day, hour, minute and second. The counts are grouped by place: swipes in four directions on the
 * main screen, settings items, control centre toggles, app launches, and the back virtual button.
 * Every field is a public long that is read or set directly.
 */
package com.selrovik.idoo.bean.sdk;

public class IDooPointBean {
    /**
     * The timestamp is kept as six separate fields rather than one epoch value, so a caller must
     * build any date from all six.
     */
    public long year;
    public long month;
    public long day;
    public long hour;
    public long minute;
    public long second;
    //主界面操作次数（long）
    public long main_operate_up_count;
    public long main_operate_down_count;
    public long main_operate_left_count;
    public long main_operate_right_count;
    //设置内部操作次数（DBL）
    public long set_operate_up_hand_gesture_count;
    public long set_operate_about_count;
    public long set_operate_regulatory_information_count;
    public long set_operate_recover_factory_set_count;
    public long set_operate_reboot_count;
    public long set_operate_shut_down_count;
    public long set_operate_change_watch_count;
    public long set_operate_screen_brightness_set_count;
    public long set_operate_screen_brightness_time_set_count;
    public long set_operate_do_not_disturb_count;
    public long set_operate_night_mode_count;
    public long set_operate_low_power_mode_count;
    //控制中心操作次数（CL）
    public long control_operate_do_not_disturb_count;
    public long control_operate_night_mode_count;
    public long control_operate_up_hand_gesture_count;
    public long control_operate_all_set_count;
    //APP外部操作次数（EL）
    public long app_operate_music_control_count;
    public long app_operate_alarm_count;
    public long app_operate_countdown_count;
    public long app_operate_stopwatch_count;
    public long app_operate_physical_training_count;
    public long app_operate_meditation_count;
    public long app_operate_today_overview;
    public long app_operate_heart_rate_count;
    public long app_operate_set_count;
    public long app_operate_spo2;
    //背面操作次数（long）
    public long back_operate_virtual_button_count;

}
