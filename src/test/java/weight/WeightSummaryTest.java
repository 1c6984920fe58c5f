package weight;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brirenia.elsadex.activitydata.activity.WeightSummaryActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import app.account.HealthSyncManager;
import devicepeer.ScalePeer;
import lib.app.common.util.HelpDialogHelper;
import scale.ScaleApplication;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weight.WeightHistoryTest.account;
import static weight.WeightHistoryTest.await;
import static weight.WeightHistoryTest.bindScale;

/** The weight summary's day, week and month follow the stored weighings. */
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
    public void theSummaryShowsTheWeighingsOnTheirDayWeekAndMonth() throws Exception {
        ScalePeer scale = bindScale(); // an account with a height: the summary shows its target weight (136.9 lb)
        // weighed on a Wednesday and a Thursday of last month, on the scale's clock
        LocalDate wednesday = LocalDate.now().minusMonths(1).withDayOfMonth(10).with(DayOfWeek.WEDNESDAY);
        for (int day = 0; day < 2; day++) {
            scale.clock = wednesday.plusDays(day).atTime(8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
            WeightJobsTest.weigh(scale, day == 0 ? 64.65 : 65.45, 520, "walker");
        }
        // in pounds, the unit of a US phone: the day's 65.45 kg; the mean of the week's and month's days, 65.05 kg
        String[] lb = {"144.3", "143.4", "143.4"};
        // opened as the home screen's weight card opens it, on the day of the last weighing
        Bundle bundle = new Bundle();
        bundle.putString("time", String.valueOf(scale.clock * 1000));
        HelpDialogHelper.startActivityWithBundle(RuntimeEnvironment.getApplication(), WeightSummaryActivity.class, bundle);
        Activity summary = AppStart.follow(null);
        ViewPager pages = find(summary.getWindow().getDecorView(), ViewPager.class);
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page, false);
            int shown = page;
            try {
                await(() -> AppStart.visibleTexts(summary).contains(lb[shown]));
            } catch (AssertionError e) {
                throw new AssertionError("page " + shown + " shows " + AppStart.visibleTexts(summary));
            }
            // the week's and the month's pages, however reached, are tall enough for their whole chart
            LineChart chart = find(((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView(), LineChart.class);
            int[] at = new int[2], pager = new int[2];
            await(() -> {
                if (chart == null) return true;
                chart.getLocationInWindow(at);
                pages.getLocationInWindow(pager);
                return at[1] + chart.getHeight() <= pager[1] + pages.getHeight();
            });
        }
        // the week's and the month's line charts draw the weighings as they come, in pounds, on an
        // axis that holds them (142.5 and 144.3 lb) and the target
        List<LineChart> charts = new ArrayList<>();
        collect(summary.getWindow().getDecorView(), charts);
        assertEquals(2, charts.size());
        for (LineChart chart : charts) {
            await(() -> chart.getData() != null);
            assertEquals(144.3, chart.getData().getDataSetByIndex(0).getYMax(), 0.01);
            YAxis axis = chart.getAxisRight();
            assertTrue(axis.getAxisMinimum() + "-" + axis.getAxisMaximum(), axis.getAxisMinimum() <= 136.9 && axis.getAxisMaximum() >= 144.3);
        }
    }
}
