/*
 * Runs when the delay set by GattConnection.scheduleTimeout passes without cancelTimeout being
 * called. It cancels the current handler if one exists, logs the timeout with the retry count and
 * mode, and reports failure through notifyListener. It does not close the gatt or change the
 * connection state itself.
 */
package com.calrovia.plugin.ble.link.gatt;

import com.calrovia.plugin.ble.link.log.GeneralLogInfo;
import com.calrovia.plugin.ble.link.log.LogType;

public class TimeoutTask implements Runnable{


    public final GattConnection connection;

    public TimeoutTask(GattConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        String handlerName = "NULL";
        if(connection.getGattHandler() != null){
            handlerName = connection.getGattHandler().getClass().getSimpleName();
            // onCancel is called before the failure is reported, so the handler is stopped before
            // the listener hears of the failure.
            connection.getGattHandler().onCancel(1);
        }
        String message = new StringBuilder("task timeout=[").
                append(connection.getDeviceMac()).append("], count=")
                .append(connection.getRetryCount()).append(", connectMode=")
                .append(connection.getConnectMode()).append(", cls=")
                .append(handlerName).toString();
        GeneralLogInfo logInfo = connection.getSupperLogInfo(connection.getDeviceMac(),message, LogType.Operating_Msg,null,true);
        connection.printLogMessage(logInfo);
        connection.notifyListener();
    }

}
