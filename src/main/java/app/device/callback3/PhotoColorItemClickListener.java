/*
 * Keeps a single selected text color on the custom dial screen. The clicked entry becomes the only
 * selected one, its index and background color go into the dial, and the preview and list are
 * redrawn.
 */
package app.device.callback3;

import android.view.View;

import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;

import app.settings.bean.PhotoColorWrapper;

public class PhotoColorItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final DeviceCustomDialActivity activity;

    public PhotoColorItemClickListener(DeviceCustomDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only a click on an unselected entry counts as a user change; reselecting leaves
        // userChanged as it was.
        if (!((PhotoColorWrapper) activity.clockDialAdapter.getData().get(position)).selected)
            activity.userChanged = true;
        for (int i = 0; i < activity.clockDialAdapter.getData().size(); i++) {
            PhotoColorWrapper wrapper = (PhotoColorWrapper) activity.clockDialAdapter.getData().get(i);
            if (position == i) {
                wrapper.selected = true;
                ClockDialBean clockDialBean = activity.clockDial;
                if (clockDialBean != null) {
                    // textColorPosition takes the color item's own index, not the list position.
                    clockDialBean.textColorPosition = wrapper.item.index;
                    clockDialBean.colorRes = wrapper.item.colorBg;
                }
            } else {
                wrapper.selected = false;
            }
        }

        // The whole dial is passed to the preview controller, and this step is skipped while the
        // controller is null.
        if (activity.clockFaceController != null) {
            activity.clockFaceController.setClockDial(activity.clockDial);
        }

        adapter.notifyDataSetChanged();
    }
}
