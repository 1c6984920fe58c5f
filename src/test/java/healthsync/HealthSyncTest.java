package healthsync;

import android.os.Looper;
import android.util.Base64;

import com.brirenia.elsadex.MainActivity;
import com.hb.devices.bo.server.SyncActivityBean;
import com.hb.devices.bo.server.UpLoadActivityBean;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import apiserver.ApiServer;
import app.account.HealthSyncManager;
import app.bluetooth.prompt.CommonUtil;
import app.dao.DailyActivityDao;
import app.dao.HealthDownloadDaoImpl;
import app.util.Logger;
import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health data of a logged-in account with a bound band: what a sync of the band reads (steps,
 * sleep, heart rates) is merged into the device database and uploaded from the main screen to the
 * stand-in server (the download of a new install: HealthDownloadTest).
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
    public void aSyncedDayIsStoredOnceAndUploadedWithItsNightAndHeartRates() throws Exception {
        ApiServer.Account account = activeAccount();
        ZhBandPeer band = bandInRange(account);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        band.steps.put(yesterday.minusDays(1), hours(70));
        band.steps.put(yesterday, hours(100, 200));
        band.sleep(yesterday, 150, 300, 30, 23, 0, 2, 1, 0, 3, 3, 30, 2, 6, 30, 4);
        band.heartRates.add(new byte[]{(byte) (yesterday.getYear() - 2000), (byte) yesterday.getMonthValue(),
                (byte) yesterday.getDayOfMonth(), 8, 30, 72});
        MainActivity main = (MainActivity) AppStart.launch();
        syncTheBand(main); // the overview uploads what the sync stored
        await(() -> account.activities.size() == 2 && notUploaded().isEmpty());
        assertEquals(300, totalSteps(day(-1)));
        UpLoadActivityBean uploaded = uploaded(account, day(-1));
        assertEquals(1, uploaded.sleepList.size());
        assertEquals(150, uploaded.sleepList.get(0).deep_sleep_minutes);
        assertEquals(72, uploaded.oxygenList.get(0).oxygenList.get(0).heartRate);

        band.steps.put(yesterday, hours(100, 200, 50)); // the next sync reads the day again, with one more hour
        syncTheBand(main);
        await(() -> uploaded(account, day(-1)).activity.get(0).total_step_count == 350);
        assertEquals(1, activitiesOf(day(-1)).size());
        assertEquals(1, uploaded(account, day(-1)).sleepList.size()); // the night read again replaces itself
        assertEquals(70, totalSteps(day(-2)));

        // a run held at its cap of 100 days for over an hour starts afresh with the next sync
        HealthSyncManager sync = HealthSyncManager.getInstance();
        await(() -> !sync.isUploadActivity);
        sync.isUploadActivity = true;
        sync.uploadActivitySuccessCount = 100;
        sync.lastActivityUploadTime = System.currentTimeMillis() - 3_700_000L;
        band.steps.put(yesterday, hours(100, 200, 50, 25));
        syncTheBand(main);
        await(() -> uploaded(account, day(-1)).activity.get(0).total_step_count == 375);
    }

    /** The account's bound IW4 band, in range of a phone ready for it. */
    static ZhBandPeer bandInRange(ApiServer.Account account) {
        DevicePeers.phoneReady();
        ZhBandPeer band = DevicePeers.add(new ZhBandPeer("IW4", LoggedInApplication.DEVICE.split(":", 2)[1]));
        band.boundUser = account.uid;
        return band;
    }

    /** A day's steps by hour from midnight. */
    static int[] hours(int... steps) {
        return Arrays.copyOf(steps, 24);
    }

    /** The user pulls the overview down and lets go: the band syncs (the app's timers run meanwhile). */
    static void syncTheBand(MainActivity main) throws InterruptedException {
        idleFor(5);
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        idleFor(80);
    }

    static void idleFor(int seconds) throws InterruptedException {
        for (int s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }

    /** The day as the server keeps it, decoded as the app's download decodes it. */
    static UpLoadActivityBean uploaded(ApiServer.Account account, String day) {
        SyncActivityBean bean = new SyncActivityBean();
        bean.data = Base64.decode(account.activities.get(dayInt(day)), Base64.NO_WRAP);
        return Logger.decompress(Collections.singletonList(bean)).get(0);
    }

    static ApiServer.Account activeAccount() {
        ApiServer.Account account = AppStart.server.accountsByEmail.get(EMAIL);
        account.status = 1; // the e-mail was confirmed: the app uploads and downloads only then
        return account;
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
