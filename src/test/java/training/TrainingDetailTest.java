package training;

import android.content.Intent;
import android.view.View;

import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingMapActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingShareActivity;
import com.brirenia.elsadex.rentafen.ui.JumpProgressLayout;
import com.google.android.gms.maps.model.LatLng;
import com.hb.devices.bo.HealthTrainItemBean;
import com.hb.devices.bo.jump.JumpItemBean;
import com.hb.devices.bo.jump.SkipExpandBean;
import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.db.DeviceDbHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.account.HealthSyncManager;
import app.device.sync2.TrainingGpsManager;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static training.TrainingRecordsTest.HOUR;
import static training.TrainingRecordsTest.await;

/** A training's detail: its GPS track on the detail's map and the map screen; its share image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class, shadows = ShadowPlayServices.class,
        instrumentedPackages = "com.google.android.gms.common")
public class TrainingDetailTest {

    @After
    public void forgetTheRecords() throws Exception {
        TrainingRecordsTest.account().trainings.clear();
        HealthSyncManager.instance = null;
        DeviceDbHelp.release();
    }

    static void assertTrack(double[][] expected, LatLng[] points) {
        assertEquals(expected.length, points.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], points[i].latitude, 1e-9);
            assertEquals(expected[i][1], points[i].longitude, 1e-9);
        }
    }

    @Test
    public void aRunsTrackIsDrawnOnTheDetailAndTheMapScreen() throws Exception {
        AppStart.launch();
        TrainingRecordsTest.syncRun("run-1", System.currentTimeMillis() - 3 * HOUR);
        // the phone's GPS points of the run (outside China: no offset), stored as the app stores a matched track
        double[][] track = {{52.5200, 13.4050}, {52.5230, 13.4100}, {0, 0}, {52.5260, 13.4150}};
        List<StepLatLon> points = new ArrayList<>();
        for (double[] point : track) {
            StepLatLon latLon = new StepLatLon();
            latLon.lat = point[0];
            latLon.lon = point[1];
            points.add(latLon);
        }
        List<Boolean> saved = new ArrayList<>();
        TrainingGpsManager.getInstance().saveGpsTrack("run-1", 1800, points, saved::add);
        await(() -> !saved.isEmpty());
        RentaFenActivity list = TrainingRecordsTest.openList();
        await(() -> list.trainingFragment.adapter.trainingCount == 1);
        TrainingRecordsTest.row(list, 1).contentLayout.performClick();
        TrainingDetailActivity detail = (TrainingDetailActivity) AppStart.follow(list);
        await(() -> detail.mapManager.mapConfig != null);
        double[][] shown = {track[0], track[1], track[3]}; // a point without a fix is left out
        assertTrack(shown, detail.mapManager.mapConfig.points);
        assertEquals(View.VISIBLE, detail.trainingDetailBinding.mapContainer.getVisibility());
        detail.trainingDetailBinding.mapButton.performClick();
        TrainingMapActivity map = (TrainingMapActivity) AppStart.follow(detail);
        await(() -> map.mapFragment.mapConfig != null);
        assertTrack(shown, map.mapFragment.mapConfig.points);
    }

    @Test
    public void theSharePageOffersAPictureOfTheTraining() throws Exception {
        AppStart.launch();
        TrainingRecordsTest.syncRun("run-1", System.currentTimeMillis() - 3 * HOUR);
        RentaFenActivity list = TrainingRecordsTest.openList();
        await(() -> list.trainingFragment.adapter.trainingCount == 1);
        TrainingRecordsTest.row(list, 1).contentLayout.performClick();
        TrainingDetailActivity detail = (TrainingDetailActivity) AppStart.follow(list);
        await(() -> detail.trainItem != null);
        detail.getTitleLayout().getRightImage().performClick();
        TrainingShareActivity share = (TrainingShareActivity) AppStart.follow(detail);
        assertTrue(AppStart.visibleTexts(share).toString(), AppStart.visibleTexts(share).contains("00:30:00"));
        share.findViewById(com.brirenia.elsadex.rentafen.R.id.btn_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aJumpRopesRowsShowOnceTheDownloadedRecordBringsThem() {
        JumpProgressLayout progress = new JumpProgressLayout(RuntimeEnvironment.getApplication());
        HealthTrainItemBean item = new HealthTrainItemBean();
        progress.setData(item); // not downloaded yet: no rows
        item.skipExpandBean = new SkipExpandBean();
        item.skipExpandBean.skipItemList = List.of(new JumpItemBean());
        progress.setData(item); // the detail again, after the download
        assertEquals(View.VISIBLE, progress.parentLayout.getVisibility());
    }
}
