package app.device.iw2;

import org.junit.Test;

import app.ble.sync.command.CommandCodes;
import app.device.observer.ConnectStateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** A watch that another account has bound is not taken over: the app neither sets it up nor counts it connected. */
public class Iw2OtherAccountTest extends Iw2WatchSession {

    @Override
    protected String boundUser() {
        return "90000001";
    }

    @Test
    public void aWatchOfAnotherAccountIsNotSetUp() {
        assertEquals(0x0C, watch.frames.get(1)[2]); // the app asked whom it is bound to
        for (byte[] frame : watch.frames) {
            assertFalse(frame[1] == CommandCodes.SET_TIME[1] && frame[2] == CommandCodes.SET_TIME[2]);
        }
        assertNotEquals(7000, ConnectStateManager.getInstance().state);
    }
}
