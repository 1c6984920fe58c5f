/*
 * One hook that receives an ArrayList of RecordEntry items in a single call.
 */
package health.callback;

import health.device.sdk.model.RecordEntry;
import java.util.ArrayList;

public interface RecordListCallback {
    void onRecords(ArrayList<RecordEntry> records);
}
