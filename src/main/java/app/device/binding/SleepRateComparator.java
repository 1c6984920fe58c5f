/*
 * Orders ActivityData ascending by SyncManager.getDayStartMillis; if that throws, the stack trace
 * is printed and the pair is treated as equal.
 */
package app.device.binding;

import health.device.sdk.model.ActivityData;

import java.util.Comparator;

public class SleepRateComparator implements Comparator {

    public SleepRateComparator(SyncManager service) {
        this.service = service;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int ret = 0;
        ActivityData d1 = (ActivityData) o1;
        ActivityData d2 = (ActivityData) o2;
        try {
            long t1 = SyncManager.getDayStartMillis(service, d1);
            long t2 = SyncManager.getDayStartMillis(service, d2);
            // Compares the longs directly rather than subtracting them, so no difference is
            // narrowed to int.
            if (t1 > t2) {
                ret = 1;
            } else if (t1 < t2) {
                ret = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public final SyncManager service;

}
