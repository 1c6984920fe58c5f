/*
 * Orders Map.Entry objects by their Long keys, ascending; the owner argument is ignored.
 */
package app.device.sync2;

import java.util.Comparator;
import java.util.Map;

// 按Long类型的key升序比较Map.Entry
public class LongKeyComparator implements Comparator {

    public LongKeyComparator(HealthSplitCalculator owner) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry entry1 = (Map.Entry) o1;
        Map.Entry entry2 = (Map.Entry) o2;
        // Non-entries or non-Long keys throw ClassCastException.
        return ((Long) entry1.getKey()).compareTo((Long) entry2.getKey());

    }
}
