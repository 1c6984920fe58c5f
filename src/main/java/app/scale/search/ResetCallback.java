package app.scale.search;

import com.calrovia.plugin.ble.OnSettingListener;

import app.log.Logger;
import app.scale.bind.ScaleBindHelper;

/**
 * Result of resetting the scale while unbinding; the unbind goes on either way, so it is logged.
 */
public class ResetCallback extends OnSettingListener {

    public final ScaleBindHelper connector;

    public ResetCallback(ScaleBindHelper connector) {
        this.connector = connector;
    }

    @Override
    public void onSuccess(String mac) {
        Logger.logInfoWithTag("【Scale】", "reset scale done: " + mac, false);
    }

    @Override
    public void onFailure(int errorCode) {
        Logger.logInfoWithTag("【Scale】", "reset scale failed: " + errorCode, false);
    }
}
