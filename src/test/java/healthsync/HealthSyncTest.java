package healthsync;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brirenia.elsadex.MainActivity;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import app.account.HealthSyncManager;
import app.bluetooth.prompt.CommonUtil;
import app.dao.DailyActivityDao;
import app.dao.HealthDownloadDaoImpl;
import app.device.binding.SyncManager;
import app.homecard.HealthCardFragment;
import health.device.sdk.model.BlockRecord;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health data of a logged-in account with a bound band: what a sync of the band reads is merged
 * into the device database and uploaded from the main screen to the stand-in server (the download
 * of a new install: HealthDownloadTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class HealthSyncTest {
    static final String EMAIL = LoggedInApplication.ACCOUNT.split(":")[0];

    @After
    public void forgetServerData() {
        // the account stays (the app's login of the next test keeps its token); its data goes
        AppStart.server.accountsByEmail.get(EMAIL).activities.clear();
        HealthSyncManager.instance = null;
        DeviceDbHelp.release();
    }

    @Test
    public void aSyncedDayIsStoredOnceAndUploadedFromTheMainScreen() throws Exception {
        ApiServer.Account account = activeAccount();
        MainActivity main = (MainActivity) AppStart.launch();
        String yesterday = day(-1);
        syncRound(block(day(-2), 70), block(yesterday, 100, 200));
        await(() -> totalSteps(yesterday) == 300);
        syncRound(block(yesterday, 100, 200, 50)); // the next sync reads the day again, with one more hour
        await(() -> totalSteps(yesterday) == 350);
        assertEquals(1, activitiesOf(yesterday).size());
        assertEquals(70, totalSteps(day(-2)));

        homeCard(main).binding.refreshLayout.autoRefresh(); // pull to refresh, the band not connected
        await(() -> account.activities.containsKey(dayInt(yesterday)) && notUploaded().isEmpty());
        await(() -> account.activities.size() == 2);
    }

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
            MainActivity main = (MainActivity) AppStart.launch();
            syncRound(block(day(-1), 500));
            await(() -> totalSteps(day(-1)) == 500);
            homeCard(main).binding.refreshLayout.autoRefresh();
            await(() -> account.activities.containsKey(dayInt(day(-1))) && notUploaded().isEmpty());
            assertEquals(2, calls.get());
        } finally {
            AppStart.server.handlers.put("health/activity-add", add);
        }
    }

    /** One sync round: the band's history blocks reach the ZH sync, which then finishes. */
    static void syncRound(BlockRecord... blocks) {
        SyncManager sync = SyncManager.getInstance();
        for (BlockRecord block : blocks) {
            sync.simplePerformerListener.handleBlock(block);
        }
        sync.onFinish();
    }

    /** A day's steps by hour. */
    static BlockRecord block(String day, Integer... steps) {
        BlockRecord block = new BlockRecord();
        block.date = day;
        block.steps = new ArrayList<>(Arrays.asList(steps));
        return block;
    }

    static ApiServer.Account activeAccount() {
        ApiServer.Account account = AppStart.server.accountsByEmail.get(EMAIL);
        account.status = 1; // the e-mail was confirmed: the app uploads and downloads only then
        return account;
    }

    static HealthCardFragment homeCard(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HealthCardFragment) {
                return (HealthCardFragment) fragment;
            }
        }
        throw new AssertionError("no overview tab");
    }

    static List<HbHealthDailyActivity> activitiesOf(String day) throws Exception {
        Date date = CommonUtil.parseDateWithPattern(day, "yyyy-MM-dd");
        DailyActivityDao dao = (DailyActivityDao) DeviceDbHelp.getInstance(CommonUtil.appContext).getDailyActivityDao();
        return offMain(() -> dao.findActivitiesInRange(String.valueOf(CommonUtil.startOfDay(date).getTime()),
                String.valueOf(CommonUtil.endOfDay(date).getTime())));
    }

    static int totalSteps(String day) throws Exception {
        int total = 0;
        for (HbHealthDailyActivity activity : activitiesOf(day)) {
            total += activity.total_step_count;
        }
        return total;
    }

    static List<?> notUploaded() throws Exception {
        HealthDownloadDaoImpl dao = (HealthDownloadDaoImpl) DeviceDbHelp.getInstance(CommonUtil.appContext).downLoadDao();
        return offMain(() -> dao.queryNotUploaded("", 0, 10));
    }

    /** Room refuses the main thread, as the app's own queries do: reads run on a worker. */
    static <T> T offMain(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static int dayInt(String day) {
        return Integer.parseInt(day.replace("-", ""));
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds (the app's timers and threads run meanwhile). */
    static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
