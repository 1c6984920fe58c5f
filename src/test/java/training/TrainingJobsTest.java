package training;

import android.app.Activity;

import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The training records open from their route; statistics need records to sum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class TrainingJobsTest {

    @Test
    public void theTrainingListOpensFromItsRouteAndWithoutRecordsOpensNoStatistics() throws Exception {
        AppStart.launch();
        Activity list = AppStart.open("/rentafen/RentaFenActivity", List.of());
        assertEquals(RentaFenActivity.class, list.getClass());
        RentaFenActivity records = (RentaFenActivity) list;
        assertTrue(records.trainingFragment.isAdded());
        records.getTitleLayout().getRightExtraImageView().performClick();
        // no training stored yet: nothing to sum, so the statistics screen stays closed
        assertEquals(RentaFenActivity.class, AppStart.follow(list).getClass());
    }
}
