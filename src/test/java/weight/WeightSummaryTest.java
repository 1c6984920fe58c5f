package weight;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brirenia.elsadex.activitydata.activity.WeightSummaryActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.account.HealthSyncManager;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import scale.ScaleApplication;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static weight.WeightHistoryTest.account;
import static weight.WeightHistoryTest.await;
import static weight.WeightHistoryTest.bindScale;
import static weight.WeightHistoryTest.weigh;

/** Job U11: the weight summary's day, week and month follow the stored weighings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScaleApplication.class)
public class WeightSummaryTest {

    @Before
    public void confirmTheEmail() throws Exception {
        account().status = 1; // a confirmed e-mail: the app uploads its records
    }

    @After
    public void forgetTheRecords() throws Exception {
        account().weights.clear();
        HealthSyncManager.instance = null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void collect(View view, List<LineChart> charts) {
        if (view.getClass() == LineChart.class) charts.add((LineChart) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), charts);
        }
    }

    @Test
    public void theSummaryShowsTheWeighingOnItsDayWeekAndMonth() throws Exception {
        weigh(bindScale(), 70.3, 520); // an account with a height: the summary shows its target weight
        String lb = String.valueOf(Math.round(CommonUtil.kgToPounds(70.3))); // the unit of a US phone
        // opened as the home screen's weight card opens it, on the day of the last weighing
        Bundle bundle = new Bundle();
        bundle.putString("time", String.valueOf(System.currentTimeMillis()));
        HelpDialogHelper.startActivityWithBundle(RuntimeEnvironment.getApplication(), WeightSummaryActivity.class, bundle);
        Activity summary = AppStart.follow(null);
        ViewPager pages = find(summary.getWindow().getDecorView(), ViewPager.class);
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page, false);
            int shown = page;
            try {
                await(() -> AppStart.visibleTexts(summary).toString().contains(lb));
            } catch (AssertionError e) {
                throw new AssertionError("page " + shown + " shows " + AppStart.visibleTexts(summary));
            }
        }
        // the week's and the month's line charts draw the weighing as it comes, in pounds
        List<LineChart> charts = new ArrayList<>();
        collect(summary.getWindow().getDecorView(), charts);
        assertEquals(2, charts.size());
        for (LineChart chart : charts) {
            await(() -> chart.getData() != null);
            assertEquals(CommonUtil.kgToPounds(70.3), chart.getData().getDataSetByIndex(0).getYMax(), 0.1);
        }
    }
}
