/*
 * Single hook that hands over a whole ArrayList of HeartListItem entries in one call.
 */
package health.callback;

import health.device.sdk.model.HeartListItem;
import java.util.ArrayList;

public interface HeartListCallback {
    void onItems(ArrayList<HeartListItem> records);
}
