package homecard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.activitydata.activity.DailyDataActivity;
import com.brirenia.elsadex.activitydata.activity.HeartAllDayActivity;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;
import com.brirenia.elsadex.activitydata.activity.WeightSummaryActivity;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.honfit.healthcard.HealthCardLogic;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.activity.CardEditLogic;
import com.brirenia.honfit.healthcard.activity.HealthCardEditActivity;
import com.brirenia.honfit.healthcard.adapter.TrendViewCardItemAdapter;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.hb.devices.po.trend.TrendTypeEnum;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

import app.account2.AccountUtil;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.CommonUtil;
import app.homecard.HealthCardFragment;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The overview tab of the main screen: the cards show what the app has stored for today,
 * a tap on a card opens its screen, and a day without data shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class HomeCardsTest {

    /**
     * Stores what a band sync stores for a day (0 today, 1 yesterday, ...): the day with its
     * totals and its hourly step records, one an hour from 01:00.
     */
    public static void storeDay(int daysAgo, int... hourlySteps) throws Exception {
        Thread writer = new Thread(() -> {
            DeviceDbHelp db = DeviceDbHelp.getInstance(RuntimeEnvironment.getApplication());
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            day.add(Calendar.DAY_OF_YEAR, -daysAgo);
            HbHealthDailyActivity activity = new HbHealthDailyActivity();
            activity.date = String.valueOf(day.getTimeInMillis());
            for (int i = 0; i < hourlySteps.length; i++) {
                HbHealthDailyActivityItem item = new HbHealthDailyActivityItem();
                item.date = String.valueOf(day.getTimeInMillis() + (i + 1) * 3600_000L);
                item.step_count = hourlySteps[i];
                activity.total_step_count += hourlySteps[i];
                db.getActivityItemDao().insert(item);
            }
            db.getBaseDao().insertActivity(activity);
        });
        writer.start();
        writer.join();
    }

    static HealthCardFragment overview(Activity main) {
        for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HealthCardFragment) return (HealthCardFragment) fragment;
        }
        throw new AssertionError("no overview tab");
    }

    static View card(HealthCardFragment overview, int position) {
        RecyclerView list = overview.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The card list of the other version of the overview, as its HealthCardFragment builds it
     * (HealthCardLogic.setAdapter), laid out on the running main screen.
     */
    public static RecyclerView otherVersionCards(Activity main) {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        new HealthCardLogic(main, list).setAdapter();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    @Test
    public void overviewShowsTodaysStoredStepsAndStandHours() throws Exception {
        storeDay(0, 1200, 0, 3000);
        Activity main = AppStart.launch();
        View activityCard = card(overview(main), 0);
        String steps = ((TextView) activityCard.findViewById(R.id.tv_acdata_steps_value)).getText().toString();
        assertTrue(steps, steps.startsWith(CommonUtil.formatStepCount(4200, false, main) + "/"));
        // two of the three hours had steps: two stand-up hours
        String stand = ((TextView) activityCard.findViewById(R.id.tv_acdata_sports_value)).getText().toString();
        assertEquals("2/" + AccountUtil.targetInfo.getStanding(), stand);
    }

    @Test
    public void eachCardOpensItsScreen() throws Exception {
        Activity main = AppStart.launch();
        HealthCardFragment overview = overview(main);
        card(overview, 0).findViewById(R.id.rl_card_activity).performClick();
        assertEquals(DailyDataActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        card(overview, 2).findViewById(R.id.card_heart_data_layout).performClick();
        assertEquals(HeartAllDayActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        card(overview, 3).findViewById(R.id.sleep_root).performClick();
        assertEquals(RegularSleepActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        card(overview, 1).findViewById(R.id.tv_training_more).performClick();
        Intent training = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("com.brirenia.elsadex.rentafen.activity.RentaFenActivity", training.getComponent().getClassName());
    }

    @Test
    public void withoutDataTheCardsShowTheEmptyStateAndNoVerifyNotice() throws Exception {
        Activity main = AppStart.launch();
        HealthCardFragment overview = overview(main);
        assertEquals(View.VISIBLE, card(overview, 3).findViewById(R.id.card_sleep_nodata_info).getVisibility());
        assertEquals("--", ((TextView) card(overview, 2).findViewById(R.id.tv_acdata_heart_all_day)).getText().toString());
        // a new account that has given no weight and height is not asked to verify its e-mail
        assertFalse(AppStart.visibleTexts(main).contains(main.getString(R.string.email_sended_tips)));
    }

    @Test
    public void hidingACardOnTheEditScreenIsKeptForTheNextStart() throws Exception {
        Activity main = AppStart.launch();
        // activity, health, training, trend, weekly and medal cards by default
        assertEquals(6, otherVersionCards(main).getAdapter().getItemCount());
        HelpDialogHelper.jump(main, HealthCardEditActivity.class);
        BaseActivity edit = (BaseActivity) AppStart.follow(null);
        RecyclerView rows = edit.findViewById(R.id.rcy_language);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals(main.getString(R.string.tab_2), ((TextView) rows.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.img_tick).performClick();
        edit.getTitleRightView().performClick();
        assertTrue(edit.isFinishing());
        // the next start reads the stored list: the training card is gone, the others stay in order
        assertFalse(CardEditLogic.getCardEditData().watchList.get(1).isShow);
        assertEquals(5, otherVersionCards(main).getAdapter().getItemCount());
    }

    @Test
    public void onlyTheWeightPartOfTheHealthCardOpensTheWeightSummary() throws Exception {
        // the health card shows its parts once today has a stored day
        storeDay(0);
        Activity main = AppStart.launch();
        RecyclerView cards = otherVersionCards(main);
        // the cards rebind once today's data is read
        for (long end = System.currentTimeMillis() + AppStart.SETTLE_MILLIS; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 40000);
        View health = null;
        for (int i = 0; i < cards.getAdapter().getItemCount() && health == null; i++) {
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            if (card.findViewById(R.id.card_weight_layout) != null) health = card;
        }
        shadowOf(main.getApplication()).clearNextStartedActivities();
        // a tap on the card outside its parts opens nothing
        health.performClick();
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        View weight = health.findViewById(R.id.card_weight_layout);
        assertEquals(View.VISIBLE, weight.getVisibility());
        weight.performClick();
        assertEquals(WeightSummaryActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrendRowShownAgainForAnotherTrendDropsTheSleepMinutes() throws Exception {
        Activity main = AppStart.launch();
        TrendMainBean sleep = new TrendMainBean(TrendTypeEnum.sleep);
        sleep.currentValue = 430;
        TrendMainBean steps = new TrendMainBean(TrendTypeEnum.steps);
        steps.currentValue = 6000;
        TrendViewCardItemAdapter trends = new TrendViewCardItemAdapter(Arrays.asList(sleep, steps));
        // one row, as the list recycles it while scrolling: first the sleep trend, then steps
        RecyclerView.ViewHolder row = trends.onCreateViewHolder(new FrameLayout(main), trends.getItemViewType(0));
        trends.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_minute).getVisibility());
        trends.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_minute).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_minute_unit).getVisibility());
    }

    @Test
    public void theActivityCardCountsTheExerciseMinutesOfTheWholeWeek() throws Exception {
        // a week that began before today: on Sunday, to start the week on Monday, else on Sunday
        Calendar today = Calendar.getInstance();
        int weekStart = today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? Calendar.MONDAY : Calendar.SUNDAY;
        com.tencent.mmkv.MMKV.defaultMMKV().putInt("hb_first_day_of_week", weekStart);
        int firstDay = (today.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        // 20 exercise minutes on the week's first day, 15 today
        storeDay(firstDay);
        storeDay(0);
        Thread writer = new Thread(() -> {
            for (int[] exercise : new int[][] {{firstDay, 20}, {0, 15}}) {
                HbHealthDailyActivityItem item = new HbHealthDailyActivityItem();
                item.date = String.valueOf(CommonUtil.startOfDay(new java.util.Date()).getTime() - exercise[0] * 86400_000L + 3600_000L);
                item.activity_time = exercise[1];
                DeviceDbHelp.getInstance(RuntimeEnvironment.getApplication()).getActivityItemDao().insert(item);
            }
        });
        writer.start();
        writer.join();
        Activity main = AppStart.launch();
        RecyclerView cards = otherVersionCards(main);
        for (long end = System.currentTimeMillis() + AppStart.SETTLE_MILLIS; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 40000);
        String week = ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_card_target_value)).getText().toString();
        assertTrue(week, week.startsWith("35/"));
    }

    @Test
    public void theTrainingCardLeavesTheEventBusWithTheOverview() throws Exception {
        HealthCardFragment overview = overview(AppStart.launch());
        Object card = overview.healthCardPresenter.defaultCard;
        overview.getParentFragmentManager().beginTransaction().remove(overview).commitNow();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(card));
    }
}
