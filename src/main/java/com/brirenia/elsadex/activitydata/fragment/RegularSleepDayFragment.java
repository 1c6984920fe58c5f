/*
 * Shows one day of sleep by asking ActivityDataRequester for the day's sleep records. Through
 * dataCallback it sums their durations, minus overlaps, into a headline time, then renders one
 * record at a time as a minute-by-minute stage chart with stage durations and percentages. In
 * parallel, loadSleepRecords reads the same day's HbHealthSleep rows from the local database on a
 * worker thread and feeds them to the quality view. The fields index and sleepList are shared by
 * the arrow buttons, the EventBus subscribers and the callback, and postSleepEvent broadcasts that
 * pair so other views follow the selection. Editing goes through SleepModifyActivity; onResume
 * then reloads the edited day while launchingModify keeps the selected record.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.FunctionDescriptionActivity;
import com.brirenia.elsadex.activitydata.activity.SleepModifyActivity;
import com.brirenia.elsadex.activitydata.databinding.FragmentRegularSleepDayBinding;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import app.device.sync2.HealthDataManager;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import app.scale.cache.ScaleDeviceCache;
import app.account.AccountDaoUtil;
import app.account.callback.AccountCallback;
import lib.app.base.task.SyncTaskManager;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.clockdial.cloud.DeviceHelper;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.dao.SleepDaoImpl;
import com.hb.devices.po.activity.HbHealthSleep;
import lib.app.core.account.user.UserDataManager;
import app.common.base.text.TextHelper;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.TimeParser;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import base.app.data.sleep.event.SleepDataEvent;
import base.app.data.sleep.event.SleepDayEvent;
import shared.platform.health.data.model.sleep.SleepItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**睡眠详情页面**/
public class RegularSleepDayFragment extends BaseFragment {
    /**
     * Millisecond time of the chosen day. It stays 0 until the constructor or the date selector
     * sets it, and while it is 0 initDateSelector falls back to the stored first-page date.
     */
    private long selectedTime;
    /**
     * Receives every day request's result. It is created in initData, so the date listener from
     * initEvent and the reload in onResume rely on initData having run first; onDestroy sets it to
     * null.
     */
    private ResultCallback<List<SleepInfoDayBean>> dataCallback;
    private FragmentRegularSleepDayBinding binding;
    /**
     * Position in sleepList of the record on screen, changed by the arrow buttons, by
     * SleepDayEvent and by each new result.
     */
    private int index;
    /**
     * Maps each minute offset from the record's start to a sleep stage. displayData rebuilds it
     * and the chart uses it as x data, so its size is the chart's x count.
     */
    private SparseIntArray sleepStageArray;
    /**
     * Runs of equal stage, built alongside sleepStageArray and cleared at the start of every
     * displayData.
     */
    private List<SleepItem> segments = new ArrayList<>();
    private WrapContentHeightViewPager viewPager;

    /**
     * Start and end of the record on screen, set by updateChart from the bean, or null when the
     * bean lacks that time. The edit button copies their hours and minutes into the modify
     * request.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Latest result list from dataCallback. When the result list is empty, one blank
     * SleepInfoDayBean is added to it so that index 0 can still be displayed.
     */
    private List<SleepInfoDayBean> sleepList;

    /**
     * Set when the edit screen is launched. It makes onResume reload, and makes the next result
     * keep index instead of resetting it to 0.
     */
    private boolean launchingModify = false;

    /**
     * Day to reload after returning from editing, copied from selectedTime at launch; 0 means
     * nothing is pending.
     */
    private long pendingResumeTime = 0;

    /**
     * Whether the shown record has eyes data; it decides the chart's row count and height.
     */
    private boolean hasEyesData = false;
    /**
     * Record last passed to displayData. It is sent to the modify screen and caps the final
     * segment's length.
     */
    private SleepInfoDayBean currentBean;
    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * This form leaves selectedTime at 0, so initDateSelector uses the stored first-page date.
     */
    public RegularSleepDayFragment() {
    }

