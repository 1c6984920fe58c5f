/*
 * Runnable that resends the command at the head of the worker's pending queue, after logging its
 * bytes as hex under Warning_Message; it does nothing when the queue is null or empty.
 */
package com.calrovia.ble.connect.device;

import app.util.AppUtils;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.packet.PendingCommand;
import com.calrovia.ble.parser.ByteUtils;

public class ResendPacketTask implements Runnable {
    public final A6PairingWorker manager;

    public ResendPacketTask(A6PairingWorker manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (A6PairingWorker.getPendingQueue(manager) != null && A6PairingWorker.getPendingQueue(manager).size() > 0) {
            // peek leaves the command in the queue; this task never removes it itself.
            PendingCommand pending = (PendingCommand) A6PairingWorker.getPendingQueue(manager).peek();
            String log = AppUtils.newBuilderString("resend packet:").append(ByteUtils.toHexString(pending.getBytes())).toString();
            A6PairingWorker.recordResendLog(manager, A6PairingWorker.buildResendLog(manager, A6PairingWorker.getRecordMac(manager), log, LogCategory.Warning_Message, null, true));
            A6PairingWorker.resend(manager, pending);
        }
    }
}
