/*
 * Handles picking a clock face on the custom dial screen. The edit counts as a user change when
 * the face index differs from the stored dial style. The pick is then logged, the face's clock
 * type is copied into the dial, and the visible views and color list are refreshed.
 */
package app.device.callback3;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;

import app.log.Logger;
import app.settings.adapter.DeviceClockFaceAdapter;
import app.util.AppUtils;

public class ClockFaceSelectListener implements DeviceClockFaceAdapter.FaceSelectListener {

    public final DeviceCustomDialActivity activity;

    public ClockFaceSelectListener(DeviceCustomDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceSelected(ClockFaceItem item) {
        if (activity.clockDial.dialStyle != item.index) {
            activity.userChanged = true;
        }
        Logger.logInfoWithTag(activity.TAG,
                AppUtils.newBuilderString(
                        " initClockItemView onItemClick ")
                        .append(item.toString())
                        .append(" *clockDialBean* ")
                        .append(activity.clockDial.toString())
                        .toString(), true);

        // Only clockType is copied here; dialStyle keeps its earlier value.
        activity.clockDial.clockType = item.clockType;
        activity.updateViewVisibility();
        activity.refreshColorList();
    }
}
