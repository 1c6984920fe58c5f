/*
 * Shows one selected day's activity as three progress rings (standing, steps, exercise) with
 * calories and distance totals, plus a week calendar that marks each day with its own rings, and
 * lists of trainings and medals for that day. The first onResume posts delayLoad, which builds the
 * views, wires listeners and the time broadcast receiver, and then calls requestToday.
 * requestToday asks ActivityDataRequester for the current week, and dataCallback feeds each result
 * into bindDayData. Picking a day, swiping weeks or returning from the steps screen calls
 * requestDateData, which re-requests the week that holds the day and reloads trainings and medals.
 * Clock changes and tab refresh events go through SignalSubject streams, throttled to one per
 * second and handled on the main thread. onDestroyView and onDestroy dispose the Rx subscriptions
 * and unregister the receiver and EventBus.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.medal.AchievementBean;
import com.hb.devices.bo.medal.MedalRecord;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.ActivitySupportEvent;
import com.brirenia.common.bean.CalendarHealthCircleBean;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.xpopupview.impl.SharePopupView;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.CheckDistanceActivity;
import com.brirenia.elsadex.activitydata.activity.DailyDataActivity;
import com.brirenia.elsadex.activitydata.activity.DailySummaryActivity;
import com.brirenia.elsadex.activitydata.activity.DynamicConsumptionActivity;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;
import com.brirenia.elsadex.activitydata.activity.HourlyActivityDetailActivity;
import com.brirenia.elsadex.activitydata.activity.StepsDetailActivity;
import com.brirenia.elsadex.activitydata.adapter.MedalAdapter;
import com.brirenia.elsadex.activitydata.adapter.TrainingItemAdapter;
import com.brirenia.elsadex.activitydata.databinding.FragmentActivitydataBinding;
import com.tencent.mmkv.MMKV;

import core.app.common.event.SignalSubject;
import app.event.TabRefreshEvent;
import app.event.AccountEvent;
import app.event.TimeHoursChangeEvent;
import app.event.UnitChangedEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.DateUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import app.scale2.ScaleManager;
import lib.app.common.util.DensityUtils;
import base.app.data.AppConfig;
import core.app.module.stats.helper.ExtraListBuilder;
import lib.app.ui.sleep.calendar.HealthCircleScheme;
import core.app.medal.data.MedalRequester;
import app.control.stack.ActivityStack;
import app.control.ui.popup.config.PopupBuilder;
import app.control.popup.BaseExpandListener;
import app.callback.PairListener;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import app.scale.cache.ScaleDeviceCache;
import lib.data.core.manager.ActivityDataRequester;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import lib.data.core.manager.StatDataRequester;
import com.hb.devices.cache.DeviceCache;
import app.bluetooth.prompt.CommonUtil;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ActivityDataFragment extends BaseFragment implements CustomAdapt {


    private static final String TAG = "ActivityDataFragment";


    /**
     * Starts true so the first onResume runs delayLoad. onDestroyView and onDestroy set it back to
     * true, so a recreated view gets the full init again.
     */
    private boolean needsDelayLoad = true;


    private static HashMap<String, Boolean> dataCache = new HashMap<>();

    private Disposable resultDisposable;

    /**
     * The date this fragment last treated as today. requestToday and updateCurrentWeekDay(true)
     * set it. onResume compares it with the clock to detect a new day, and the refresh stream
     * compares the selected day against it.
     */
    private Date today;

    private boolean hasLoaded = false;

    private boolean forceShowVerifyView = false;

    /**
     * Created in onCreateView. requestToday, initView, initEvent, manualTriggleRefresh and the
     * timer consumers check it for null first; the event handlers and bindDayData use it directly.
     */
    private FragmentActivitydataBinding binding;


    private Disposable tabDisposable;


    private TrainingItemAdapter trainingAdapter;

    private MedalAdapter medalAdapter;

    private Disposable pendingDisposable;

    private Disposable observeDisposable;


    /**
     * Last seen 24-hour setting. initEvent sets it, and the ACTION_TIME_CHANGED branch compares
     * against it, so TimeHoursChangeEvent is posted only when the format actually flips.
     */
    private boolean is24Hour;


    /**
     * Passed to startProgressAnimation and then reset to false, so a true value affects only the
     * next ring animation.
     */
    private boolean shouldAnimateRing = false;


    /**
     * Android recreates fragments through the public no-argument constructor, so this one must
     * stay.
     */
    public ActivityDataFragment() {
        // Required empty constructor
    }

    /**
     * Looked up inside layoutTraining by initView. The training callback in loadTrainingAndMedals
     * uses it without a null check, so that request must not be sent before initView has run.
     */
    private RecyclerView trainingRecycler;

    private LinearLayout linearLayout;


    /**
     * A fragment the system recreates goes through the no-argument constructor, so this flag is
     * false in that case.
     */
    public ActivityDataFragment(boolean f) {
        forceShowVerifyView = f;
    }

    /**
     * Callback for the requested week's activity data.
     */

    private ResultCallback<Map<String, HbActivityBean>> dataCallback;
    /**
     * The popup instance used to share.
     */
    private SharePopupView sharePopup;


    /**
     * Whether timeReceiver is registered.
     */
    private boolean isRegistered;

    /**
     * Registered in initEvent for the three actions below. Each branch signals timeSubject, whose
     * throttled consumer refreshes the calendar. timeSubject is null before initObservable runs
     * and after onDestroy, hence the null checks.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_TICK:
                    // ACTION_TIME_TICK arrives every minute. Only the tick that starts a new day
                    // signals, so the calendar refreshes once at day rollover rather than each
                    // minute.
                    if (DateUtils.isStartOfDay(new Date())) {
                        if (timeSubject != null) {
                            timeSubject.getSubject().onNext(new Object());
                        }
                    }
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    if (timeSubject != null) {
                        timeSubject.getSubject().onNext(new Object());
                    }
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    // The comparison runs before is24Hour is reassigned, so the event fires only
                    // on a real 12/24-hour change. A plain clock change still signals timeSubject
                    // below.
                    if (DateUtils.is24HourFormat(context) != is24Hour) {
                        EventBus.getDefault().post(new TimeHoursChangeEvent());
                    }
                    is24Hour = DateUtils.is24HourFormat(context);
                    if (timeSubject != null) {
                        timeSubject.getSubject().onNext(new Object());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private static final int REQUEST_CODE_STEPS = 3;



    /**
     * Holds a day's or the device's configType + 1. bindDayData sets 0 when the selected day has
     * no entry in a full result, which greys out sharing. Only at 2 does bindDayData push the
     * heart-rate switch to the ring view. The value is passed to ExerciseDetailActivity.
     */
    private int supportHeartRate = 2;
    /**
     * Heart-rate switch state from the last bound day. It resets to true when a full result has no
     * entry for the selected day.
     */
    private boolean heartRateOnOff = true;
    /**
     * Cleared at the start of each bindDayData and copied from the day's bean. It is forwarded as
     * an extra to ExerciseDetailActivity.
     */
    private boolean isExecHeartRate;

    /**
     * Seeds supportHeartRate from the device's config for today before any data arrives, using the
     * same +1 shift as bindDayData so both read the same scale. Called from onActivityCreated.
     */
    private void updateRingState() {
        int ringState = DeviceCache.getTodayConfigType() + 1;
        Logger.debug("获取今天设备【环】的状态---> " + (ringState - 1));
        if (supportHeartRate != ringState) {
            supportHeartRate = ringState;
        }
    }


    /**
     * Looks up the calendar's selected day in a week's map and updates the share button, the three
     * rings, the value texts and the distance, converted to the user's unit. When today is
     * selected, it then adds placeholder beans for the rest of the week to the caller's map and
     * rebuilds the calendar's per-day ring marks. isFromSuppying marks a supplementary result: if
     * the selected day is missing, the method returns before touching any view, so a partial
     * result cannot blank the current display.
     */
    private void bindDayData(Map<String, HbActivityBean> activityMap, boolean isFromSuppying) {
        // Results can arrive after the fragment is detached, and getString throws when the
        // fragment is not attached.
        if (!isAdded()) {
            return;
        }
        // The key comes from the calendar's selection rather than from the clock, so one callback
        // serves whichever day is selected.
        Date selectedDate = new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
        String dateKey = DateUtils.formatDateKey(selectedDate);
        HbActivityBean dailyActivity = null;
        int totalActivityTime = 0;
        int standUpCount = 0;
        int totalStepCount = 0;
        int totalCalory = 0;
        // Every branch below assigns this. Java requires that before the distance block can read
        // it.
        int totalDistance;
        isExecHeartRate = false;
        // A key that maps to null takes the inner else branch: the totals become zero but
        // supportHeartRate and heartRateOnOff keep their old values. A missing key resets both in
        // a full result.
        if (activityMap.containsKey(dateKey)) {
            dailyActivity = activityMap.get(dateKey);
            if (dailyActivity != null) {
                totalActivityTime = dailyActivity.total_activity_time;
                standUpCount = dailyActivity.stand_up_count;
                totalStepCount = dailyActivity.total_step_count;
                totalCalory = dailyActivity.total_calory;
                totalDistance = dailyActivity.total_distance;
                int heartRateType = dailyActivity.configType + 1;
                if (supportHeartRate != heartRateType) {
                    supportHeartRate = heartRateType;
                }
                // The new switch state is pushed to the ring view only for type 2, and only when
                // it differs from what the view already shows.
                if (heartRateOnOff != dailyActivity.isHeartRateOpen()) {
                    heartRateOnOff = dailyActivity.isHeartRateOpen();
                    if (supportHeartRate == 2 && heartRateOnOff != binding.healthCircleView.heartRateOn) {
                        binding.healthCircleView.setHeartRateOnOff(heartRateOnOff);
                    }
                }
                isExecHeartRate = dailyActivity.isExecHeartRate;
            } else {
                totalActivityTime = 0;
                standUpCount = 0;
                totalStepCount = 0;
                totalCalory = 0;
                totalDistance = 0;
            }
        } else {
            totalActivityTime = 0;
            standUpCount = 0;
            totalStepCount = 0;
            totalCalory = 0;
            totalDistance = 0;
            if (isFromSuppying) {
                return;
            } else {
                supportHeartRate = 0;
                heartRateOnOff = true;
            }
        }

        // Sharing is enabled when any of three values is nonzero: exercise minutes (counted only
        // when supportHeartRate is not 1), stand count or step count. Example: supportHeartRate 1,
        // 30 minutes, 0 stands and 0 steps gives a disabled button; with supportHeartRate 2 the
        // same day enables it.
        if (supportHeartRate == 0) {
            binding.ivActvShare.setEnabled(false);
            binding.ivActvShare.setImageResource(R.drawable.ic_shareh);
        } else if ((supportHeartRate != 1 && totalActivityTime != 0) || standUpCount != 0 || totalStepCount != 0) {
            binding.ivActvShare.setEnabled(true);
            binding.ivActvShare.setImageResource(R.drawable.share);
        } else {
            binding.ivActvShare.setEnabled(false);
            binding.ivActvShare.setImageResource(R.drawable.ic_shareh);
        }

        int exerciseTarget = UserDataManager.getTarget().getExercise();
        boundExerciseTarget = exerciseTarget;
        // In the main ring view, exercise drives the third ring, standing the first and steps the
        // second. The share click copies the texts with the same mapping.
        int targetThird = getExercisePercent(dailyActivity);
        boolean needUpdateCurrentThird = false;
        // Each ring is set only when its value changed, and the three flags are collected, so the
        // animation starts once after all updates, and not at all when nothing changed.
        if (targetThird != binding.healthCircleView.getCurrentThird()) {
            binding.healthCircleView.setCurrentThird(targetThird);
            needUpdateCurrentThird = true;
        }
        binding.tvAcdataExerciseValue.setText(totalActivityTime + "/" + exerciseTarget);

        int standingGoal = UserDataManager.getTarget().getStanding();
        int targetFirst = getStandPercent(dailyActivity);
        boolean needUpdateCurrentFirst = false;
        if (targetFirst != binding.healthCircleView.getCurrentFirst()) {
            binding.healthCircleView.setCurrentFirst(targetFirst);
            needUpdateCurrentFirst = true;
        }
        binding.tvAcdataSportsValue.setText(standUpCount + "/" + standingGoal);

        // The same fallback as getStepPercent: a zero step goal in AppSettings falls back to the
        // user target, so the text and the ring use the same goal.
        int stepTarget = AppSettings.getStepGoal();
        if (stepTarget == 0) {
            stepTarget = UserDataManager.getTarget().getStepCount();
        }
        boolean needUpdateCurrentSecond = false;
        int targetSecond = getStepPercent(dailyActivity);
        if (targetSecond != binding.healthCircleView.getCurrentSecond()) {
            binding.healthCircleView.setCurrentSecond(targetSecond);
            needUpdateCurrentSecond = true;
        }
        if (needUpdateCurrentFirst || needUpdateCurrentSecond || needUpdateCurrentThird) {
            binding.healthCircleView.startProgressAnimation(shouldAnimateRing);
            shouldAnimateRing = false;
        }
        binding.tvAcdataStepsValue.setText(CommonUtil.formatNumber(totalStepCount, false, getActivity()) + "/" + CommonUtil.formatNumber(stepTarget, false, getActivity()));
        binding.tvAcdataCaloriesValue.setText(NumberFormatUtils.formatCalories(totalCalory) + "/" + CommonUtil.formatNumber(AppConfig.getInstance().getActivityTarget(), false, getActivity()));
        binding.tvAcdataEnergyConsumeUnit.setText(getString(R.string.thousand_cal_unit));

        // Unit 1 shows miles: meters are converted to feet and divided by 5280. Any positive
        // distance under 52.8 feet would round to 0.00, so it is raised to 0.01 mi.
        if (AppSettings.getUnitConfig().distance == 1) {
            int feet = ExtraListBuilder.metersToFeet(totalDistance);
            float miles = (float) feet / 5280;
            if (feet > 0 && miles < 0.01) {
                miles = 0.01f;
            }
            binding.tvAcdataDistanceValue.setText(NumberFormatUtils.formatDistance(miles));
            binding.tvAcdataDistanceUnit.setText(getString(R.string.devices_info_unit_item_distance_mi));
        } else {
            // Example: 1234 m gives 1.234 km. 5 m gives 0.005, which is raised to 0.01 so a
            // nonzero distance never shows as zero.
            float kmValue = (float) totalDistance / 1000;
            if (totalDistance > 0 && kmValue < 0.01) {
                kmValue = 0.01f;
            }
            binding.tvAcdataDistanceValue.setText(NumberFormatUtils.formatDistance(kmValue));
            binding.tvAcdataDistanceUnit.setText(getString(R.string.thousand_meter_unit));
        }

        if (DateUtils.isSameDate(new Date(), selectedDate)) {
            // Days of this week that are still ahead get empty entries
            List<DateUtils.WeekDay> dayRanges = DateUtils.getCurrentWeekDays();
            for (int i = 0; i < dayRanges.size(); i++) {
                DateUtils.WeekDay range = dayRanges.get(i);
                if (range.timeMillis > System.currentTimeMillis()) {
                    // Placeholders have zero counts and configType 1, so their calendar mark gets
                    // supportHeartRate 2. They are put into the map the caller passed in.
                    HbActivityBean mock = new HbActivityBean();
                    mock.stand_up_count = 0;
                    mock.total_activity_time = 0;
                    mock.total_step_count = 0;
                    mock.configType = 1;
                    activityMap.put(DateUtils.formatDateKey(new Date(range.timeMillis)), mock);
                }
            }
        }
        // If any entry throws IllegalArgumentException while its date is parsed or its scheme is
        // built, the whole scheme update is skipped and the calendar keeps its previous marks.
        try {
            HashMap<String, Calendar> sparseHashMap = new HashMap<>();
            for (Map.Entry<String, HbActivityBean> stringHbActivityBeanEntry : activityMap.entrySet()) {
                HbActivityBean item = stringHbActivityBeanEntry.getValue();
                CalendarHealthCircleBean circleBean = new CalendarHealthCircleBean();
                circleBean.currentFirst = getExercisePercent(item);
                circleBean.currentSecond = getStepPercent(item);
                circleBean.currentThird = getStandPercent(item);
                circleBean.supportHeartRate = item.configType + 1;
                // The map key is normalised and parsed to milliseconds, then split into year,
                // month and day. java.util.Calendar months start at zero, hence the + 1.
                String dateString = DateUtils.normalizeDateText(stringHbActivityBeanEntry.getKey() + "");
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTimeInMillis(DataParser.parseTime(dateString));

                // setSchemeDate takes a map keyed by each scheme calendar's string form. Two
                // identical createCalendar calls supply the key and the value.
                sparseHashMap.put(
                        HealthCircleScheme.createCalendar(
                                calendar.get(java.util.Calendar.YEAR),
                                calendar.get(java.util.Calendar.MONTH) + 1,
                                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                                circleBean).toString(),
                        HealthCircleScheme.createCalendar(
                                calendar.get(java.util.Calendar.YEAR),
                                calendar.get(java.util.Calendar.MONTH) + 1,
                                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                                circleBean)
                );
            }
            binding.wcAcvt.setSchemeDate(sparseHashMap);
            binding.wcAcvt.update();
        } catch (IllegalArgumentException ignored) {

        }

    }


    /**
     * The exercise goal that was used for the last bind. onUnitChangedEvent compares it with the
     * current goal to decide whether the day must be re-bound.
     */
    private int boundExerciseTarget;

    private int getExerciseTarget() {
        return boundExerciseTarget;
    }


    /**
     * Returns the stand count as a percentage of the user's goal, capped at 100. A null bean
     * counts as zero. A goal of 0 yields 100, since 0 < 0 is false, so there is no division by
     * zero. Example: 15 of 12 gives 100.
     */
    private int getStandPercent(HbActivityBean bean) {
        int standUpCount = 0;
        if (bean != null) {
            standUpCount = bean.stand_up_count;
        }
        int standingGoal = UserDataManager.getTarget().getStanding();
        int stepPercent = 100;

        if (standUpCount < standingGoal) {
            // The float result is truncated: 7 of 12 is 58.33, which becomes 58.
            stepPercent = (int) (((standUpCount * 1.0f) / (standingGoal * 1.0f)) * 100);
        }
        return stepPercent;
    }


    /**
     * Returns steps as a percentage of the step goal, capped at 100. The goal comes from
     * AppSettings and falls back to the user target when it is 0. Any nonzero step count shows at
     * least 1: a goal of 10000 with 50 steps gives 0.5, which truncates to 0 and is raised to 1.
     */
    private int getStepPercent(HbActivityBean bean) {
        int currentStepCount = 0;

        if (bean != null) {
            currentStepCount = bean.total_step_count;
        }
        int goal = AppSettings.getStepGoal();
        if (goal == 0) {
            goal = UserDataManager.getTarget().getStepCount();
        }

        int secondRingProgress = 100;

        if (currentStepCount < goal) {
            secondRingProgress = (int) (((currentStepCount * 1.0f) / (goal * 1.0f)) * 100);
            if (secondRingProgress < 1 && currentStepCount > 0) {
                secondRingProgress = 1;
            }
        }
        return secondRingProgress;

    }

    /**
     * The local exerciseGoal holds the day's total_activity_time, not a goal. The result is that
     * time as a percentage of the user's exercise goal, capped at 100. Example: 15 of 30 minutes
     * gives 50; a null bean gives 0 unless the goal is 0.
     */
    private int getExercisePercent(HbActivityBean bean) {
        int exerciseGoal = 0;

        if (bean != null) {
            exerciseGoal = bean.total_activity_time;
        }
        int goal = UserDataManager.getTarget().getExercise();
        int firstRingProgress = 100;

        if (exerciseGoal < goal) {
            firstRingProgress = (int) (((exerciseGoal * 1.0f) / (goal * 1.0f)) * 100);
        }
        return firstRingProgress;
    }


    /**
     * Stamps today and builds dataCallback, which requestDateData reuses later. Calendar
     * selections therefore have to come after this runs, or they pass a null callback. Full
     * results bind directly. Supplementary results go through handleSupplyResult, which binds only
     * when they contain the selected day.
     */
    private void requestToday() {
        if (binding == null) {
            return;
        }
        today = new Date();

        dataCallback = new ResultCallback<Map<String, HbActivityBean>>() {
            @Override
            public void onResult(Map<String, HbActivityBean> value) {
                ErrorLogger.logData("【活动TAB】页 --- 结果onResult回调了----> ", value, true);
                if (value != null) {
                    bindDayData(value, false);
                }
            }

            @Override
            public void onSupplyResult(Map<String, HbActivityBean> value) {
                handleSupplyResult(value);
            }
        };
        // The range ends at today rather than at the week's end. bindDayData fills the later days
        // with placeholders when today is selected.
        ActivityDataRequester.requestActivityData(DateUtils.formatDateKey(DateUtils.getWeekStart(today)), DateUtils.formatDateKey(today), dataCallback);
        manualTriggleRefresh(false);
    }

    private Disposable refreshDisposable;
    private SignalSubject<Object> refreshSubject;

    /**
     * Replaces any previous subscription so a second call cannot double-handle signals.
     * throttleFirst lets the first signal in each one-second window through and drops the rest. If
     * today is selected, the page scrolls to the top; otherwise the title resets and the calendar
     * scrolls back to today.
     */
    private void setupRefreshSubject() {
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        refreshSubject = new SignalSubject<>();
        refreshDisposable = Observable.create(refreshSubject).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object t) throws Exception {
                DateTime selectDateTime = new DateTime(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());

                // Comparing formatted date keys ignores the time of day. The comparison is against
                // the today field, not the clock.
                if (DateUtils.formatDateKey(today).equals(DateUtils.formatDateKey(selectDateTime.toDate()))) {
                    manualTriggleRefresh(true);
                } else {
                    binding.tvAcdataTittle.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                    binding.tvAcdataTittle.setText(DateUtils.formatDate(today, false));
                    binding.wcAcvt.scrollToCurrent();
                }
            }
        });
    }


    /**
     * Builds the share popup once; initView calls this only while sharePopup is null. beforeShow
     * turns on the popup's back button before each show. The share click fills in the popup's
     * values and shows it.
     */
    private void setupSharePopup() {
        sharePopup = new SharePopupView(getActivity());

        new PopupBuilder.Builder(getActivity()).setPopupCallback(new BaseExpandListener() {
            @Override
            public void beforeShow() {
                if (sharePopup != null) {
                    sharePopup.setLeftBackVisible(true);
                }
            }

            @Override
            public void onCreated() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public boolean onBackPressed() {
                return super.onBackPressed();
            }
        }).asCustom(sharePopup);
    }


    private Disposable delayDisposable;

    /**
     * A zero-delay timer observed on the main thread runs the init on a later main-loop turn
     * instead of inside onResume. Any pending run is disposed first. The order matters: initView
     * creates the recyclers and sets the calendar range before initEvent attaches listeners, and
     * requestToday creates dataCallback last.
     */
    private void delayLoad() {
        if (delayDisposable != null) {
            delayDisposable.dispose();
            delayDisposable = null;
        }
        delayDisposable = Observable.timer(0L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                initView();
                initEvent();
                requestToday();
            }
        });
    }



    /**
     * Sets the title to today and the week's first day from the calendar mode (1 Sunday, 2 Monday,
     * 7 Saturday); any other mode leaves the calendar as it is. The range is set before
     * scrollToCurrent so that today lies inside it.
     */
    private void updateHeader() {
        binding.tvAcdataTittle.setText(DateUtils.formatDate(new Date(), false));

        switch (DateUtils.getCalendarMode()) {
            case 1:
                binding.wcAcvt.setWeekStarWithSun();
                break;
            case 2:
                binding.wcAcvt.setWeekStarWithMon();
                break;
            case 7:
                binding.wcAcvt.setWeekStarWithSat();
                break;
            default:
                break;
        }
        initCalendarRange();
        binding.wcAcvt.scrollToCurrent();
    }


    /**
     * Shared by dataCallback.onSupplyResult and onActivitySupportEvent. A null or empty map, or
     * one without the selected day, is ignored; otherwise the map is bound as a supplementary
     * result.
     */
    private void handleSupplyResult(Map<String, HbActivityBean> activityMap) {
        ErrorLogger.logData("【活动TAB】页 --- 结果补充onSupplyResult回调了----> ", activityMap, true);
        if (activityMap != null && activityMap.size() > 0) {
            Date selectedDate = new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
            String dateKey = DateUtils.formatDateKey(selectedDate);
            boolean hasSelectedDate = activityMap.containsKey(dateKey);
            if (!hasSelectedDate) {
                return;
            }
            bindDayData(activityMap, true);
        }
    }


    /**
     * Sends two independent requests for the day that contains timeMillis. A null or empty answer
     * hides its section. Both callbacks touch the recyclers that initView creates.
     */
    private void loadTrainingAndMedals(long timeMillis) {
        StatDataRequester.requestTrainData(timeMillis, new ResultCallback<List<HealthTrainBean>>() {
            @Override
            public void onResult(List<HealthTrainBean> value) {
                if (trainingAdapter != null && value != null && value.size() > 0) {
                    // Reverses the received list in place before handing it to the adapter.
                    Collections.reverse(value);
                    trainingAdapter.resetTraings(value);
                    trainingRecycler.setVisibility(View.VISIBLE);
                    binding.layoutTraining.setVisibility(View.VISIBLE);
                } else {
                    trainingRecycler.setVisibility(View.GONE);
                    binding.layoutTraining.setVisibility(View.GONE);
                }
            }
        });

        // The medal window runs from normalizeDate of the day to getEndOfPeriod of the same day.
        MedalRequester.requestMedals(DateUtils.normalizeDate(new Date(timeMillis)).getTime(), DateUtils.getEndOfPeriod(new Date(timeMillis)).getTime(), new ResultCallback<List<MedalRecord>>() {
            @Override
            public void onResult(List<MedalRecord> value) {
                if (medalAdapter != null && value != null && value.size() > 0) {
                    // Clears the adapter's own list, refills it and notifies once. An isAchieved
                    // value of 1 becomes true and any other value false.
                    medalAdapter.getData().clear();
                    for (MedalRecord medal : value) {
                        AchievementBean achievement = new AchievementBean();
                        achievement.type = medal.achievementType;
                        achievement.isAchieved = medal.isAchieved == 1;
                        achievement.achieveTime = medal.lastTime;
                        achievement.achievedCount = medal.count;
                        medalAdapter.getData().add(achievement);
                    }

                    medalAdapter.notifyDataSetChanged();
                    medalRecycler.setVisibility(View.VISIBLE);
                    binding.layoutMedal.setVisibility(View.VISIBLE);
                    // The return keeps a filled list visible. Only an empty, null or adapter-less
                    // result falls through to hide the section.
                    return;
                }
                medalRecycler.setVisibility(View.GONE);
                binding.layoutMedal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The earliest selectable day is one year back, unless MMKV holds a nonzero
     * "minumum_check_data_date". The latest is today. This runs again on a new day, so the upper
     * bound moves forward.
     */
    private void initCalendarRange() {
        int[] minumumDate = DateUtils.getYmd(new Date(DateTime.now().minusYears(1).getMillis()));

        long minumumMills = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        if (minumumMills != 0) {
            minumumDate = DateUtils.getYmd(new Date(minumumMills));
        }

        int[] maximumDate = DateUtils.getYmd(new Date());
        // getYmd returns year, month and day at indexes 0 to 2, in the order setRange expects.
        binding.wcAcvt.setRange(minumumDate[0], minumumDate[1], minumumDate[2], maximumDate[0], maximumDate[1], maximumDate[2]);
    }


    /**
     * Re-requests the week that holds selectTime through the shared dataCallback, then reloads
     * that day's trainings and medals. The current week is requested only up to today; any other
     * week from its start to its end. The weeks are compared by the formatted keys of their start
     * dates.
     */
    private void requestDateData(Date selectTime) {
        // This local today shadows the field and reads the clock.
        Date today = new Date();

        boolean thisWeekState = DateUtils.formatDateKey(DateUtils.getWeekStart(selectTime)).equals(DateUtils.formatDateKey(DateUtils.getWeekStart(today)));
        if (thisWeekState) {

            ActivityDataRequester.requestActivityData(DateUtils.formatDateKey(DateUtils.getWeekStart(today)), DateUtils.formatDateKey(today), dataCallback);
        } else {
            Date weekStart = DateUtils.getWeekStart(selectTime);
            Date weekEnd = DateUtils.getWeekEnd(selectTime);
            ActivityDataRequester.requestActivityData(DateUtils.formatDateKey(weekStart), DateUtils.formatDateKey(weekEnd), dataCallback);
        }
        long timeMillis = selectTime.getTime();
        loadTrainingAndMedals(timeMillis);
    }

    /**
     * Wires the click listeners, the time receiver, the two throttled streams and the ring's
     * progress listener. The receiver is registered only once, even if this method runs again.
     */
    private void initEvent() {
        if (binding == null) {
            return;
        }
        binding.ivActvTotal.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                ActivityStack.getInstance().startActivity(DailyDataActivity.class);
            }
        });
        binding.ivActvShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.track("APP首页每日概览分享", "类型", DeviceCache.getBindDevice().getDeviceType());
                // Does nothing while the popup is already showing. Otherwise it copies the current
                // texts, ring values and date into the popup before refreshing and showing it.
                if (sharePopup != null && !sharePopup.isShow()) {
                    sharePopup.thirdValueText = binding.tvAcdataExerciseValue.getText().toString();
                    sharePopup.firstValueText = binding.tvAcdataSportsValue.getText().toString();
                    sharePopup.secondValueText = binding.tvAcdataStepsValue.getText().toString();
                    sharePopup.currentFirst = binding.healthCircleView.getCurrentFirst();
                    sharePopup.currentSecond = binding.healthCircleView.getCurrentSecond();
                    sharePopup.currentThird = binding.healthCircleView.getCurrentThird();
                    sharePopup.supportHeartRate = binding.healthCircleView.getSupportHeartRate();
                    sharePopup.heartRateOn = binding.healthCircleView.heartRateOn;
                    sharePopup.dateText = DateUtils.formatDate(new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis()), true);
                    sharePopup.refreshContent();
                    sharePopup.show();
                }
            }
        });
        binding.ivAcdataBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                HelpDialogHelper.open(getContext(), DailySummaryActivity.class);
            }
        });
        binding.llAcvtExercize.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.track("APP首页锻炼分钟", "类型", DeviceCache.getBindDevice().getDeviceType());
                // Records the selected day under this MMKV key before each detail screen opens.
                // The other detail clicks below do the same.
                MMKV.defaultMMKV().putLong("first_page_selected_date", binding.wcAcvt.getSelectedCalendar().getTimeInMillis());

                Intent intent = new Intent(getContext(), ExerciseDetailActivity.class);
                intent.putExtra("supportHeartRate", supportHeartRate);
                intent.putExtra("heartRateOnOff", heartRateOnOff);
                intent.putExtra("isExecHeartRate", isExecHeartRate);
                startActivity(intent);
            }
        });
        binding.llStandbyTimes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.track("APP首页活跃小时", "类型", DeviceCache.getBindDevice().getDeviceType());
                MMKV.defaultMMKV().putLong("first_page_selected_date", binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
                startActivity(new Intent(getContext(), HourlyActivityDetailActivity.class));
            }
        });
        binding.llStepsNums.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.track("APP首页步数", "类型", DeviceCache.getBindDevice().getDeviceType());
                MMKV.defaultMMKV().putLong("first_page_selected_date", binding.wcAcvt.getSelectedCalendar().getTimeInMillis());

                Intent intent = new Intent(getContext(), StepsDetailActivity.class);
                // Started for a result. onActivityResult re-requests the selected day when
                // REQUEST_CODE_STEPS comes back, whatever the result code.
                startActivityForResult(intent, REQUEST_CODE_STEPS);
            }
        });
        binding.rlAcdataDynamicConsume.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.track("APP首页动态消耗", "类型", DeviceCache.getBindDevice().getDeviceType());
                MMKV.defaultMMKV().putLong("first_page_selected_date", binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
                startActivity(new Intent(getContext(), DynamicConsumptionActivity.class));
            }
        });
        binding.rlAcdataCheckDistance.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.track("APP首页距离", "类型", DeviceCache.getBindDevice().getDeviceType());
                MMKV.defaultMMKV().putLong("first_page_selected_date", binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
                startActivity(new Intent(getContext(), CheckDistanceActivity.class));
            }
        });
        is24Hour = DateUtils.is24HourFormat(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // isRegistered keeps a repeated initEvent from registering the receiver twice, and lets
        // onDestroy unregister it exactly once.
        if (!isRegistered) {
            getContext().registerReceiver(timeReceiver, intentFilter);
        }
        isRegistered = true;
        initObservable();

        binding.wcAcvt.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {}

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Date timestamp = new Date(calendar.getTimeInMillis());
                binding.tvAcdataTittle.setText(DateUtils.formatDate(timestamp, false));
                DateUtils.normalizeDate(timestamp);
                DateUtils.normalizeDate(new Date());
                requestDateData(timestamp);
            }
        });
        binding.wcAcvt.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            // weekCalendars.get(0) is the first day of the week now shown; the selection is then
            // moved one week to match the swipe.
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {
                long timeInMillis = weekCalendars.get(0).getTimeInMillis();
                Date scrollTime = new Date(timeInMillis);
                Date dateToUpdate = new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
                DateTime dateTime = new DateTime(dateToUpdate);
                Date mDataToUpdate = new Date();
                // Move the selection one week back or forward with the swipe, but not past today
                if (DateUtils.normalizeDate(scrollTime).before(DateUtils.getWeekStart(DateUtils.normalizeDate(mDataToUpdate)))) {
                    if (DateUtils.normalizeDate(scrollTime).before(DateUtils.getWeekStart(DateUtils.normalizeDate(dateToUpdate)))) {
                        mDataToUpdate = dateTime.minusDays(7).toDate();
                    } else {
                        mDataToUpdate = dateTime.plusDays(7).toDate();
                    }
                } else {
                    if (DateUtils.normalizeDate(scrollTime).before(DateUtils.getWeekStart(DateUtils.normalizeDate(dateToUpdate)))) {
                        mDataToUpdate = dateTime.minusDays(7).toDate();
                    } else {
                        Date tempTime = dateTime.plusDays(7).toDate();
                        if (!DateUtils.normalizeDate(tempTime).after(DateUtils.normalizeDate(mDataToUpdate))) {
                            mDataToUpdate = tempTime;
                        }
                    }
                }
                if (weekChangeDisposable != null) {
                    weekChangeDisposable.dispose();
                    weekChangeDisposable = null;
                }
                Date targetDate = mDataToUpdate;
                // Earlier pending scrolls are disposed, so only the last of several quick swipes
                // acts. After 100 ms the calendar selects the target day, which fires
                // onCalendarSelect.
                weekChangeDisposable = Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (binding == null) {
                                    return;
                                }
                                int[] date = DateUtils.getYmd(targetDate);
                                binding.wcAcvt.scrollToCalendar(date[0], date[1], date[2]);
                            }
                        });
            }
        });
        // Tapping the title resets its colour and text and returns the calendar to today.
        binding.tvAcdataTittle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                Date today = new Date();
                binding.tvAcdataTittle.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                binding.tvAcdataTittle.setText(DateUtils.formatDate(today, false));
                binding.wcAcvt.scrollToCurrent();
            }
        });
        setupRefreshSubject();
        // The flag starts at 0.24 alpha and brightens with the ring animation by 0.24 + percent *
        // 0.76 * progress / 100. With getProgressPercent() at 1, progress 50 gives 0.62 and
        // progress 100 gives 1.0.
        binding.ivAcdataFlag.setAlpha(0.24f);
        binding.healthCircleView.setListener(new HealthCircleView.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                float alpha = 0.24f + (binding.healthCircleView.getProgressPercent() * 0.76f * progress / 100f);
                binding.ivAcdataFlag.setAlpha(alpha);
            }
        });
    }

    private Disposable weekChangeDisposable;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads whichever day is still selected, so edits made on the steps screen show up here.
        if (requestCode == REQUEST_CODE_STEPS) {
            Date dateToRequest = new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
            requestDateData(dateToRequest);
        }
    }

    private SignalSubject<Object> timeSubject;

    /**
     * Replaces any earlier subscription, as setupRefreshSubject does. Signals from timeReceiver,
     * at most one per second, refresh the calendar, recompute its range and, after 500 ms, scroll
     * back to today and reset the today field.
     */
    private void initObservable() {
        if (observeDisposable != null) {
            observeDisposable.dispose();
            observeDisposable = null;
        }
        timeSubject = new SignalSubject<>();
        observeDisposable = Observable.create(timeSubject).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object t) throws Exception {
                new Date();
                binding.wcAcvt.update();
                initCalendarRange();
                updateCurrentWeekDay(true);
            }
        });
    }


    /**
     * Sharing stays disabled until data is bound. Both adapters start without data, and both lists
     * start hidden with 8 dp spacing between items. The final call loads trainings and medals for
     * the current moment.
     */
    private void initView() {
        if (binding == null) {
            return;
        }
        binding.ivActvShare.setEnabled(false);
        binding.ivActvShare.setImageResource(R.drawable.ic_shareh);
        updateHeader();
        if (sharePopup == null) {
            setupSharePopup();
        }
        trainingAdapter = new TrainingItemAdapter(null);
        trainingRecycler = (RecyclerView) binding.layoutTraining.findViewById(R.id.rcv_card_training);
        trainingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        trainingRecycler.setAdapter(trainingAdapter);
        binding.layoutTraining.setVisibility(View.GONE);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(DensityUtils.dpToPx(8.0f), false);
        trainingRecycler.addItemDecoration(spacesItemDecoration);

        medalAdapter = new MedalAdapter(getContext(), R.layout.item_achievement, R.layout.medal_header, null);
        medalRecycler = (RecyclerView) binding.layoutMedal.findViewById(R.id.rcv_medal);
        medalRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        medalRecycler.setAdapter(medalAdapter);
        binding.layoutMedal.setVisibility(View.GONE);
        SpacesItemDecoration spacesItemDecoData = new SpacesItemDecoration(DensityUtils.dpToPx(8.0f), false);
        medalRecycler.addItemDecoration(spacesItemDecoData);


        loadTrainingAndMedals(System.currentTimeMillis());
    }

    private RecyclerView medalRecycler;

    /**
     * When the device is syncing, connecting or disconnected, fromSwipe is forced to true so the
     * scroll view returns to the top. In any other state, only a true argument scrolls.
     */
    private void manualTriggleRefresh(boolean fromSwipe) {
        if (binding == null) {
            return;
        }

        // 7000: syncing, 7001: connecting
        int status = ActivityRecordManager.getDeviceStatus();
        if (status == 7000) {
            if (!ScaleDeviceCache.isSyncing()) {
                String.format(getString(R.string.synced), "0%");
            }
            fromSwipe = true;
        } else if (status == 7001) {
            getString(R.string.device_connecting);
            fromSwipe = true;
        } else if (ActivityRecordManager.isDeviceDisconnected()) {
            getString(R.string.device_disconnect);
            fromSwipe = true;
        }
        if (fromSwipe) {
            binding.nsvFgAcdt.smoothScrollTo(0, 0);
        }
    }

    /**
     * Only with a bound scale: pushes the app's unit configuration to the scale and logs the reply
     * code and value.
     */
    private void setScaleUnit() {
        if (ScaleDeviceCache.isScaleBound()) {
            ScaleManager.getInstance().saveUnit(AppSettings.getUnitConfig(), new PairListener() {
                @Override
                public void accept(int code, String value) {
                    Logger.info(" 体重秤", "体重秤切换单位++++" + code + "::" + value);
                }
            });
        }
    }

    private Disposable weekDayDisposable;

    /**
     * Disposes any pending run and waits 500 ms before scrolling the calendar to today. When
     * refresh is true it also updates the today field, so onResume's new-day check compares
     * against the new date.
     */
    private void updateCurrentWeekDay(boolean refresh) {
        if (weekDayDisposable != null) {
            weekDayDisposable.dispose();
            weekDayDisposable = null;
        }
        weekDayDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (binding == null) {
                            return;
                        }
                        binding.wcAcvt.scrollToCurrent();
                        if (refresh) {
                            today = new Date();
                        }
                    }
                });
    }


    /**
     * EventBus throws on a duplicate register, hence the check. The distance unit label is set
     * from the unit configuration before any data arrives, and updateRingState seeds the ring
     * type.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (binding != null) {
            boolean kmVal1 = AppSettings.getUnitConfig().distance == 1;
            if (kmVal1) {
                binding.tvAcdataDistanceUnit.setText(getString(R.string.devices_info_unit_item_distance_mi));
            } else {
                binding.tvAcdataDistanceUnit.setText(getString(R.string.thousand_meter_unit));
            }
        }
        updateRingState();
    }


    /**
     * Unregisters the bus and the receiver and disposes the throttled streams. dataCallback and
     * both subjects are cleared, and the null checks in timeReceiver rely on that. needsDelayLoad
     * goes back to true so a reused instance initialises again.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (isRegistered) {
            isRegistered = false;
            getContext().unregisterReceiver(timeReceiver);
        }

        needsDelayLoad = true;
        isRegistered = false;
        dataCallback = null;

        if (observeDisposable != null) {
            observeDisposable.dispose();
            observeDisposable = null;
        }
        timeSubject = null;

        if (resultDisposable != null) {
            resultDisposable.dispose();
            resultDisposable = null;
        }

        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        refreshSubject = null;
        super.onDestroy();
    }

    /**
     * Disposes the view-scoped timers so none of them runs against this view later. It also
     * detaches the ring listener and sets needsDelayLoad, so the next view is fully initialised on
     * resume.
     */
    @Override
    public void onDestroyView() {
        if (tabDisposable != null) {
            tabDisposable.dispose();
            tabDisposable = null;
        }

        if (pendingDisposable != null) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
        if (weekChangeDisposable != null) {
            weekChangeDisposable.dispose();
            weekChangeDisposable = null;
        }
        if (weekDayDisposable != null) {
            weekDayDisposable.dispose();
            weekDayDisposable = null;
        }
        if (delayDisposable != null) {
            delayDisposable.dispose();
            delayDisposable = null;
        }
        binding.healthCircleView.setListener(null);
        needsDelayLoad = true;
        super.onDestroyView();
        Logger.info(TAG, " onDestroyView ");
    }

    /**
     * Inflates the data-binding layout without attaching it to the container; the fragment manager
     * attaches the returned root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.fragment_activitydata, container, false);
        Logger.debug("ActivityDataFragment onCreateView");
        return binding.getRoot();
    }

    /**
     * Entry point for automatic sync. With a false argument, manualTriggleRefresh scrolls to the
     * top only when the device state forces it.
     */
    public void syncDataAction() {
        Logger.debug("【自动同步】ActivityDataFragment---去刷新数据了----");
        manualTriggleRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsDelayLoad is true for the first resume and again after onDestroyView or onDestroy, so
        // the full init runs once per view. Later resumes refresh the calendar only when today was never set
        // or the day has rolled over.
        if (needsDelayLoad) {
            needsDelayLoad = false;
            delayLoad();
        } else if (binding == null) {
            return;
        } else if (today == null) {
            binding.wcAcvt.update();
            updateCurrentWeekDay(true);
        } else if (!DateUtils.isSameDay(today.getTime(), new Date().getTime())) {
            binding.wcAcvt.update();
            initCalendarRange();
            updateCurrentWeekDay(true);
        }
    }


    /**
     * Acts only for tab index 0. A refresh request goes through the throttled refreshSubject,
     * which moves to the main thread. Otherwise the calendar is brought back to today if another
     * day is selected.
     */
    @Subscribe
    public void onTabFragmentRefreshEvent(TabRefreshEvent event) {
        final int actualIndex = 0;
        if (event.getTabIndex() == actualIndex) {
            Date today = new Date();
            if (event.isRefresh()) {
                if (refreshSubject != null) {
                    refreshSubject.getSubject().onNext(new Object());
                }
            } else {
                String todayKey = DateUtils.formatDateKey(today);
                String selectDateKey = DateUtils.formatDateKey(new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis()));
                if (!selectDateKey.equals(todayKey)) {
                    binding.tvAcdataTittle.setText(DateUtils.formatDate(today, false));
                    binding.tvAcdataTittle.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                    binding.wcAcvt.scrollToCurrent();
                }
            }
        }
    }

    /**
     * Delivered on the main thread. A null event or an empty result is ignored; anything else is
     * bound as a supplementary result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivitySupportEvent(ActivitySupportEvent event) {
        if (event == null || ListUtils.isEmpty(event.result)) {
            return;
        }
        Logger.debug("主页---接收到大补缺通知，开始更新UI...");
        handleSupplyResult(event.result);
    }

    /**
     * With isBaseOnWidth true, AutoSize scales this screen against a design width of 375 dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "圆环整体";
    }

    /**
     * Any AccountEvent re-requests the selected week, so the rings are recomputed against the
     * current goals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetChangedEvent(AccountEvent event) {
        Date dateToRequest = new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
        requestDateData(dateToRequest);
    }

    /**
     * The flags are checked in order (weekStart, changed, updated, weight), and only the first
     * true one is handled. The weekStart branch uses the same mode mapping as updateHeader. The
     * updated branch reloads only when the exercise goal differs from the one last bound and the
     * exercise row is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChangedEvent(UnitChangedEvent event) {
        if (event.weekStart) {
            switch (DateUtils.getCalendarMode()) {
                case 1:
                    binding.wcAcvt.setWeekStarWithSun();
                    break;
                case 2:
                    binding.wcAcvt.setWeekStarWithMon();
                    break;
                case 7:
                    binding.wcAcvt.setWeekStarWithSat();
                    break;
                default:
                    break;
            }
        } else if (event.changed) {
            Date dateToRequest = new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
            requestDateData(dateToRequest);
        } else if (event.updated) {
            int myExerciseGoal = UserDataManager.getTarget().getExercise();
            if (getExerciseTarget() != myExerciseGoal && binding.llAcvtExercize.getVisibility() == View.VISIBLE) {
                Date dateToRequest = new Date(binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
                requestDateData(dateToRequest);
            }
        } else if (event.weight) {
            setScaleUnit();
        }
    }
}