    /**
     * Parses the day string with TimeParser. An empty or null string leaves selectedTime at 0.
     */
    public RegularSleepDayFragment(String date) {
        if(!TextUtils.isEmpty(date)){
            selectedTime = TimeParser.toLong(date);
        }
    }

    /**
     * Re-renders the current record and the blood view on a TimeHoursChangeEvent, and does nothing
     * before a result has arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent hoursEvent){
        if(ListUtils.isEmpty(sleepList)){
            return;
        }
        displayData(sleepList.get(index));
        binding.sleepBloodView.refresh(sleepList.get(index));
    }


    /**
     * Must be called before onActivityCreated; otherwise initView does not hand this page's root
     * to the pager as position 0.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Setup runs after the view exists. It registers with EventBus (guarded so a repeat call does
     * not register twice), then runs initView, then initData, which creates dataCallback and
     * starts the first load, then initEvent, whose date listener uses that callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        if(!EventBus.getDefault().isRegistered(RegularSleepDayFragment.this)){
            EventBus.getDefault().register(RegularSleepDayFragment.this);
        }
        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's context instead of the given inflater. binding becomes null
        // again in onDestroy, and the async callbacks check for that.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_regular_sleep_day, container, false);
        Logger.log("RegularSleepDayFragment onCreateView");
        return binding.getRoot();
    }

    /**
     * Drops the callback and views and unregisters from EventBus. Results arriving later see
     * isAdded false, and database results arriving later see binding null, so neither touches the
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if(EventBus.getDefault().isRegistered(RegularSleepDayFragment.this)){
            EventBus.getDefault().unregister(RegularSleepDayFragment.this);
        }
        binding = null;
        sleepStageArray = null;

        startDate = null;
        endDate = null;
        sleepList = null;
        viewPager = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("RegularSleepDayFragment onPause");
        // Stops the shared SyncTaskManager task whenever the page leaves the foreground.
        stopSyncTask();
    }

    /**
     * This fragment also receives the SleepDataEvents it posts itself in postSleepEvent, so every
     * selection change made here reaches the blood view through this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegularSleepDayNotiActiEvent(SleepDataEvent event) {
        binding.sleepBloodView.onNotifyEvent(event);
    }

    /**
     * Handles a selection change made elsewhere by applying the index without posting a
     * SleepDataEvent back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegularSleepTimeSwitchEvent(SleepDayEvent event) {
        index = event.getIndex();
        if (!ListUtils.isEmpty(sleepList)) {
            displayData(sleepList.get(index));
            binding.sleepQualityView.setPosition(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when returning from the modify screen with a pending day. It reloads both the
        // record list and the database rows for that day, then clears pendingResumeTime so a later
        // resume does not reload again. launchingModify stays set until dataCallback consumes it.
        if(launchingModify){
            if(pendingResumeTime>0){
                Date date = new Date();
                date.setTime(pendingResumeTime);
                ActivityDataRequester.requestSleepDay(DateUtils.formatDay(date),dataCallback);
                loadSleepRecords(DateUtils.formatDay(date));
                pendingResumeTime = 0;
            }
        }
    }

    private void initDateSelector(){
        // Lower bound for the selector, read from MMKV with 0 as the default.
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date",0);
        if(selectedTime==0){
            selectedTime = MMKV.defaultMMKV().getLong("first_page_selected_date",0);
        }
        Date date = new Date(selectedTime);
        // The selector is given the start of the day, so a selectedTime at 14:30 becomes 00:00 of
        // the same day.
        Date newDate = DateUtils.startOfDay(date);
        binding.sleepDayPlusMinus.setInputDate(newDate);
        TextHelper.applyMinDate(minDate,binding.sleepDayPlusMinus);
    }

    /**
     * State before any data arrives: minutes show 00 and the feel view points at the current time.
     */
    private void resetTimeViews(){
        binding.minuteValueText.setText("00");
        binding.minuteUnitText.setText(getString(R.string.minute));
        binding.sleepFeelView.setCurrentDate(System.currentTimeMillis());
    }

