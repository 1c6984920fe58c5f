/*
 * Marks the tapped cloud dial as the only selected entry in the activity's cloud dial list and
 * copies its sub-style and file path onto the activity's current clock dial. It then asks the
 * presenter to refresh the clock faces and redraws the whole list so the old highlight clears.
 */
package app.device.callback3;

import android.view.View;

import app.device.model.ClockFaceWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class CloudDialItemClickListener implements OnItemClickListener {

    public final InstalledDialDetailActivity activity;

    public CloudDialItemClickListener(InstalledDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Every item is visited, not just the tapped one, so each entry other than the tapped
        // position is cleared.
        int j;
        for (j = 0; j < activity.cloudDialAdapter.getData().size(); j++) {
            ClockFaceWrapper bean = (ClockFaceWrapper) activity.cloudDialAdapter.getData().get(j);
            if (position == j) {
                bean.selected = true;
                if (activity.clockDial != null) {
                    activity.clockDial.subStyle = bean.item.subStyle;
                    activity.selectedFilePath = bean.item.filePath;
                    if (activity.presenter != null) {
                        //刷新数据
                        activity.presenter.updateClockFaces(activity.clockDial);
                    }
                }
            } else {
                bean.selected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
