package medal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.elsadex.medal.activity.MedalDetailActivity;
import com.brirenia.elsadex.medal.activity.MedalListActivity;
import com.brirenia.trend.R;
import com.brirenia.trend.activity.TrendDetailWeeklyActivity;
import com.brirenia.trend.activity.TrendListActivity;
import com.brirenia.weekly.activity.WeeklyMainActivity;
import com.brirenia.weekly.activity.WeeklyShareActivity;
import com.hb.devices.bo.medal.AchievementType;
import com.hb.devices.bo.medal.MedalRecord;
import com.hb.devices.db.DeviceDbHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import app.common.data.medal.MedalDataManager;
import common.medal.res.helper.AchievementHelper;
import core.app.trend.helper.TrendSectionItem;
import lib.app.common.util.NumberFormatUtils;
import lib.data.store.repository.WeeklyDataRepository;
import start.AppStart;
import start.LoggedInApplication;

import static homecard.HomeCardsTest.otherVersionCards;
import static homecard.HomeCardsTest.storeDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Medals, the weekly report and trends (jobs U14-U16), opened from the cards of the other version
 * of the overview that open them, on data the app has stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class MedalsReportsTest {

    /** Lays a screen out at phone size so that its lists make their rows. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(1, view.getMeasuredHeight()));
        return view;
    }

    static View cardOf(RecyclerView cards, int position) {
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view with the id, in the order the screen shows them, whose text view `textId` is not empty. */
    static View findWithText(View root, int id, int textId) {
        if (root.getId() == id) {
            TextView text = root.findViewById(textId);
            if (text != null && text.getText().length() > 0) return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findWithText(((ViewGroup) root).getChildAt(i), id, textId);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aDayOverTwentyThousandStepsEarnsItsMedalAndItsDetailShows() throws Exception {
        storeDay(2, 12000, 9000);
        Activity main = AppStart.launch();
        RecyclerView cards = otherVersionCards(main);
        GridView medals = cardOf(cards, cards.getAdapter().getItemCount() - 1).findViewById(R.id.lsv_medal);
        medals.performItemClick(medals.getChildAt(0), 0, 0);
        Activity list = AppStart.follow(null);
        assertEquals(MedalListActivity.class, list.getClass());
        // the earned medal is the one that shows the day it was earned
        View earned = findWithText(laidOut(list.getWindow().getDecorView()), R.id.layout_content, R.id.txt_time);
        assertNotNull(earned);
        earned.performClick();
        Activity detail = AppStart.follow(null);
        assertEquals(MedalDetailActivity.class, detail.getClass());
        assertTrue(AppStart.visibleTexts(detail).toString(), AppStart.visibleTexts(detail).contains(
                AchievementHelper.formatText(AchievementHelper.getMedalName(detail, AchievementType.CHALLENGE_STEPS_2_TEN_THOUSAND))));
    }

    /** Days of the report week (the week before this one) as days ago from today. */
    static int reportWeekDay(int dayOfWeek) {
        long start = WeeklyDataRepository.reportWeekStart(System.currentTimeMillis());
        Calendar today = Calendar.getInstance();
        return (int) Math.round((today.getTimeInMillis() - start) / 86400_000.0 - 0.5) - dayOfWeek;
    }

    @Test
    public void aStoredWeekGivesTheWeeklyReportAverageAndItsSharePreview() throws Exception {
        // the report is computed again for this week's data (a report left by an earlier start is dropped)
        java.lang.reflect.Field lastReport = WeeklyDataRepository.class.getDeclaredField("lastReport");
        lastReport.setAccessible(true);
        lastReport.set(null, null);
        storeDay(reportWeekDay(0), 6000);
        storeDay(reportWeekDay(2), 9000);
        storeDay(reportWeekDay(6), 12000);
        Activity main = AppStart.launch();
        RecyclerView cards = otherVersionCards(main);
        cardOf(cards, 4).findViewById(R.id.card_weekly_layout).performClick();
        Activity weekly = AppStart.follow(null);
        assertEquals(WeeklyMainActivity.class, weekly.getClass());
        // three days with steps: their average
        assertEquals(NumberFormatUtils.formatStepCount(9000), ((TextView) weekly.findViewById(R.id.tv_acdata_steps_value)).getText().toString());
        ((com.brirenia.control.ui.BaseActivity) weekly).getTitleLayout().getRightImage().performClick();
        Activity share = AppStart.follow(null);
        assertEquals(WeeklyShareActivity.class, share.getClass());
        // the preview shows the same report
        assertEquals(NumberFormatUtils.formatStepCount(9000), ((TextView) share.findViewById(R.id.tv_acdata_steps_value)).getText().toString());
    }

    @Test
    public void tenStoredDaysUnlockTheWeeklyTrendAndItsDetailOpens() throws Exception {
        for (int day = 1; day <= 10; day++) storeDay(day, 1000 * day);
        Activity main = AppStart.launch();
        RecyclerView cards = otherVersionCards(main);
        cardOf(cards, 3).findViewById(R.id.tv_trendview_more).performClick();
        Activity list = AppStart.follow(null);
        assertEquals(TrendListActivity.class, list.getClass());
        RecyclerView trends = laidOut((RecyclerView) list.findViewById(R.id.rcv_trend_list));
        assertTrue(trends.getAdapter().getItemCount() > 0);
        int position = 0;
        while (!(((TrendSectionItem) ((BaseQuickAdapter<?, ?>) trends.getAdapter()).getItem(position)).content instanceof TrendMainBean)) position++;
        TrendMainBean steps = (TrendMainBean) ((TrendSectionItem) ((BaseQuickAdapter<?, ?>) trends.getAdapter()).getItem(position)).content;
        assertEquals(UnLockTypeEnum.WEEK_UNLOCK, steps.unLockStatus);
        trends.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity detail = AppStart.follow(null);
        assertEquals(TrendDetailWeeklyActivity.class, detail.getClass());
    }

    @Test
    public void theStepMedalCountsOnlyTheDaysThatReachItsThreshold() throws Exception {
        storeDay(3, 19999);
        storeDay(2, 20000);
        storeDay(1, 25000);
        List<MedalRecord>[] records = new List[1];
        Thread reader = new Thread(() -> records[0] = MedalDataManager.computeRecords(
                DeviceDbHelp.getInstance(RuntimeEnvironment.getApplication()), 10000));
        reader.start();
        reader.join();
        for (MedalRecord record : records[0]) {
            if (record.achievementType == AchievementType.CHALLENGE_STEPS_2_TEN_THOUSAND) {
                assertEquals(2, record.count);
                return;
            }
        }
        throw new AssertionError("no 20,000-step medal");
    }
}
