package weight;

import android.app.Activity;

import com.brirenia.elsadex.activitydata.activity.AssignWeightActivity;
import com.brirenia.elsadex.activitydata.activity.WeightMeasuringActivity;
import com.calrovia.ble.bean.WeightData_A3;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bean.weight.WeightingItem;
import app.device.util.CommonUtils;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.scale.ScaleType1Connector;
import app.scale.bind.ScaleBindHelper;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job U11: a scale reading is shown, assigned to a member and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class WeightJobsTest {

    static WeightData_A3 reading(double kg) {
        WeightData_A3 data = new WeightData_A3();
        data.setWeight(kg);
        data.setBroadcastId("A1B2C3D4E5F6");
        data.utc = System.currentTimeMillis() / 1000;
        return data;
    }

    @Test
    public void aReadingIsShownAssignedToTheAccountAndStored() throws Exception {
        Activity main = AppStart.launch();
        ScaleType1Connector.getInstance();
        ScaleBindHelper.instance.dataCallback.onReceiveWeightDataA3(reading(65.4));
        Activity measuring = AppStart.follow(main);
        assertEquals(WeightMeasuringActivity.class, measuring.getClass());
        List<String> texts = AppStart.visibleTexts(measuring);
        assertTrue(texts.toString(), texts.contains("65.40") || texts.contains("144.2")); // kg or lb, as the unit is set
        Activity assign = AppStart.follow(measuring);
        assertEquals(AssignWeightActivity.class, assign.getClass());
        ((AssignWeightActivity) assign).getTitleRightView().performClick();
        AppStart.follow(assign);
        assertTrue(assign.isFinishing());
        // stored under the logged-in account ("-1"), no longer unassigned ("-2")
        List<List<WeightingItem>> found = new ArrayList<>();
        CommonUtils.queryWeightByDate("-1", new Date(), found::add);
        AppStart.follow(assign);
        assertEquals(65.4, found.get(0).get(0).weight, 0.001);
    }
}
