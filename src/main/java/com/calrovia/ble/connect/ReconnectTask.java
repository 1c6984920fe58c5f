/*
 * Runnable that writes a reconnect message naming the owner's device to the owner's log and then
 * asks ConnectionController to reconnect that same owner.
 */
package com.calrovia.ble.connect;

import com.calrovia.ble.common.log.type.LogCategory;

public class ReconnectTask implements Runnable {
    public final ConnectionController owner;
    public ReconnectTask(ConnectionController controller) {
        this.owner=controller;
    }
    @Override
    public void run() {
        String msg = new StringBuilder("reconnect message >> ").append(ConnectionController.getDeviceName(owner)).toString();
        // appendLog returns the builder, and it is stored back on the owner so that later entries
        // append to the same log.
        ConnectionController.setLogBuilder(owner,ConnectionController.appendLog(owner, ConnectionController.getLogBuilder(owner), msg, LogCategory.Operating_Msg, null, true));
        ConnectionController.reconnect(owner);
    }

}
