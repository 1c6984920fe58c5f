package medal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.elsadex.medal.activity.MedalDetailActivity;
import com.brirenia.elsadex.medal.activity.MedalDetailShareActivity;
import com.brirenia.elsadex.medal.activity.MedalExerciseLevelActivity;
import com.brirenia.elsadex.medal.activity.MedalGradeActivity;
import com.brirenia.elsadex.medal.activity.MedalListActivity;
import com.brirenia.trend.R;
import com.brirenia.trend.activity.TrendDetailWeeklyActivity;
import com.brirenia.trend.activity.TrendListActivity;
import com.brirenia.weekly.activity.WeeklyMainActivity;
import com.brirenia.weekly.activity.WeeklyShareActivity;
import com.hb.devices.bo.medal.AchievementType;
import com.hb.devices.bo.medal.MedalRecord;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.training.HbHealthTraining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

import java.util.Calendar;
import java.util.List;

import app.common.data.medal.MedalDataManager;
import app.dao.HbHealthTrainingDao;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Medals, the weekly report and trends, opened from the cards of the other version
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
        Activity detail = earnedMedalDetail();
        assertTrue(AppStart.visibleTexts(detail).toString(), AppStart.visibleTexts(detail).contains(
                AchievementHelper.formatText(AchievementHelper.getMedalName(detail, AchievementType.CHALLENGE_STEPS_2_TEN_THOUSAND))));
    }

    /** A day over 20,000 steps, the medal card, the medal list and the medal earned. */
    static Activity earnedMedalDetail() throws Exception {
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
        return detail;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEarnedMedalsShareSavesThePictureOfItsCard() throws Exception {
        earnedMedalDetail().findViewById(R.id.medal_share_btn).performClick();
        Activity share = AppStart.follow(null);
        assertEquals(MedalDetailShareActivity.class, share.getClass());
        assertShared(share);
    }

    @Test
    public void trainingCaloriesGiveTheMedalGradeAndStrideTestsDoNotCount() throws Exception {
        storeTraining(1, 700);
        storeTraining(4, 500);
        storeTraining(-1000, 5000);
        Activity grade = medalGrade();
        // 1,200 calories: the second grade (500 to 2,499), 1,300 short of the third
        assertEquals(grade.getString(R.string.achievement_next_target, NumberFormatUtils.formatNumber(1300)),
                ((TextView) grade.findViewById(R.id.txt_notice)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGradesShareSavesThePictureOfTheLevelCard() throws Exception {
        storeTraining(1, 700);
        Activity grade = medalGrade();
        ((com.brirenia.control.ui.BaseActivity) grade).getTitleLayout().getRightImage().performClick();
        Activity level = AppStart.follow(null);
        assertEquals(MedalExerciseLevelActivity.class, level.getClass());
        assertTrue(AppStart.visibleTexts(level).contains(level.getString(R.string.medal_level_share_title,
                NumberFormatUtils.formatNumber(700), AchievementHelper.getTypeName(level, 2, true))));
        assertShared(level);
    }

    static void storeTraining(int type, int calories) throws Exception {
        Thread writer = new Thread(() -> {
            HbHealthTraining training = new HbHealthTraining();
            training.type = type;
            training.calories = calories;
            training.date = String.valueOf(System.currentTimeMillis() - 86400_000L);
            training.uuid = type + "-" + calories;
            ((HbHealthTrainingDao) DeviceDbHelp.getInstance(RuntimeEnvironment.getApplication()).getDeviceHistoryDao()).insert(training);
        });
        writer.start();
        writer.join();
    }

    /** The medal card's grade, as the overview's medal card opens it. */
    static Activity medalGrade() throws Exception {
        Activity main = AppStart.launch();
        RecyclerView cards = otherVersionCards(main);
        cardOf(cards, cards.getAdapter().getItemCount() - 1).findViewById(R.id.card_heart_data_layout).performClick();
        Activity grade = AppStart.follow(null);
        assertEquals(MedalGradeActivity.class, grade.getClass());
        return grade;
    }

    /**
     * Taps a share screen's button (the last view of the screen) and checks the picture saved to
     * the gallery and handed on: the preview card as it is laid out. Robolectric's resolver keeps
     * no files, so the test gives it the stream for the picture's address.
     */
    static void assertShared(Activity share) {
        ShadowContentResolver gallery = shadowOf(share.getContentResolver());
        gallery.setNextDatabaseIdForInserts(0);
        Uri address = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        gallery.registerOutputStream(address, saved);
        View card = share.findViewById(R.id.medal_preview_card).findViewById(R.id.layout_share);
        ViewGroup screen = (ViewGroup) share.findViewById(R.id.medal_preview_card).getParent();
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent chooser = shadowOf(share.getApplication()).getNextStartedActivity();
        assertEquals(address, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertTrue(card.getHeight() > 1);
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getHeight(), picture.getHeight());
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
        // the card learns in the background whether the report week holds data
        AppStart.follow(main);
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
