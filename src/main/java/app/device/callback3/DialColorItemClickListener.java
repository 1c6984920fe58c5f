/*
 * Handles a tap on the time color list of the installed dial screen, marking one color as selected
 * and pushing it to the dial.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.settings.bean.PhotoColorWrapper;

public class DialColorItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialColorItemClickListener(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A single pass over the adapter data selects only the wrapper at the clicked position;
        // for example, position 1 of three gives false, true, false.
        for (int index = 0; index < this.dialDetailActivity.timeColorAdapter.getData().size(); index++) {
            PhotoColorWrapper wrapper = (PhotoColorWrapper) this.dialDetailActivity.timeColorAdapter.getData().get(index);
            if (position == index) {
                wrapper.selected = true;
                // The color's index and background value are copied only when a dial is loaded.
                if (this.dialDetailActivity.clockDial != null) {
                    this.dialDetailActivity.clockDial.textColorPosition = wrapper.item.index;
                    this.dialDetailActivity.clockDial.colorRes = wrapper.item.colorBg;
                }
            } else {
                wrapper.selected = false;
            }
        }
        if (this.dialDetailActivity.presenter != null) {
            this.dialDetailActivity.presenter.updateClockFaces(this.dialDetailActivity.clockDial);
        }
        adapter.notifyDataSetChanged();
    }
}
