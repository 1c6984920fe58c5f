/*
 * Receives the watch's readiness reply for a cloud dial push; pushCloudDial creates it with the
 * dial and its file bytes. On a reply it registers a WatchFaceInstallCallback, then starts the
 * upload with an UploadProgressListener. The owner's installing flag makes a repeated reply start
 * nothing, and the reply's state value is not examined. A timeout clears transferring and queues
 * the timeout message that fails the push with -1.
 */
package com.brirenia.melteto.zhnew.t115;

import android.os.Message;

import com.hb.devices.bo.set.ClockDialBean;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;

public class WatchFaceStatusListener implements DeviceWatchFaceFileStatusListener {

    @Override
    public void onSuccess(int state, String info) {
        if (T115DeviceImpl.isInstalling(owner)) {
            return;
        }
        T115DeviceImpl.setInstalling(owner, true);
        // Registered before the upload begins, so the install result that follows it has a
        // receiver.
        CallBackUtils.setWatchFaceInstallCallBack(new WatchFaceInstallCallback(this));
        ControlBleTools.getInstance().startUploadBigData("watch", this.fileData, new UploadProgressListener(this));
    }

    @Override
    public void timeOut() {
        owner.transferring = false;
        Message message = T115DeviceImpl.getHandler(owner).obtainMessage();
        message.what = 102;
        T115DeviceImpl.getHandler(owner).sendMessage(message);
    }

    public final T115DeviceImpl owner;
    public final ClockDialBean clockDialBean;
    public final byte[] fileData;

    public WatchFaceStatusListener(final T115DeviceImpl owner, final ClockDialBean clockDialBean, final byte[] fileData) {
        this.owner = owner;
        this.clockDialBean = clockDialBean;
        this.fileData = fileData;
    }
}
