/*
 * Shows one family member's activity, sleep and heart-rate figures for a day chosen on a week
 * calendar, along with progress circles for each day of that week. onCreate reads the member and
 * viewer beans from the intent, decides which cards may show, switches the device database to the
 * member's uid, prepares the calendar, listeners and callbacks, and then loads the account targets
 * before calling requestHealthData. requestHealthData fetches the selected week from the server,
 * saves it locally and reloads local data. Local query results come back through the four callback
 * fields to the methods that fill the summary, week circles, heart-rate card and sleep card. The
 * accountTarget, the two visibility flags and weekChanging are shared by these paths, so
 * initCallbacks must run before any request.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.db.DeviceDbHelp;
import com.brirenia.common.bean.CalendarHealthCircleBean;
import com.brirenia.common.bean.FamilyMemberAccountBean;
import com.brirenia.common.bean.FamilyMemberBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.HealthActivityListResult;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyHealthDataBinding;
import com.tencent.mmkv.MMKV;

import app.account.AccountDaoUtil;
import lib.app.core.account.user.UserDataManager;
import app.log.Logger;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeRangeFormatter;
import app.bluetooth.prompt.ToastUtils;
import app.bluetooth.prompt.CommonUtil;
import app.base.health.FeatureSupport;
import core.app.module.stats.helper.ExtraListBuilder;
import lib.app.ui.sleep.calendar.HealthCircleScheme;
import app.data.core.format.TrainingTextFormatter;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import app.core.base.parse.DataParser;
import app.device.core.sync.HealthDataSaver;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Every progress value and summary text is measured against accountTarget. That field starts as an
 * empty bean and is replaced only when the target lookup in onCreate succeeds.
 */
public class FamilyMemberHealthDataActivity extends BaseFamilyActivity {
    private boolean isSelf = false;
    private ActivityFamilyHealthDataBinding binding;
    private Disposable dataSubscription;
    /**
     * Mirrors isHeartRateOpen() of the last day bean that was applied. It is reset to true when
     * the week result lacks the selected day.
     */
    private boolean heartRateOpen = true;
    private Disposable sleepSubscription;
    private Disposable supplySubscription;
    private Disposable weekSubscription;

    private AccountBean account = new AccountBean();
    private AccountTargetBean accountTarget = new AccountTargetBean();
    /**
     * True from a week swipe until its 100 ms timer fires. While it is set, a finished server save
     * does not reload local data, because the timer will request the week again.
     */
    private boolean weekChanging = false;
    private boolean execHeartRate;
    private FamilyMemberAccountBean roleMemberAccount;
    private FamilyMemberBean familyMember;
    private boolean hasActiveStatus = true;
    private boolean hasHealthStatus = true;
    /**
     * Holds the day bean's configType plus one, so a configType of 1 is stored as 2. It becomes 0
     * when the week result has no entry for the selected day.
     */
    private int supportHeartRate = 2;

    private ResultCallback<Map<String, HbActivityBean>> weekActivityCallback;

    private ResultCallback<HbActivityBean> dayActivityCallback;

    private ResultCallback<HbActivityBean> heartRateCallback;

    private ResultCallback<List<SleepInfoDayBean>> sleepCallback;

    /**
     * Written only by refreshDataForDate, with the last date picked on the calendar.
     */
    private Date queryDate = new Date();

