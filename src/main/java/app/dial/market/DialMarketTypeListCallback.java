/*
 * Fills the dial market list from the typed dial result. For each type that has dials it adds a
 * header row and up to three dial rows. It then either shows the list and registers the download
 * and push listeners, or hides the list when nothing was added.
 */
package app.dial.market;

import android.view.View;

import androidx.annotation.NonNull;

import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;
import com.brirenia.common.net.response.DialMarketTypeListResult;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.settings.bean.DialMarketItem;

public class DialMarketTypeListCallback implements ResultCallback<DialMarketTypeListResult> {

    public final DialMarketFragment fragment;

    public DialMarketTypeListCallback(@NonNull DialMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DialMarketTypeListResult result) {
        // The loading popup is dismissed before the context check, so it closes even if the
        // fragment has already detached.
        if (fragment.loadingPopup != null) {
            fragment.loadingPopup.dismiss();
        }
        if (fragment.getContext() == null) return;
        // Old rows are always cleared, so a null or empty result leaves an empty, hidden list.
        fragment.adapter.getData().clear();
        if (result != null && result.data != null && result.data.length > 0) {
            for (int i = 0; i < result.data.length; i++) {
                DialMarketListResult r = result.data[i];
                // A type with no dials gets no header either. For example, a type with five dials
                // adds a header and three rows, four items in all.
                if (r.list != null && r.list.length > 0) {
                    DialMarketItem headerItem = new DialMarketItem();
                    headerItem.isHeader = true;
                    headerItem.data = r;
                    fragment.adapter.addData(headerItem);
                    DialCloudBean[] d = r.list;
                    int count = 0;
                    // at most three dials per type
                    for (int j = 0; j < d.length; j++) {
                        if (count >= 3) break;

                        DialCloudBean cloudBean = d[j];
                        DialMarketItem valueHolder = new DialMarketItem();
                        valueHolder.data = cloudBean;
                        valueHolder.isHeader = false;
                        fragment.adapter.addData(valueHolder);
                        count++;
                    }
                }
            }
        }
        fragment.adapter.notifyDataSetChanged();
        if (fragment.adapter.getData().size() > 0) {
            DeviceHelper.registerDownloadListener(fragment.downloadListener);
            DeviceSettingsFacade.addUpgradeListener(fragment.pushListener);
            // Listeners are registered only when rows exist, and the upgrade monitor is stopped
            // right after the push listener is added.
            DeviceSettingsFacade.stopUpgradeMonitor();
            fragment.binding.listView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.listView.setVisibility(View.GONE);
        }
    }
}
