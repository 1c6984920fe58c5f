/*
 * Shows each track point from the locator as text in the map activity's location label; state and
 * progress callbacks are ignored.
 */
package device.map;

import app.location.TrackListener;
import app.location.TrackPoint;
import app.util.AppUtils;

import com.brirenia.elsadex.ui.device.GMapActivity;

public class MapLocationListener implements TrackListener {

    public final GMapActivity activity;

    public MapLocationListener(GMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPointChanged(TrackPoint point) {
        // A null point leaves the label showing the previous location.
        if (point == null) {
            return;
        }

        activity.locationText.setText(AppUtils.newBuilderString("当前位置: \n").append(point.toString()).toString());
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onProgressChanged(int level, int satelliteCount) {

    }
}
