/*
 * Scrolls the installed dial's color list so that the first selected color sits at the start of
 * the list.
 */
package app.device.callback3;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.CommonUtil;
import app.settings.model.BuildColorWrapper;

import java.util.List;

public class ScrollToSelectedTask implements Runnable {

    public final InstalledDialDetailActivity activity;

    public ScrollToSelectedTask(InstalledDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) activity.dialDetailBinding.colorRecyclerView.getLayoutManager();
        // index stays 0, the top of the list, when the data is empty or nothing is selected.
        int index = 0;

        final List<BuildColorWrapper> datas =
                (List<BuildColorWrapper>) (List) activity.digitalColorAdapter.getData();
        if (!CommonUtil.isEmptyList(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).selected) {
                    index = i;
                    break;
                }
            }
        }
        // An offset of 0 aligns the item's start with the list's start. The layout manager must be
        // a LinearLayoutManager for the cast above to succeed.
        layoutManager.scrollToPositionWithOffset(index, 0);
    }
}
