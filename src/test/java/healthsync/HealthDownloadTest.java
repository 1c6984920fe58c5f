package healthsync;

import com.hb.devices.bo.server.UpLoadActivityBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import apiserver.AccountApi;
import apiserver.ApiServer;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.util.Logger;
import start.AppStart;
import start.LoggedInApplication;

import static healthsync.HealthSyncTest.activeAccount;
import static healthsync.HealthSyncTest.activitiesOf;
import static healthsync.HealthSyncTest.await;
import static healthsync.HealthSyncTest.day;
import static healthsync.HealthSyncTest.dayInt;
import static healthsync.HealthSyncTest.notUploaded;
import static healthsync.HealthSyncTest.totalSteps;
import static org.junit.Assert.assertTrue;

/**
 * A new install of the app: its first login downloads the account's history from the stand-in
 * server into the device database (a class of its own: the app logs in once a process).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class HealthDownloadTest {

    @Test
    public void aNewInstallDownloadsTheHistoryOfItsOwnAccountOnly() throws Exception {
        ApiServer.Account account = activeAccount();
        ApiServer.Account other = AccountApi.createAccount(AppStart.server, "runner@example.com", "run-1234");
        other.status = 1;
        account.uuid = "an-earlier-phone"; // the last login was on another phone
        account.activities.put(dayInt(day(-2)), uploadedDay(day(-2), 1234));
        other.activities.put(dayInt(day(-3)), uploadedDay(day(-3), 999));
        AppStart.launch(); // the auto-login of this install downloads the account's history
        await(() -> totalSteps(day(-2)) == 1234);
        assertTrue(activitiesOf(day(-3)).isEmpty());
        assertTrue(notUploaded().isEmpty()); // what came from the server is not sent back
        AppStart.server.accountsByEmail.remove(other.email);
    }


    /** A day as an earlier install uploaded it: the app's own encoding of its activity. */
    static String uploadedDay(String day, int steps) {
        UpLoadActivityBean bean = new UpLoadActivityBean();
        bean.date = String.valueOf(CommonUtil.startOfDay(CommonUtil.parseDateWithPattern(day, "yyyy-MM-dd")).getTime());
        HbHealthDailyActivity activity = new HbHealthDailyActivity();
        activity.date = bean.date;
        activity.d_mac = DeviceCache.getBindMac();
        activity.d_type = DeviceCache.getBindDeviceType();
        activity.total_step_count = steps;
        bean.activity.add(activity);
        return DeviceHelper.convertData(Logger.compress(Collections.singletonList(bean)).get(0).data, false);
    }
}
