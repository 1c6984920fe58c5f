/*
 * Runs the same point pipeline for the dedicated training map screen: it leaves early if the
 * TrainingMapActivity is finishing or destroyed, removes points at exactly (0, 0), and passes a
 * non-empty remainder to MapRoutePlotter via DeviceHelper.runAction.
 */
package app.rentafen.handlers;

import com.brirenia.elsadex.rentafen.activity.TrainingMapActivity;

import java.util.List;

import app.location.TrackPoint;
import app.map.MarkerInfo;
import app.clockdial.cloud.DeviceHelper;
import app.callback.ResultCallback;

public class MapPointsCallback implements ResultCallback<List> {

    public final TrainingMapActivity activity;

    public MapPointsCallback(final TrainingMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List result) {
        List lists = result;
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            return;
        }
        // Drop points at (0, 0).
        try {
            for (int i = 0; i < lists.size(); i++) {
                TrackPoint point = (TrackPoint) lists.get(i);
                if (point != null) {
                    if (point.lat == 0.0f && point.lon == 0.0f) {
                        lists.remove(point);
                        // Decrementing after the removal keeps the element that slid into slot i
                        // from being skipped.
                        i--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (lists == null || lists.size() == 0) {
            return;
        }
        // The callback passes itself so the plotter can reach the activity through its owner
        // field.
        DeviceHelper.runAction(MarkerInfo.class, new MapRoutePlotter(this, lists));
    }

}
