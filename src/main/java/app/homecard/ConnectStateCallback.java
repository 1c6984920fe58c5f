/*
 * Reacts to connection status reports by updating the health card's refresh header text. For
 * statuses other than 7000 and 7001 it also closes the refresh and may prompt for location. Each
 * view access is guarded by a binding null check, because reports can arrive while the fragment
 * has no view.
 */
package app.homecard;

import com.hb.devices.cache.ConnectCache;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.elsadex.activitydata.R;

import app.bluetooth.prompt.BluetoothPrompt;
import app.callback.IntReporter;
import app.util.AppUtils;

/**
 * 连接状态监听
 */
public class ConnectStateCallback implements IntReporter {
    public final HealthCardFragment fragment;


    public ConnectStateCallback(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void report(int state) {
        AppUtils.setBoolFlag("【活动TAB】收到连接通知---> ", state, false);

        if (state == 7000) {
            if (fragment.binding != null) {
                CustomHeader header = (CustomHeader) fragment.binding.refreshLayout.getRefreshHeader();
                header.setSrl_header_refreshing(fragment.getString(R.string.device_connected));
                fragment.binding.scrollView.scrollTo(0, 0);
            }
            // This runs even when binding is null, so status 7000 always updates the fragment's
            // refresh state.
            fragment.updateRefreshState(false);
        } else if (state == 7001) {
            if (fragment.binding != null) {
                CustomHeader header = (CustomHeader) fragment.binding.refreshLayout.getRefreshHeader();
                header.setSrl_header_refreshing(fragment.getString(R.string.device_connecting));
            }
        } else {
            if (fragment.binding == null) return;
            String str = "";
            if (ConnectCache.isBinded()) {
                str = fragment.getString(R.string.device_disconnect);
                // The prompt is throttled. It runs only while resumed, and only if no prompt time
                // is recorded (0) or more than 120000 ms (two minutes) have passed. Math.abs also
                // lets a large backwards clock change pass.
                if (fragment.resumed &&(fragment.lastBluetoothPromptTime == 0
                        || Math.abs(System.currentTimeMillis() - fragment.lastBluetoothPromptTime) > 120000L)) {
                    if(HealthCardFragment.checkBluetoothEnabled(fragment))
                        BluetoothPrompt.ensureLocationEnabled(fragment.getActivity(), null);
                }
            }
            CustomHeader header = (CustomHeader) fragment.binding.refreshLayout.getRefreshHeader();
            header.setSrl_header_refreshing(str);
            // This ends a refresh that ConnectRefreshListener left open after calling autoConnect.
            fragment.binding.refreshLayout.finishRefresh();
        }
    }
}
