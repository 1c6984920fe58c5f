package app.device.ew;

import org.robolectric.annotation.Config;

/** The sync job with an EW1 watch bound (the EW1 driver in front of the same band SDK). */
@Config(application = Ew1SyncTest.Ew1Application.class)
public class Ew1SyncTest extends EwSyncTest {
    public static class Ew1Application extends WatchApplication {
        @Override
        protected String type() {
            return "EW1";
        }
    }
}
