/*
 * Keeps a single selected digital color on the installed dial detail screen. The clicked entry
 * becomes the only selected one, its color index goes into the dial, and the presenter's faces and
 * the list are redrawn.
 */
package app.device.callback3;

import android.view.View;

import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.settings.model.BuildColorWrapper;

public class DigitalColorItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final InstalledDialDetailActivity activity;

    public DigitalColorItemClickListener(InstalledDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Every entry is rewritten. For example, clicking position 2 of five marks index 2 and
        // clears 0, 1, 3 and 4. A position outside the list clears every entry and leaves
        // colorIndex unchanged.
        for (int i = 0; i < activity.digitalColorAdapter.getData().size(); i++) {
            BuildColorWrapper wrapper = (BuildColorWrapper) activity.digitalColorAdapter.getData().get(i);
            if (position == i) {
                wrapper.selected = true;
                ClockDialBean clockDialBean = activity.clockDial;
                if (clockDialBean != null) {
                    clockDialBean.colorIndex = wrapper.color.index;
                }
            }
            else {
                wrapper.selected = false;
            }
        }

        if (activity.presenter != null) {
            activity.presenter.updateClockFaces(activity.clockDial);
        }

        adapter.notifyDataSetChanged();
    }
}
