/*
 * Turns the upload callbacks of a cloud dial push into handler messages on the owning
 * T115DeviceImpl, which it reaches through the WatchFaceStatusListener that created it. The upload
 * itself fills the first half of the progress range. After the last piece, timed tick messages
 * continue from 50, and a finish message six seconds later marks the dial installed and reports
 * success, unless the watch's install result ends the push first.
 */
package com.brirenia.melteto.zhnew.t115;

import android.os.Message;

import com.zaldevel.ble.callback.UploadBigDataListener;

public class UploadProgressListener implements UploadBigDataListener {
    @Override
    public void onSuccess() {
        T115DeviceImpl.logInfo("设置云表盘 onSuccess");
    }

    @Override
    public void onTimeout() {
        // Clears installing, updating and transferring before posting MSG_TIMEOUT, so a later push
        // is not refused.
        T115DeviceImpl.setInstalling(parent.owner, false);
        T115DeviceImpl.logInfo("设置云表盘---onTimeout");
        parent.owner.setUpdating(false);
        parent.owner.transferring = false;
        Message message = T115DeviceImpl.getHandler(parent.owner).obtainMessage();
        message.what = 102;
        T115DeviceImpl.getHandler(parent.owner).sendMessage(message);
    }

    public final WatchFaceStatusListener parent;

    public UploadProgressListener(final WatchFaceStatusListener watchFaceStatusListener) {
        this.parent = watchFaceStatusListener;
    }

    @Override
    public void onProgress(int curPiece, int dataPackTotalPieceLength) {
        T115DeviceImpl.logInfo("设置云表盘 onProgress：" + curPiece + ",dataPackTotalPieceLength:" + dataPackTotalPieceLength);
        Message message = T115DeviceImpl.getHandler(parent.owner).obtainMessage();
        message.what = 101;
        // Halved so the upload covers 0 to 50: piece 60 of 120 gives 25, and the last piece gives
        // 50.
        message.arg1 = ((curPiece * 100) / dataPackTotalPieceLength) / 2;
        T115DeviceImpl.getHandler(parent.owner).sendMessage(message);
        // Only an exact match with the piece count starts the tick loop from 50 and schedules the
        // finish message, which carries the dial's subStyle.
        if (curPiece == dataPackTotalPieceLength) {
            Message tickMessage = T115DeviceImpl.getHandler(parent.owner).obtainMessage();
            tickMessage.what = 104;
            tickMessage.arg1 = 50;
            T115DeviceImpl.getHandler(parent.owner).sendMessageDelayed(tickMessage, 1000);
            Message finishMessage = T115DeviceImpl.getHandler(parent.owner).obtainMessage();
            finishMessage.what = 105;
            finishMessage.arg1 = parent.clockDialBean.subStyle;
            T115DeviceImpl.getHandler(parent.owner).sendMessageDelayed(finishMessage, 6000);
        }
    }
}
