/*
 * Jump totals over several days plus their per-day JumpDayBean rows.
 */
package com.hb.devices.bo.jump;

import java.util.List;

public class JumpDaysListBean {
    public int totalTrainCount;
    public int totalCircleCount;
    public float calories;
    public int durations;
    public List<JumpDayBean> dayList;

}
