/*
 * Single hook that hands over an ArrayList of SegmentRecord entries at once.
 */
package health.callback;

import health.device.sdk.model.SegmentRecord;
import java.util.ArrayList;

public interface SegmentListCallback {
    void onSegments(ArrayList<SegmentRecord> records);
}