    private void applyActivityData(Map<String, HbActivityBean> result, boolean isSupply) {
        // The selected calendar day is turned into the same key format that the result map uses,
        // so the day's bean can be looked up directly.
        Date selectedDate = new Date(this.binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
        String dateForServer = DateUtils.formatDateKey(selectedDate);
        this.execHeartRate = false;
        HbActivityBean activityBean = null;
        int minutes = 0;
        int standing = 0;
        int steps = 0;
        int calorie = 0;
        int distance = 0;
        if (result.containsKey(dateForServer)) {
            activityBean = result.get(dateForServer);
            if (activityBean != null) {
                minutes = activityBean.total_activity_time;
                standing = activityBean.stand_up_count;
                steps = activityBean.total_step_count;
                calorie = activityBean.total_calory;
                distance = activityBean.total_distance;
                int type = activityBean.configType;
                // configType is stored shifted by one, so configType 0 gives supportHeartRate 1.
                if (this.supportHeartRate != type + 1) {
                    this.supportHeartRate = type + 1;
                }
                if (this.heartRateOpen != activityBean.isHeartRateOpen()) {
                    this.heartRateOpen = activityBean.isHeartRateOpen();
                }
                this.execHeartRate = activityBean.isExecHeartRate;
            }
        } else {
            // A result without the selected day leaves the current summary and heart-rate state
            // untouched. Only the supply callback passes true here.
            if (isSupply) {
                return;
            }
            this.supportHeartRate = 0;
            this.heartRateOpen = true;
        }
        int targetExercise = this.accountTarget.exercise;
        // Each progress method checks hasActiveStatus and treats a null bean as zero, so this
        // works when the selected day had no entry.
        getExerciseProgress(activityBean);
        this.binding.tvAcdataExerciseValue.setText(minutes + "/" + targetExercise);
        int targetStanding = this.accountTarget.standing;
        getStandingProgress(activityBean);
        this.binding.tvAcdataSportsValue.setText(standing + "/" + targetStanding);
        int targetStep = this.accountTarget.stepCount;
        // A step target of 0 falls back to the user's default target, the same way getStepProgress
        // does.
        if (targetStep == 0) {
            targetStep = UserDataManager.getDefaultTarget().getStepCount();
        }
        getStepProgress(activityBean);
        this.binding.tvAcdataStepsValue.setText(CommonUtil.formatStepCount(steps, false, this) + "/" + CommonUtil.formatStepCount(targetStep, true, this));
        this.binding.tvAcdataCaloriesValue.setText(NumberFormatUtils.formatNumber(calorie) + "/" + CommonUtil.formatStepCount(this.accountTarget.activity, true, this));
        // Distance unit 1 takes the imperial branch. Meters become feet and then miles at 5280
        // feet per mile.
        if (AppSettings.getUnitBean().distance == 1) {
            int feet = ExtraListBuilder.metersToFeet(distance);
            float miles = ((float) feet) / 5280.0f;
            // A small but non-zero distance is shown as the smallest displayable value
            if (feet > 0 && ((double) miles) < 0.01d) {
                miles = 0.01f;
            }
            this.binding.tvAcdataDistanceValue.setText(NumberFormatUtils.formatDecimal(miles));
            this.binding.tvAcdataDistanceUnit.setText(getString(R.string.devices_info_unit_item_distance_mi));
        } else {
            float km = ((float) distance) / 1000.0f;
            // The same floor applies in kilometres: 5 m is 0.005 km and is shown as 0.01. A
            // distance of 0 stays 0.
            if (distance > 0 && ((double) km) < 0.01d) {
                km = 0.01f;
            }
            this.binding.tvAcdataDistanceValue.setText(NumberFormatUtils.formatDecimal(km));
            this.binding.tvAcdataDistanceUnit.setText(getString(R.string.thousand_meter_unit));
        }
        // Days of the current week that are still ahead get an empty entry
        if (DateUtils.isSameWeek(new Date(), selectedDate)) {
            // Any day of this week later than now is written into the result map, replacing an
            // entry with the same key. The caller's map is changed in place.
            List<DateUtils.WeekDay> weekList = DateUtils.getCurrentWeekDays();
            int index = 0;
            while (index < weekList.size()) {
                DateUtils.WeekDay weekItem = weekList.get(index);
                if (weekItem.timeMillis > System.currentTimeMillis()) {
                    HbActivityBean emptyBean = new HbActivityBean();
                    emptyBean.stand_up_count = 0;
                    emptyBean.total_activity_time = 0;
                    emptyBean.total_step_count = 0;
                    // configType 1 marks these future days, and it becomes supportHeartRate 2 on
                    // the circle.
                    emptyBean.configType = 1;
                    result.put(DateUtils.formatDateKey(new Date(weekItem.timeMillis)), emptyBean);
                }
                index++;
            }
        }
        try {
            // Scheme entries are keyed by the Calendar's toString, and the library uses that key
            // to match days. Get fields 1, 2 and 5 are YEAR, zero-based MONTH (hence +1) and
            // DAY_OF_MONTH.
            HashMap<String, Calendar> weekDatas = new HashMap<>();
            for (Map.Entry<String, HbActivityBean> entryWeek : result.entrySet()) {
                HbActivityBean weekBean = entryWeek.getValue();
                Logger.log("week key:" + entryWeek.getKey());
                CalendarHealthCircleBean healthCircleBean = new CalendarHealthCircleBean();
                // The three rings are standing first, steps second and exercise third. Each ring
                // uses the same progress rules as the summary.
                healthCircleBean.currentFirst = getStandingProgress(weekBean);
                healthCircleBean.currentSecond = getStepProgress(weekBean);
                healthCircleBean.currentThird = getExerciseProgress(weekBean);
                healthCircleBean.supportHeartRate = weekBean.configType + 1;
                // Each map key is converted into a form that DataParser.parseTime can read before
                // it becomes a calendar date.
                String realKey = DateUtils.convertDateKey("" + entryWeek.getKey());
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(DataParser.parseTime(realKey));
                weekDatas.put(HealthCircleScheme.createCalendar(c.get(1), c.get(2) + 1, c.get(5), healthCircleBean).toString(), HealthCircleScheme.createCalendar(c.get(1), c.get(2) + 1, c.get(5), healthCircleBean));
            }
            this.binding.wcAcvt.setSchemeDate(weekDatas);
            this.binding.wcAcvt.update();
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Returns a whole percentage from 0 to 100, truncated. For example, 6 of a 12 target gives 50.
     * It returns 0 when activity data is hidden. A target of 0 or less always gives 100, because
     * the value can't be below it.
     */
    private int getStandingProgress(HbActivityBean activityBean) {
        if (!this.hasActiveStatus) {
            return 0;
        }
        // If the device has no standing metric, this ring shows exercise progress instead.
        if (!FeatureSupport.isStandingSupported()) {
            return getExerciseProgress(activityBean);
        }
        int standingValue = activityBean == null ? 0 : activityBean.stand_up_count;
        int standingTarget = this.accountTarget.standing;
        if (standingValue < standingTarget) {
            return (int) ((((float) standingValue) / (((float) standingTarget) + 0.0f)) * 100.0f);
        }
        return 100;
    }

    /**
     * Like the other progress methods this truncates and caps at 100. A target of 0 is replaced by
     * the default step target before the division.
     */
    private int getStepProgress(HbActivityBean activityBean) {
        if (!this.hasActiveStatus) {
            return 0;
        }
        int stepValue = activityBean == null ? 0 : activityBean.total_step_count;
        int stepTarget = this.accountTarget.stepCount;
        if (stepTarget == 0) {
            stepTarget = UserDataManager.getDefaultTarget().getStepCount();
        }
        int result = 100;
        if (stepValue < stepTarget) {
            result = (int) ((((float) stepValue) / (((float) stepTarget) + 0.0f)) * 100.0f);
            // Any steps at all give at least 1%. For example, 30 of 8000 steps is 0.375%, which
            // truncates to 0 and is raised to 1.
            if (result < 1 && stepValue > 0) {
                return 1;
            }
        }
        return result;
    }

    /**
     * Truncated percentage with no 1% floor: 15 of 30 minutes gives 50, and 0 of any target gives
     * 0. A target of 0 gives 100.
     */
    private int getExerciseProgress(HbActivityBean activityBean) {
        if (!this.hasActiveStatus) {
            return 0;
        }
        int exerciseValue = activityBean == null ? 0 : activityBean.total_activity_time;
        int exerciseTarget = this.accountTarget.exercise;
        if (exerciseValue < exerciseTarget) {
            return (int) ((((float) exerciseValue) / (((float) exerciseTarget) + 0.0f)) * 100.0f);
        }
        return 100;
    }

    private void setupCalendarListeners() {
        // Choosing a day updates the title and re-queries local data for that day's week. It does
        // not call the server.
        this.binding.wcAcvt.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Date selectedDate = new Date(calendar.getTimeInMillis());
                FamilyMemberHealthDataActivity.this.setTitle(DateUtils.formatTitleDate(selectedDate, false));
                DateUtils.getDayStart(selectedDate);
                DateUtils.getDayStart(new Date());
                // Unlike loadLocalData, this path queries heart rate and sleep even when
                // hasHealthStatus is false. Those cards are hidden in that case.
                FamilyMemberHealthDataActivity.this.refreshDataForDate(selectedDate);
            }
        });
        this.binding.wcAcvt.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {

            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {
                Date selectDate;
                // Set before the new date is worked out, so a server save that finishes meanwhile
                // does not reload the old selection.
                FamilyMemberHealthDataActivity.this.weekChanging = true;
                Date weekFirstDate = new Date(weekCalendars.get(0).getTimeInMillis());
                Date selectedDate = new Date(FamilyMemberHealthDataActivity.this.binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
                DateTime dt = new DateTime(selectedDate);
                Date currentDate = new Date();
                // Move the selection one week back or forward, never past today
                if (DateUtils.getDayStart(weekFirstDate).before(DateUtils.getWeekStart(DateUtils.getDayStart(currentDate)))) {
                    if (DateUtils.getDayStart(weekFirstDate).before(DateUtils.getWeekStart(DateUtils.getDayStart(selectedDate)))) {
                        selectDate = dt.minusDays(7).toDate();
                    } else {
                        selectDate = dt.plusDays(7).toDate();
                    }
                } else if (DateUtils.getDayStart(weekFirstDate).before(DateUtils.getWeekStart(DateUtils.getDayStart(selectedDate)))) {
                    selectDate = dt.minusDays(7).toDate();
                } else {
                    // Only when the shown week is not before the current week can a forward move
                    // pass today, so in that case the date is clamped to now.
                    selectDate = dt.plusDays(7).toDate();
                    if (DateUtils.getDayStart(selectDate).after(DateUtils.getDayStart(currentDate))) {
                        selectDate = currentDate;
                    }
                }
                // Disposing the pending timer first means several quick swipes lead to only one
                // scroll and one server request, for the last swipe.
                if (FamilyMemberHealthDataActivity.this.weekSubscription != null) {
                    FamilyMemberHealthDataActivity.this.weekSubscription.dispose();
                    FamilyMemberHealthDataActivity.this.weekSubscription = null;
                }
                final Date scrollDate = selectDate;
                FamilyMemberHealthDataActivity.this.weekSubscription = Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The timer runs on the main thread after 100 ms and stops if the binding
                        // is gone.
                        if (FamilyMemberHealthDataActivity.this.binding == null) {
                            return;
                        }
                        FamilyMemberHealthDataActivity.this.weekChanging = false;
                        // The year, month and day parts of the date go into scrollToCalendar in
                        // that order.
                        int[] ymd = DateUtils.toYearMonthDay(scrollDate);
                        FamilyMemberHealthDataActivity.this.binding.wcAcvt.scrollToCalendar(ymd[0], ymd[1], ymd[2]);
                        FamilyMemberHealthDataActivity.this.requestHealthData();
                    }
                });
            }
        });
    }

    private void initCallbacks() {
        // The day-activity callback is created only once, while the other three are rebuilt on
        // each call. onCreate calls this once, before any request needs the fields.
        if (this.dayActivityCallback == null) {
            this.dayActivityCallback = new ResultCallback<HbActivityBean>() {

                @Override
                public void onResult(HbActivityBean result) {
                    FamilyMemberHealthDataActivity.this.updateSummary(result);
                }
            };
        }
        this.weekActivityCallback = new ResultCallback<Map<String, HbActivityBean>>() {

            @Override
            public void onResult(Map<String, HbActivityBean> result) {
                ErrorLogger.log("【活动TAB】页 --- 结果onResult回调了----> ", result, true);
                if (result != null) {
                    FamilyMemberHealthDataActivity.this.applyActivityData(result, false);
                }
            }

            @Override
            public void onSupplyResult(Map<String, HbActivityBean> value) {
                FamilyMemberHealthDataActivity.this.applySupplyData(value);
            }
        };
        this.sleepCallback = new ResultCallback<List<SleepInfoDayBean>>() {

            @Override
            public void onResult(List<SleepInfoDayBean> result) {
                FamilyMemberHealthDataActivity.this.showSleepData(result);
            }
        };
        this.heartRateCallback = new ResultCallback<HbActivityBean>() {

            @Override
            public void onResult(HbActivityBean result) {
                FamilyMemberHealthDataActivity.this.showHeartRateViews(result);
            }
        };
    }

    private void initCalendarView() {
        setTitle(DateUtils.formatTitleDate(new Date(), false));
        // Week start type 1 is Sunday, 2 is Monday and 7 is Saturday. Any other value leaves the
        // calendar's default first day.
        int type = DateUtils.getWeekStartType();
        if (type != 1) {
            if (type != 2) {
                if (type == 7) {
                    this.binding.wcAcvt.setWeekStarWithSat();
                }
            } else {
                this.binding.wcAcvt.setWeekStarWithMon();
            }
        } else {
            this.binding.wcAcvt.setWeekStarWithSun();
        }
        // The range must be set before scrolling to today, so that today lies within the
        // selectable span.
        initCheckDataRange();
        this.binding.wcAcvt.scrollToCurrent();
    }

    private void requestHealthData() {
        Date currentTime = new Date();
        // Without a selected calendar day, the week containing the current time is requested.
        if (this.binding.wcAcvt.getSelectedCalendar() != null) {
            currentTime = new Date(this.binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
        }
        final Date startTime = DateUtils.getWeekStart(currentTime);
        final Date endTime = DateUtils.getWeekEnd(currentTime);
        // The week's start and end, in milliseconds, are handed to DateUtils.toSeconds as strings
        // to build the server's time window.
        int startSeconds = DateUtils.toSeconds("" + startTime.getTime());
        int endSeconds = DateUtils.toSeconds("" + endTime.getTime());
        Logger.log("去请求用户数据：" + this.familyMember.uid);
        FamilyHttp.getInstance().getAccountHealthData("" + this.familyMember.uid, startSeconds, endSeconds, new app.callback2.ResultCallback<HealthActivityListResult>() {

            @Override
            public void onSuccess(final HealthActivityListResult response) {
                // When the requested week ends in the future, the saved range stops at the current
                // time, not at the week end.
                long todayTime = endTime.getTime();
                long nowTodayTime = System.currentTimeMillis();
                String firstDayStr = DateUtils.formatTimestamp("" + startTime.getTime());
                String lastDayStr = DateUtils.formatTimestamp("" + endTime.getTime());
                if (todayTime > nowTodayTime) {
                    lastDayStr = DateUtils.formatTimestamp(String.valueOf(nowTodayTime));
                }
                HealthDataSaver.saveHealthData("" + FamilyMemberHealthDataActivity.this.familyMember.uid, "", firstDayStr, lastDayStr, response, new ResultCallback<Boolean>() {

                    @Override
                    public void onResult(Boolean result) {
                        Logger.log("保存用户数据结果：" + result);
                        // After saving, the view reloads from the local store for whichever day is
                        // selected at that moment, unless a week swipe is still pending.
                        if (!FamilyMemberHealthDataActivity.this.weekChanging) {
                            Date selectDate = new Date();
                            if (FamilyMemberHealthDataActivity.this.binding.wcAcvt.getSelectedCalendar() != null) {
                                selectDate = new Date(FamilyMemberHealthDataActivity.this.binding.wcAcvt.getSelectedCalendar().getTimeInMillis());
                            }
                            FamilyMemberHealthDataActivity.this.loadLocalData(selectDate);
                        }
                    }
                });
                Logger.log("获取用户数据：" + response);
            }

            @Override
            public void onFail(int code) {
                Logger.log("获取活动数据报错：" + code);
            }
        });
        // Local data is shown right away, without waiting for the server. The view refreshes again
        // once the save completes.
        loadLocalData(currentTime);
    }

    private void loadLocalData(Date selectDate) {
        Date firstday = DateUtils.getWeekStart(selectDate);
        Date lastday = DateUtils.getWeekEnd(selectDate);
        // The day query feeds updateSummary. The range starts one day before the week start and
        // ends at the week end, and feeds applyActivityData.
        ActivityDataRequester.queryDayActivity("" + this.familyMember.uid, DateUtils.formatDateKey(selectDate), false, false, this.dayActivityCallback);
        ActivityDataRequester.queryActivityRange("" + this.familyMember.uid, DateUtils.formatDateKey(DateUtils.getPreviousDay(firstday)), DateUtils.formatDateKey(lastday), false, false, this.weekActivityCallback);
        // Heart-rate and sleep queries are skipped when health data is not permitted, so those
        // cards are never filled.
        if (this.hasHealthStatus) {
            ActivityDataRequester.queryDayActivity("" + this.familyMember.uid, DateUtils.formatDateKey(selectDate), false, false, this.heartRateCallback);
            ActivityDataRequester.querySleep("" + this.familyMember.uid, DateUtils.formatDateKey(selectDate), this.sleepCallback);
        }
    }

    private void applySupplyData(Map<String, HbActivityBean> result) {
        ErrorLogger.log("【活动TAB】页 --- 结果补充onSupplyResult回调了----> ", result, true);
        // The supply map is applied only when it holds the selected day. Otherwise
        // applyActivityData would exit early anyway, since isSupply is true.
        if (result != null && result.size() > 0 && result.containsKey(DateUtils.formatDateKey(new Date(this.binding.wcAcvt.getSelectedCalendar().getTimeInMillis())))) {
            applyActivityData(result, true);
        }
    }

    private int convertDistance(int meters) {
        // With distance unit 1 this gives feet truncated to an int, so 1000 m becomes 3280. Other
        // units return meters unchanged.
        return AppSettings.getUnitBean().distance == 1 ? (int) (meters * 3.2808398950131235) : meters;
    }

    /**
     * Activity cards follow hasActiveStatus, while sleep and heart cards follow hasHealthStatus.
     */
    private void updateVisibility() {
        if (this.hasActiveStatus) {
            this.binding.tvNormalActivityTitle.setVisibility(View.VISIBLE);
            this.binding.rlCardActivity.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvNormalActivityTitle.setVisibility(View.GONE);
            this.binding.rlCardActivity.setVisibility(View.GONE);
        }
        if (this.hasHealthStatus) {
            this.binding.tvNormalSleepTitle.setVisibility(View.VISIBLE);
            this.binding.rlCardSleep.setVisibility(View.VISIBLE);
            this.binding.tvNormalHeartTitle.setVisibility(View.VISIBLE);
            this.binding.rlCardHeart.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.tvNormalSleepTitle.setVisibility(View.GONE);
        this.binding.rlCardSleep.setVisibility(View.GONE);
        this.binding.tvNormalHeartTitle.setVisibility(View.GONE);
        this.binding.rlCardHeart.setVisibility(View.GONE);
    }

    private void initCheckDataRange() {
        int[] startCalendar;
        // A stored earliest date in milliseconds sets the calendar's first selectable day. If it
        // is 0 or absent, the range starts one year before today.
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        if (minimumDate == 0L) {
            startCalendar = DateUtils.toYearMonthDay(new Date(DateTime.now().minusYears(1).getMillis()));
        } else {
            startCalendar = DateUtils.toYearMonthDay(new Date(minimumDate));
        }
        // The range ends today, so the calendar offers no future dates.
        int[] endCalendar = DateUtils.toYearMonthDay(new Date());
        this.binding.wcAcvt.setRange(startCalendar[0], startCalendar[1], startCalendar[2], endCalendar[0], endCalendar[1], endCalendar[2]);
    }

    private void refreshDataForDate(Date date) {
        this.queryDate = date;
        new Date();
        Date firstday = DateUtils.getWeekStart(date);
        Date lastday = DateUtils.getWeekEnd(date);
        // Summary figures on this path come only from the week callback via applyActivityData,
        // since dayActivityCallback is not queried here.
        ActivityDataRequester.queryActivityRange("" + this.familyMember.uid, DateUtils.formatDateKey(DateUtils.getPreviousDay(firstday)), DateUtils.formatDateKey(lastday), false, false, this.weekActivityCallback);
        ActivityDataRequester.queryDayActivity("" + this.familyMember.uid, DateUtils.formatDateKey(date), false, false, this.heartRateCallback);
        ActivityDataRequester.querySleep("" + this.familyMember.uid, DateUtils.formatDateKey(date), this.sleepCallback);
    }

    /**
     * Fills the summary texts from one day's bean. A null bean shows zeros against the targets and
     * leaves supportHeartRate and heartRateOpen as they were.
     */
    private void updateSummary(HbActivityBean hbHealthDailyActivity) {
        Date selectedDayData;
        int exercise = 0;
        int standing = 0;
        int step = 0;
        int distance = 0;
        int calorie = 0;
        this.execHeartRate = false;
        if (hbHealthDailyActivity != null) {
            exercise = hbHealthDailyActivity.total_activity_time;
            standing = hbHealthDailyActivity.stand_up_count;
            step = hbHealthDailyActivity.total_step_count;
            distance = hbHealthDailyActivity.total_distance;
            calorie = hbHealthDailyActivity.total_calory;
            if (this.supportHeartRate != hbHealthDailyActivity.configType + 1) {
                this.supportHeartRate = hbHealthDailyActivity.configType + 1;
            }
            if (this.heartRateOpen != hbHealthDailyActivity.isHeartRateOpen()) {
                this.heartRateOpen = hbHealthDailyActivity.isHeartRateOpen();
            }
            // The bean's date is read as epoch milliseconds only when it is numeric. Otherwise the
            // current time is used.
            if (NumberFormatUtils.isNumber(hbHealthDailyActivity.date)) {
                selectedDayData = new Date(Long.valueOf(hbHealthDailyActivity.date).longValue());
            } else {
                selectedDayData = new Date();
            }
            this.execHeartRate = hbHealthDailyActivity.isExecHeartRate;
        }
        int targetExercise = this.accountTarget.exercise;
        this.binding.tvAcdataExerciseValue.setText(exercise + "/" + targetExercise);
        int targetStanding = this.accountTarget.standing;
        this.binding.tvAcdataSportsValue.setText(standing + "/" + targetStanding);
        int step2 = this.accountTarget.stepCount;
        if (step2 == 0) {
            UserDataManager.getDefaultTarget().getStepCount();
        }
        if (AppSettings.getUnitBean().distance == 1) {
            // Here the feet come from convertDistance, while applyActivityData uses
            // ExtraListBuilder.metersToFeet. The same 0.01 floor then applies to miles.
            int miValue = convertDistance(distance);
            float miles = ((float) miValue) / 5280.0f;
            if (miValue > 0 && ((double) miles) < 0.01d) {
                miles = 0.01f;
            }
            this.binding.tvAcdataDistanceValue.setText(NumberFormatUtils.formatDecimal(miles));
            this.binding.tvAcdataDistanceUnit.setText(getString(com.brirenia.elsadex.settings.R.string.devices_info_unit_item_distance_mi));
        } else {
            float km = ((float) distance) / 1000.0f;
            if (distance > 0 && ((double) km) < 0.01d) {
                km = 0.01f;
            }
            this.binding.tvAcdataDistanceValue.setText(NumberFormatUtils.formatDecimal(km));
            this.binding.tvAcdataDistanceUnit.setText(getString(com.brirenia.elsadex.settings.R.string.thousand_meter_unit));
        }
        // The calorie target is formatted with the same helper used for step counts. Only this
        // method sets the calorie unit label.
        this.binding.tvAcdataCaloriesValue.setText(NumberFormatUtils.formatNumber(calorie) + "/" + CommonUtil.formatStepCount(this.accountTarget.activity, true, this));
        this.binding.tvAcdataCaloriesUnit.setText(getString(com.brirenia.elsadex.settings.R.string.thousand_cal_unit));
    }

    /**
     * A null bean shows "--" for both values. The min-max range shows only when both values are non-zero;
     * otherwise "--" is shown with the centred unit. A resting rate of 0 is treated the same way.
     */
    private void showHeartRateViews(HbActivityBean hbHealthDailyActivity) {
        if (hbHealthDailyActivity != null && hbHealthDailyActivity.dayHeartRateMin != 0 && hbHealthDailyActivity.dayHeartRateMax != 0) {
            TextView textView = this.binding.tvAcdataHeartAllDay;
            textView.setText(hbHealthDailyActivity.dayHeartRateMin + "-" + hbHealthDailyActivity.dayHeartRateMax + "");
            DataParser.parseTime(hbHealthDailyActivity.mixMaxHeartUpdateTime);
            // The time label beside the all-day range is always cleared, even when a range is
            // shown.
            this.binding.tvAcdataHeartAllDayTime.setText("");
            this.binding.tvAcdataHeartAllDayUnit.setVisibility(View.VISIBLE);
            this.binding.tvAcdataHeartAllDayUnitCenter.setVisibility(View.GONE);
        } else {
            this.binding.tvAcdataHeartAllDay.setText("--");
            this.binding.tvAcdataHeartAllDayTime.setText("");
            this.binding.tvAcdataHeartAllDayUnit.setVisibility(View.GONE);
            this.binding.tvAcdataHeartAllDayUnitCenter.setVisibility(View.VISIBLE);
        }
        // The resting rate is checked separately from the all-day range, so one can show a value
        // while the other shows "--".
        if (hbHealthDailyActivity != null && hbHealthDailyActivity.silentHeartRate != 0) {
            TextView textView3 = this.binding.daySilentHeartData;
            textView3.setText(hbHealthDailyActivity.silentHeartRate + "");
            this.binding.cardSilentHeartTime.setText("");
            this.binding.daySilentHeartUnit.setVisibility(View.VISIBLE);
            this.binding.daySilentHeartUnitCenter.setVisibility(View.GONE);
            return;
        }
        this.binding.daySilentHeartData.setText("--");
        this.binding.daySilentHeartUnit.setVisibility(View.GONE);
        this.binding.daySilentHeartUnitCenter.setVisibility(View.VISIBLE);
    }

    private void showSleepData(List<SleepInfoDayBean> sleepInfoDayBeans) {
        // A null or empty list shows the no-data text with the hour unit and hides the duration
        // and time-range rows.
        if (sleepInfoDayBeans == null || sleepInfoDayBeans.size() <= 0) {
            this.binding.cardSleepNodataInfo.setVisibility(View.VISIBLE);
            this.binding.cardSleepNodataInfo.setText(TrainingTextFormatter.formatWithUnit("--", getString(com.brirenia.elsadex.settings.R.string.small_hour), 0.5f));
            this.binding.cardSleepTimeLayout.setVisibility(View.GONE);
            this.binding.cardSleepStartEndTime.setVisibility(View.GONE);
            return;
        }
        int sleepTotalTime = 0;
        // totalTime is treated as minutes and summed over all entries. For example, 300 + 150 =
        // 450 shows 7 hours and 30 minutes.
        for (SleepInfoDayBean sleepInfo : sleepInfoDayBeans) {
            sleepTotalTime += sleepInfo.totalTime;
        }
        this.binding.cardSleepTimeHourValue.setText(String.valueOf(sleepTotalTime / 60));
        int minute = sleepTotalTime % 60;
        // A whole number of hours hides the minute value and unit. For example, 480 shows just 8
        // hours.
        if (minute > 0) {
            this.binding.cardSleepTimeMinuteValue.setText(String.valueOf(minute));
            this.binding.cardSleepTimeMinuteValue.setVisibility(View.VISIBLE);
            this.binding.tvFgSleepDayTimeMinuteUnit.setVisibility(View.VISIBLE);
        } else {
            this.binding.cardSleepTimeMinuteValue.setVisibility(View.GONE);
            this.binding.tvFgSleepDayTimeMinuteUnit.setVisibility(View.GONE);
        }
        this.binding.txtSleepStartEnd2.setText("");
        // With two or more entries, the first entry's range goes to the secondary label and the
        // second entry's range to the main label. Any later entries count only toward the total.
        if (sleepInfoDayBeans.size() > 1) {
            Date startTime = DateUtils.parseDate(sleepInfoDayBeans.get(0).startTime);
            Date endTime = DateUtils.parseDate(sleepInfoDayBeans.get(0).endTime);
            this.binding.txtSleepStartEnd2.setText(TimeRangeFormatter.format(startTime, endTime, this));
            Date dateTimeStart = DateUtils.parseDate(sleepInfoDayBeans.get(1).startTime);
            Date dateTimeEnd = DateUtils.parseDate(sleepInfoDayBeans.get(1).endTime);
            this.binding.cardSleepStartEndTime.setText(TimeRangeFormatter.format(dateTimeStart, dateTimeEnd, this));
        } else {
            Date startTime = DateUtils.parseDate(sleepInfoDayBeans.get(0).startTime);
            Date endTime = DateUtils.parseDate(sleepInfoDayBeans.get(0).endTime);
            this.binding.cardSleepStartEndTime.setText(TimeRangeFormatter.format(startTime, endTime, this));
        }
        this.binding.cardSleepNodataInfo.setVisibility(View.GONE);
        this.binding.cardSleepTimeLayout.setVisibility(View.VISIBLE);
        this.binding.cardSleepStartEndTime.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return com.brirenia.elsadex.settings.R.layout.activity_family_health_data;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String nickName;
        super.onCreate(savedInstanceState);
        // The base class's generic binding is cast once, and every later view access goes through
        // this field.
        this.binding = (ActivityFamilyHealthDataBinding) super.binding;
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("member")) {
                this.familyMember = (FamilyMemberBean) data.get("member");
            }
            nickName = data.containsKey("nickName") ? data.getString("nickName") : "";
            if (data.containsKey("roleMember")) {
                this.roleMemberAccount = (FamilyMemberAccountBean) data.get("roleMember");
            }
            if (data.containsKey("account")) {
                this.account = (AccountBean) data.get("account");
            }
        } else {
            nickName = "";
        }
        // Both the viewed member and the role account are required, and without either the screen
        // closes before any setup runs.
        if (this.familyMember == null || this.roleMemberAccount == null) {
            finish();
            return;
        }
        // The member's own status flags apply unless role account role is 1 or chaperone is 1 and
        // the member's role is 2. In that case both kinds of data are shown. For example, a role-2
        // member viewed by a role-1 account shows every card whatever its flags say.
        if (!(this.roleMemberAccount.family_member.role == 1 || this.roleMemberAccount.family_member.chaperone == 1) || this.familyMember.role != 2) {
            // Age is taken from the role account's birthday, not from the viewed member's.
            int age = DateUtils.getAge(this.roleMemberAccount.user_info.birthday);
            // Health data of a member under 18 stays hidden for this role
            if (this.roleMemberAccount.family_member.role != 2 || age >= 18) {
                this.hasHealthStatus = this.familyMember.health_status == 1;
            } else {
                this.hasHealthStatus = false;
            }
            this.hasActiveStatus = this.familyMember.active_status == 1;
        } else {
            this.hasActiveStatus = true;
            this.hasHealthStatus = true;
        }
        // Viewing one's own uid overrides every rule above and shows all data.
        this.isSelf = ("" + this.familyMember.uid).equals(UserDataManager.getCurrentUser().uid);
        if (this.isSelf) {
            this.hasActiveStatus = true;
            this.hasHealthStatus = true;
        }
        setTitleRightText(nickName);
        getTitleRightView().setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
        getTitleRightView().setMaxWidth(DensityUtils.dp2px(100.0f));
        getTitleRightView().setMaxLines(1);
        setTitleRightColor(com.brirenia.elsadex.settings.R.color.color_666666);
        // The device database is switched to the member's uid before any local query runs.
        // onDestroy resets it.
        DeviceDbHelp.switchDatabase("" + this.familyMember.uid);
        // Visibility is fixed here from the two flags, before the calendar and callbacks are
        // prepared.
        updateVisibility();
        initCalendarView();
        setupCalendarListeners();
        initCallbacks();
        // Targets are looked up for account.uid. That account is an empty bean when the intent has
        // no "account" extra. Success and failure both lead to requestHealthData, and on failure
        // the empty target is kept.
        AccountDaoUtil.getAccountTarget(this.account.uid, new app.callback2.ResultCallback<AccountTargetBean>() {

            @Override
            public void onSuccess(AccountTargetBean data) {
                FamilyMemberHealthDataActivity.this.accountTarget = data;
                FamilyMemberHealthDataActivity.this.requestHealthData();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                FamilyMemberHealthDataActivity.this.requestHealthData();
            }
        });
        // When neither activity nor health data is permitted, a toast names the member and the
        // screen closes. The setup and target lookup above have already started by then.
        if (!this.hasActiveStatus && !this.hasHealthStatus) {
            ToastUtils.show(this, getString(com.brirenia.elsadex.settings.R.string.family_3, nickName));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending week timer is disposed so that it can't scroll the calendar or send a
        // request after the screen is gone.
        if (this.weekSubscription != null) {
            this.weekSubscription.dispose();
            this.weekSubscription = null;
        }
        // Resets the member database selected in onCreate.
        DeviceDbHelp.resetDatabase();
    }
}
