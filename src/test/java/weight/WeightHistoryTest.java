package weight;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import apiserver.ApiServer;
import app.account.HealthSyncManager;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.device.util.CommonUtils;
import devicepeer.ScalePeer;
import scale.ScaleApplication;
import scale.ScaleJobsTest;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a weighing: the history lists it, its record reads in the phone's unit, and a record is deleted here and on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScaleApplication.class)
public class WeightHistoryTest {

    interface Condition {
        boolean holds() throws Exception;
    }

    static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static ApiServer.Account account() throws Exception {
        return AppStart.startServer().accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]);
    }

    /** The account's profile (168 cm, a woman of 36), and the scale in range bound through the app. */
    static ScalePeer bindScale() throws Exception {
        account().height = 168;
        account().gender = 2;
        account().birthday = LocalDate.now().minusYears(36).minusMonths(1).toString();
        ScalePeer scale = ScaleJobsTest.scaleInRange();
        ScaleJobsTest.bind();
        return scale;
    }

    /** A weighing on the scale, assigned to the account on the screens it opens, then uploaded. */
    static String weigh(ScalePeer scale, double kg, int impedance) throws Exception {
        WeightJobsTest.weigh(scale, kg, impedance, "walker");
        HealthSyncManager.getInstance().startUploadHealthData();
        await(() -> account().weights.size() == 1);
        return account().weights.keySet().iterator().next();
    }

    @Before
    public void confirmTheEmail() throws Exception {
        account().status = 1; // a confirmed e-mail: the app uploads its records
    }

    @After
    public void forgetTheRecords() throws Exception {
        account().weights.clear();
        HealthSyncManager.instance = null;
    }

    @Test
    public void aStoredWeighingIsListedAndDeletedHereAndOnTheServer() throws Exception {
        String wid = weigh(bindScale(), 70.3, 520);
        assertEquals(24.91, account().weights.get(wid).get("bmi").getAsDouble(), 0.005); // 70.3 kg at 1.68 m
        // opened as the weight tab's history row opens it, with the member's uid
        Application app = RuntimeEnvironment.getApplication();
        DeviceHelper.startActivity(app, new Intent(app, WeightRecordHistoryActivity.class).putExtra("uid", "-1"));
        WeightRecordHistoryActivity history = (WeightRecordHistoryActivity) AppStart.follow(null);
        await(() -> history.adapter.getData().size() == 2); // the day's header and the record
        List<String> texts = AppStart.visibleTexts(history);
        assertTrue(texts.toString(), texts.toString().contains(String.valueOf(CommonUtil.kgToPounds(70.3))));
        history.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity record = AppStart.follow(history);
        assertEquals(WeightRecordNewActivity.class, record.getClass());
        assertTrue(AppStart.visibleTexts(record).toString(), AppStart.visibleTexts(record).contains("24.91"));
        // this phone's pounds: the weighing and its muscle
        assertEquals(String.valueOf(CommonUtil.kgToPounds(70.3)), ((WeightRecordNewActivity) record).binding.dayValueText.getText().toString());
        double muscle = WeightJobsTest.stored("-1").muscle;
        assertTrue(AppStart.visibleTexts(record).toString(), AppStart.visibleTexts(record).contains(String.valueOf(CommonUtil.roundScale(CommonUtil.kgToPounds(muscle), 2))));
        ((WeightRecordNewActivity) record).binding.deleteDataButton.performClick();
        await(record::isFinishing);
        assertFalse(account().weights.containsKey(wid));
        List<List<WeightingItem>> found = new ArrayList<>();
        CommonUtils.queryWeightByDate("-1", new Date(), found::add);
        await(() -> !found.isEmpty());
        assertTrue(found.get(0).isEmpty());
    }
}
