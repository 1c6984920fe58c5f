/*
 * Body data for the user: height, weight, birth year and month, and gender as 0 or 1. The age is
 * not worked out from these fields; it is fetched from AccountUtil.
 */
package com.hb.devices.bo;

import app.account2.AccountUtil;

public class DeviceUseInfo {
    public static final int MALE = 0;//男
    public static final int FEMALE = 1;//女

    public float height;
    public float weight;
    public int birthDayYear;
    public int birthDayMonth;
    public int gender = MALE;

    public int getAge() {
        return AccountUtil.getAge();
    }
}
