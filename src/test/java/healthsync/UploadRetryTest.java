package healthsync;

import com.brirenia.elsadex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import start.AppStart;
import start.LoggedInApplication;

import static healthsync.HealthSyncTest.activeAccount;
import static healthsync.HealthSyncTest.await;
import static healthsync.HealthSyncTest.bandInRange;
import static healthsync.HealthSyncTest.day;
import static healthsync.HealthSyncTest.dayInt;
import static healthsync.HealthSyncTest.hours;
import static healthsync.HealthSyncTest.notUploaded;
import static healthsync.HealthSyncTest.syncTheBand;
import static healthsync.HealthSyncTest.totalSteps;
import static org.junit.Assert.assertEquals;

/** An upload of synced data that the server drops is sent again (a class of its own: the band's sync keeps its state in statics). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class UploadRetryTest {

    @Test
    public void anUploadThatFailsIsSentAgain() throws Exception {
        ApiServer.Account account = activeAccount();
        ApiServer.Handler add = AppStart.server.handlers.get("health/activity-add");
        AtomicInteger calls = new AtomicInteger();
        AppStart.server.handlers.put("health/activity-add", call -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("the server drops the first upload");
            }
            return add.handle(call);
        });
        try {
            bandInRange(account).steps.put(LocalDate.now().minusDays(1), hours(500));
            syncTheBand((MainActivity) AppStart.launch());
            await(() -> account.activities.containsKey(dayInt(day(-1))) && notUploaded().isEmpty());
            assertEquals(500, totalSteps(day(-1)));
            assertEquals(2, calls.get());
        } finally {
            AppStart.server.handlers.put("health/activity-add", add);
        }
    }
}
