/*
 * Shows the configured sleep window and one day's blood-oxygen curve, above a tab pager whose day,
 * week and month fragments all share its ViewPager. onCreate wires the tabs and click actions. It
 * then calls initData to fill the sleep-window text from device settings, and refreshUi, which
 * hides the chart area because showChart starts false. Day data reaches this class through
 * EventBus: each SleepDaysHolder replaces sleepInfoDayBeans and index, and initSleepInfoDatas
 * checks the selected day, fills its time range and average, and calls renderData to build the
 * MPAndroidChart line. Both methods write showChart, and refreshUi turns it into the visibility of
 * testLayout, so refreshUi must run after either one changes it.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.hb.devices.bo.BloodOxygenBean;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.SleepMonitorSection;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.util.AppUtils;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.chart.model.CircleItem;
import app.control.widget.FragmentTabAdapter;
import app.main.feature.activitydata.chart.WeightLineChartHelper;
import app.activitydata.binding.RegularSleepActivityBinding;
import app.data.model.PlaceholderBean;
import app.data.model.SleepDaysHolder;
import app.activity.chart.RegularSleepDayFragment;
import app.activity.chart.RegularSleepWeekFragment;
import app.activity.chart.RegularSleepMonthFragment;
import activitydata.listeners.PercentValueFormatter;
import activitydata.listeners.RegularSleepAxisFormatter;
import activitydata.listeners.RegularSleepTabListener;
import activitydata.listeners.RegularSleepSetTimeAction;
import activitydata.listeners.RegularSleepHelpAction;
import activitydata.listeners.RegularSleepPrevDayAction;
import activitydata.listeners.RegularSleepNextAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 规律睡眠
 *
 */
public class RegularSleepActivity extends BaseActivity implements CustomAdapt {


