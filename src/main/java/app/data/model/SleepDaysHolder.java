/*
 * Mutable holder pairing a list of SleepInfoDayBean entries with a separate count that nothing
 * here keeps equal to the list size.
 */
package app.data.model;

import com.hb.devices.bo.SleepInfoDayBean;

import java.util.List;

public class SleepDaysHolder {
    public List<SleepInfoDayBean> days;
    public int dayCount;
}
