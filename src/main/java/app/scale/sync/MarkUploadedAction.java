/*
 * Sets the upload flag of a stored device row to 1 and writes the row back. If there is no helper
 * or no matching row, nothing happens. No callback is made.
 */
package app.scale.sync;

import app.bean.DeviceInfo;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class MarkUploadedAction implements Action {

    public final DeviceDatabase manager;

    public final String mac;
    public final String uid;

    public MarkUploadedAction(DeviceDatabase manager, String mac, String uid) {
        this.manager = manager;
        this.mac = mac;
        this.uid = uid;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (manager.getDbHelper() != null) {
            //把绑定记录表的已上传标识改为1
            DeviceInfo deviceInfo = manager.getDbHelper().getDeviceInfoDao().getByUidAndMac(mac, uid);
            // A lookup miss leaves the table unchanged and produces no log entry.
            if (deviceInfo != null) {
                deviceInfo.isUpLoad = 1;
                // The changed row is written back through insert, not through a separate update
                // call.
                manager.getDbHelper().getDeviceInfoDao().insert(deviceInfo);
                Logger.logInfoWithTag("【Scale】", " 设置了一个设备为已上传状态！", false);
            }
        }
    }
}
