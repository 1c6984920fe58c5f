package app.device.ew;

import com.hb.devices.cache.ConnectCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A dropped link is connected again directly, as the connect manager retries after a break. */
public class EwReconnectTest extends EwWatchSession {

    @Test
    public void aDroppedLinkIsConnectedAgain() throws Exception {
        assertEquals(1, watch.connections);
        watch.dropLink();
        runUntil(() -> watch.connections == 2 && ConnectCache.getConnectStatus() == 7000, 20);
        assertEquals(2, watch.connections);
        assertEquals(7000, ConnectCache.getConnectStatus());
    }
}
