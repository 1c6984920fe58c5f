package lib.app.common.util;

import java.util.List;
import java.util.Map;

/**
 * Null-safe list checks.
 */
public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /** Same size and equal items in the same order; two null lists are equal. */
    public static boolean isEqual(List<?> first, List<?> second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.equals(second);
    }
}
