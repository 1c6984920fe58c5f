/*
 * Shows one day's hourly activity: a 24-hour bar chart, progress against the account's standing
 * target, and the long-sit reminder window. onActivityCreated reads the selected and minimum dates
 * from MMKV, builds the 29-slot dataList, shows the reminder and starts a daily activity query
 * with dataCallback. bindActivityData copies a result's total and per-hour flags into dataList and
 * rebuilds the chart through setupChart. A TimeHoursChangeEvent rebuilds the chart and reminder,
 * and showTargetPicker opens a picker for a new target.
 */
package app.activity.chart;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.account2.AccountUtil;
import app.activitydata.binding.ActivityDataLegacyBinding;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sync2.DailyActivityQuery;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.picker.builder.PickerBuilder;
import app.picker.view.OptionsPickerView;
import app.util.AppUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.cache.ConnectCache;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HourlyActivityDayFragment extends BaseFragment {

    public WrapContentHeightViewPager viewPager;
    public ActivityDataLegacyBinding binding;
    public ResultCallback<DailyActivityInfoBean> dataCallback;
    /**
     * Total from the latest bound result; for today it is subtracted from the standing target to
     * get what is left.
     */
    public int totalValue;
    /**
     * Epoch millis of the day shown, read from MMKV; it is 0, the epoch, when the key was never
     * written.
     */
    public long selectedDate;
    /**
     * 29 chart values: indexes 0, 7, 14, 21 and 28 hold -1 as block separators, and each of the
     * other 24 holds one hour as 0, or 12 once bindActivityData marks it active.
     */
    public List<Float> dataList;
    /**
     * Holds the picker built in showTargetPicker so the fragment can reach it after it is shown.
     */
    public OptionsPickerView targetPicker;


    public HourlyActivityDayFragment() {
    }


    public HourlyActivityDayFragment(WrapContentHeightViewPager viewPager) {

        this.viewPager = viewPager;
    }


    @Override
    public String getScreenName() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.fragment_hourly_activity_day, container, false);
        Logger.logInfo("HourlyActivityDayFragment onCreateView", false);

        return binding.getRoot();
    }


    /**
     * Rebuilds the bar chart from dataList; the x count comes from dataList.size(), so dataList
     * must be built before any call.
     */
    public final void setupChart() {

        BaseItem baseItem = AppUtils.createBarData(binding.chart);
        baseItem.type = 4;
        baseItem.xCount = dataList.size();

        // Four y divisions up to 12, the value fillDataPoint writes for an active hour, so an
        // active hour draws a full-height bar.
        baseItem.yCount = 4;
        baseItem.yMaxValue = 12;
        baseItem.dataList = dataList;
        baseItem.itemColorId = R.color.actv_highlight_blue;
        baseItem.itemSecondColorId = R.color.actv_lowlight_blue;
        int bgColorId = baseItem.viewBgColorId = R.color.actv_highlight_blue;

        BarLineChartBase chart = binding.chart;
        chart.setDrawRangeBackground(true);
        // The range background spans y 1 to 12, above the 0 value of inactive hours.
        chart.setYRangeStart(1.0F);
        chart.setYRangeEnd(12);
        chart.setRangeBgAlpha(15);
        chart.setRangeBgColorId(bgColorId);

        BarChartHelper builder = new BarChartHelper(getContext(), binding.chart, baseItem);
        builder.barWidth = 0.2f;
        builder.build();
        binding.chart.setDrawRectangle(0);
        com.github.mikephil.charting.components.AxisBase xAxis = binding.chart.getXAxis();
        xAxis.enableGridDashedLine(CommonUtil.dpToPx(2.0F), CommonUtil.dpToPx(2.0F), 0.0F);
        xAxis.setGridLineWidth(1.0F);
        xAxis.setAxisLineColor(getContext().getColor(R.color.divider_color));
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        List<String> labels = new ArrayList<>();
        // One label per six-hour block; the 24-hour format uses plain hour numbers, while the
        // 12-hour format puts the morning or afternoon string before the number for Chinese or
        // Japanese and after it otherwise.
        if (DateFormat.is24HourFormat(getContext())) {

            AppUtils.addFourStrings(labels, "0", "6", "12", "18");
        } else {

            if (CommonUtil.isChineseOrJapanese()) {
                labels.add(getString(R.string.morning) + "12");
                labels.add(getString(R.string.morning) + "6");
                labels.add(getString(R.string.afternoon) + "12");
                labels.add(getString(R.string.afternoon) + "6");
            } else {
                labels.add(AppUtils.newBuilderString("12").append(getString(R.string.morning)).toString());
                labels.add("6" + getString(R.string.morning));
                labels.add("12" + getString(R.string.afternoon));
                labels.add("6" + getString(R.string.afternoon));
            }

        }

        // With the axis from 0 to 28 and a forced count of five labels, label positions fall at 0,
        // 7, 14, 21 and 28, the separator slots.
        xAxis.setAxisMinimum(0.0F);
        xAxis.setAxisMaximum(28.0F);
        xAxis.setLabelCount(labels.size() + 1, true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 每7个数据点显示一个标签
                float xStep = 7f;

                // Only multiples of 7 get text: 14 / 7 = 2 gives the third label, while 28 / 7 = 4
                // is past the four labels and returns an empty string, as does every non-multiple.
                if (value % xStep == 0) {
                    float labelIndex = value / xStep;
                    if (labelIndex < labels.size()) {
                        return labels.get((int) labelIndex);
                    }

                }
                return "";
            }
        });

        com.github.mikephil.charting.components.AxisBase rightAxis = binding.chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        // The limit line sits at yMaxValue, 12, level with the top of a full bar.
        com.github.mikephil.charting.components.LimitLine limitLine = new com.github.mikephil.charting.components.LimitLine(baseItem.yMaxValue, "Limit");
        limitLine.setLineColor(getContext().getColor(R.color.divider_color));
        limitLine.setLineWidth(1.0f);
        rightAxis.getLimitLines().add(limitLine);
        // The size counts every limit line on the right axis, including any added by earlier
        // calls.
        if (rightAxis.getLimitLines().size() > 6) {
            Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
        }
    }

    /**
     * Looks up the hour as a string key; status 1 writes 12 at the position, status 0 writes 0,
     * and any other status leaves the slot unchanged.
     */
    public final void fillDataPoint(Map<String, Integer> map, int currentHour, int currentPosition) {

        Integer status = CommonUtil.mapIntValue(String.valueOf(currentHour), map);
        if (status.intValue() == 1) {

            dataList.set(currentPosition, 12f);
        } else if (status.intValue() == 0) {


            dataList.set(currentPosition, 0f);
        }
    }

    /**
     * Static entry that applies one daily result; it returns at once when the fragment is not
     * attached, since everything below uses resources and bindings.
     */
    public static void bindActivityData(HourlyActivityDayFragment fragment, DailyActivityInfoBean dailyActivityInfoBean) {
        if (!fragment.isAdded()) {
            return;
        }

        fragment.totalValue = dailyActivityInfoBean.totalValue;
        fragment.binding.distanceValue.setText(AppUtils.newBuilderString("").append(fragment.totalValue).toString());
        fragment.binding.dynamicConsumeValue.setText(StringUtils.formatInt(AccountUtil.targetInfo.getStanding()));
        // The remaining-target line shows only when the selected day is today: with a target of 10
        // and a total of 7, needPromote is 3 and is shown with the hour unit, while 0 or less
        // shows the completion message instead.
        if (CommonUtil.isSameDayMillis(fragment.selectedDate, System.currentTimeMillis())) {

            String tagMessage = fragment.getString(R.string.weight_tag_message2);
            int needPromote = AccountUtil.targetInfo.getStanding() - fragment.totalValue;

            if (needPromote > 0) {
                fragment.binding.dynamicConsumeUnit.setText(String.format(tagMessage, StringUtils.formatInt(needPromote), fragment.getString(R.string.small_hour)));
            } else {
                fragment.binding.dynamicConsumeUnit.setText(fragment.getContext().getString(R.string.weight_tag_message3));
            }
            fragment.binding.dynamicConsumeUnit.setVisibility(View.VISIBLE);
        } else {

            fragment.binding.dynamicConsumeUnit.setVisibility(View.GONE);
        }

        Map<String, Integer> infoMap = dailyActivityInfoBean.infoMap;
        // Maps slots to hours by skipping one separator per block: slots 1–6 take hours 0–5, 8–13
        // take 6–11 (slot 9 is hour 7), 15–20 take 12–17 and 22–27 take 18–23; separator slots
        // keep -1.
        for (int i = 0; i < fragment.dataList.size(); i++) {

            if (i > 0 && i < 7) {

                fragment.fillDataPoint(infoMap, i - 1, i);
            } else if (i > 7 && i < 14) {


                fragment.fillDataPoint(infoMap, i - 2, i);
            } else if (i > 14 && i < 21) {

                fragment.fillDataPoint(infoMap, i - 3, i);
            } else if (i > 21 && i < 28) {

                fragment.fillDataPoint(infoMap, i - 4, i);
            }
        }

        // The chart is rebuilt only after the list is filled so the bars reflect the new values.
        fragment.setupChart();
    }

    /**
     * 刷新显示提醒时间信息
     */
    public final void refreshReminder() {

        boolean connected = ConnectCache.isBinded();
        binding.dynamicConsumeLayout.setVisibility(View.GONE);

        // 久坐
        LongSitBean bean = DeviceSettingsFacade.getLongSitSetting();

        if (bean != null) {
            int sh = bean.startHour;
            int sm = bean.startMinute;

            int eh = bean.endHour;
            int em = bean.endMinute;

            // Only the hours are tested: start and end hour both 0 is treated as no reminder
            // whatever the minutes are.
            if (sh == 0 && eh == 0) {


                binding.sportsValue.setText(getString(R.string.no_remind));
                binding.sportsValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
            } else {


                // Both ends are built from hour and minute on today's date and shown as a range in
                // blue while the reminder is on; when it is off the grey no-reminder text is
                // shown.
                Date startTime = CommonUtil.timeOfDay(sh, sm);
                long st = startTime.getTime();

                Date endTime = CommonUtil.timeOfDay(eh, em);
                long et = endTime.getTime();
                Date date = new Date(st);
                Date date1 = new Date(et);
                if (bean.onOff) {


                    binding.sportsValue.setText(CommonUtil.formatTimeRange(date, date1, getContext()));
                    binding.sportsValue.setTextColor(getResources().getColor(R.color.color_1A8DFF));
                } else {


                    binding.sportsValue.setText(getString(R.string.no_remind));
                    binding.sportsValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                }
            }
        } else {


            binding.sportsValue.setText(getString(R.string.no_remind));
            binding.sportsValue.setTextColor(getResources().getColor(R.color.color_e4e4e4));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Guarded because EventBus rejects registering the same subscriber twice; onDestroy
        // unregisters behind the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        if (viewPager != null) {
            viewPager.setViewForPosition(HourlyActivityDayFragment.this.getView(), 0);
        }

        // Both keys default to 0 when never written; the date control receives each one moved to
        // the start of its day.
        long minimumDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0l);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0l);

        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        binding.plusMinusView.setMinDate(CommonUtil.startOfDay(new Date(minimumDate)));

        // Placeholder progress shown until a query result is bound.
        String targetTxt = "0/" + AccountUtil.targetInfo.getStanding();
        binding.distanceValue.setText(targetTxt);
        binding.caloriesValue.setText(getString(R.string.small_hour));

        // 生成要显示的数据点
        dataList = new ArrayList<>();
        // 固定生成29个数据点，每隔7个为一个分隔点
        for (int i = 0; i < 29; i++) {

            if (i == 0 || i == 7 || i == 14 || i == 21 || i == 28) {
                dataList.add(-1f);
            } else {
                dataList.add(0f);
            }
        }

        refreshReminder();
        // The callback, and dataList above it, must exist before the query starts, since the
        // result is delivered to dataCallback and bindActivityData reads dataList.
        dataCallback = new DailyInfoCallback(this);


        // The same year-month-day string is passed as start and end so the query covers only the
        // selected day.
        String dateString = CommonUtil.formatDateYmd(new Date(selectedDate));
        DailyActivityQuery.getInstance()
                .queryActivityDetail(true, 2, dateString, dateString, dataCallback);


        String instructions = getString(R.string.keep_active_instructions);
        binding.stepsValue.setText(instructions);

        binding.distanceUnit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        binding.distanceUnit.getPaint().setAntiAlias(true);// 抗锯齿
        // Each listener below holds this fragment and acts on it when triggered.
        binding.distanceUnit.setOnClickListener(new FunctionInstructionClickListener(this));

        binding.plusMinusView.setDateCallback(new HourlyActivityDayDateListener(this));
        binding.checkDistanceLayout.setOnClickListener(new WeekDataRefreshTask(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pager and the callback, which holds this fragment, once the fragment is
        // destroyed.
        viewPager = null;
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * setupChart re-reads the 12/24-hour setting for its axis labels, and refreshReminder formats
     * the reminder range again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {


        setupChart();
        refreshReminder();
    }


    /**
     * Builds and shows a cyclic, cancelable single-column picker of target values titled with the
     * reset-target string; a selection goes to StepsTargetOptionsListener and wheel changes go to
     * StepsOptionsChangeLogger.
     */
    public static void showTargetPicker(HourlyActivityDayFragment dayFragment) {

        Context context = dayFragment.getContext();
        StepsTargetOptionsListener listener = new StepsTargetOptionsListener(dayFragment);

        PickerBuilder builder = new PickerBuilder(1);

        builder.context = context;
        builder.optionsSelectListener = listener;

        builder.buildType = 1;

        builder.cyclic = true;
        builder.cancelable = true;

        builder.optionsChangeListener = new StepsOptionsChangeLogger(dayFragment);

        builder.showDivider = true;

        builder.titleText = dayFragment.getString(R.string.reset_target);
        builder.titleColor = dayFragment.getContext().getColor(R.color.tab_enable);
        builder.labelFirst = dayFragment.getString(R.string.small_hour);
        builder.labelSecond = "";
        builder.labelThird = "";

        dayFragment.targetPicker = new OptionsPickerView(builder);

        int step = 1;
        // Options are requested from 6 to 12 with step 1; the initial index assumes the list
        // starts at 6 and grows by step, so a target of 9 selects index 3.
        List<Integer> optionsData = CommonUtil.stepRangeList(6, 12, step);

        dayFragment.targetPicker.setPicker(optionsData, null, null);

        dayFragment.targetPicker.setSelectOptions((AccountUtil.targetInfo.getStanding() - 6) / step);


        Dialog dialog = dayFragment.targetPicker.dialog;

        // Title tweaks apply only when the picker has a dialog with a TextView title; a
        // RelativeLayout parent lets it align right, and clicks on it go to
        // TabSwitchClickListener.
        if (dialog != null) {
            View title = dialog.findViewById(R.id.tvTitle);
            if (title != null && title instanceof TextView) {

                // 标题靠右显示并可点击
                if (title.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
                    rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    title.setLayoutParams(rlParams);
                }
                title.setOnClickListener(new TabSwitchClickListener(dayFragment));
            }
        }

        dayFragment.targetPicker.show();
    }

}
