/*
 * Handles the watch's install result for a cloud dial push. Whatever the result holds, it records
 * the dial's subStyle as installed and calls resetTransfer, which clears the transfer flags,
 * cancels pending tick and finish messages, and queues a success result.
 */
package com.brirenia.melteto.zhnew.t115;

import com.zaldevel.ble.bean.WatchFaceInstallResultBean;
import com.zaldevel.ble.callback.WatchFaceInstallCallBack;

import core.platform.zh.device.manage.transfer.WatchFaceManager;

public class WatchFaceInstallCallback implements WatchFaceInstallCallBack {
    @Override
    public void onresult(WatchFaceInstallResultBean watchFaceInstallResultBean) {
        T115DeviceImpl.logInfo("设置云表盘：" + watchFaceInstallResultBean);
        WatchFaceManager.setInstalledCloudDial(parent.clockDialBean.subStyle);
        parent.owner.resetTransfer();
    }

    public final WatchFaceStatusListener parent;

    public WatchFaceInstallCallback(final WatchFaceStatusListener watchFaceStatusListener) {
        this.parent = watchFaceStatusListener;
    }
}
