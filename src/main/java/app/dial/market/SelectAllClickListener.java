/*
 * Flips the select-all button and applies its new state to every row whose cloud bean allows
 * deletion, then redraws the list. Rows with no bean or with canDelete false keep their selection,
 * unlike a single row tap, which does toggle rows without a bean.
 */
package app.dial.market;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;

import java.util.List;

import app.bluetooth.prompt.ThrottledClickListener;
import app.settings.adapter.DialListAdapter;

public class SelectAllClickListener extends ThrottledClickListener {
    public final DownloadedDialFragment fragment;

    public SelectAllClickListener(DownloadedDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        boolean selected = !fragment.binding.selectAllButton.isSelected();
        fragment.binding.selectAllButton.setSelected(selected);

        DialListAdapter adapter = fragment.adapter;

        // Reads back the state just set, so it equals selected.
        boolean select = fragment.binding.selectAllButton.isSelected();
        List<ClockFaceItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ClockFaceItem mineItem = data.get(i);
            DialCloudBean cloudBean = mineItem.clockCloudItem;
            if (cloudBean != null && cloudBean.canDelete) {
                mineItem.isSelect = select;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
