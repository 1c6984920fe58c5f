/*
 * Shows one calendar day's activity summary: stand count, steps and active time as three progress
 * values on a health circle, plus calories and distance as text. Data arrives as maps keyed by
 * formatted date strings, from loadActivityForDate's week request through ScaleDeviceCache with
 * dataCache passed as the callback, or from supply events through handleSupplyResult.
 * bindActivityData picks the selected day's entry and scores it against account and device
 * targets. Clock changes, tab events and resumes on a new day trigger refreshes through
 * refreshSubject, tabRefreshSubject or scheduleRefresh. View-scoped disposables are released in
 * onDestroyView and the rest in onDestroy.
 */
package app.activity.chart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import app.account2.AccountUtil;
import app.activitydata.binding.DailyHealthBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.TypedListener;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.event.AccountEvent;
import app.event.FeedbackStateHolder;
import app.event.TabRefreshEvent;
import app.event.TimeHoursChangeEvent;
import app.event.UnitChangedEvent;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.scale2.ScaleManager;
import app.util.AppUtils;

import com.haibin.calendarview.CalendarView;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.ActivitySupportEvent;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.xpopupview.impl.SharePopupView;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;

public class ActivityDataFragment extends BaseFragment implements CustomAdapt {
    static {
        new HashMap<>();
    }

    /**
     * Assigned in onCreateView; onDestroyView does not null it, so it keeps pointing at the last
     * inflated layout.
     */
    public DailyHealthBinding binding;
    /**
     * Passed to ScaleDeviceCache.loadActivityOverviewRange on every week request; onDestroy nulls
     * it, so any later request passes null.
     */
    public TypedListener<Map<String, HbActivityBean>> dataCache;
    /**
     * Reset to false at the start of every bind and then copied from the selected day's record, so
     * a day without a record reads false.
     */
    public boolean execHeartRate;
    /**
     * Last heart-rate state seen in a record. The health circle is switched only when this value
     * changes while the config type is 2, and a day without a record resets it to true.
     */
    public boolean heartRateOpen = true;
    public boolean is24HourFormat;
    public FeedbackStateHolder<Object> refreshSubject;
    public FeedbackStateHolder<Object> tabRefreshSubject;
    public Disposable unitDisposable;
    public Disposable dataDisposable;
    public Disposable scrollDisposable;
    public Disposable timerDisposable;
    public Disposable delayedRefreshDisposable;
    public Disposable pendingDisposable; 
    public Disposable resumeDisposable;
    public Disposable refreshDisposable;
    
