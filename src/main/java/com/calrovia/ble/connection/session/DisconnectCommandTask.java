/*
 * Runnable bound to one DefaultDeviceWorker that, when run, sends a disconnect command only if the
 * current directive is WRITE_UTC_TIME. In any other state it builds a warning that carries the
 * worker's status code and puts the result in the disconnect buffer.
 */
package com.calrovia.ble.connection.session;

import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.protocol.OperatingDirective;

public class DisconnectCommandTask implements Runnable {

    public final DefaultDeviceWorker connectionManager;

    public DisconnectCommandTask(DefaultDeviceWorker connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void run() {
        // WRITE_UTC_TIME is the only state where the disconnect command is built now, logged as a
        // Warning_Message, after which the queued command becomes the pending one.
        if (DefaultDeviceWorker.getCurrentDirective(connectionManager) == OperatingDirective.WRITE_UTC_TIME) {
            DefaultDeviceWorker.setPendingCommand(connectionManager, DefaultDeviceWorker.buildCommand(connectionManager, DefaultDeviceWorker.getDeviceCache(connectionManager), "send disconnect cmd now.", LogCategory.Warning_Message, null, true));
            DefaultDeviceWorker.setPendingCommand(connectionManager, DefaultDeviceWorker.getQueuedCommand(connectionManager));
        } else {
            // A status code of 3 gives "failed to send disconnect cmd,status error=3".
            String message = new StringBuilder("failed to send disconnect cmd,status error=").append(DefaultDeviceWorker.getStatusCode(connectionManager)).toString();
            DefaultDeviceWorker.setDisconnectBuffer(connectionManager, DefaultDeviceWorker.buildAndQueueCommand(connectionManager, DefaultDeviceWorker.getCachedSession(connectionManager), message, LogCategory.Warning_Message, null, true));
        }
    }


}