    private void initView() {
        // Tapping anywhere in the content clears the chart's selection.
        binding.contentLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                binding.sleepChartView.clearSelection();
            }
        });
        // Registers with the pager only when setViewPager ran before this.
        if(viewPager!=null) {
            viewPager.setViewForPosition(getView(), 0);
        }
        initDateSelector();
        resetTimeViews();
        sleepStageArray = new SparseIntArray(481);
        ViewUtils.applyTypeface(getContext(), binding.hourValueText);
        ViewUtils.applyTypeface(getContext(), binding.minuteValueText);
        // Users under 13 lose the edit button. It comes back only when the account lookup finds a
        // uid that DeviceCache reports as bound, and that callback checks binding because it may
        // arrive after onDestroy.
        int age = DateUtils.getAge(UserDataManager.getUserInfo().birthday);
        if (age < 13) {
            binding.editButton.setVisibility(View.GONE);
            AccountDaoUtil.getAccount(null, new AccountCallback() {
                @Override
                public void onCount(int count) {

                }

                @Override
                public void onAccount(AccountBean bean) {
                    if(bean != null && binding != null) {
                        if (DeviceCache.isBinded(bean.uid + "")) {
                            binding.editButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkDataLoaded(true) returns true, the click is ignored.
                boolean result = ScaleDeviceCache.checkDataLoaded(true);
                if(result){
                    return;
                }
                launchingModify = true;
                // The default window is 23:00 to 07:00. Its start and end are each replaced with
                // the hours and minutes of startDate and endDate when updateChart has set them.
                LongSitBean bean = new LongSitBean();
                bean.startMinute = 0;
                bean.startHour = 23;
                bean.endHour = 7;
                bean.endMinute = 0;
                Bundle bundle = new Bundle();
                if (startDate != null) {
                    bean.startMinute = startDate.getMinutes();
                    bean.startHour = startDate.getHours();
                }
                if (endDate != null) {
                    bean.endMinute = endDate.getMinutes();
                    bean.endHour = endDate.getHours();
                }
                // Remembered so that onResume reloads this day after the modify screen closes.
                pendingResumeTime = selectedTime;
                bundle.putParcelable("sleep", bean);
                bundle.putParcelable("sleepInfoDayBean",currentBean);
                HelpDialogHelper.startActivity(getActivity(), SleepModifyActivity.class, bundle);
            }
        });
    }

    private void initEvent() {
        // A date picked in the selector reloads the day's records and database rows and moves the
        // feel view. The edit button is hidden for days before TextHelper.getEditableSince() or
        // for users under 13, and shown otherwise, so this can override the account-based
        // visibility set in initView.
        binding.sleepDayPlusMinus.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int status) {
                selectedTime = date.getTime();
                ActivityDataRequester.requestSleepDay(DateUtils.formatDay(date),
                        dataCallback);
                loadSleepRecords(DateUtils.formatDay(date));
                binding.sleepFeelView.setCurrentDate(date.getTime());
                int age = DateUtils.getAge(UserDataManager.getUserInfo().birthday);
                if (date.getTime() < TextHelper.getEditableSince() || age < 13) {
                    binding.editButton.setVisibility(View.GONE);
                }
                else{
                    binding.editButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // Steps to the previous record. An empty list, a single record or index 0 makes it a
        // no-op; each step redraws, broadcasts the selection and moves the quality view.
        binding.sleepDayLeftIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                if (ListUtils.isEmpty(sleepList)) {
                    return;
                }
                if (sleepList.size() == 1) {
                    return;
                }
                if (index != 0) {
                    index--;
                    displayData(sleepList.get(index));
                    postSleepEvent();
                    binding.sleepQualityView.setPosition(index);
                }
            }
        });
        // Mirrors the left arrow, stopping at the last index.
        binding.sleepDayRightIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                if (ListUtils.isEmpty(sleepList)) {
                    return;
                }
                if (sleepList.size() == 1) {
                    return;
                }
                if (index < sleepList.size() - 1) {
                    index++;
                    displayData(sleepList.get(index));
                    postSleepEvent();
                    binding.sleepQualityView.setPosition(index);
                }
            }
        });
        // Opens the description screen with the SLEEP_STAGE key.
        binding.sleepStageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FunctionDescriptionActivity.class);
                intent.putExtra("FUNCTION_DESCRIPTION_KEY", "SLEEP_STAGE");
                getContext().startActivity(intent);
            }
        });
    }

    private void initData() {
        new Random();
        // Handles each day result: stores the list, computes the day's total, sets arrow and
        // time-range visibility, shows the total and picks which record to display.
        dataCallback = new ResultCallback<List<SleepInfoDayBean>>() {
            @Override
            public void onResult(List<SleepInfoDayBean> sleepBeans) {
                // A result arriving after the fragment is detached only clears launchingModify.
                if (!isAdded()) {
                    launchingModify = false;
                    return;
                }
                sleepList = sleepBeans;
                int sumTotal = 0;
                if (!ListUtils.isEmpty(sleepBeans)) {
                    // The arrows are shown only when there are at least two records.
                    if (sleepBeans.size() == 1 || sleepBeans.size() == 0) {
                        binding.sleepDayLeftIcon.setVisibility(View.GONE);
                        binding.sleepDayRightIcon.setVisibility(View.GONE);
                    } else {
                        binding.sleepDayLeftIcon.setVisibility(View.VISIBLE);
                        binding.sleepDayRightIcon.setVisibility(View.VISIBLE);
                    }
                    // Sums totalTime over all non-null records, then subtracts the overlap between
                    // each record and the previous non-null one in list order. Records further
                    // apart in the list are not compared with each other.
                    SleepInfoDayBean lastBean = null;
                    long duplicateTime = 0;
                    for(int i=0;i<sleepBeans.size();i++){
                        SleepInfoDayBean bean = sleepBeans.get(i);
                        if(bean==null){
                            continue;
                        }
                        sumTotal += bean.totalTime;
                        if(lastBean!=null){
                            // overlap between this record and the previous one
                            long time = 0;
                            // Start and end times are converted to epoch milliseconds, so the
                            // overlap is measured in milliseconds.
                            long sStart = NumberFormatUtils.parseLong(DateUtils.timeToMillisText(bean.startTime));
                            long sEnd = NumberFormatUtils.parseLong(DateUtils.timeToMillisText(bean.endTime));
                            long lStart = NumberFormatUtils.parseLong(DateUtils.timeToMillisText(lastBean.startTime));
                            long lEnd = NumberFormatUtils.parseLong(DateUtils.timeToMillisText(lastBean.endTime));

                           // Overlap runs from the later start to the earlier end. For example,
                           // with the previous record at 22:00 to 06:00 and the current one at
                           // 05:00 to 07:00 the next day, the second branch applies with sEnd
                           // beyond lEnd, giving lEnd minus sStart: one hour, or 3,600,000 ms.
                           if (lStart >= sStart && lStart < sEnd) {
                               if (lEnd > sEnd){
                                   time = Math.abs(sEnd - lStart);
                               } else {
                                   time = Math.abs(lEnd - lStart);
                               }
                           }else if(sStart >= lStart && sStart < lEnd) {
                               if (sEnd > lEnd) {
                                   time = Math.abs(lEnd - sStart);
                               } else {
                                   time = Math.abs(sEnd - sStart);
                               }
                            }
                           duplicateTime += time;
                        }
                        lastBean = bean;
                    }
                    // The summed overlap is converted to whole minutes once, after the loop, so
                    // 3,600,000 ms removes 60. totalTime is treated as minutes here.
                    sumTotal = (int)(sumTotal-duplicateTime/1000/60);
                    if (sleepBeans.size() > 0) {
                        //设置时间跨度
                        binding.sleepStartEndTimeLayout.setVisibility(View.VISIBLE);
                        binding.startEndTimeText.setVisibility(View.VISIBLE);
                    } else {
                        binding.sleepStartEndTimeLayout.setVisibility(View.GONE);
                        binding.startEndTimeText.setVisibility(View.GONE);
                    }
                } else {
                    // An empty result gets one blank record, so the display code below has an
                    // entry at index 0.
                    sleepList.add(new SleepInfoDayBean());
                    binding.sleepStartEndTimeLayout.setVisibility(View.GONE);
                    binding.startEndTimeText.setVisibility(View.GONE);

                }
                // A total under an hour shows minutes only, so 45 shows as 45 minutes. Otherwise
                // hours and the remainder are shown: 452 gives 7 h 32 min, while 420 gives 7 h
                // with the minute text hidden.
                if (sumTotal < 60) {
                    binding.hourValueText.setVisibility(View.GONE);
                    binding.hourUnitText.setVisibility(View.GONE);
                    binding.minuteValueText.setText(String.valueOf(sumTotal));
                    binding.minuteValueText.setVisibility(View.VISIBLE);
                    binding.minuteUnitText.setVisibility(View.VISIBLE);
                } else {
                    binding.hourValueText.setVisibility(View.VISIBLE);
                    binding.hourUnitText.setVisibility(View.VISIBLE);
                    binding.minuteValueText.setVisibility(View.VISIBLE);
                    binding.minuteUnitText.setVisibility(View.VISIBLE);
                    binding.hourValueText.setText(String.valueOf(sumTotal / 60));
                    int minute = sumTotal % 60;
                    binding.minuteValueText.setText(String.valueOf(minute));
                    if (minute == 0) {
                        binding.minuteValueText.setVisibility(View.GONE);
                        binding.minuteUnitText.setVisibility(View.GONE);
                    }
                }
                // After returning from the modify screen, the record the user was viewing stays
                // selected, or the last one when the reloaded day has fewer records. A normal load
                // resets to the first record. Clearing the flag here means only the first result
                // after editing keeps the index.
                if(launchingModify){
                    launchingModify = false;
                    // Clamped to the new size, so index 2 with a reloaded list of 2 records
                    // becomes 1.
                    index = Math.min(index, sleepList.size() - 1);
                    displayData(sleepList.get(index));
                    postSleepEvent();
                    binding.sleepQualityView.setPosition(index);
                }
                else{
                    // A fresh load starts at the first record.
                    index = 0;
                    postSleepEvent();
                    displayData(sleepList.get(0));
                }

            }
        };
        // First load for the initial day, issued once the callback exists.
        ActivityDataRequester.requestSleepDay(DateUtils.formatDay(new Date(selectedTime)), dataCallback);
        loadSleepRecords(DateUtils.formatDay(new Date(selectedTime)));

    }

    /**
     * Reads the day's sleep rows from the local database on a worker thread and hands them to the
     * quality view on the main thread. When getDatabase() returns null, nothing is queried or
     * shown.
     */
    private void loadSleepRecords(String date){
        DeviceHelper.runAsync(HealthDataManager.class, new Action() {
            @Override
            public void doAction(ThreadAction poster) {
                if(HealthDataManager.getInstance().getDatabase() != null) {
                    // The day string becomes millisecond text, and from that the day's start and
                    // end bounds as millisecond strings, which getSleepsByDateRange takes as its
                    // range.
                    String beginTime = DateUtils.dateToMillisText(date);
                    String startTime = String.valueOf(DateUtils.startOfDay(new Date(NumberFormatUtils.parseLong(beginTime))).getTime());
                    String endTime = String.valueOf(DateUtils.endOfDay(new Date(NumberFormatUtils.parseLong(beginTime))).getTime());
                    List<HbHealthSleep> list = ((SleepDaoImpl) HealthDataManager.getInstance()
                            .getDatabase().sleepDao()).getSleepsByDateRange(startTime, endTime);
                    poster.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            // The page may have been destroyed while the query ran.
                            if (binding != null) {
                                binding.sleepQualityView.setData(list);
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Builds the chart model from sleepStageArray and labels the axis. With eyes data the chart
     * has 5 rows and a top value of 4; otherwise it has 4 rows and a top value of 3.
     */
    private void updateChart(SleepInfoDayBean bean, boolean hasEyesData) {
        DateUtils.getTimeFormat(getContext());
        ChartViewItem<SparseIntArray> item = new ChartViewItem<>();
        Logger.dump("睡眠数据:",sleepStageArray);
        item.xCount = sleepStageArray.size();
        if (hasEyesData) {
            item.yCount = 5;
            item.yMaxValue = 4;
        } else {
            item.yCount = 4;
            item.yMaxValue = 3;
        }
        item.datas = sleepStageArray;
        item.itemColorId = R.color.color_e4e4e4;
        item.itemSecondColorId = R.color.color_1A8DFF;
        item.itemThirdColorId = R.color.color_304fff;
        item.itemFourColorId = R.color.color_32D74B;
        // Start and end are parsed and round-tripped through milliseconds into the startDate and
        // endDate fields, which the edit button reads. A missing time sets its field to null.
        if (bean != null && !TextUtils.isEmpty(bean.startTime)) {
            startDate = DateUtils.parseMillis(""+DateUtils.parseDate(bean.startTime).getTime());
        } else startDate = null;

        if (bean != null && !TextUtils.isEmpty(bean.endTime)) {
            endDate = DateUtils.parseMillis(""+DateUtils.parseDate(bean.endTime).getTime());
        } else endDate = null;

        ViewGroup.LayoutParams params = binding.sleepChartView.getLayoutParams();
        // When both times are known, the labels show start, end and their midpoint, and the chart
        // height is 142 dp with eyes data or 102 dp without, plus 68 dp. Otherwise the labels are
        // made invisible but keep their space, and the height is 100 dp plus 68 dp.
        if (startDate != null && endDate != null) {
            String startText = TimeRangeFormatter.formatTime(startDate,getContext());
            String endText = TimeRangeFormatter.formatTime(endDate,getContext());
            Date centerDate = DateUtils.middleOf(startDate, endDate);

            new DateTime(DateUtils.toDisplayDate(startDate).getTime());


            binding.sleepDayStartText.setText(startText);
            binding.sleepDayEndText.setText(endText);
            binding.sleepDayCenterText.setText(TimeRangeFormatter.formatTime(centerDate,getContext()));
            binding.sleepDayStartText.setVisibility(View.VISIBLE);
            binding.sleepDayEndText.setVisibility(View.VISIBLE);
            binding.sleepDayCenterText.setVisibility(View.VISIBLE);
            binding.sleepDayLine.setVisibility(View.VISIBLE);
            if (params != null) {
                if (hasEyesData) {
                    params.height = DensityUtils.dpToPx(142) + DensityUtils.dpToPx(68);
                } else {
                    params.height = DensityUtils.dpToPx(102) + DensityUtils.dpToPx(68);
                }
            }
        } else {
            binding.sleepDayStartText.setVisibility(View.INVISIBLE);
            binding.sleepDayEndText.setVisibility(View.INVISIBLE);
            binding.sleepDayCenterText.setVisibility(View.INVISIBLE);
            binding.sleepDayLine.setVisibility(View.VISIBLE);
            if (params != null) {
                params.height = DensityUtils.dpToPx(100) + DensityUtils.dpToPx(68);
            }
        }
        binding.sleepChartView.setLayoutParams(params);
        // The x count passed is the number of minute points, one more than the minutes between
        // start and end.
        binding.sleepChartView.setData(segments, bean.heartOxygenList,sleepStageArray.size(),hasEyesData,bean.startTime);

        binding.sleepChartView.setInactiveY(DensityUtils.dpToPx(50));
    }

    /**
     * Renders one record and runs only while the fragment is attached. It resets the stage data
     * first, so a record without times draws an empty chart.
     */
    private void displayData(SleepInfoDayBean bean){
        if(!isAdded()){
            return;
        }
        ErrorLogger.log("displayData", bean);
        sleepStageArray.clear();
        segments.clear();
        currentBean = bean;
        // A zero totalTime skips the range text and the stage data, but the duration and
        // percentage views below are still filled.
        if (bean.totalTime != 0) {
            if (!TextUtils.isEmpty(bean.startTime) && !TextUtils.isEmpty(bean.endTime)) {
                binding.sleepStartEndTimeLayout.setVisibility(View.VISIBLE);
                binding.startEndTimeText.setVisibility(View.VISIBLE);
                // The arrow images only tell index 0 apart from any other index: at 0 the left
                // arrow shows the disabled image, otherwise the right arrow does.
                if (index == 0) {
                    binding.sleepDayLeftIcon.setImageResource(R.mipmap.btn_last_dis);
                    binding.sleepDayRightIcon.setImageResource(R.mipmap.btn_next);
                } else {
                    binding.sleepDayLeftIcon.setImageResource(R.mipmap.btn_last);
                    binding.sleepDayRightIcon.setImageResource(R.mipmap.btn_next_dis);
                }
                // Eyes data needs both a non-empty eyesPercent and a non-zero eyesTime.
                if (TextUtils.isEmpty(bean.eyesPercent) || bean.eyesTime == 0) {
                    hasEyesData = false;
                } else {
                    hasEyesData = true;
                }


                // These dates are local and only feed the range text; the startDate and endDate
                // fields are set later by updateChart.
                Date startDate = DateUtils.parseDate(bean.startTime);
                Date endDate = DateUtils.parseDate(bean.endTime);
                String time = TimeRangeFormatter.formatRange(startDate, endDate , getActivity());
                binding.startEndTimeText.setText(time);
                // One point per minute, counting the minutes between start and end plus one so
                // that both ends get a point.
                int dayCount = DateUtils.minutesBetween(bean.startTime,bean.endTime) + 1;
                sleepStageArray = new SparseIntArray(dayCount);
                int lastInterval = 1;
                SleepItem item = null;
                HashMap<Integer,Integer> map = new HashMap<>();
                // Each infoMap key is a time carrying a stage, and each key is turned into its
                // minute offset from startTime.
                Set<Map.Entry<String, Integer>> set = bean.infoMap.entrySet();
                for (Map.Entry<String, Integer> entry : set) {
                    String mapKey = entry.getKey();
                    Integer mapValue = entry.getValue();
                    int day = DateUtils.minutesBetween(bean.startTime,mapKey);
                    map.put(day,mapValue);
                }
                // points without a value keep the previous stage
                for(int i=0;i<dayCount;i++){
                    int interval = lastInterval;
                    if(map.get(i)!=null){
                        interval = map.get(i);
                        lastInterval = interval;
                        if(item!=null){
                            segments.add(item);
                        }
                        item = new SleepItem();
                        item.minutes = 1;
                        item.stage =interval;
                    }
                    else{
                        if(item!=null){
                            item.stage = interval;
                            if(i!=dayCount-2) {
                                item.minutes++;
                            }
                        }
                    }
                    sleepStageArray.put(i, interval);
                }
                if(item!=null){
                    // The last segment is capped at the record's totalTime in minutes.
                    item.minutes = Math.min(item.minutes,currentBean.totalTime);
                    segments.add(item);
                }
            } else {
                // A record with a total but no start or end time hides the range text, turns eyes
                // data off and calls setShowOxgenView(false) on the blood view.
                binding.sleepStartEndTimeLayout.setVisibility(View.GONE);
                binding.startEndTimeText.setVisibility(View.GONE);
                hasEyesData = false;
                binding.sleepBloodView.setShowOxgenView(false);
            }
        }
        // Only the new percentage layout is shown.
        binding.sleepPercentOldLayout.setVisibility(View.GONE);
        binding.sleepPercentNewLayout.setVisibility(View.VISIBLE);
        binding.awakeTime1Text.setText(TimeRangeFormatter.formatDuration(bean.aWakeTime,getContext()));
        // For these device types the awake percentage is left blank; other devices show it in
        // brackets.
        if(SelroVikType.isIW1LiteDevice(bean.deviceType) ||
                SelroVikType.isE22Device(bean.deviceType) ||
                SelroVikType.isZ3Sequence(bean.deviceType) ||
                SelroVikType.isZ2Sequence(bean.deviceType) ||
                SelroVikType.isE21Device(bean.deviceType) ||
                SelroVikType.isT115Device(bean.deviceType) ||
                SelroVikType.isG25Device(bean.deviceType)){
            binding.awakePercent1Text.setText("");
        }
        else {
            if (TextUtils.isEmpty(bean.aWakePercent)) {
                binding.awakePercent1Text.setText("(0%)");
            } else {
                // Percent strings are parsed as doubles and rounded by AxisUtils.round to zero
                // decimals before being shown in brackets; an empty string shows (0%). The light,
                // deep and eyes texts below follow the same rule.
                TextHelper.appendAndShow(TextHelper.newBuilder("("), (int) AxisUtils.round(Double.parseDouble(bean.aWakePercent), 0), "%)", binding.awakePercent1Text);
            }
        }
        binding.lightTime1Text.setText(TimeRangeFormatter.formatDuration(bean.lightTime,getContext()));

        if (TextUtils.isEmpty(bean.lightPercent)) {
            binding.lightSleepText.setText(getString(R.string.light_sleep) + "(0%)");
        } else {
            TextHelper.appendAndShow(new StringBuilder().append(getString(R.string.light_sleep)).append("("), (int) AxisUtils.round(Double.parseDouble(bean.lightPercent), 0), "%)", binding.lightSleepText);
        }
        binding.deepTime1Text.setText(TimeRangeFormatter.formatDuration(bean.deepTime,getContext()));

        if (TextUtils.isEmpty(bean.deepPercent)) {
            binding.deepSleepText.setText(getString(R.string.deep_sleep) + "(0%)");
        } else {
            TextHelper.appendAndShow(new StringBuilder().append(getString(R.string.deep_sleep)).append("("), (int) AxisUtils.round(Double.parseDouble(bean.deepPercent), 0), "%)", binding.deepSleepText);
        }
        binding.eyesTimeText.setText(TimeRangeFormatter.formatDuration(bean.eyesTime,getContext()));
        if (TextUtils.isEmpty(bean.eyesPercent)) {
            binding.eyesPercentText.setText("(0%)");
        } else {
            TextHelper.appendAndShow(TextHelper.newBuilder("("), (int) AxisUtils.round(Double.parseDouble(bean.eyesPercent), 0), "%)", binding.eyesPercentText);
        }
        // The eyes row is shown only when eyesPercent parses to more than 0.
        if (TextUtils.isEmpty(bean.eyesPercent) || !(TimeParser.toDouble(bean.eyesPercent) > 0)) {
            binding.sleepEyesTimeLayout.setVisibility(View.GONE);
        } else {
            binding.sleepEyesTimeLayout.setVisibility(View.VISIBLE);
        }
        // IW1 Lite devices hide the three percent texts and relabel the awake, deep and light
        // texts.
        if(SelroVikType.isIW1LiteDevice(bean.deviceType)){
            binding.awakePercentText.setVisibility(View.GONE);
            binding.lightPercentText.setVisibility(View.GONE);
            binding.deepPercentText.setVisibility(View.GONE);
            binding.sleepAwakeText.setText(getString(R.string.wake_up));
            binding.sleepDeepText.setText(getString(R.string.deep_sleep));
            binding.sleepLightText.setText(getString(R.string.light_sleep));
        }
        // The chart is drawn last, after hasEyesData has been settled for this record.
        updateChart(bean, hasEyesData);
    }

    /**
     * Broadcasts the whole list with the current index; this fragment's own subscriber forwards
     * the event to the blood view.
     */
    private void postSleepEvent(){
        SleepDataEvent event = new SleepDataEvent();
        event.setSleepList(sleepList);
        event.setIndex(index);
        EventBus.getDefault().post(event);
    }

    /**
     * The stopped task belongs to the SyncTaskManager singleton, and it is stopped only when the
     * feel view exists.
     */
    private void stopSyncTask() {
        if (binding.sleepFeelView != null) {
            SyncTaskManager.getInstance().stopTask();
        }
    }

}
