/*
 * Shows one night's sleep as a per-minute stacked bar chart, with a duration and a percentage for
 * each stage. onActivityCreated reads the selected date from MMKV and asks ScaleDeviceCache for
 * the sleep days. Its callback stores the list, selects index 0, renders that day and posts a
 * SleepDaysHolder. Later EventBus events either switch the selected index or redraw the same day,
 * and each ends in updateSleepDay. updateSleepDay expands the day's timestamp-to-level map into
 * one level per minute and sets the labels, chart model and axis formatter. onDestroy unregisters
 * from EventBus and drops the held references.
 */
package app.activity.chart;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.hb.devices.bo.SleepInfoDayBean;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.activitydata.binding.RegularSleepDayBase;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.StackedBarChartHelper;
import app.chart.model.BaseItem;
import app.data.model.SleepDaysHolder;
import app.data.model.ValueHolder;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class RegularSleepDayFragment extends BaseFragment{

    /**
     * Assigned from outside. When it is set, onActivityCreated registers this fragment's root view
     * as page 0 of the pager.
     */
    public WrapContentHeightViewPager viewPager;
    public RegularSleepDayBase binding;
    /**
     * Epoch milliseconds of the day shown. It is read from the MMKV key first_page_selected_date
     * and falls back to 0 when the key is absent.
     */
    public long selectedDate;
    /**
     * Maps a minute offset from sleep start to a sleep level. It is rebuilt on every
     * updateSleepDay call and handed to the chart as the model data.
     */
    public SparseIntArray sleepLevelArray;
    public ResultCallback<List<SleepInfoDayBean>> sleepCallback;
    /**
     * Start and end of the last day that had them. A day with no start or end time keeps the
     * previous day's values for the axis formatter.
     */
    public DateTime startDateTime;
    public DateTime endDateTime;
    public List<SleepInfoDayBean> sleepDays;
    /**
     * Index into sleepDays of the day shown. It is set to 0 on load, overwritten by ValueHolder
     * events, and posted as dayCount.
     */
    public int selectedIndex;

    /**
     * Picks which percentage layout updateSleepDay fills: the new layout with eye-movement sleep,
     * or the old one without it.
     */
    public boolean hasEyeSleep = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_regular_sleep_day, container, false);
        Logger.log("RegularSleepDayFragment onCreateView", false);
        return binding.getRoot();
    }

    /**
     * Posts the same list reference, not a copy, along with the selected index, so subscribers can
     * stay in step with this fragment's selection.
     */
    public static void postSleepEvent(RegularSleepDayFragment vm) {
        SleepDaysHolder sleepDaysHolder = new SleepDaysHolder();
        sleepDaysHolder.days = vm.sleepDays;
        sleepDaysHolder.dayCount = vm.selectedIndex;
        EventBus.getDefault().post(sleepDaysHolder);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is guarded because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if(viewPager != null)
            viewPager.setViewForPosition(getView(),0);

        // Earliest date the picker may go back to, or 0 when it has never been stored.
        long lastDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0);

        binding.dayPicker.setInputDate(CommonUtil.toInputDate(new Date(selectedDate)));
        AppUtils.setMinimumDate(lastDate,binding.dayPicker);
        binding.minuteValue.setText("0");
        binding.minuteUnit.setText(getString(R.string.minute));
        // A placeholder so the field is non-null before the first result arrives. updateSleepDay
        // replaces it with an array sized to the night's minute span.
        sleepLevelArray = new SparseIntArray(481);

        Random random = new Random();

        // A null or empty list does nothing, so the previous display stays. The isAdded check
        // keeps a late result from touching views, or posting an event, after the fragment is
        // detached.
        sleepCallback = obj -> {
            sleepDays = obj;
            if (!CommonUtil.isEmptyList(sleepDays)) {
                selectedIndex = 0;
                SleepInfoDayBean lastDay = sleepDays.get(selectedIndex);

                if (isAdded()) {
                    updateSleepDay(lastDay);
                    postSleepEvent(this);
                }
            }
        };


        String date = CommonUtil.formatDate(new Date(selectedDate));

        // The query is keyed by the day string that CommonUtil.formatDate makes from selectedDate.
        // Its callback may run later, after the listeners below are attached.
        ScaleDeviceCache.getSleepDays(date, sleepCallback);

        // Each listener receives this fragment so it can change selectedDate, selectedIndex or
        // sleepDays and trigger a redraw.
        binding.dayPicker.setDateCallback(new SleepDateChangeListener(this));
        binding.leftArrow.setOnClickListener(new PreviousDayListener(this));
        binding.rightArrow.setOnClickListener(new NextDayListener(this));
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field does not stop a cache that already holds the lambda. The lambda's
        // isAdded check is what keeps it away from views after destroy.
        sleepCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
        sleepLevelArray = null;
        startDateTime = null;
        endDateTime = null;
        sleepDays = null;
        viewPager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegularSleepTimeSwitchEvent(ValueHolder valueHolder) {
        int value = valueHolder.value;
        selectedIndex = value;
        if (!CommonUtil.isEmptyList(sleepDays)) {
            updateSleepDay(sleepDays.get(value));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        if (!CommonUtil.isEmptyList(sleepDays)) {
            updateSleepDay(sleepDays.get(selectedIndex));
        }
    }

    /**
     * Three cases. If totalTime is 0 there is no eye-movement sleep and the array stays empty. If
     * both start and end times are present, the per-minute array is built. Otherwise the time
     * range is hidden and the loading state is shown. Durations, labels and chart setup below run
     * for every case.
     */
    public final void updateSleepDay(SleepInfoDayBean currentSleepDay) {
        //利用isAdded 判断是否挂载
        if(!isAdded()) return;
        sleepLevelArray.clear();
        if (currentSleepDay.totalTime == 0) {
            hasEyeSleep = false;
        } else if (!TextUtils.isEmpty(currentSleepDay.startTime) && !TextUtils.isEmpty(currentSleepDay.endTime)) {
            binding.startEndTimeLayout.setVisibility(View.VISIBLE);
            binding.startEndTime.setVisibility(View.VISIBLE);
            binding.loadingLayout.showState(binding.loadingLayout.content);


            // Index 0 has no earlier day to go to, so its left arrow is grayed; any other index
            // grays the right arrow only when it is the last loaded day.
            if (selectedIndex == 0) {
                binding.leftArrow.setImageResource(R.drawable.ic_on_gray);
                binding.rightArrow.setImageResource(R.drawable.ic_under);
            } else {
                binding.leftArrow.setImageResource(R.drawable.ic_on);
                binding.rightArrow.setImageResource(selectedIndex < sleepDays.size() - 1 ? R.drawable.ic_under : R.drawable.ic_un_dergray);
            }

            // Eye-movement sleep counts only when the percentage text is non-empty and the time is
            // nonzero.
            if (!TextUtils.isEmpty(currentSleepDay.eyesPercent) && currentSleepDay.eyesTime != 0) {
                hasEyeSleep = true;
            } else {
                hasEyeSleep = false;
            }
            Date startTimeDate = CommonUtil.parseDate(currentSleepDay.startTime);
            Date endTimeDate = CommonUtil.parseDate(currentSleepDay.endTime);
            binding.startEndTime.setText(CommonUtil.formatTimeRange(startTimeDate, endTimeDate, getActivity()));

            // The night's span in minutes gives the last index. For example, a span of 480 gives
            // offsets 0 through 480, which is 481 entries.
            int startIndex = CommonUtil.getMinutesBetween(currentSleepDay.startTime, currentSleepDay.endTime, null, false);
            sleepLevelArray = new SparseIntArray(startIndex + 1);
            Map<Integer, Integer> infoMap = new HashMap<>();

            // Timestamp keys are converted to minute offsets from the start. If two timestamps
            // fall on the same minute, the one the map iterates last wins.
            for (Map.Entry<String, Integer> entry : currentSleepDay.infoMap.entrySet()) {
                String currentTime = entry.getKey();
                Integer deviceType = entry.getValue();

                int time = CommonUtil.getMinutesBetween(currentSleepDay.startTime, currentTime, null, false);
                infoMap.put(time, deviceType);
            }
            // Level used for minutes before any recorded change is met in the walk.
            int lastKey = 1;


            // The forward walk gives each minute the latest level at or before it. The reverse
            // walk gives each minute the nearest level at or after it. With changes {0:2, 5:3} and
            // a last index of 8, forward gives 0–4 = 2 and 5–8 = 3, while reverse gives 0 = 2, 1–5
            // = 3 and 6–8 = 1.
            if (currentSleepDay.isDrawReverse) { //反向遍历

                for (int i = startIndex; i >= 0; i--) {
                    Integer key = infoMap.get(i);

                    if (key != null) {
                        lastKey = key;
                    }

                    sleepLevelArray.put(i, lastKey);
                }
            } else {
                for (int i = 0, endIndex = startIndex + 1; i < endIndex; i++) {
                    Integer key = infoMap.get(i);

                    if (key != null) {
                        lastKey = key;
                    }

                    sleepLevelArray.put(i, lastKey);
                }
            }
        } else {
            // Start or end time is missing while totalTime is nonzero. The array stays empty after
            // the clear above, so the chart below is drawn with no bars.
            binding.startEndTimeLayout.setVisibility(View.GONE);
            binding.startEndTime.setVisibility(View.GONE);
            binding.loadingLayout.showState(binding.loadingLayout.loading);
            hasEyeSleep = false;
        }

        // The old layout folds each percentage into its label text under a line break and hides
        // the separate percentage views. An empty percentage shows as "(0%)", and a value of "25"
        // shows as "(25%)".
        if (!hasEyeSleep) {
            binding.oldPercentLayout.setVisibility(View.VISIBLE);
            binding.newPercentLayout.setVisibility(View.GONE);
            binding.awakeTime.setText(CommonUtil.formatDuration(currentSleepDay.aWakeTime, getContext()));
            binding.lightTime.setText(CommonUtil.formatDuration(currentSleepDay.lightTime, getContext()));
            binding.deepTime.setText(CommonUtil.formatDuration(currentSleepDay.deepTime, getContext()));

            String awakePercent = TextUtils.isEmpty(currentSleepDay.aWakePercent) ? "(0%)" : "(" + (currentSleepDay.aWakePercent) + "%)";
            String lightPercent = TextUtils.isEmpty(currentSleepDay.lightPercent) ? "(0%)" : "(" + (currentSleepDay.lightPercent) + "%)";
            String deepPercent = !TextUtils.isEmpty(currentSleepDay.deepPercent) ? "(" + (currentSleepDay.deepPercent) + "%)" : "(0%)";

            binding.awakePercent.setVisibility(View.GONE);
            binding.lightPercent.setVisibility(View.GONE);
            binding.deepPercent.setVisibility(View.GONE);

            binding.awakeLabel.setText(getString(R.string.wake_up) + "\n" + awakePercent);
            binding.deepLabel.setText(getString(R.string.deep_sleep) + "\n" + deepPercent);
            binding.lightLabel.setText(getString(R.string.light_sleep) + "\n" + lightPercent);

            binding.awakeLabel.setGravity(Gravity.CENTER);
            binding.deepLabel.setGravity(Gravity.CENTER);
            binding.lightLabel.setGravity(Gravity.CENTER);
        } else {
            // The new layout keeps time and percentage in separate views and adds the eye-movement
            // row.
            binding.oldPercentLayout.setVisibility(View.GONE);
            binding.newPercentLayout.setVisibility(View.VISIBLE);

            binding.awakeTimeNew.setText(CommonUtil.formatDuration(currentSleepDay.aWakeTime, getContext()));
            if (TextUtils.isEmpty(currentSleepDay.aWakePercent)) {
                binding.awakePercentNew.setText("(0%)");
            } else {
                binding.awakePercentNew.setText("(" + currentSleepDay.aWakePercent + "%)");
            }
            binding.lightTimeNew.setText(CommonUtil.formatDuration(currentSleepDay.lightTime, getContext()));
            if (TextUtils.isEmpty(currentSleepDay.lightPercent)) {
                binding.lightPercentNew.setText("(0%)");
            } else {
                binding.lightPercentNew.setText("(" + currentSleepDay.lightPercent + "%)");
            }
            binding.deepTimeNew.setText(CommonUtil.formatDuration(currentSleepDay.deepTime, getContext()));
            if (TextUtils.isEmpty(currentSleepDay.deepPercent)) {
                binding.deepPercentNew.setText("(0%)");
            } else {
                binding.deepPercentNew.setText("(" + currentSleepDay.deepPercent + "%)");
            }
            binding.eyesTime.setText(CommonUtil.formatDuration(currentSleepDay.eyesTime, getContext()));
            if (TextUtils.isEmpty(currentSleepDay.eyesPercent)) {
                binding.eyesPercent.setText("(0%)");
            } else {
                binding.eyesPercent.setText("(" + currentSleepDay.eyesPercent + "%)");
            }
        }

        // For this device type the labels are reset to the bare stage names, which overwrites the
        // percentages the old layout just put there. The new layout's views are left as they are.
        if (SelroVikType.isIW1LiteDevice(currentSleepDay.deviceType)) {
            binding.awakePercent.setVisibility(View.GONE);
            binding.lightPercent.setVisibility(View.GONE);
            binding.deepPercent.setVisibility(View.GONE);
            binding.awakeLabel.setText(getString(R.string.wake_up));
            binding.deepLabel.setText(getString(R.string.deep_sleep));
            binding.lightLabel.setText(getString(R.string.light_sleep));
        }

        //12小时制时图表左右各留10dp偏移
        if (!DateFormat.is24HourFormat(getContext())) {
            binding.barChart.setExtraLeftOffset(CommonUtil.dp2px(10));
            binding.barChart.setExtraRightOffset(CommonUtil.dp2px(10));
        } else {
            binding.barChart.setExtraLeftOffset(CommonUtil.dp2px(0));
            binding.barChart.setExtraRightOffset(CommonUtil.dp2px(0));
        }
        // Clears the previous day's data before the helper adds the new data.
        binding.barChart.clear();

        // An empty array means there is no chart data, either because totalTime is 0 or because a
        // time is missing. The loading layout is then tinted instead.
        if (sleepLevelArray.size() > 0) {
            binding.loadingLayout.setBackground(null);
            binding.loadingLayout.setAlpha(1.0f);
        } else {
            binding.loadingLayout.setBackground(getResources().getDrawable(R.color.actv_highlight_blue));//完全没有数据时需要填充背景
            binding.loadingLayout.setAlpha(0.15f);
        }

        // One x slot per minute and levels 0 to 3, with one colour per level as noted on the lines
        // below.
        BaseItem<Float> model = new BaseItem<>();
        model.xCount = sleepLevelArray.size();
        model.yCount = 4;
        model.yMaxValue = 3;
        model.datas = sleepLevelArray;
        model.itemColorId = R.color.color_e4e4e4;//醒状态
        model.itemSecondColorId = R.color.color_1A8DFF;//浅睡状态
        model.itemThirdColorId = R.color.color_304fff;//深睡状态
        model.itemFourColorId = R.color.color_32D74B;//眼动
        model.viewBgColorId = R.color.actv_highlight_blue;//背景色

        BarChart basicChart = binding.barChart;
        basicChart.setDrawRangeBackground(true);
        basicChart.setYRangeStart(3f);
        basicChart.setYRangeEnd(3);
        basicChart.setRangeBgAlpha(15);
        basicChart.setRangeBgColorId(model.viewBgColorId);
        XAxis xAxis = basicChart.getXAxis();
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineColor((ContextCompat.getColor(getContext(), R.color.divider_color)));
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(CommonUtil.getTypeface(getContext()));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getContext().getColor(R.color.divider_color));
        xAxis.setTextSize(8);
        xAxis.setTextColor(getContext().getColor(R.color.color_8a8a8a));

        // Builds the chart data from the model. Grid lines are switched off after this call, so
        // they end up disabled whatever the helper does.
        StackedBarChartHelper barHelper = new StackedBarChartHelper(getActivity(), basicChart, model);
        barHelper.configureData();

        xAxis.setDrawGridLines((false));
        // With no minutes, the visible slot count is not set and the axis maximum becomes -1.
        if (model.xCount > 0)
            xAxis.setVisibleSlotCount((model.xCount));
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(model.xCount - 1);
        xAxis.setLabelCount(model.xCount, false);

        // Start and end are only replaced when present. If neither has ever been set, the early
        // return below leaves the previous axis formatter in place.
        if (!TextUtils.isEmpty(currentSleepDay.startTime)) {
            startDateTime = new DateTime(CommonUtil.parseDate(currentSleepDay.startTime).getTime());
        }

        if (!TextUtils.isEmpty(currentSleepDay.endTime)) {
            endDateTime = new DateTime(CommonUtil.parseDate(currentSleepDay.endTime).getTime());
        }
        if (startDateTime == null || endDateTime == null) return;
        String startTime = CommonUtil.formatTime(startDateTime.toDate(), getContext());
        String endTime = CommonUtil.formatTime(endDateTime.toDate(), getContext());

        Date start = startDateTime.toDate();
        Date end = endDateTime.toDate();
        int startHour = CommonUtil.getHour(start);
        int endHour = CommonUtil.getHour(end);

        // 跨天时结束小时加24
        if (endHour < startHour || (endHour == startHour && end.getMinutes() < start.getMinutes())) {
            endHour += 24;
        }
        // Seconds and milliseconds are zeroed so the midpoint falls on a whole minute.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Date startDate = startCal.getTime();
        DateTime startTimeStart = new DateTime(startDate.getTime());
        // Span in minutes, using the adjusted end hour. For 22:30 to 06:15, endHour becomes 30,
        // giving (30−22)·60 + (15−30) = 465. The midpoint is then 232 minutes after 22:30, which
        // is 02:22.
        int minuteStart = (endHour - startHour) * 60 + (end.getMinutes() - start.getMinutes());
        Date startMiddle = startTimeStart.plusMinutes(minuteStart / 2).toDate();
        // The same start, truncated to the minute, is rebuilt from the field for the formatter, so
        // it matches startTimeStart.
        Date startType = this.startDateTime.toDate();
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(startType);
        calendarTime.set(Calendar.SECOND, 0);
        calendarTime.set(Calendar.MILLISECOND, 0);
        startType = calendarTime.getTime();
        DateTime startTime1 = new DateTime(startType.getTime());
        // The formatter receives the start and end label strings, the minute-truncated start and
        // the midpoint for placing the axis labels.
        xAxis.setValueFormatter(new DateAxisFormatter(this, startTime, endTime, startTime1, startMiddle));
    }
}