    public SharePopupView sharePopup;
    /**
     * True until the first onResume consumes it. That resume schedules DetailTickConsumer instead
     * of the day-change check, and onDestroy sets it back to true.
     */
    public boolean needsInitialLoad = true;
    public BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() { 
        @Override 
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_CHANGED:
                    // The comparison must run before the field is overwritten below, so
                    // TimeHoursChangeEvent is posted only when the 12/24-hour setting actually
                    // flipped.
                    if (DateFormat.is24HourFormat(context) != ActivityDataFragment.this.is24HourFormat) {
                        EventBus.getDefault().post(new TimeHoursChangeEvent());
                    }
                    ActivityDataFragment.this.is24HourFormat = DateFormat.is24HourFormat(context);
                    if (ActivityDataFragment.this.refreshSubject != null) {
                        ActivityDataFragment.this.refreshSubject.emitter.onNext(new Object());
                    }
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    if (ActivityDataFragment.this.refreshSubject != null) {
                        ActivityDataFragment.this.refreshSubject.emitter.onNext(new Object());
                        break;
                    }
                    break;
                case Intent.ACTION_TIME_TICK:
                    // Refresh once the day rolls over at midnight
                    Date now = new Date();
                    Calendar calendar = Calendar.getInstance(); 
                    calendar.setTime(now);
                    // Calendar.getInstance uses the default time zone, so the check below matches
                    // local midnight.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);
                    // Needs hour and minute both zero, so the tick delivered for 00:00 triggers the
                    // refresh.
                    if (hour == 0 && minute == 0 && ActivityDataFragment.this.refreshSubject != null) {
                        ActivityDataFragment.this.refreshSubject.emitter.onNext(new Object());
                        break;
                    }
                    break;
            }
        }
    }; 
    /**
     * Guards the unregister in onDestroy, since Android throws IllegalArgumentException when a
     * receiver that was never registered is unregistered.
     */
    public boolean receiverRegistered; 
    /**
     * Passed once to startProgressAnimation and then cleared, so it affects only the next ring
     * change.
     */
    public boolean animateOnUpdate = false;
    /**
     * Holds the device config type plus one, so 0 is free to mark a selected day with no record,
     * which disables sharing. The value 2 is the only one under which heart-rate changes reach the
     * health circle.
     */
    public int currentConfigType = 2; 
    /**
     * Set only by scheduleRefresh(true). onResume compares it with today to detect that the day
     * changed while the fragment was paused.
     */
    public Date lastRefreshDate;
    /**
     * Exercise target used in the last bind. onUnitChangedEvent reloads on an "updated" event only
     * when the account target no longer matches this value.
     */
    private int boundExercise;

    public ActivityDataFragment() {
    }

    public ActivityDataFragment(boolean flag) {
    }

    /**
     * Static entry point that binds the map directly, skipping handleSupplyResult's check that the
     * selected day is present.
     */
    public static void updateViewsFor(ActivityDataFragment fragment, Map map, boolean fromSupply) {
        fragment.bindActivityData(map, fromSupply);
    }

    public static void updateViewsForMap(ActivityDataFragment fragment, Map map) {
        fragment.handleSupplyResult(map);
    }

    @Override
    public void refreshData() {
        Logger.log("【自动同步】ActivityDataFragment---去刷新数据了----", false);
        scrollToTop(false);
    }

    public final void scheduleRefresh(final boolean updateDate) {
        // Disposing the pending timer first collapses rapid calls into one, so only the last
        // request within 500 ms scrolls the calendar.
        Disposable disposable = this.delayedRefreshDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.delayedRefreshDisposable = null;
        }
        this.delayedRefreshDisposable = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() { 
            @Override 
            public void accept(Long tick) throws Exception {
                // The delayed callback can fire before the view exists, so the binding is checked
                // before the calendar is used.
                if (ActivityDataFragment.this.binding != null) {
                    ActivityDataFragment.this.binding.calendarView.scrollToCurrent();
                    if (updateDate) {
                        ActivityDataFragment.this.lastRefreshDate = new Date();
                    }
                }
            }
        });
    }

    @Override 
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (this.binding != null) {
            // Sets the distance unit label before any data is bound. Unit 1 selects feet, matching
            // the branch in bindActivityData.
            if (DeviceSettingsFacade.getUnitBean().distance == 1) {
                this.binding.subtitleText.setText(getString(R.string.devices_info_unit_item_hight_FT));
            } else {
                this.binding.subtitleText.setText(getString(R.string.meter_unit));
            }
        }
        // Applies the same plus-one offset that bindActivityData uses on record config types,
        // keeping 0 reserved for "no data".
        int configType = DeviceCache.getTodayConfigType() + 1;
        Logger.log(AppUtils.newBuilder("获取今天设备【环】的状态---> ").append(configType - 1).toString(), false);
        if (this.currentConfigType != configType) {
            this.currentConfigType = configType;
        }
    }

    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 3, reloads the week containing the currently selected calendar day.
        if (requestCode == 3) {
            loadActivityForDate(new Date(this.binding.calendarView.getSelectedCalendar().getTimeInMillis()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivitySupportEvent(ActivitySupportEvent activitySupportEvent) {
        // Null events and empty result maps are dropped before anything is logged or bound.
        if (activitySupportEvent == null || CommonUtil.isEmpty(activitySupportEvent.result)) {
            return;
        }
        Logger.log("主页---接收到大补缺通知，开始更新UI...", false);
        handleSupplyResult(activitySupportEvent.result);
    }

    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (DailyHealthBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_activitydata, viewGroup, false);
        Logger.log("ActivityDataFragment onCreateView", false);
        return this.binding.getRoot();
    }

    @Override 
    public void onDestroy() {
        // Unregistering from EventBus first stops further events from reaching a fragment whose
        // subjects and callback are about to be nulled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.receiverRegistered) {
            this.receiverRegistered = false;
            getContext().unregisterReceiver(this.timeChangeReceiver);
        }
        // Resetting this makes a re-created view take the first-load path again in onResume.
        this.needsInitialLoad = true;
        this.receiverRegistered = false;
        this.dataCache = null;
        Disposable disposable = this.dataDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.dataDisposable = null;
        }
        this.refreshSubject = null;
        Disposable disposable2 = this.refreshDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
            this.refreshDisposable = null;
        }
        Disposable disposable3 = this.timerDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
            this.timerDisposable = null;
        }
        this.tabRefreshSubject = null;
        super.onDestroy();
    }

    @Override 
    public void onDestroyView() {
        Disposable disposable = this.scrollDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.scrollDisposable = null;
        }
        Disposable disposable2 = this.unitDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
            this.unitDisposable = null;
        }
        Disposable disposable3 = this.pendingDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
            this.pendingDisposable = null;
        }
        Disposable disposable4 = this.delayedRefreshDisposable;
        if (disposable4 != null) {
            disposable4.dispose();
            this.delayedRefreshDisposable = null;
        }
        Disposable disposable5 = this.resumeDisposable;
        if (disposable5 != null) {
            disposable5.dispose();
            this.resumeDisposable = null;
        }
        // Clears the health circle's listener before the view is released, so the circle holds no
        // callback into this fragment.
        this.binding.healthCircle.listener = null;
        super.onDestroyView();
        Logger.logWithTag("ActivityDataFragment", " onDestroyView ", false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override 
    public void onResume() { 
        super.onResume();
        if (this.needsInitialLoad) {
            this.needsInitialLoad = false;
            Disposable disposable = this.resumeDisposable;
            if (disposable != null) {
                disposable.dispose();
                this.resumeDisposable = null;
            }
            // A zero-delay timer defers DetailTickConsumer to a later main-thread pass instead of
            // running it inside onResume. It is tracked in resumeDisposable, so onDestroyView can
            // cancel it.
            this.resumeDisposable = io.reactivex.Observable.timer(0L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailTickConsumer(this));
            return;
        }
        DailyHealthBinding dailyHealthBinding = this.binding;
        if (dailyHealthBinding == null) {
            return;
        }
        // Never refreshed: redraw the calendar and scroll to today. Refreshed on an earlier day,
        // for example paused at 23:50 and resumed at 00:10: also widen the calendar range so it
        // ends on the new day.
        Date date = this.lastRefreshDate;
        if (date == null) {
            dailyHealthBinding.calendarView.update();
            scheduleRefresh(true);
        } else if (!CommonUtil.isSameDay(date.getTime(), new Date().getTime())) {
            this.binding.calendarView.update();
            updateCalendarRange();
            scheduleRefresh(true);
        }
    }

    @Subscribe
    public void onTabFragmentRefreshEvent(TabRefreshEvent tabRefreshEvent) {
        // Only tab index 0 is handled. With no threadMode given, this subscriber runs on the
        // posting thread, unlike the other subscribers here.
        if (tabRefreshEvent.tabIndex == 0) {
            Date date = new Date();
            // refreshCurrent forwards the request to tabRefreshSubject, if it still exists, and
            // skips the date logic.
            if (tabRefreshEvent.refreshCurrent) {
                if (this.tabRefreshSubject != null) {
                    this.tabRefreshSubject.emitter.onNext(new Object());
                    return;
                }
                return;
            }
            Date selectedDate = new Date(this.binding.calendarView.getSelectedCalendar().getTimeInMillis());
            // If the selected day is already today, no scroll is needed. Otherwise the footer is
            // reset to today's date and the calendar scrolls back.
            if (CommonUtil.formatDate(selectedDate).equals(CommonUtil.formatDate(date))) {
                return;
            }
            this.binding.footerText.setText(CommonUtil.formatDisplayDate(date, false));
            this.binding.footerText.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            this.binding.calendarView.scrollToCurrent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetChangedEvent(AccountEvent accountEvent) {
        loadActivityForDate(new Date(this.binding.calendarView.getSelectedCalendar().getTimeInMillis()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChangedEvent(UnitChangedEvent unitChangedEvent) {
        int weekStart;
        // Flags are tested in a fixed order (weekStart, changed, updated, weight), and only the
        // first true one acts. Week starts 1, 2 and 7 map to Sunday, Monday and Saturday, like
        // java.util.Calendar's constants; any other value is ignored.
        if (unitChangedEvent.weekStart) {
            weekStart = CommonUtil.getFirstDayOfWeek();
            if (weekStart == 1) {
                this.binding.calendarView.setWeekStarWithSun();
            } else if (weekStart != 2) {
                if (weekStart != 7) {
                    return;
                }
                this.binding.calendarView.setWeekStarWithSat();
            } else {
                this.binding.calendarView.setWeekStarWithMon();
            }
        } else if (unitChangedEvent.changed) {
            loadActivityForDate(new Date(this.binding.calendarView.getSelectedCalendar().getTimeInMillis()));
        } else if (unitChangedEvent.updated) {
            int exercise = this.boundExercise;
            // Visibility 0 is View.VISIBLE. The reload runs only when the exercise target differs
            // from the one last bound and the first layout is showing.
            if (AccountUtil.targetInfo.getExercise() == exercise || this.binding.firstLayout.getVisibility() != 0) {
                return;
            }
            loadActivityForDate(new Date(this.binding.calendarView.getSelectedCalendar().getTimeInMillis()));
        } else if (unitChangedEvent.weight && ScaleDeviceCache.isScaleBound()) {
            UnitBean unitBean = DeviceSettingsFacade.getUnitBean();
            WeightUnitSwitchListener weightUnitSwitchListener = new WeightUnitSwitchListener(this);
            Logger.logWithTag("【Scale】", "设置体脂秤单位u.---->setUnit ", false); 
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.putBoolean(ScaleDeviceCache.getUserId() + "_scale_" + "key_target_user_info", true);
            ScaleManager.getInstance().saveUnit(unitBean, weightUnitSwitchListener);
        }
    }

    public final void handleSupplyResult(Map<String, HbActivityBean> map) {
        app.log.Logger.logObject("【活动TAB】页 --- 结果补充onSupplyResult回调了----> ", map, true);
        // Supply maps that lack the selected day are ignored, so a background fill for other days
        // never overwrites the displayed values.
        if (map == null || map.size() <= 0 || !map.containsKey(CommonUtil.formatDate(new Date(this.binding.calendarView.getSelectedCalendar().getTimeInMillis())))) {
            return;
        }
        bindActivityData(map, true);
    }

    public final void scrollToTop(boolean force) {
        if (this.binding == null) {
            return;
        }
        // Status 7000 or 7001, or any bound device, forces the scroll. Otherwise only a caller's
        // force=true scrolls the view.
        int connectStatus = ConnectCache.getConnectStatus();
        if (connectStatus == 7000) {
            if (!ScaleDeviceCache.isSyncing()) {
                String.format(getString(R.string.synced), "0%");
            }
            force = true;
        } else if (connectStatus == 7001) {
            getString(R.string.device_connecting);
            force = true;
        } else if (ConnectCache.isBinded()) {
            getString(R.string.device_disconnect);
            force = true;
        }
        if (force) {
            NestedScrollView nestedScrollView = this.binding.scrollView;
            nestedScrollView.smoothScrollTo(0, 0, 250);
        }
    }

    public final void updateCalendarRange() {
        MMKV mmkv = MMKV.defaultMMKV();
        long minimumDate = mmkv.getLong("minumum_check_data_date", 0L);
        int[] startDate;
        if (minimumDate == 0L) {
            // Without a stored minimum date the calendar reaches back one year
            startDate = CommonUtil.toYearMonthDay(new Date(org.joda.time.DateTime.now().minusYears(1).getMillis()));
        } else {
            startDate = CommonUtil.toYearMonthDay(new Date(minimumDate));
        }
        int[] endDate = CommonUtil.toYearMonthDay(new Date());
        CalendarView calendarView = this.binding.calendarView;
        int minYear = startDate[0];
        int minMonth = startDate[1];
        int minDay = startDate[2];
        int maxYear = endDate[0];
        int maxMonth = endDate[1];
        int maxDay = endDate[2];
        // The range runs from the stored minimum date, or one year back, to today.
        // toYearMonthDay's array is read as year, month, day.
        calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
    }

    public final void bindActivityData(Map<String, HbActivityBean> map, boolean fromSupply) {
        HbActivityBean hbActivityBean;
        if (!isAdded()) {
            return;
        }
        // Maps are keyed by CommonUtil.formatDate strings, so the selected day is formatted the
        // same way before the lookup.
        String selectedDay = CommonUtil.formatDate(new Date(this.binding.calendarView.getSelectedCalendar().getTimeInMillis()));
        int distance = 0;
        this.execHeartRate = false;
        int activityTime = 0;
        int stepCount = 0;
        int calories = 0;
        int standCount = 0;
        if (map.containsKey(selectedDay)) {
            hbActivityBean = map.get(selectedDay);
            if (hbActivityBean != null) {
                activityTime = hbActivityBean.total_activity_time;
                standCount = hbActivityBean.stand_up_count;
                stepCount = hbActivityBean.total_step_count;
                calories = hbActivityBean.total_calory;
                distance = hbActivityBean.total_distance;
                int configType = hbActivityBean.configType + 1;
                if (this.currentConfigType != configType) {
                    this.currentConfigType = configType;
                }
                if (this.heartRateOpen != hbActivityBean.isHeartRateOpen()) {
                    boolean isHeartRateOpen = hbActivityBean.isHeartRateOpen();
                    this.heartRateOpen = isHeartRateOpen;
                    if (this.currentConfigType == 2 && isHeartRateOpen != this.binding.healthCircle.heartRateOn) {
                        this.binding.healthCircle.setHeartRateOnOff(isHeartRateOpen);
                    }
                }
                this.execHeartRate = hbActivityBean.isExecHeartRate;
            }
        } else if (fromSupply) {
            return;
        } else {
            this.currentConfigType = 0;
            this.heartRateOpen = true;
        }
        int configType = this.currentConfigType;
        if (configType == 0) {
            this.binding.thirdImage.setEnabled(false);
            this.binding.thirdImage.setImageResource(R.drawable.ic_shareh);
        } else if (configType != 1 && activityTime != 0 || standCount != 0 || stepCount != 0) {
            this.binding.thirdImage.setEnabled(true);
            this.binding.thirdImage.setImageResource(R.drawable.share);
        } else {
            this.binding.thirdImage.setEnabled(false);
            this.binding.thirdImage.setImageResource(R.drawable.ic_shareh);
        }
        int exercise = AccountUtil.targetInfo.getExercise();
        this.boundExercise = exercise;
        // Integer truncation of the ratio, capped at 100. For example, 15 of 30 minutes gives 50.
        // With a target of 0, a non-negative activity time is never below the target, so the
        // result is 100.
        int exercisePercent = activityTime < exercise ? (int) ((activityTime / (exercise + 0.0f)) * 100.0f) : 100;
        boolean exerciseChanged = exercisePercent != this.binding.healthCircle.getCurrentThird();
        if (exerciseChanged) {
            this.binding.healthCircle.setCurrentThird(exercisePercent);
        }
        this.binding.unitText.setText(activityTime + "/" + exercise);
        int standing = AccountUtil.targetInfo.getStanding();
        int standPercent = standCount < standing ? (int) ((standCount / (standing + 0.0f)) * 100.0f) : 100;
        boolean standChanged = standPercent != this.binding.healthCircle.getCurrentFirst();
        if (standChanged) {
            this.binding.healthCircle.setCurrentFirst(standPercent);
        }
        this.binding.timeText.setText(standCount + "/" + standing);
        // A device step target of 0 falls back to the account's step target.
        int stepTarget = DeviceSettingsFacade.getStepTarget();
        if (stepTarget == 0) {
            stepTarget = AccountUtil.targetInfo.getStepCount();
        }
        int stepPercent = stepCount < stepTarget ? (int) ((stepCount / (stepTarget + 0.0f)) * 100.0f) : 100;
        // Keeps any walking visible: 5 steps of 10000 computes 0, which is raised to 1.
        if (stepPercent < 1 && stepCount > 0) {
            stepPercent = 1;
        }
        boolean stepChanged = stepPercent != this.binding.healthCircle.getCurrentSecond();
        if (stepChanged) {
            this.binding.healthCircle.setCurrentSecond(stepPercent);
        }
        // The animation runs only when at least one of the three progress values actually changed.
        if (standChanged || stepChanged || exerciseChanged) {
            this.binding.healthCircle.startProgressAnimation(this.animateOnUpdate);
            this.animateOnUpdate = false;
        }
        this.binding.noteText.setText(CommonUtil.formatNumber(stepCount, false, getActivity()) + "/" + CommonUtil.formatNumber(stepTarget, true, getActivity()));
        this.binding.titleText.setText(StringUtils.formatInt(calories) + "/" + CommonUtil.formatNumber(AccountUtil.targetInfo.activity, true, getActivity()));
        this.binding.valueText.setText(getString(R.string.thousand_cal_unit));
        if (DeviceSettingsFacade.getUnitBean().distance == 1) {
            int feet = CommonUtil.metersToFeet(distance);
            // Below 5280 ft (one mile), whole feet are shown. From there on, miles are shown, for
            // example 8000 ft becomes about 1.52 mi. The early return skips the metric branch.
            if (feet < 5280) {
                this.binding.summaryText.setText(StringUtils.formatInt(feet));
                this.binding.subtitleText.setText(getString(R.string.devices_info_unit_item_hight_FT));
                return;
            }
            this.binding.summaryText.setText(StringUtils.formatDecimal(feet / 5280.0f));
            this.binding.subtitleText.setText(getString(R.string.devices_info_unit_item_distance_mi));
        } else if (distance < 1000) {
            this.binding.summaryText.setText(StringUtils.formatInt(distance));
            this.binding.subtitleText.setText(getString(R.string.meter_unit));
        } else {
            this.binding.summaryText.setText(StringUtils.formatDecimal(distance / 1000.0f));
            this.binding.subtitleText.setText(getString(R.string.thousand_meter_unit));
        } 
    }

    public final void loadActivityForDate(Date date) {
        Date now = new Date();
        // When the date is the start of the current week, only that week's start through today is
        // requested. Any other date requests the full start-to-end week containing it.
        if (AppUtils.isSameDate(date, CommonUtil.formatDate(CommonUtil.startOfWeek(now)))) {
            ScaleDeviceCache.loadActivityOverviewRange(CommonUtil.formatDate(CommonUtil.startOfWeek(now)), CommonUtil.formatDate(now), this.dataCache);
            return;
        }
        ScaleDeviceCache.loadActivityOverviewRange(CommonUtil.formatDate(CommonUtil.startOfWeek(date)), CommonUtil.formatDate(CommonUtil.endOfWeek(date)), this.dataCache);
    }

    @Override 
    public String getScreenName() {
        return "活动记录";
    }

    /**
     * AutoSize CustomAdapt settings: the layout is scaled so that the screen width equals 375 dp.
     */
    @Override 
    public float getSizeInDp() {
        return 375.0f;
    }

    @Override 
    public boolean isBaseOnWidth() {
        return true;
    }

}
