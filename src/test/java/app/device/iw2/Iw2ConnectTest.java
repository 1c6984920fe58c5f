package app.device.iw2;

import org.junit.Test;

import app.device.observer.ConnectStateManager;

import static org.junit.Assert.assertEquals;

/** The bound IW2 connects from the start: the app checks the watch's upgrade and bind state first. */
public class Iw2ConnectTest extends Iw2WatchSession {

    @Test
    public void theWatchBoundToThisAccountConnects() {
        assertEquals(0x14, watch.frames.get(0)[2]);
        assertEquals(0x0C, watch.frames.get(1)[2]);
        assertEquals(7000, ConnectStateManager.getInstance().state);
    }
}
