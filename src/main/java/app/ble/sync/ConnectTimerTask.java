/*
 * Counts connect time for a DeviceConnector: each run adds one to the owner's connectSeconds, and
 * startConnectTimer schedules the task once per second.
 */
package app.ble.sync;

import app.ble.log.Logger;

import java.util.TimerTask;

// 每秒累计并输出连接时间
public class ConnectTimerTask extends TimerTask {
    public final DeviceConnector owner;

    public ConnectTimerTask(DeviceConnector owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.connectSeconds++;
        Logger.debug(" 连接中 ====> , 连接时间 = " + owner.connectSeconds);
    }
}
