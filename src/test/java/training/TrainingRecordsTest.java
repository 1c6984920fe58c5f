package training;

import android.app.Activity;
import android.os.Looper;

import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;
import com.brirenia.elsadex.rentafen.ui.CustomPartShadowPopupView;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.training.HbHealthTraining;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Executors;

import apiserver.ApiServer;
import app.account.HealthSyncManager;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.dao.HbHealthTrainingDao;

import app.core.feature.rentafen.adapter.TrainingRecordAdapter;
import app.device.binding.SyncManager;
import health.device.sdk.model.SportModelInfo;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training records, with a training the band synced: the list, its detail, the statistics and a delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class TrainingRecordsTest {
    static final long HOUR = 3600_000L;

    /** An outdoor run of 30 minutes and 5 km as the band reports it when it syncs. */
    static void syncRun(String id, long start) throws Exception {
        syncRun(id, start, 201);
    }

    /** The same training of another sport type of the band. */
    static void syncRun(String id, long start, int sportType) throws Exception {
        SportModelInfo run = new SportModelInfo();
        run.recordPointDataId = id;
        run.recordPointIdTime = start / 1000;
        run.recordPointSportType = sportType;
        run.reportSportStartTime = start;
        run.reportSportEndTime = start + 1800_000L;
        run.reportDuration = 1800;
        run.reportDistance = 5000;
        run.reportCal = 300;
        run.reportTotalStep = 4800;
        run.reportAvgHeart = 140;
        run.reportMaxHeart = 170;
        run.reportHeartWarmUp = 360;
        run.reportHeartFatBurning = 720;
        run.reportHeartAerobic = 540;
        run.reportHeartAnaerobic = 180;
        run.segments = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SportModelInfo.Segment segment = new SportModelInfo.Segment();
            segment.timestamp = start / 1000 + i * 600;
            segment.heartRate = 130 + i * 10;
            segment.calorie = 100;
            segment.distance = 1666;
            segment.cadence = 1600;
            run.segments.add(segment);
        }
        SyncManager sync = SyncManager.getInstance();
        sync.syncDataListener.onTrainRecord(run);
        sync.onFinish();
        await(() -> stored(id) != null);
    }

    static RentaFenActivity openList() throws Exception {
        return (RentaFenActivity) AppStart.open("/rentafen/RentaFenActivity", List.of());
    }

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

    @Before
    public void confirmTheEmail() throws Exception {
        account().status = 1; // a confirmed e-mail: the app uploads its trainings (the app logs in once a process)
    }

    @After
    public void forgetTheRecords() throws Exception {
        // the device database and the upload state of one test's app are not the next one's
        account().trainings.clear();
        HealthSyncManager.instance = null;
        DeviceDbHelp.release();
    }

    static TrainingRecordAdapter.RecordViewHolder row(RentaFenActivity list, int position) {
        return (TrainingRecordAdapter.RecordViewHolder) list.trainingFragment.trainingRecycler.findViewHolderForAdapterPosition(position);
    }

    static HbHealthTraining stored(String id) throws Exception {
        HbHealthTrainingDao dao = (HbHealthTrainingDao) DeviceDbHelp.getInstance(CommonUtil.appContext).getDeviceHistoryDao();
        return Executors.newSingleThreadExecutor().submit(() -> dao.getByUuid(id)).get();
    }

    @Test
    public void aSyncedRunShowsInTheListAndItsDetailShowsItsValues() throws Exception {
        AppStart.launch();
        syncRun("run-1", System.currentTimeMillis() - 3 * HOUR);
        RentaFenActivity list = openList();
        await(() -> list.trainingFragment.adapter.trainingCount == 1);
        List<String> texts = AppStart.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Outdoor run") && texts.contains("00:30:00") && texts.contains("300.0"));
        row(list, 1).contentLayout.performClick();
        TrainingDetailActivity detail = (TrainingDetailActivity) AppStart.follow(list);
        await(() -> detail.trainItem != null);
        texts = AppStart.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("00:30:00") && texts.contains("140"));
        assertTrue(texts.toString(), texts.contains("3.1 " + detail.getString(R.string.devices_info_unit_item_distance_mi))); // 5 km
        // the heart-rate zones: the band's seconds in each zone as parts of the 30 minutes
        assertEquals("20.0%", detail.trainingDetailBinding.warmPercent.getText().toString());
        assertEquals("40.0%", detail.trainingDetailBinding.burningPercent.getText().toString());
        assertEquals("10.0%", detail.trainingDetailBinding.endurancePercent.getText().toString());
    }

    @Test
    public void theStatisticsSumTheWeeksTrainings() throws Exception {
        AppStart.launch();
        // two runs of this week, before now, whatever the hour of the week
        long now = System.currentTimeMillis();
        long week = CommonUtil.startOfWeek(CommonUtil.startOfDay(new java.util.Date(now))).getTime();
        syncRun("run-1", week + (now - week) / 3);
        syncRun("run-2", week + (now - week) * 2 / 3);
        RentaFenActivity list = openList();
        await(() -> list.trainingFragment.adapter.trainingCount == 2);
        list.getTitleLayout().getRightExtraImageView().performClick();
        TrainStatActivity stat = (TrainStatActivity) AppStart.follow(list);
        await(() -> stat.weekFragment.binding != null && !"0".equals(stat.weekFragment.binding.valueText.getText().toString()));
        List<String> texts = AppStart.visibleTexts(stat);
        assertTrue(texts.toString(), texts.contains("6.21") && texts.contains("01:00:00") && texts.contains("600")); // 2 x 5 km in miles
    }

    @Test
    public void aDeletedTrainingLeavesTheListTheDeviceAndTheServer() throws Exception {
        ApiServer.Account account = account();
        AppStart.launch();
        syncRun("run-1", System.currentTimeMillis() - 3 * HOUR);
        RentaFenActivity list = openList();
        await(() -> list.trainingFragment.adapter.trainingCount == 1);
        HealthSyncManager.getInstance().startUploadHealthData();
        await(() -> account.trainings.containsKey("run-1"));
        row(list, 1).binding.deleteText.performClick();
        await(() -> !account.trainings.containsKey("run-1"));
        assertNull(stored("run-1"));
        assertEquals(0, list.trainingFragment.adapter.records.size());
    }

    @Test
    public void theFilterKeepsTheTrainingsOfThePickedType() throws Exception {
        AppStart.launch();
        syncRun("run-1", System.currentTimeMillis() - 3 * HOUR);
        syncRun("walk-1", System.currentTimeMillis() - 5 * HOUR, 202);
        RentaFenActivity list = openList();
        await(() -> list.trainingFragment.adapter.trainingCount == 2);
        list.getTitleLayout().getRightImage().performClick();
        CustomPartShadowPopupView popup = list.filterPopup;
        await(() -> popup.adapter != null && popup.adapter.getCount() == 3 && popup.listView.getChildCount() == 3); // all and the two types
        TrainingFilterAdapter.TrainingFilter picked = popup.adapter.filters.get(2);
        ((TrainingFilterAdapter.FilterViewHolder) popup.listView.getChildAt(2).getTag()).binding.contentLayout.performClick();
        await(() -> list.trainingFragment.adapter.trainingCount == 1);
        for (com.hb.devices.bo.HealthTrainBean train : list.trainingFragment.adapter.records) {
            assertTrue(train.dataType == 0 || train.sportType == picked.filterType);
        }
        assertTrue(AppStart.visibleTexts(list).contains(DeviceHelper.getFilterName(picked.filterType))); // the title
    }
}
