package app.device.ew;

import com.hb.devices.cache.ConnectCache;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/** A dropped link is connected again directly, as the connect manager retries after a break. */
public class EwReconnectTest extends EwWatchSession {

    @Test
    public void aDroppedLinkIsConnectedAgain() throws Exception {
        assertEquals(1, watch.connections);
        watch.dropLink();
        run(Duration.ofSeconds(1));
        assertEquals(7001, ConnectCache.getConnectStatus());
        run(Duration.ofSeconds(4));
        assertEquals(2, watch.connections);
        assertEquals(7000, ConnectCache.getConnectStatus());
    }
}
