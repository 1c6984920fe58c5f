package app.bracelet.sdk.service;

import bracelet.service.BleProtocol;

/**
 * Runs after the time-zone frame: writes the band's current date and time (command 1, payload
 * year-2000, month, day, hour, minute, second).
 */
public class DelayedSyncRunnable implements Runnable {
    public final BleProtocol protocol;

    public DelayedSyncRunnable(BleProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void run() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        byte[] payload = {(byte) (now.get(java.util.Calendar.YEAR) - 2000), (byte) (now.get(java.util.Calendar.MONTH) + 1),
                (byte) now.get(java.util.Calendar.DAY_OF_MONTH), (byte) now.get(java.util.Calendar.HOUR_OF_DAY),
                (byte) now.get(java.util.Calendar.MINUTE), (byte) now.get(java.util.Calendar.SECOND)};
        protocol.writeCommand(BleProtocol.buildFrame(payload, 1, 1, false));
    }
}
