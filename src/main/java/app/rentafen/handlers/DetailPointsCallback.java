/*
 * Receives a loaded list of TrackPoint objects for the training detail screen, strips every point
 * whose latitude and longitude are both exactly zero, and hands what remains to DetailRoutePlotter
 * through DeviceHelper.runAction. Nothing is plotted when the activity is finishing or destroyed,
 * or when no points survive the filtering.
 */
package app.rentafen.handlers;

import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import java.util.List;

import app.location.TrackPoint;
import app.map.MarkerInfo;
import app.clockdial.cloud.DeviceHelper;
import app.callback.ResultCallback;

public class DetailPointsCallback implements ResultCallback<List> {

    public final TrainingDetailActivity activity;

    public DetailPointsCallback(final TrainingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List result) {
        List lists = result;


        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            return;
        } else {

            // Drop points at (0, 0).
            try {
                for (int i = 0; i < lists.size(); i++) {
                    TrackPoint point = (TrackPoint) lists.get(i);
                    if (point != null) {
                        if (point.lat == 0.0f && point.lon == 0.0f) {
                            lists.remove(point);
                            // Stepping the index back after a removal makes the next pass re-read
                            // the slot the following element moved into; e.g. with [A, (0,0), B],
                            // removing the zero point moves B from index 2 to 1, and i returns to
                            // 1 so B is still checked.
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
            DeviceHelper.runAction(MarkerInfo.class, new DetailRoutePlotter(this, lists));

        }

    }


}
