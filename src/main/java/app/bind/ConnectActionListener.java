/*
 * Reacts to the two events the bracelet service reports to its connector listeners. On the first
 * event, pending presenter posts are dropped. When LiteBindConnector.needBind is set, the shared
 * ConnectSession is also primed for binding, with a ResultForwarder back to the connector and a
 * fresh ReportTagListener, before the service is asked to bind; otherwise the service is asked
 * directly. On the second event, only when the cached connect status is 7000 and DFU mode is off,
 * a running sync is failed and the connector retries.
 */
package app.bind;

import app.bracelet.BraceletManager;
import app.device.connect.ConnectPresenter;
import app.device.binding.SyncManager;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import health.callback.DualActionListener;
import health.callback.MessageListener;
import sync.base.DeviceSyncManager;

public class ConnectActionListener implements DualActionListener {
    public final LiteBindConnector manager;

    public ConnectActionListener(LiteBindConnector manager) {
        this.manager = manager;
    }

    @Override
    public void onFirst() {
        BraceletManager.logInfo(" ZHLiteConnectManagement zhBraceletService 连接成功 ---- onConnectSuccess ---> isNeedBind : " +  LiteBindConnector.needBind);
        LiteBindConnector connector = this.manager;
        BraceletManager.logInfo("连接后，是否需要继续绑定设备--->" + LiteBindConnector.needBind);
        // This drops whatever the presenter posted before this event, such as the delayed connect
        // queued by switchToDevice.
        ConnectPresenter.handler.removeCallbacksAndMessages(null);
        if (LiteBindConnector.needBind) {
            ConnectSession session = ConnectSession.getInstance();
            HbBleDevice device = BraceletManager.connectedDevice;
            ResultForwarder forwarder = new ResultForwarder(connector);
            BraceletManager.logObject("开始去绑定设备 --------> ", device);
            session.binding = true;
            session.retryCount = 0;
            session.resultCallback = forwarder;
            // The message listener is cleared and the bind listener replaced, so the band's bind
            // answer reaches this session's ReportTagListener.
            BraceletManager.getInstance().getBraceletService().setMessageListener((MessageListener) null);
            BraceletManager.getInstance().getBraceletService().setBindListener(session.bindListener = new ReportTagListener(session));
            session.requestSync();
        } else {
            ConnectSession.getInstance().requestSync();
        }
    }

    /**
     * 断开连接回调
     */
    @Override
    public void onSecond() {
        BraceletManager.logInfo("连接----> onDisconnect-----> isDfuMode---> " + LiteBindConnector.dfuMode);
        if (ConnectCache.getConnectStatus() == 7000) {
            if (!LiteBindConnector.dfuMode) {
                if (DeviceSyncManager.syncing) {
                    SyncManager.getInstance().onSyncFailed();
                }
                // The presenter's counter is zeroed so that retryConnect starts again from no
                // attempts.
                ConnectPresenter.retryCount = 0;
                manager.retryConnect();
            }
        } else {
            BraceletManager.logInfo("连接----> onConnectBreak---不是从已连接到断开连接，不用处理...");
        }
    }
}
