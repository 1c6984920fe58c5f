package weight;

import android.app.Activity;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.activitydata.activity.AssignWeightActivity;
import com.brirenia.elsadex.activitydata.activity.WeightMeasuringActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.account.AccountDaoUtil;
import app.account.AccountPasswordClearTask;
import app.bean.weight.WeightingItem;
import app.clockdial.cloud.DeviceHelper;
import app.device.util.CommonUtils;
import app.model.item.TypedItem;
import devicepeer.ScalePeer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import scale.ScaleApplication;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weight.WeightHistoryTest.account;
import static weight.WeightHistoryTest.await;
import static weight.WeightHistoryTest.bindScale;

/** A weighing on the scale is shown, assigned to a member with that member's body composition, and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScaleApplication.class)
public class WeightJobsTest {

    /** Steps on the scale; on the assign screen the app opens the member is picked and the weighing submitted. */
    static void weigh(ScalePeer scale, double kg, int impedance, String member) throws Exception {
        scale.stepOn(kg, impedance);
        Activity screen = AppStart.follow(null);
        // the measuring screen opens the assign screen; a later weighing reaches the measuring screen
        // of the first, finished but left undestroyed by Robolectric, and it opens the assign screen
        if (screen instanceof WeightMeasuringActivity) screen = AppStart.follow(screen);
        AssignWeightActivity assign = (AssignWeightActivity) screen;
        List<TypedItem> rows = assign.accountAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).payload != null && member.equals(((AccountBean) rows.get(i).payload).nickName)) {
                assign.assignWeightBinding.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        assign.getTitleRightView().performClick();
        AppStart.follow(assign);
        assertTrue(assign.isFinishing());
    }

    static WeightingItem stored(String uid) throws Exception {
        List<List<WeightingItem>> found = new ArrayList<>();
        CommonUtils.queryWeightByDate(uid, new Date(), found::add);
        await(() -> !found.isEmpty());
        return found.get(0).get(0);
    }

    @Test
    public void aWeighingIsAssignedWithTheMembersBodyComposition() throws Exception {
        ScalePeer scale = bindScale();
        // the scale keeps the user's height in cm (user info bytes 3-4)
        assertEquals(168, (scale.userInfo[3] & 0xFF) << 8 | scale.userInfo[4] & 0xFF);

        weigh(scale, 61.85, 512, "walker");
        // stored under the logged-in account ("-1"), from 168 cm, a woman of 36 and 512 ohms
        WeightingItem own = stored("-1");
        assertEquals(61.85, own.weight, 0.001);
        assertEquals(21.91, own.bmi, 0.005);
        assertEquals(24.06, own.pbf, 0.005);
        assertEquals(1388.7, own.basal_metabolism, 0.05);
        assertEquals(46.97, own.ffm, 0.005);

        // a child member kept on this phone only (under 13), as the add screen keeps her
        AccountBean mia = new AccountBean();
        mia.uid = "-3";
        mia.email = account().email;
        mia.status = 0x100;
        mia.nickName = "Mia";
        mia.height = 120;
        mia.birthday = "2019-05-02";
        mia.gender = 2;
        DeviceHelper.execute(AccountDaoUtil.class, new AccountPasswordClearTask(mia, null));
        weigh(scale, 23.4, 655, "Mia");
        WeightingItem child = stored("-3");
        assertEquals(16.25, child.bmi, 0.005); // her 120 cm
        // the body composition formulas are for ages 15 to 85, so she gets none
        assertEquals(0, child.pbf, 0.001);
        assertEquals(0, child.water, 0.001);
    }
}
