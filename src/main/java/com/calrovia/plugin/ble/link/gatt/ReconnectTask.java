/*
 * Delayed retry step that GattConnection.reconnect posts on the connection's worker handler. When
 * it runs, it re-checks permission with the current retry count. If the retry is refused, it
 * cancels the handler (when one exists) and reports failure; otherwise it logs the attempt and
 * asks GattConnectionManager to connect again.
 */
package com.calrovia.plugin.ble.link.gatt;

import com.calrovia.plugin.ble.link.log.GeneralLogInfo;
import com.calrovia.plugin.ble.link.log.LogType;

public class ReconnectTask implements Runnable{


    public final GattConnection connection;

    public ReconnectTask(GattConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        String  handlerName = "NULL";
        if(connection.getGattHandler() != null){
            handlerName = connection.getGattHandler().getClass().getSimpleName();
        }
        // Permission is checked again at run time because, during the delay, the user may have
        // cancelled or Bluetooth may have been turned off, and shouldReconnect checks both.
        if(!connection.shouldReconnect(connection.getRetryCount(),"taskRunnable")){
            if(connection.getGattHandler() != null){
                connection.getGattHandler().onCancel(1);
            }
            connection.notifyListener();
            return;
        }
        String message = new StringBuilder("reconnect device=[")
                .append(connection.getDeviceMac()).append("]").append(", count=")
                .append(connection.getRetryCount()).append(", cls=").append(handlerName).toString();
        GeneralLogInfo logInfo = connection.getSupperLogInfo(connection.getDeviceMac(),message,LogType.Operating_Msg,null,true);
        connection.printLogMessage(logInfo);
        GattConnectionManager.getInstance().connect(connection.getDeviceMac(),connection);
    }

}
