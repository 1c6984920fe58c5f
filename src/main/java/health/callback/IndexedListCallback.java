/*
 * Delivers a batch of BatchItem entries together with an int index for that batch.
 */
package health.callback;

import health.device.sdk.model.BatchItem;
import java.util.ArrayList;

public interface IndexedListCallback {
    void onBatch(int index, ArrayList<BatchItem> items);
}
