/*
 * Turns sync progress for the health card into UI and follow-up work. Any result other than 2 ends
 * the pull-to-refresh. Result 1 also starts a health data upload, reloads the card adapter and
 * logs positive sleep durations to Analytics. It then posts HealthDataSyncedEvent once for each
 * bound device address not yet recorded in the static HealthCardFragment.cacheFlags map.
 */
package app.homecard;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.honfit.healthcard.R;

import app.account.HealthSyncManager;
import app.callback.Tag;
import app.log.Analytics;
import app.log.Logger;
import app.util.AppUtils;
import j.n.b.b.HealthDataSyncedEvent;

import java.util.Map;

public class SyncProgressCallback implements Tag {
    public final HealthCardFragment fragment;

    public SyncProgressCallback(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    public void showSyncedHint() {
        // The header is touched only while the fragment is visible.
        if (fragment.isVisible()) {
            CustomHeader header = (CustomHeader) fragment.binding.refreshLayout.getRefreshHeader();
            header.setSrl_header_refreshing(String.format(fragment.getString(R.string.synced), "0%"));
        }
    }

    public void onSyncProgress(int result, Map<Integer, Integer> resultMap) {
        // Progress that arrives while the fragment is not visible is dropped entirely, including
        // the upload and the event for result 1.
        if (!fragment.isVisible()) return;
        Logger.logInfoWithTag("autoRefresh", AppUtils.newBuilderString(" syncProgressCallBack ").append(Thread.currentThread().getName()).append(" isSuc ").append(result).toString(), false);
        if (result != 2) {
            fragment.binding.refreshLayout.finishRefresh();
        }

        if (result == 1) {
            HealthSyncManager.getInstance().startUploadHealthData();
            fragment.healthCardPresenter.adapter.refreshData();

            if (resultMap != null) {
                // Keys 1, 3 and 2 map to the three sleep events. A missing key, or a value of 0 or
                // less, is not logged.
                if (resultMap.containsKey(1)) {
                    int duration = resultMap.get(1);
                    if (duration > 0)
                        Analytics.logEventWithInt("醒来时间", "睡眠时长", duration);
                }
                if (resultMap.containsKey(3)) {
                    int duration = resultMap.get(3);
                    if (duration > 0)
                        Analytics.logEventWithInt("深度睡眠", "睡眠时长", duration);
                }
                if (resultMap.containsKey(2)) {
                    int duration = resultMap.get(2);
                    if (duration > 0)
                        Analytics.logEventWithInt("浅度睡眠", "睡眠时长", duration);
                }
            }
            HbBleDevice hbBleDevice = DeviceCache.getBindDevice();
            if (DeviceCache.isBinded() && hbBleDevice != null) {
                // The flag is recorded right after posting, so a second successful sync for the
                // same address posts nothing.
                if (!HealthCardFragment.cacheFlags.containsKey(hbBleDevice.deviceAddress)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataSyncedEvent());
                    HealthCardFragment.cacheFlags.put(hbBleDevice.deviceAddress, true);
                }
            }

        }
    }
}
