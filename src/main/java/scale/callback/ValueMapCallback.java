/*
 * Callback taking an int type and a map from Integer keys to Integer values.
 */
package scale.callback;

import java.util.Map;

public interface ValueMapCallback {
    public void dispatch(int type, Map<Integer, Integer> taskMap);
}
