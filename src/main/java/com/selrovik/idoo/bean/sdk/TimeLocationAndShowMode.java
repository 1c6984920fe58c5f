/*
 * Display options for a time location, with flags and colour; event type 0xB5.
 */
package com.selrovik.idoo.bean.sdk;

public class TimeLocationAndShowMode {

    public static final int EVENT_TYPE = 0xB5;
    public int operator_flag;
    public int show_flag;
    public int location;
    public int color_type;

}