    /**
     * Chart visibility flag read only by refreshUi. It is set false by every validation failure in
     * initSleepInfoDatas and renderData, and set true only when at least two positive samples are
     * found.
     */
    public boolean showChart = false;
    /**
     * Days of the latest SleepDaysHolder event, replaced as a whole on each event and read again
     * by onTimeHoursChangeEvent.
     */
    public List<SleepInfoDayBean> sleepInfoDayBeans = new ArrayList<>();
    /**
     * Typed view of the base class binding, assigned in onCreate and cleared in onDestroy after
     * EventBus is unregistered.
     */
    public RegularSleepActivityBinding binding;
    /**
     * Selected position in sleepInfoDayBeans, taken from SleepDaysHolder.dayCount. It must lie
     * within the list's bounds, because get(index) is called without a range check.
     */
    public int index;
    /**
     * Number of samples renderData kept, from the first reading of at least 80 through the last
     * one, including lower readings between them.
     */
    public int dataCount;
    /**
     * Number of x slots the chart finally uses, including inserted band-transition points, so it
     * can exceed dataCount.
     */
    public int mPointCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regular_sleep;
    }

    /**
     * Must be called after any change to showChart, because nothing else syncs testLayout with the
     * flag.
     */
    public final void refreshUi() {
        if (!showChart) {
            binding.testLayout.setVisibility(View.GONE);
        } else {
            binding.testLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the sleep-window range and its total duration. A missing setting, or a setting whose
     * start and end hours are both zero, falls back to a fixed 23:00–07:00 window labelled 8
     * hours. For non-Chinese/Japanese locales the number gets a leading space.
     */
    public final void initData() {
        SleepMonitorSection sleepMonitorSection = DeviceSettingsFacade.getSleepMonitor();
        boolean isChineseOrJapanese = CommonUtil.isChineseOrJapanese();
        if (null != sleepMonitorSection) {
            int startHour = sleepMonitorSection.startHour;
            int startMin = sleepMonitorSection.startMin;
            int endHour = sleepMonitorSection.endHour;
            int endMin = sleepMonitorSection.endMin;
            // Only the hours are tested, so a window such as 00:15–00:45 is still shown as the
            // default 23:00–07:00.
            if (startHour == 0 && endHour == 0) {
                String s = isChineseOrJapanese ? "8" : " 8";
                Date date1 = CommonUtil.parseDateWithPattern("23:00", "HH:mm");
                Date date2 = CommonUtil.parseDateWithPattern("07:00", "HH:mm");
                binding.sleepTimeText.setText(CommonUtil.formatTimeSimple(date1, this) + "-" +
                        CommonUtil.formatTimeSimple(date2, this));

                binding.sleepTimeTipText.setText(AppUtils.newBuilderString("(")
                        .append(getString(R.string.regular_sleep_defaut_time_total)).append(s).append(getString(R.string.small_hour)).append(")").toString());
            } else {
                String s;
                // Each hour and minute pair is turned into a Date by CommonUtil.timeOfDay so the
                // two can be compared and subtracted.
                long startDate = CommonUtil.timeOfDay(startHour, startMin).getTime();
                long endDate = CommonUtil.timeOfDay(endHour, endMin).getTime();

                Date sDate = new Date(startDate);
                Date eDate = new Date(endDate);

                binding.sleepTimeText.setText(CommonUtil.formatTimeRange(sDate, eDate, this));
                Date eDate2;

                // 结束时间不晚于开始时间时，视为次日
                if (sDate.after(eDate) || sDate.equals(eDate)) {
                    // Example: 22:30 to 06:30 makes eDate earlier than sDate, so the end moves
                    // forward 24 hours and the difference becomes 480 minutes. Equal start and end
                    // times give a full 1440 minutes.
                    org.joda.time.DateTime dateTime = new org.joda.time.DateTime(eDate);
                    org.joda.time.DateTime endDateTime = dateTime.plusHours(24);
                    eDate2 = endDateTime.toDate();
                } else {
                    eDate2 = eDate;
                }

                int minutes = CommonUtil.minutesDifference(sDate, eDate2);
                s = CommonUtil.formatDuration(minutes, this);
                // formatDuration's output gets the same leading space for non-Chinese/Japanese
                // locales as the fixed "8" in the default branch.
                s = isChineseOrJapanese ? s : AppUtils.concatStrings(" ", s);

                binding.sleepTimeTipText.setText(AppUtils.newBuilderString("(").append(getString(R.string.regular_sleep_defaut_time_total)).append(s).append(")").toString());
            }
        } else {
            // No sleep-monitor section at all: same default 23:00–07:00 text as the zero-hour case
            // above.
            String s = isChineseOrJapanese ? "8" : " 8";
            Date date1 = CommonUtil.parseDateWithPattern("23:00", "HH:mm");
            Date date2 = CommonUtil.parseDateWithPattern("07:00", "HH:mm");
            binding.sleepTimeText.setText(CommonUtil.formatTimeSimple(date1, this) + "-" +
                    CommonUtil.formatTimeSimple(date2, this));

            binding.sleepTimeTipText.setText(AppUtils.newBuilderString("(")
                    .append(getString(R.string.regular_sleep_defaut_time_total)).append(s).append(getString(R.string.small_hour)).append(")").toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
        Logger.logInfoWithTag("onSetRegularSleepTimeEvent", "onActivityResult", false);
        EventBus.getDefault().post(new PlaceholderBean());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's binding is cast to the generated binding type, and every later step
        // dereferences the result.
        ViewDataBinding dataBinding = super.binding;
        if (null != dataBinding) {
            binding = (RegularSleepActivityBinding) dataBinding;
        }

        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.funDescLayout.setVisibility(View.GONE);
        setTitle(getString(R.string.sleep_state));
        binding.actvToSetLayout.setVisibility(View.GONE);

        // Each fragment gets a reference to the shared pager before the adapter is set.
        RegularSleepDayFragment daySportFragment = new RegularSleepDayFragment();
        daySportFragment.viewPager = binding.viewPager;
        RegularSleepWeekFragment weekSportFragment = new RegularSleepWeekFragment();
        weekSportFragment.viewPager = binding.viewPager;
        RegularSleepMonthFragment monthSportFragment = new RegularSleepMonthFragment();
        monthSportFragment.viewPager = binding.viewPager;

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(daySportFragment);
        fragments.add(weekSportFragment);
        fragments.add(monthSportFragment);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.day));
        titles.add(getString(R.string.week));
        titles.add(getString(R.string.month));

        // With three pages, an offscreen limit of 2 keeps all of them alive from any selected tab.
        binding.viewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(tabAdapter);

        binding.tabLayoutRegularSleep.setupWithViewPager(binding.viewPager);
        // The first tab is selected and given the selected background drawable explicitly;
        // RegularSleepTabListener handles later selections.
        binding.tabLayoutRegularSleep.getTabAt(0).select();
        ViewCompat.setBackground(binding.tabLayoutRegularSleep.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        binding.tabLayoutRegularSleep.addOnTabSelectedListener(new RegularSleepTabListener(this));
        binding.viewPager.resetHeight(0);

        initData();
        // showChart is still false here, so the chart area starts hidden.
        refreshUi();

        String funDescTip = getString(R.string.regular_sleep_instructions);
        binding.funDescTipText.setText(funDescTip);
        // setFlags replaces every paint flag, which clears anti-aliasing, so the next line turns
        // it back on.
        binding.funDescReferenceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.funDescReferenceText.getPaint().setAntiAlias(true);
        // Each click action receives this activity, so it can reach the public fields and methods.
        binding.actvToSetLayout.setOnClickListener(new RegularSleepSetTimeAction(this));
        binding.funDescReferenceText.setOnClickListener(new RegularSleepHelpAction(this));
        binding.dayLeftArrow.setOnClickListener(new RegularSleepPrevDayAction(this));
        binding.dayRightArrow.setOnClickListener(new RegularSleepNextAction(this));
    }

    /**
     * 页面名称
     */
    @Override
    public String getPageName() {
        return "\u89c4\u5f8b\u7761\u7720\u8be6\u60c5";
    }

    @Override
    public boolean useDataBinding() {
        // Returning true matches onCreate, which casts the base binding to
        // RegularSleepActivityBinding.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegularSleepDayNotiActiEvent(SleepDaysHolder sleepDaysHolder) {
        index = sleepDaysHolder.dayCount;
        sleepInfoDayBeans = sleepDaysHolder.days;
        if (!CommonUtil.isEmptyList(sleepInfoDayBeans)) {
            // Both branches hide the two day arrows, so they stay hidden whatever the list size.
            boolean singleDate = sleepInfoDayBeans.size() == 1 || sleepInfoDayBeans.size() == 0;
            if (singleDate) {
                binding.dayLeftArrow.setVisibility(View.GONE);
                binding.dayRightArrow.setVisibility(View.GONE);
            } else {
                binding.dayLeftArrow.setVisibility(View.GONE);
                binding.dayRightArrow.setVisibility(View.GONE);
            }

            if (sleepInfoDayBeans.size() > 0) {
                binding.startEndTimeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.startEndTimeLayout.setVisibility(View.GONE);
            }
            // Throws if dayCount lies outside the list's bounds.
            initSleepInfoDatas(sleepInfoDayBeans.get(index));
        } else {
            // The empty-list path still calls refreshUi, so a chart from an earlier event is
            // hidden.
            binding.startEndTimeLayout.setVisibility(View.GONE);
            showChart = false;
            refreshUi();
        }
    }

    /**
     * Validates a single day in two stages. Missing totals, a zero average or fewer than two
     * oxygen entries hide the chart and leave the time layout as it was. Empty start or end times
     * hide both the chart and the time layout. refreshUi runs at the end of every path.
     */
    public final void initSleepInfoDatas(SleepInfoDayBean sleepInfoDayBean) {
        if (sleepInfoDayBean.totalTime == 0 || sleepInfoDayBean.avgOxygen == 0 || null == sleepInfoDayBean.bloodOxygenList || sleepInfoDayBean.bloodOxygenList.size() <= 1) {
            showChart = false;
        } else {
            if (TextUtils.isEmpty(sleepInfoDayBean.startTime) || TextUtils.isEmpty(sleepInfoDayBean.endTime)) {
                binding.startEndTimeLayout.setVisibility(View.GONE);
                showChart = false;
            } else {
                binding.startEndTimeLayout.setVisibility(View.VISIBLE);
                // The first day gets the grey left arrow. Any other index gets the grey right
                // arrow only when it is the last day.
                if (index == 0) {
                    binding.dayLeftArrow.setImageResource(R.drawable.ic_on_gray);
                    binding.dayRightArrow.setImageResource(R.drawable.ic_under);
                } else {
                    binding.dayLeftArrow.setImageResource(R.drawable.ic_on);
                    binding.dayRightArrow.setImageResource(index < sleepInfoDayBeans.size() - 1 ? R.drawable.ic_under : R.drawable.ic_un_dergray);
                }


                // The loop stops at size - 1, so the last entry is never counted. For readings 95,
                // 0, 96, 97 it counts 95 and 96, which gives a = 2 and enough to draw.
                int size = sleepInfoDayBean.bloodOxygenList.size();
                int a = 0;
                for (int i = 0; i < size - 1; i++) {
                    BloodOxygenBean bloodOxygenBean = sleepInfoDayBean.bloodOxygenList.get(i);
                    int bloodOxygen = bloodOxygenBean.bloodOxygen;
                    if (bloodOxygen > 0) {
                        a += 1;
                    }
                }

                if (CommonUtil.isEmptyList(sleepInfoDayBean.bloodOxygenList) || a < 2) {
                    showChart = false;
                } else {
                    showChart = true;
                    // renderData can still set showChart back to false. For readings 70, 85, 60,
                    // 0, a is 3, but only one reading reaches 80, so renderData finds a single
                    // kept sample and hides the chart.
                    renderData(sleepInfoDayBean.bloodOxygenList);
                }

                // The time range and average are filled even when the chart stays hidden.
                Date sDate = CommonUtil.parseDateTimeString(sleepInfoDayBean.startTime);
                Date eDate = CommonUtil.parseDateTimeString(sleepInfoDayBean.endTime);

                binding.startEndTimeText.setText(CommonUtil.formatTimeRange(sDate, eDate, this));
                // avgOxygen is shown as a plain integer with a percent sign, such as 96%.
                binding.averageOxygenText.setText(sleepInfoDayBean.avgOxygen + "%");
            }

        }
        refreshUi();
    }

    /*
     * 渲染数据
     * */
    private void renderData(List<BloodOxygenBean> bloodOxygenBeans) {
        binding.sleepChart.clear();
        SparseIntArray adapterDatas = new SparseIntArray();
        final ArrayList<BloodOxygenBean> effectiveData = new ArrayList<>();

        if (null != bloodOxygenBeans) {
            int startIndex = -1;
            int endIndex = -1;
            for (int i = 0, count = bloodOxygenBeans.size(); i < count; i++) {
                // The first and last readings of at least 80 bound the kept span. If none exists,
                // startIndex stays -1, nothing is copied and the chart is hidden.
                if (bloodOxygenBeans.get(i).bloodOxygen >= 80) {
                    startIndex = i;
                    break;
                }
            }
            for (int i = bloodOxygenBeans.size() - 1; i >= 0; i--) {
                if (bloodOxygenBeans.get(i).bloodOxygen >= 80) {
                    endIndex = i;
                    break;
                }
            }
            if (startIndex >= 0 && endIndex >= 0 && endIndex < startIndex) {
                endIndex = startIndex;
            }

            int index = 0;
            // Readings below 80 inside the span are kept. For 60, 82, 75, 90, 50 the span is
            // indexes 1 to 3, giving keys 0, 1, 2 with values 82, 75, 90.
            while (startIndex >= 0 && startIndex <= endIndex) {
                int bloodOxygen = bloodOxygenBeans.get(startIndex).bloodOxygen;
                effectiveData.add(bloodOxygenBeans.get(startIndex));
                adapterDatas.put(index, bloodOxygen);
                startIndex++;
                index++;
            }
        }

        int size = adapterDatas.size();
        dataCount = size;

        // A single kept sample cannot form a line. The caller's refreshUi applies the false flag.
        if (size <= 1) {
            showChart = false;
        } else {
            CircleItem circleItem = new CircleItem<>();
            circleItem.xCount = size;
            // Three forced labels from 80 to 100 give right-axis gridlines at 80, 90 and 100.
            circleItem.yCount = 3;
            circleItem.yMaxValue = 100;
            circleItem.yMinValue = 80;
            circleItem.datas = adapterDatas;
            circleItem.itemColorId = getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);
            circleItem.rightTextColor = getResources().getColor(R.color.line_626262);
            circleItem.xTextColor = getResources().getColor(R.color.color_8a8a8a);
            circleItem.isHaveCircle = false;
            circleItem.viewBgColorId = getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);

            WeightLineChartHelper weightLineChartHelper = new WeightLineChartHelper(this, binding.sleepChart, circleItem);

            // A zero colour means no background is set, so the chart keeps its own.
            if (weightLineChartHelper.config.viewBgColorId != 0) {
                weightLineChartHelper.chart.setBackgroundColor(weightLineChartHelper.config.viewBgColorId);
            }
            XAxis xAxis = weightLineChartHelper.chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(CommonUtil.loadOpenSansTypeface(weightLineChartHelper.context));
            xAxis.setTextSize(8f);
            xAxis.setTextColor(weightLineChartHelper.config.xTextColor);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinimum(0f);
            // This maximum is provisional; it is replaced after the entries are built, when
            // transition points have changed the x count.
            xAxis.setAxisMaximum(weightLineChartHelper.config.xCount - 1);
            xAxis.setEnabled(true);

            // LineDataSet plots against the left axis by default, so the left axis's 80–100 range
            // scales the line even though the axis itself is disabled.
            YAxis axisLeft = weightLineChartHelper.chart.getAxisLeft();
            axisLeft.setAxisMaximum(weightLineChartHelper.config.yMaxValue);
            axisLeft.setAxisMinimum(weightLineChartHelper.config.yMinValue);
            axisLeft.setLabelCount(weightLineChartHelper.config.yCount, true);
            axisLeft.setEnabled(false);

            // The visible labels come from the right axis, which mirrors the left axis's range and
            // label count so labels match the plotted scale.
            YAxis rightAxis = weightLineChartHelper.chart.getAxisRight();
            rightAxis.setTypeface(CommonUtil.loadOpenSansTypeface(weightLineChartHelper.context));
            rightAxis.setTextColor(weightLineChartHelper.config.rightTextColor);
            rightAxis.setTextSize(12f);
            rightAxis.setAxisMaximum(weightLineChartHelper.config.yMaxValue);
            rightAxis.setLabelCount(weightLineChartHelper.config.yCount, true);
            rightAxis.setAxisMinimum(weightLineChartHelper.config.yMinValue);
            // Colour 0 is fully transparent, so only the dashed gridlines show on the right.
            rightAxis.setAxisLineColor(0);
            rightAxis.setDrawGridLines(true);
            rightAxis.enableGridDashedLine(10f, 10f, 0f);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setEnabled(true);
            weightLineChartHelper.chart.getLegend().setEnabled(false);

            // 初始化Adapter数据
            SparseIntArray datas = weightLineChartHelper.config.datas;
            // This value is provisional and is overwritten with xNum after the loop.
            weightLineChartHelper.entryCount = datas.size();
            //初始化点集合
            ArrayList<Entry> lineEntries = new ArrayList<>();
            // xNum is the next free x slot, not the sample index, so skipped samples leave no gap
            // and each transition pushes later samples to the right.
            int xNum = 0;
            // 上一个点所在区间的类型
            int typeOld = 0;
            // 上一步是否插入了区间过渡点
            boolean isNull = false;
            // Walks the kept samples in order. typeOld holds the band of the last plotted sample
            // (0 before the first one), and isNull records whether the previous plotted step was a
            // band change.
            for (int i = 0; i < datas.size(); i++) {
                int oxValue = datas.get(i);
                Entry entry = new Entry(xNum, datas.get(i));
                // 如果是最小值，就不绘制
                if (entry.getY() <= weightLineChartHelper.config.yMinValue) {
                    // Values at or below 80 are dropped without using an x slot, and typeOld is
                    // not updated because the loop continues before reaching it.
                    continue;
                }

                // 本次统计的类型
                int type = oxValue < weightLineChartHelper.lowerBound ? 1 : (oxValue < weightLineChartHelper.upperBound ? 2 : 3);

                // 第一个点
                if (typeOld == 0) {
                    // The first plotted sample keeps the x it was given at creation, which is 0.
                    lineEntries.add(entry);
                    // 下一个点的序号
                    xNum++;
                } else {
                    // 如果与前一个类型相同
                    if (type == typeOld) {
                        // 上一步插入过过渡点时，先补上记录的点
                        if (isNull && weightLineChartHelper.lastEntry != null) {
                            // Right after a band change, the stored lastEntry is appended again
                            // with its own x, and xNum still advances one slot.
                            lineEntries.add(weightLineChartHelper.lastEntry);
                            xNum++;
                        }
                        lineEntries.add(entry);
                        xNum++;
                        // 如果是最后一个点，储存为 lastEntry
                        if (i == datas.size() - 1) {
                            // A final sample that stays in the same band becomes the helper's
                            // lastEntry.
                            weightLineChartHelper.lastEntry = entry;
                        }
                        isNull = false;
                    } else {
                        // 上一步插入过过渡点时，先补上记录的点
                        if (weightLineChartHelper.lastEntry != null && isNull) {
                            lineEntries.add(weightLineChartHelper.lastEntry);
                            xNum++;
                        }
                        int deValue;
                        // 前一个点低于下限
                        if (typeOld == 1) {
                            // 判断两点间是否跨区间
                            deValue = type - typeOld;
                            // From band 1, the difference is 1 when the sample lands in band 2 and
                            // 2 when it jumps to band 3.
                            switch (Math.abs(deValue)) {
                                // 跨区间
                                case 2: {
                                    // 接下来两个点创建
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.lowerBound - weightLineChartHelper.offset));
                                    // Example for a jump from band 1 to band 3 at xNum 5: (5,
                                    // lowerBound - offset), (5, lowerBound), (6, upperBound -
                                    // offset), (6, upperBound), then the sample at x 7, and xNum
                                    // becomes 8.
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.lowerBound));
                                    lineEntries.add(new Entry(xNum + 1, weightLineChartHelper.upperBound - weightLineChartHelper.offset));
                                    lineEntries.add(new Entry(xNum + 1, weightLineChartHelper.upperBound));
                                    // 储存最后一个点
                                    weightLineChartHelper.lastEntry = new Entry(xNum + 2, entry.getY());
                                    lineEntries.add(weightLineChartHelper.lastEntry);
                                    xNum += 3;
                                    break;
                                }
                                // 不跨区间
                                case 1: {
                                    // 接下来一个点创建
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.lowerBound - weightLineChartHelper.offset));
                                    // Example for a step from band 1 to band 2: A at x 0, then B
                                    // adds (1, lowerBound - offset) and (1, lowerBound), then B
                                    // itself at x 2, and xNum becomes 3.
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.lowerBound));
                                    weightLineChartHelper.lastEntry = new Entry(xNum + 1, entry.getY());
                                    lineEntries.add(weightLineChartHelper.lastEntry);
                                    xNum += 2;
                                    break;
                                }
                            }
                            // 前一个点在上下限之间
                        } else if (typeOld == 2) {
                            // From the middle band the sample can only rise to band 3 or fall to
                            // band 1. Either way there is one step at the crossed bound, followed
                            // by the sample one slot later.
                            if (typeOld < type) {

                                lineEntries.add(new Entry(xNum, weightLineChartHelper.upperBound - weightLineChartHelper.offset));
                                lineEntries.add(new Entry(xNum, weightLineChartHelper.upperBound));
                                weightLineChartHelper.lastEntry = new Entry(xNum + 1, entry.getY());
                                lineEntries.add(weightLineChartHelper.lastEntry);
                            } else {
                                // Going down, the step runs from lowerBound to lowerBound -
                                // offset, the reverse of the upward order.
                                lineEntries.add(new Entry(xNum, weightLineChartHelper.lowerBound));
                                lineEntries.add(new Entry(xNum, weightLineChartHelper.lowerBound - weightLineChartHelper.offset));
                                weightLineChartHelper.lastEntry = new Entry(xNum + 1, entry.getY());
                                lineEntries.add(weightLineChartHelper.lastEntry);
                            }
                            xNum += 2;
                            // 前一个点若为超出上限
                        } else {
                            // From band 3, the difference is -1 for band 2 and -2 for band 1.
                            // Math.abs maps these to the same cases as the upward direction, with
                            // the bound pairs written top-down.
                            deValue = type - typeOld;
                            switch (Math.abs(deValue)) {
                                // 跨区间
                                case 2:
                                    // 接下来两个点创建
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.upperBound));
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.upperBound - weightLineChartHelper.offset));
                                    lineEntries.add(new Entry(xNum + 1, weightLineChartHelper.lowerBound));
                                    lineEntries.add(new Entry(xNum + 1, weightLineChartHelper.lowerBound - weightLineChartHelper.offset));
                                    // 储存最后一个点
                                    weightLineChartHelper.lastEntry = new Entry(xNum + 2, entry.getY());
                                    lineEntries.add(weightLineChartHelper.lastEntry);
                                    xNum += 3;
                                    break;
                                // 不跨区间
                                case 1:
                                    // 接下来一个点创建
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.upperBound));
                                    lineEntries.add(new Entry(xNum, weightLineChartHelper.upperBound - weightLineChartHelper.offset));
                                    weightLineChartHelper.lastEntry = new Entry(xNum + 1, entry.getY());
                                    lineEntries.add(weightLineChartHelper.lastEntry);
                                    xNum += 2;
                                    break;
                            }
                        }
                        // Set on every band change, so the next same-band sample first re-appends
                        // lastEntry.
                        isNull = true;
                    }
                }
                typeOld = type;
            }

            // The empty label has no visible effect because the legend was disabled above, and
            // point values are hidden on the next lines.
            LineDataSet chartLineMode = new LineDataSet(lineEntries, "");
            LineData data = new LineData(chartLineMode);
            data.setDrawValues(false);

            weightLineChartHelper.chart.setData(data);
            // The final x count replaces both the provisional entryCount and the provisional axis
            // maximum set before the loop.
            weightLineChartHelper.entryCount = xNum;
            weightLineChartHelper.chart.getXAxis().setAxisMaximum(weightLineChartHelper.entryCount - 1);
            weightLineChartHelper.chart.setMaxVisibleValueCount(weightLineChartHelper.entryCount);

            mPointCount = weightLineChartHelper.entryCount;

            if (effectiveData.size() > 0) {
                int size1 = effectiveData.size();
                int perCount = size1 / 4;
                // Integer division happens before the float conversion, so 23 points give 5.0, not
                // 5.75.
                float v = mPointCount / 4;

                Date date1 = CommonUtil.parseDateTimeString(effectiveData.get(0).dateTime);
                Date date2 = CommonUtil.parseDateTimeString(effectiveData.get(size1 - 1).dateTime);
                // The kept span is split into quarters. If the first reading is 23:00 and the last
                // is 07:00 the next morning, the step is 2 hours and the middle labels are 01:00,
                // 03:00 and 05:00.
                long perDateTimeDiff = (date2.getTime() - date1.getTime()) / 4;
                Date date3 = new Date(date1.getTime() + perDateTimeDiff);
                Date date4 = new Date(date1.getTime() + perDateTimeDiff * 2);
                Date date5 = new Date(date1.getTime() + perDateTimeDiff * 3);
                String date1String = CommonUtil.formatTimeSimple(CommonUtil.parseDateTimeString(effectiveData.get(0).dateTime), this);
                String date2String = CommonUtil.formatTimeSimple(CommonUtil.parseDateTimeString(effectiveData.get(size1 - 1).dateTime), this);
                String date3String = CommonUtil.formatTimeSimple(date3, this);
                String date4String = CommonUtil.formatTimeSimple(date4, this);
                String date5String = CommonUtil.formatTimeSimple(date5, this);
                XAxis xAxis1 = binding.sleepChart.getXAxis();
                xAxis1.setDrawLabels(true);
                xAxis1.setLabelCount(5, true);
                xAxis1.setAvoidFirstLastClipping(true);
                // Labels drawn inside the content area, with first and last kept from clipping, so
                // the edge times stay fully visible.
                xAxis1.setLabelsInsideContent(true);
                xAxis1.setValueFormatter(new RegularSleepAxisFormatter(this, date1String, date2String, v, date3String, date4String, date5String));
            }

            // The right-axis labels for 80, 90 and 100 are produced by PercentValueFormatter.
            binding.sleepChart.getAxisRight().setValueFormatter(new PercentValueFormatter(this));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent timeHoursChangeEvent) {
        initData();
        if (!CommonUtil.isEmptyList(sleepInfoDayBeans)) {
            initSleepInfoDatas(sleepInfoDayBeans.get(index));
        }
    }

    /**
     * 适配基准为 667 的设计图高度
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        // False makes AutoSize scale by screen height, using getSizeInDp as the design height.
        return false;
    }
}
