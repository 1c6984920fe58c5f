/*
 * Holds one day's effective-standing values with the interval between entries; the date is
 * inherited from BaseBean and printed first by toString.
 */
package com.zaldevel.ble.bean;

import java.util.List;

public class EffectiveStandingBean extends BaseBean {
    /**
     * 间隔时间
     */
    public int effectiveStandingFrequency;
    /**
     * 数据列表，一整天的数据
     */
    public List<Integer> effectiveStandingData;

    @Override
    public String toString() {
        return "EffectiveStandingBean{" +
                "date='" + date + '\'' +
                ", effectiveStandingFrequency=" + effectiveStandingFrequency +
                ", effectiveStandingData=" + effectiveStandingData +
                '}';
    }
}
