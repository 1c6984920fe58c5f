package app.device.ew;

import org.robolectric.annotation.Config;

/** The sync job with an EW4 watch bound (the EW4 driver in front of the same band SDK). */
@Config(application = Ew4SyncTest.Ew4Application.class)
public class Ew4SyncTest extends EwSyncTest {
    public static class Ew4Application extends WatchApplication {
        @Override
        protected String type() {
            return "EW4";
        }
    }

    /** The EW4's capabilities have no heart rate: the synced rates are not kept. */
    @Override
    protected boolean keepsHeartRates() {
        return false;
    }
}
