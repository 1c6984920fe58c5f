/*
 * Handles a pull-to-refresh on the health card screen. It reads the cached connection status,
 * picks the header hint and may prompt for location. Then it either starts a sync on the connected
 * device or tries to reconnect. When connected, it passes fragment.activityListener to
 * DeviceManager.setWorkState so that sync progress is reported back. Otherwise it may upload
 * health data and, with a bound device and Bluetooth on, calls DeviceFacade.autoConnect and leaves
 * the refresh open for ConnectStateCallback to finish.
 */
package app.homecard;

import com.hb.devices.cache.ConnectCache;
import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.honfit.healthcard.R;

import app.account.HealthSyncManager;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.callback.Tag;
import app.clockdial.cloud.DeviceFacade;
import app.device.enums.ConnectMode;
import app.device2.DeviceManager;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import app.core.api.device.sync.SyncSettings;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnRefreshListener;
import androidx.annotation.NonNull;

public class ConnectRefreshListener implements OnRefreshListener {
    public final HealthCardFragment fragment;

    public ConnectRefreshListener(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        Logger.logInfoWithTag("onRefresh", AppUtils.newBuilderString(" state ").append(fragment.binding.refreshLayout.getState()).toString(), false);
        int state = ConnectCache.getConnectStatus();
        String refreshHint = "";
        // Status 7000 shows the synced string filled with "0%", but while ScaleDeviceCache reports
        // data loading the hint is null instead.
        if (state == 7000) {
            refreshHint = !ScaleDeviceCache.isDataLoading()
                    ? String.format(fragment.getString(R.string.synced), "0%") : null;
        } else if (state == 7001) {
            refreshHint = fragment.getString(R.string.device_connecting);
            if (ConnectCache.isBinded()) {
                Logger.logInfo("==============request location permission============11111111111",false);
                // For status 7001 with a bound device, the location prompt appears only when
                // location services are off.
                if (!CommonUtil.isLocationEnabled(fragment.getContext())){
                    BluetoothPrompt.ensureLocationEnabled(fragment.getActivity(),null);
                }
            }
        } else {
            // Any other status with a bound device shows the disconnect hint and prompts only when
            // checkBluetoothEnabled returns true; an unbound device keeps the empty hint.
            if (ConnectCache.isBinded()) {
                refreshHint = fragment.getString(R.string.device_disconnect);
                Logger.logInfo("==============request location permission============22222222",false);
                if (HealthCardFragment.checkBluetoothEnabled(fragment))
                    BluetoothPrompt.ensureLocationEnabled(fragment.getActivity(), null);
            }
        }
        // The cast assumes the layout's header is a CustomHeader; any other header type throws
        // ClassCastException.
        CustomHeader header = (CustomHeader) fragment.binding.refreshLayout.getRefreshHeader();
        header.setSrl_header_refreshing(refreshHint);
        if (ConnectCache.isConnected()) {
            Tag callback = fragment.activityListener;
            Logger.logInfo("============调用同步【活动】数据==============", false);
            DeviceManager.getInstance().setWorkState(callback);
        } else {
            // Auto upload runs whenever the device is not connected, whether or not a reconnect
            // follows.
            if (SyncSettings.isAutoUpload()) {
                HealthSyncManager.getInstance().startUploadHealthData();
            }
            if (ConnectCache.isBinded() && BluetoothPrompt.isBluetoothEnabled()) {
                DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT,null);
            } else {
                // No connection report will follow on this path, so the refresh is closed here
                // after a 2000 ms delay and marked successful.
                SmartRefreshLayout refreshLayout = fragment.binding.refreshLayout;
                refreshLayout.finishRefresh(2000, true);
            }
        }
    }
}
