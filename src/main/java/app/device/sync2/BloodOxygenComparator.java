/*
 * Orders HbBloodOxygen records by the difference of their heart rates, so 70 against 72 gives -2
 * and 70 sorts first; equal rates fall back to comparing dates converted to milliseconds. The
 * store argument is not kept.
 */
package app.device.sync2;

import app.bluetooth.prompt.StringUtils;
import com.hb.devices.po.activity.HbBloodOxygen;

import java.util.Comparator;

/**
 * 按心率排序，心率相同时按时间排序
 **/
public class BloodOxygenComparator implements Comparator {
    public BloodOxygenComparator(HealthDataQuery store) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        HbBloodOxygen a = (HbBloodOxygen) o1;
        HbBloodOxygen b = (HbBloodOxygen) o2;
        if (a.heartRate == b.heartRate) {
            return Long.compare(StringUtils.toMillis(a.date), StringUtils.toMillis(b.date));
        }
        return a.heartRate - b.heartRate;
    }
}
