/*
 * Handles a tap on a cloud clock face in the custom-dial screen. It marks that wrapper as the
 * selected one, copies its sub style and file path into the activity, and sends the updated dial
 * to the preview controller.
 */
package app.device.callback3;

import android.view.View;

import app.device.model.ClockFaceWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;

public class DialSelectClickListener implements OnItemClickListener {
    public final DeviceCustomDialActivity activity;

    public DialSelectClickListener(DeviceCustomDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Set first, so the activity treats the dial as edited even when clockDial is null below.
        activity.userChanged = true;
        // One pass selects the tapped index and clears every other flag, so at most one wrapper
        // stays selected. For example, tapping position 2 of 4 leaves only wrapper 2 selected.
        for (int index = 0; index < activity.cloudAdapter.getData().size(); ++index) {
            ClockFaceWrapper wrapper = (ClockFaceWrapper) activity.cloudAdapter.getData().get(index);
            if (position == index) {
                wrapper.selected = true;
                if (activity.clockDial != null) {
                    activity.clockDial.subStyle = wrapper.item.subStyle;
                    activity.selectedFilePath = wrapper.item.filePath;
                    if (activity.clockFaceController != null) {
                        activity.clockFaceController.setClockDial(activity.clockDial);
                    }
                }
            } else {
                wrapper.selected = false;
            }
        }
        // Rebinds every row, because two rows may have changed: the old selection and the new one.
        adapter.notifyDataSetChanged();
    }
}
