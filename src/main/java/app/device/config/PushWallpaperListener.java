/*
 * Relays the progress and outcome of a wallpaper push over BLE to the owner's handler as messages,
 * and does nothing while the owner has no upgradeListener. Before each post, the callback removes
 * any still-queued message with the same code, so the handler sees the newest value rather than a
 * backlog. Success can arrive three ways: a progress report of 100 or more, an UpgradeSuccess
 * state, or onSuccess.
 */
package app.device.config;

import android.os.Message;

import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.data.LSUpgradeState;

import app.log.Logger;

/**
 * Forwards wallpaper push callbacks to the owner's handler:
 * 1000 = progress, 1001 = success, 1002 = failure.
 */
public class PushWallpaperListener extends OnSettingListener {

    public final Iw1DeviceManager owner;

    public PushWallpaperListener(Iw1DeviceManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDataUpdate(Object data) {
        super.onDataUpdate(data);
    }

    @Override
    public void onFailure(int i) {
        super.onFailure(i);
        Logger.logInfo("pushWallpaper onFailure i:" + i,false);
        if (owner.upgradeListener != null) {
            // The device's failure code travels in arg1, and a failure message still waiting in
            // the queue is dropped first.
            owner.handler.removeMessages(1002);
            Message message = owner.handler.obtainMessage();
            message.what = 1002;
            message.arg1 = i;
            owner.handler.sendMessage(message);
        }
    }

    @Override
    public void onProgressUpdate(String s, int i) {
        super.onProgressUpdate(s, i);
        Logger.logInfo("pushWallpaper onProgressUpdate s:" + s + ",i:" + i,false);
        if (owner.upgradeListener != null) {
            owner.handler.removeMessages(1000);
            owner.handler.sendMessage(owner.handler.obtainMessage(1000, i, 0));
            // At 100 percent or more, success is queued for 2000 ms later. If onSuccess or an
            // UpgradeSuccess state arrives before then, it removes that pending message and posts
            // success at once, so the handler sees a single success.
            if (i >= 100) {
                owner.handler.removeMessages(1001);
                owner.handler.sendEmptyMessageDelayed(1001, 2000);
            }
        }
    }

    @Override
    public void onStateChanged(String mac, int state, int errorCode) {
        super.onStateChanged(mac, state, errorCode);
        // Only UpgradeSuccess, UpgradeFailure and VerifyFailure lead to a message; any other state
        // is only logged.
        LSUpgradeState upgradeState = LSUpgradeState.getUpgradeState(state);
        Logger.logInfo("pushWallpaper onStateChanged i:" + errorCode + " state " + state + " upgradeState " +
                upgradeState,false);
        if (upgradeState == LSUpgradeState.UpgradeSuccess ) {
            if (owner.upgradeListener != null) {
                owner.handler.removeMessages(1001);
                owner.handler.sendEmptyMessage(1001);
            }
        } else if (upgradeState == LSUpgradeState.UpgradeFailure || upgradeState == LSUpgradeState.VerifyFailure) {
            if (owner.upgradeListener != null) {
                owner.handler.removeMessages(1002);
                // Unlike onFailure, this failure message leaves arg1 at zero and does not carry
                // errorCode.
                owner.handler.sendEmptyMessage(1002);
            }
        }
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        Logger.logInfo("pushWallpaper onSuccess s:" + s,false);
        if (owner.upgradeListener != null) {
            owner.handler.removeMessages(1001);
            owner.handler.sendEmptyMessage(1001);
        }
    }
}
