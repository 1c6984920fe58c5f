/*
 * Forwards non-empty WeChat-protocol messages to the owning ModelUpgradeWorker's handleWechatData;
 * a null or empty message is only logged as an error and nothing is forwarded.
 */
package com.calrovia.ble.connect.upgrade;

import com.calrovia.ble.common.log.AppLogger;
import com.calrovia.ble.device.callback.BaseCommandCallback;

public class WechatDataListener extends BaseCommandCallback {
    public final ModelUpgradeWorker owner;
    public WechatDataListener(ModelUpgradeWorker worker) {
        this.owner=worker;
    }
    @Override
    public void onWechatDataReceived(String address,String message) {
        if(message==null||message.length()==0){
            AppLogger.log(this, "Error,failed to receive wechat protocol measure data...." + message, 1);
		    return;
        }
        ModelUpgradeWorker.handleWechatData(owner,message);
    }
}
