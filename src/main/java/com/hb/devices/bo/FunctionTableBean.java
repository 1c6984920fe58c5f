package com.hb.devices.bo;

/**
 * The part of an IDoo band's function table the app keeps per device (IDooCache): which features
 * the band reports.
 */
public class FunctionTableBean {
    public boolean isSupportV3;
    public boolean isGps;
    public boolean walk_reminder;
    public boolean ex_table_main8_v3_sync_alarm;
    public boolean ex_table_main10_v3_notify_msg;
    public boolean ex_table_main10_set_phone_voice;
}
