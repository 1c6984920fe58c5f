package healthsync;

import com.brirenia.common.net.request.RequestTrainingBean;
import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hb.devices.bo.server.SyncTrainUpLoadBean;
import com.hb.devices.bo.server.UpLoadActivityBean;
import com.hb.devices.bo.server.UpLoadTrainBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.training.HbHealthTraining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.AccountApi;
import apiserver.ApiServer;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.core.feature.rentafen.adapter.TrainingRecordAdapter;
import app.dao.HbHealthTrainingDao;
import app.dao.TrainDownloadDao;
import app.homecard.training.TrainingAdapter;
import app.train.sync.TrainUploadConverter;
import app.util.Logger;
import start.AppStart;
import start.LoggedInApplication;

import static healthsync.HealthSyncTest.activeAccount;
import static healthsync.HealthSyncTest.activitiesOf;
import static healthsync.HealthSyncTest.await;
import static healthsync.HealthSyncTest.day;
import static healthsync.HealthSyncTest.dayInt;
import static healthsync.HealthSyncTest.notUploaded;
import static healthsync.HealthSyncTest.offMain;
import static healthsync.HealthSyncTest.totalSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A new install of the app: its first login downloads the account's history (days and trainings)
 * from the stand-in server into the device database (a class of its own: the app logs in once a
 * process).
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
        long yesterday = LocalDate.now().minusDays(1).atTime(18, 0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
        account.trainings.put("run-1", uploadedTraining("run-1", 201, yesterday, 1800, 5000, 140));
        account.trainings.put("walk-1", uploadedTraining("walk-1", 101, yesterday - 7_200_000L, 2400, 3000, 95));
        MainActivity main = (MainActivity) AppStart.launch(); // the auto-login of this install downloads the account's history
        await(() -> totalSteps(day(-2)) == 1234);
        assertTrue(activitiesOf(day(-3)).isEmpty());
        assertTrue(notUploaded().isEmpty()); // what came from the server is not sent back
        AppStart.server.accountsByEmail.remove(other.email);

        // the trainings with their own values: on the overview's training card, then in the training list
        TrainingAdapter card = main.presenter.pagerAdapter.overviewFragment.healthCardPresenter.defaultCard.adapter2;
        await(() -> card.items.size() == 2);
        assertEquals(List.of("run-1", "walk-1"), List.of(card.items.get(0).tId, card.items.get(1).tId));
        assertEquals(List.of(day(-1), day(-1)), List.of(card.items.get(0).getDateTitleOrToday(), card.items.get(1).getDateTitleOrToday()));
        RentaFenActivity list = (RentaFenActivity) AppStart.open("/rentafen/RentaFenActivity", List.of());
        await(() -> list.trainingFragment.adapter.trainingCount == 2);
        List<String> texts = AppStart.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Outdoor run", "01:10:00"))); // the month: 30 and 40 minutes
        HbHealthTrainingDao dao = (HbHealthTrainingDao) DeviceDbHelp.getInstance(CommonUtil.appContext).getDeviceHistoryDao();
        HbHealthTraining run = offMain(() -> dao.getByUuid("run-1"));
        assertEquals(List.of(yesterday, 5000L, 140L), List.of(Long.parseLong(run.date), (long) run.distance, (long) run.avg_hr_value));

        // the run's detail opened twice: the first opening downloads its samples and marks them downloaded, the second does not ask again
        TrainDownloadDao marks = DeviceDbHelp.getInstance(CommonUtil.appContext).getTrainDownloadDao();
        TrainingDetailActivity detail = null;
        for (int opening = 0; opening < 2; opening++) {
            ((TrainingRecordAdapter.RecordViewHolder) list.trainingFragment.trainingRecycler.findViewHolderForAdapterPosition(1)).contentLayout.performClick();
            TrainingDetailActivity shown = detail = (TrainingDetailActivity) AppStart.follow(list);
            await(() -> shown.trainItem != null && offMain(() -> marks.findByTId("run-1").isDownLoadItem) == 1);
            shown.finish();
        }
        assertTrue(detail.logPending);
    }

    /** A training as an earlier install uploaded it (TrainUploadConverter, TrainingListCallback): the record in data, its samples in detail. */
    static JsonObject uploadedTraining(String tid, int type, long start, int seconds, int metres, int heartRate) {
        UpLoadTrainBean training = new UpLoadTrainBean();
        training.tId = training.mainItem.uuid = training.trainItem.rateItem.tid = tid;
        training.date = training.mainItem.date = String.valueOf(start);
        training.mainItem.type = type;
        training.mainItem.durations = seconds;
        training.mainItem.distance = metres;
        training.mainItem.avg_hr_value = heartRate;
        training.mainItem.d_type = DeviceCache.getBindDeviceType();
        training.trainItem.rateItem.rateItems = new byte[]{(byte) heartRate, (byte) heartRate};
        List<SyncTrainUpLoadBean> sent = new ArrayList<>();
        new TrainUploadConverter((i, beans) -> sent.addAll((List<SyncTrainUpLoadBean>) beans)).accept(0, List.of(training));
        RequestTrainingBean record = new RequestTrainingBean();
        record.tid = tid;
        record.date = CommonUtil.dateToDayInt(training.date);
        record.data = DeviceHelper.convertData(sent.get(0).data, false);
        record.detail = DeviceHelper.convertData(sent.get(0).detail, false);
        return JsonParser.parseString(record.toString()).getAsJsonObject();
    }


    static String uploadedDay(String day, int steps) {
        HbHealthDailyActivity activity = new HbHealthDailyActivity();
        activity.total_step_count = steps;
        return uploadedDay(day, activity);
    }

    /** A day (yyyy-MM-dd) of the bound band as an earlier install uploaded it: the app's own encoding of its activity. */
    public static String uploadedDay(String day, HbHealthDailyActivity activity) {
        UpLoadActivityBean bean = new UpLoadActivityBean();
        bean.date = String.valueOf(CommonUtil.startOfDay(CommonUtil.parseDateWithPattern(day, "yyyy-MM-dd")).getTime());
        activity.date = bean.date;
        activity.d_mac = DeviceCache.getBindMac();
        activity.d_type = DeviceCache.getBindDeviceType();
        bean.activity.add(activity);
        return DeviceHelper.convertData(Logger.compress(Collections.singletonList(bean)).get(0).data, false);
    }
}
