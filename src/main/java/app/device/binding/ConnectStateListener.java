/*
 * Receives connect and disconnect events for DeviceConnectManager from the bracelet service. On
 * connect it sets up DeviceBinder and its BindResultListener, then asks the device which user it
 * is bound to. On a drop from an established connection it fails any running sync and retries the
 * connection.
 */
package app.device.binding;

import com.hb.devices.cache.ConnectCache;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import health.callback.ReportTag;
import health.callback.DualActionListener;
import bracelet.service.BleLog;
import bracelet.service.BraceletService;
import app.ble.util.ByteUtils;
import app.device.connect.ConnectPresenter;
import sync.base.DeviceSyncManager;
import app.bracelet.BraceletManager;

public class ConnectStateListener implements DualActionListener {

    public final DeviceConnectManager manager;

    public ConnectStateListener(DeviceConnectManager manager) {
        this.manager = manager;
    }

    /**
     * 连接成功
     */
    @Override
    public void onFirst() {
        BraceletManager.logInfo(" ZHConnectManagement zhBraceletService 连接成功 ---- onConnectSuccess ---> isNeedBind : " + DeviceConnectManager.needBind);

        final DeviceBinder binder = DeviceBinder.registerListener();
        BraceletManager.logInfo("checkUserAndBind");
        if (BraceletManager.getInstance().braceletService != null) {
            // Clears the ReportTag bind listener and installs the shared BindResultListener in its
            // place.
            BraceletManager.getInstance().braceletService.setBindListener((ReportTag) null);
            ZhBraceletService zhBraceletService = BraceletManager.getInstance().braceletService;
            if (DeviceBinder.bindListener == null) {
                DeviceBinder.bindListener = new BindResultListener(binder);
            }
            zhBraceletService.setCustomizedBindDeviceListener(DeviceBinder.bindListener);
            // 查询设备绑定的用户
            BraceletService service = BraceletManager.getInstance().braceletService;
            BleLog.log("ZhBraceletService.class", "getCustomerBindDevice");
            // Uses the same buildPacket arguments as the bind request in attemptBind, with a
            // single 0 byte as the payload.
            service.protocol.enqueueData(ByteUtils.buildPacket(new byte[]{0}, (byte) 1, 17));
        }
    }

    /**
     * 断开连接
     */
    @Override
    public void onSecond() {
        BraceletManager.logInfo("连接----> onDisconnect-----> isDfuMode---> " + DeviceConnectManager.isDfuMode);
        // Acts only when the cached status was 7000; other statuses are just logged. DFU mode
        // suppresses the reconnect.
        if (ConnectCache.getConnectStatus() == 7000) {
            if (!DeviceConnectManager.isDfuMode) {
                if (DeviceSyncManager.syncing) {
                    SyncManager.getInstance().onSyncFailed();
                }
                // Clears the static retry counter before retryConnect so the reconnect starts from
                // zero retries.
                ConnectPresenter.retryCount = 0;
                manager.retryConnect();
            }
        } else {
            BraceletManager.logInfo("连接----> onConnectBreak---不是从已连接到断开连接，不用处理...");
        }
    }
}
