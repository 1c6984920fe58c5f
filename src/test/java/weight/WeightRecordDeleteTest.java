package weight;

import android.app.Application;
import android.content.Intent;

import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bean.weight.WeightingItem;
import app.clockdial.cloud.DeviceHelper;
import app.device.util.CommonUtils;
import app.model.item.SectionItem;
import scale.ScaleApplication;
import start.AppStart;

import static org.junit.Assert.assertTrue;
import static weight.WeightHistoryTest.await;

/** A weighing not yet uploaded is deleted on its record screen (a class of its own: the scale's binding keeps its state in statics). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScaleApplication.class)
public class WeightRecordDeleteTest {

    @Test
    public void aWeighingNotYetUploadedIsDeletedOnItsRecordScreen() throws Exception {
        WeightJobsTest.weigh(WeightHistoryTest.bindScale(), 70.3, 520, "walker");
        SectionItem row = new SectionItem();
        row.extra = WeightJobsTest.stored("-1");
        Application app = RuntimeEnvironment.getApplication();
        DeviceHelper.startActivity(app, new Intent(app, WeightRecordActivity.class).putExtra("entity", row));
        WeightRecordActivity record = (WeightRecordActivity) AppStart.follow(null);
        record.binding.deleteButton.performClick();
        await(record::isFinishing);
        List<List<WeightingItem>> found = new ArrayList<>();
        CommonUtils.queryWeightByDate("-1", new Date(), found::add);
        await(() -> !found.isEmpty());
        assertTrue(found.get(0).isEmpty());
    }
}
