/*
 * When the list is pulled up, loads the next page of dials for the activity's current typeId,
 * passing false for both flags.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import androidx.annotation.NonNull;

public class DialTypeRefreshListener implements OnLoadMoreListener {

    public final DialTypeListActivity activity;

    public DialTypeRefreshListener(DialTypeListActivity dialTypeListActivity) {
        this.activity = dialTypeListActivity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout watchUpdateEvent) {
        this.activity.loadDialList(this.activity.typeId, false, false);
    }
}
