package app.device.ew;

import org.robolectric.annotation.Config;

/** The sync job with an EW3 watch bound (the EW3 driver in front of the same band SDK). */
@Config(application = Ew3SyncTest.Ew3Application.class)
public class Ew3SyncTest extends EwSyncTest {
    public static class Ew3Application extends WatchApplication {
        @Override
        protected String type() {
            return "EW3";
        }
    }

    /** The EW3's capabilities have no heart rate: the synced rates are not kept. */
    @Override
    protected boolean keepsHeartRates() {
        return false;
    }
}
