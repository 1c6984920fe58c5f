/*
 * Passed with state 7000 by ScaleConnector.bindSuccess; when ConnectManager's delayed notification
 * runs it, it logs and hands control to the owner's onBindSucceeded.
 */
package app.device.scale;

import app.callback.ResultCallback;
import app.log.Logger;

/**
 * 设备绑定回调
 */
public class ScaleBindCallback implements ResultCallback {

    private final ScaleConnector owner;

    public ScaleBindCallback(ScaleConnector scaleConnector) {
        this.owner = scaleConnector;
    }

    @Override
    public void onResult(Object o) {
        Logger.logInfoWithTag("【Scale】","----------设备绑定完成-------- ",false);
        owner.onBindSucceeded();
    }
}
