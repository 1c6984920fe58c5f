package com.vallelia.ble.protocol.model;

/** Band SDK data: support function info. */
public class SupportFunctionInfo {
    public boolean elliptical;
    public boolean ex_gps;
    public boolean ex_table_main10_set_phone_voice;
    public boolean ex_table_main10_v3_notify_msg;
    public boolean ex_table_main8_v3_sync_activity;
    public boolean ex_table_main8_v3_sync_alarm;
    public boolean indoor_cycle;
    public boolean indoor_run;
    public boolean indoor_walk;
    public boolean open_water_swim;
    public boolean outdoor_cycle;
    public boolean outdoor_run;
    public boolean outdoor_walk;
    public boolean pool_swim;
    public boolean sport_mode_sort;
    public int sport_show_num;
    public boolean sport_type0_by_bike;
    public boolean sport_type0_on_foot;
    public boolean sport_type0_other;
    public boolean sport_type0_walk;
    public boolean walk_reminder;
}
