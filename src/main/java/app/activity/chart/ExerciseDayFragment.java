/*
 * Shows one day of exercise, either as hourly bars of minutes or as a heart-rate line coloured by
 * zone, with the day's total and progress toward the exercise target. onActivityCreated reads the
 * chosen day from MMKV, fills the bar list with zeros, registers for EventBus events, and queries
 * DailyActivityQuery for that single day through an ExerciseDayCallback. updateData takes a day's
 * DailyActivityInfoBean, writes the totals, fills stepsDatas or heartDatas, picks the chart mode
 * and calls drawChart. drawChart reads chartMode and the two lists as they are at call time, so
 * they must be filled first. showTargetPicker opens a dialog for changing the target minutes.
 */
package app.activity.chart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activitydata.binding.ExerciseDayBinding;
import app.account2.AccountUtil;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.chart.config.BarChartHelper;
import app.chart.config.LineChartHelper;
import app.chart.model.BaseItem;
import app.chart.model.CircleItem;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sync2.DailyActivityQuery;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.picker.builder.PickerBuilder;
import app.picker.view.OptionsPickerView;
import app.util.AppUtils;

/**
 * A fragment that stores its view binding, data lists and picker in public fields, which the
 * static helpers below and the listener classes it creates read and write directly.
 */
public class ExerciseDayFragment extends BaseFragment {

    /**
     * Set in onCreateView; every method that touches views assumes the view has been created.
     */
    public ExerciseDayBinding binding;

    /**
     * Created in onActivityCreated and handed to the query; set to null in onDestroy.
     */
    public ResultCallback<DailyActivityInfoBean> dataCallback;

    /**
     * updateData overwrites this from the data's isHeartData flag, and forces it to 1 when every
     * hourly value adds up to zero.
     */
    public int chartMode = 0;//0: bar chart  1: heart rate chart
    /**
     * One value per hour slot, filled with zeros in onActivityCreated; updateData replaces each
     * slot with the map value under the key String.valueOf(index).
     */
    public List<Float> stepsDatas;

    /**
     * Heart-rate samples in the order the data map yields them; drawChart changes values below 40
     * in place.
     */
    public List<Integer> heartDatas;

    /**
     * Milliseconds read from MMKV; used to build the query's date string and to decide whether the
     * "minutes left today" message is shown.
     */
    public long selectedDate;

    /**
     * Only the two-argument constructor sets this, and onDestroy clears it.
     */
    public WrapContentHeightViewPager viewPager;

    /**
     * Copied from the data's totalValue and compared with the exercise target in updateData.
     */
    public int totalMinutes;

    /**
     * Replaced with a new picker each time showTargetPicker runs.
     */
    public OptionsPickerView targetPicker;


    /**
     * The framework uses this constructor when it rebuilds the fragment, so chartMode falls back
     * to 0 and viewPager stays null in that case.
     */
    public ExerciseDayFragment() {
    }

    /**
     * The lint suppression is needed because the arguments are kept in fields rather than in a
     * Bundle, so they are lost if the fragment is rebuilt; isHeart true gives chartMode 1.
     */
    @SuppressLint("ValidFragment")
    public ExerciseDayFragment(WrapContentHeightViewPager viewPager, boolean isHeart) {
        this.viewPager = viewPager;
        this.chartMode = isHeart ? 1 : 0;
    }

    @Override
    public String getScreenName() {
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater comes from getContext() rather than the inflater passed in; attachToRoot is
        // false because the caller adds the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_exercise_day, container, false);
        Logger.logInfo("ExerciseDayFragment onCreateView", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and this method can run more
        // than once for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the two-argument constructor sets viewPager. It is null after recreation, so the call is skipped then.
        if (viewPager != null) {
            viewPager.setViewForPosition(getView(), 0);
        }
        // Both keys default to 0 when nothing is stored, which makes the date the epoch.
        long minDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);
        selectedDate = MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        binding.plusMinusView.setInputDate(CommonUtil.startOfDay(new Date(selectedDate)));
        AppUtils.setMinDate(minDate, binding.plusMinusView);
        // Shows "0/" plus the target as a placeholder until updateData writes the real total.
        binding.minuteUnit.setText(AppUtils.newBuilderString("0/").append(AccountUtil.targetInfo.getExercise()).toString());
        binding.minuteValue.setText(this.getString(R.string.minute));
        binding.hourValue.setVisibility(View.GONE);
        stepsDatas = new ArrayList<>();
        // The loop keeps going while the index is below 24; the index for each step is the value
        // AppUtils.addFloatItem returns after it appends a 0.0F.
        for (int i = 0; i < 24; i = AppUtils.addFloatItem(0.0F, stepsDatas, i, 1)) ;
        heartDatas = new ArrayList<>();
        // Sets the first visibility from the constructor's mode; updateData may switch it once
        // data arrives.
        if (chartMode == 0) {
            binding.barChart.setVisibility(View.VISIBLE);
            binding.normalLayout.setVisibility(View.GONE);
        } else {
            binding.barChart.setVisibility(View.GONE);
            binding.normalLayout.setVisibility(View.VISIBLE);
        }
        dataCallback = new ExerciseDayCallback(this);
        // The begin and end dates are the same formatted day, so the query covers only
        // selectedDate.
        String beginDate = CommonUtil.formatDateYmd(new Date(selectedDate));
        DailyActivityQuery.getInstance().queryActivityDetail(true, 1, beginDate, beginDate, dataCallback);
        // Day changes in the plus/minus view go to DayChangeListener, which holds this fragment.
        binding.plusMinusView.setDateCallback(new DayChangeListener(this));

        // Taps on the hourly layout run ChartRefreshTask with this fragment.
        binding.hourlyLayout.setOnClickListener(new ChartRefreshTask(this));
    }

    /**
     * Redraws the chart for the current chartMode. The bar branch needs stepsDatas to exist and be
     * non-empty, because Collections.max throws on an empty list. The line branch turns heartDatas
     * into coloured line segments.
     */
    public final void drawChart() {
        if (chartMode == 0) {
            BaseItem chartItem = AppUtils.createBarData(this.binding.barChart);
            chartItem.type = 1;
            chartItem.xCount = stepsDatas.size();
            chartItem.yCount = 4;
            // Rounds the y-axis top up to the next step of 30: a largest hour of 45 gives 60, and
            // 30 gives 30. Above 120 no branch matches, so yMaxValue keeps the value createBarData
            // set.
            Float max = Collections.max(stepsDatas);
            if (max <= 30) {
                chartItem.yMaxValue = 30;
            } else if (max <= 60) {
                chartItem.yMaxValue = 60;
            } else if (max <= 90) {
                chartItem.yMaxValue = 90;
            } else if (max <= 120) {
                chartItem.yMaxValue = 120;
            }
            chartItem.dataList = stepsDatas;
            chartItem.itemColorId = R.color.color_FB6D22;
            chartItem.viewBgColorId = R.color.color_FB6D22;

            BarLineChartBase barChart = this.binding.barChart;
            // Draws a tinted band from 1 up to the chosen y maximum, using alpha 15 in the same
            // orange as the bars.
            barChart.setDrawRangeBackground(true);
            barChart.setYRangeStart(1.0F);
            barChart.setYRangeEnd(chartItem.yMaxValue);
            barChart.setRangeBgAlpha(15);
            barChart.setRangeBgColorId(R.color.color_FB6D22);

            BarChartHelper barChartHelper = new BarChartHelper(this.getContext(), this.binding.barChart, chartItem);
            barChartHelper.barWidth = 0.3F; //bar width
            barChartHelper.configureAxes();

            ArrayList<String> xLabel = new ArrayList<>();
            com.github.mikephil.charting.components.AxisBase xAxis = this.binding.barChart.getXAxis();
            xAxis.setDrawGridLines(true);
            xAxis.disableGridDashedLine();
            xAxis.setDrawLabels(true);
            // Labels follow the device clock setting: 24-hour shows plain hours; 12-hour puts the
            // morning/afternoon word before the number in Chinese or Japanese and after it in
            // other locales.
            if (android.text.format.DateFormat.is24HourFormat(getContext())) {
                AppUtils.addFourStrings(xLabel, "0", "6", "12", "18");
            } else {
                if (CommonUtil.isChineseOrJapanese()) {
                    xLabel.add(this.getString(R.string.morning) + 12);
                    xLabel.add(this.getString(R.string.morning) + 6);
                    xLabel.add(this.getString(R.string.afternoon) + 12);
                    xLabel.add(this.getString(R.string.afternoon) + 6);
                } else {
                    xLabel.add(AppUtils.newBuilderString("12").append(this.getString(R.string.morning)).toString());
                    xLabel.add(6 + this.getString(R.string.morning));
                    xLabel.add(12 + this.getString(R.string.afternoon));
                    xLabel.add(6 + this.getString(R.string.afternoon));
                }
            }
            // The four labels get five forced, evenly spaced label positions, one more than the
            // list holds; ExerciseDayHourAxisFormatter is given the list to turn each position
            // into text.
            xAxis.setLabelCount(xLabel.size() + 1, true);

            xAxis.setGridLineWidth(1.0f);
            xAxis.setAxisLineColor(getContext().getColor(R.color.divider_color));
            xAxis.setValueFormatter(new ExerciseDayHourAxisFormatter(this, xLabel));
        } else {
            // Clears the previous line data so a redraw does not stack onto the old chart.
            this.binding.barChartSleep.clear();
            Context context = getContext();
            int hrSize = heartDatas.size();
            for (int i = 0; i < hrSize; i++) {
                // Any sample below 40 becomes 39, which sits at or below the axis minimum of 40;
                // the pass after the zone loop then moves such points onto the last point above
                // 40. For example, samples 80, 0, 85 become 80, 39, 85, and the 39 point is moved
                // onto the coordinates of the 80 point.
                if (heartDatas.get(i) < 40) {
                    heartDatas.set(i, 39);
                }
            }
            // 设置封装的数据
            CircleItem<Integer> chartItem = new CircleItem<>();
            chartItem.xCount = hrSize;
            chartItem.yCount = 4;
            // The y range is fixed at 40 to 220 bpm whatever the data holds.
            chartItem.yMaxValue = 220;
            chartItem.yMinValue = 40;
            chartItem.dataList = heartDatas;
            chartItem.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);

            chartItem.xTextColor = chartItem.rightTextColor = context.getResources().getColor(R.color.color_727272);
            chartItem.isHaveCircle = false;
            chartItem.viewBgColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);

            CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(AccountUtil.accountInfo.birthday));
            // middleRate and highRate are passed to the LineChartHelper constructor in that order;
            // the zone loop below compares against the helper's minValue and maxValue.
            double maxRateValue = DeviceSettingsFacade.getHeartRateSettings().middleRate;
            double middleValue = DeviceSettingsFacade.getHeartRateSettings().highRate;

            LineChartHelper lineChartHelper = new LineChartHelper(context, this.binding.barChartSleep, chartItem, (int) maxRateValue, (int) middleValue);
            int viewBgColorId = lineChartHelper.item.viewBgColorId;
            // The background is set only for a non-zero colour value.
            if (viewBgColorId != 0) {
                lineChartHelper.chart.setBackgroundColor(viewBgColorId);
            }

            com.github.mikephil.charting.components.XAxis xAxis = lineChartHelper.chart.getXAxis();
            xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(CommonUtil.getAppTypeface(lineChartHelper.context));
            xAxis.setTextSize(11.0F);
            xAxis.setTextColor(lineChartHelper.item.xTextColor);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinimum(0.0F);
            // The x range runs from 0 to the number of samples; it is widened again further down
            // once the real largest x is known.
            xAxis.setAxisMaximum(lineChartHelper.item.xCount);
            xAxis.setEnabled(true);

            // The left axis gets full settings but is then switched off, so only the right axis
            // shows labels and dashed grid lines.
            com.github.mikephil.charting.components.YAxis axisLeft = lineChartHelper.chart.getAxisLeft();
            axisLeft.setTypeface(CommonUtil.getAppTypeface(lineChartHelper.context));
            axisLeft.setTypeface(CommonUtil.getAppTypeface(lineChartHelper.context));
            axisLeft.setTextColor(Color.RED);
            axisLeft.setTextSize(12.0F);
            axisLeft.setAxisMaximum(lineChartHelper.item.yMaxValue);
            axisLeft.setAxisMinimum(lineChartHelper.item.yMinValue);
            axisLeft.setLabelCount(lineChartHelper.item.yCount, true);
            axisLeft.setGranularity(1.0F);
            axisLeft.setAxisMinimum(lineChartHelper.item.yMinValue);
            axisLeft.setAxisLineColor(0);
            axisLeft.setDrawGridLines(true);
            axisLeft.setDrawZeroLine(false);
            axisLeft.setGranularityEnabled(true);
            axisLeft.setEnabled(false);

            com.github.mikephil.charting.components.YAxis axisRight = lineChartHelper.chart.getAxisRight();
            axisRight.setTypeface(CommonUtil.getAppTypeface(lineChartHelper.context));
            axisRight.setTextColor(lineChartHelper.item.rightTextColor);
            axisRight.setTextSize(12.0F);
            axisRight.setAxisMaximum(lineChartHelper.item.yMaxValue);
            axisRight.setLabelCount(lineChartHelper.item.yCount, true);
            axisRight.setGranularity(1.0F);
            axisRight.setAxisMinimum(lineChartHelper.item.yMinValue);
            axisRight.setAxisLineColor(0);
            axisRight.setDrawGridLines(true);
            axisRight.enableGridDashedLine(10.0F, 10.0F, 0.0F);
            axisRight.setDrawZeroLine(false);
            axisRight.setEnabled(true);
            axisRight.setGranularityEnabled(true);

            lineChartHelper.chart.getLegend().setEnabled(false);

            // selectedIndex first holds the sample count as the loop bound; after setData it is
            // reused for the largest x value.
            lineChartHelper.selectedIndex = lineChartHelper.item.dataList.size();
            List<Integer> mPrecisionList = lineChartHelper.item.dataList;
            ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
            // mDifference is 1 right after a zone change, heartPointLength is the running x
            // position, heartValue collects the open segment, and mLastValue holds the previous
            // sample's zone, where 0 means no sample yet.
            int mDifference = 0;
            int heartPointLength = 0;
            Entry mHeartLastEntry;
            List<Entry> heartValue = new ArrayList<>();
            int mLastValue = 0;

            // Split the line into segments by zone: 1 below middleRate, 2 below highRate, 3 above
            for (int i = 0; i < lineChartHelper.selectedIndex; i++) {
                Integer value = mPrecisionList.get(i);
                Entry entry = new Entry(heartPointLength, mPrecisionList.get(i));
                // A sample equal to a threshold counts as the upper zone, because both tests use a
                // strict less-than.
                int differenceLast = value < lineChartHelper.minValue ? 1 : value < lineChartHelper.maxValue ? 2 : 3;
                // The first sample only opens a segment. With a single sample the loop ends here,
                // so no data set is built and dataSets stays empty.
                if (mLastValue == 0) {
                    heartValue.add(entry);
                    heartPointLength++;
                } else if (differenceLast == mLastValue) {
                    // Right after a zone change, the heartValue list is empty and the change's end
                    // point is kept in selectedEntry; adding it first joins the new run to that
                    // point.
                    if (mDifference != 0) {
                        mHeartLastEntry = lineChartHelper.selectedEntry;
                        if (mHeartLastEntry != null) {
                            heartValue.add(mHeartLastEntry);
                            heartPointLength++;
                        }
                    }
                    heartValue.add(entry);
                    heartPointLength++;
                    // The last sample closes the open same-zone segment and colours it by zone: 1
                    // green, 2 orange, 3 red.
                    if (i == mPrecisionList.size() - 1) {
                        switch (differenceLast) {
                            case 1:
                                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(heartValue, "");
                                lineChartHelper.applyLineStyle(set, lineChartHelper.colorGreen);
                                dataSets.add(set);
                                break;
                            case 2:
                                com.github.mikephil.charting.data.LineDataSet mediumSet = new com.github.mikephil.charting.data.LineDataSet(heartValue, "");
                                lineChartHelper.applyLineStyle(mediumSet, lineChartHelper.colorOrange);
                                dataSets.add(mediumSet);
                                break;
                            case 3:
                                com.github.mikephil.charting.data.LineDataSet highSet = new com.github.mikephil.charting.data.LineDataSet(heartValue, "");
                                lineChartHelper.applyLineStyle(highSet, lineChartHelper.colorRed);
                                dataSets.add(highSet);
                                break;
                            default:
                                break;
                        }
                        lineChartHelper.selectedEntry = entry;
                    }
                    mDifference = 0;
                } else {
                    // After two zone changes in a row, the new segment would otherwise be empty,
                    // so the end point of the previous change starts it.
                    if (lineChartHelper.selectedEntry != null && mDifference != 0) {
                        heartValue.add(lineChartHelper.selectedEntry);
                        heartPointLength++;
                    }

                    // Each change closes the old segment just on its side of the crossed threshold
                    // (threshold minus precision when below it) and starts the next one at the
                    // threshold, so the colours meet at the boundary. The current sample's y is
                    // placed one or two x positions later and kept in selectedEntry.
                    switch (mLastValue) {
                        case 1:
                            int difference = differenceLast - mLastValue;
                            // A jump from zone 1 to zone 3 adds an orange bridge from minValue to
                            // maxValue. Green ends at (x, minValue - precision), orange runs from
                            // (x, minValue) to (x+1, maxValue - precision), and red runs from
                            // (x+1, maxValue) to (x+2, sample).
                            if (Math.abs(difference) == 2) {
                                float indexPointF = heartPointLength;
                                heartValue.add(new Entry(indexPointF, lineChartHelper.minValue - lineChartHelper.precision));
                                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set, lineChartHelper.colorGreen);
                                dataSets.add(set);

                                heartValue.clear();
                                heartValue.add(new Entry(indexPointF, lineChartHelper.minValue));
                                heartValue.add(new Entry((float) (heartPointLength + 1), lineChartHelper.maxValue - lineChartHelper.precision));
                                com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set1, lineChartHelper.colorOrange);
                                dataSets.add(set1);

                                heartValue.clear();
                                heartValue.add(new Entry((float) (heartPointLength + 1), lineChartHelper.maxValue));
                                heartValue.add(lineChartHelper.selectedEntry = new Entry((float) (heartPointLength + 2), entry.getY()));
                                com.github.mikephil.charting.data.LineDataSet set2 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                // addItemAt receives the red set and a step count of 3, and its
                                // return becomes the next x position.
                                heartPointLength = AppUtils.addItemAt(lineChartHelper, set2, lineChartHelper.colorRed, dataSets, set2, heartPointLength, 3);
                                heartValue.clear();
                            } else if (Math.abs(difference) == 1) {
                                float indexPointF = heartPointLength;
                                heartValue.add(new Entry(indexPointF, lineChartHelper.minValue - lineChartHelper.precision));
                                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set, lineChartHelper.colorGreen);
                                dataSets.add(set);

                                heartValue.clear();
                                heartValue.add(new Entry(indexPointF, lineChartHelper.minValue));
                                heartValue.add(lineChartHelper.selectedEntry = new Entry((float) (heartPointLength + 1), entry.getY()));
                                com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                heartPointLength = AppUtils.addItemAt(lineChartHelper, set1, lineChartHelper.colorOrange, dataSets, set1, heartPointLength, 2);
                                heartValue.clear();
                            }
                            break;
                        case 2:
                            // From zone 2, a higher zone means crossing maxValue into red;
                            // otherwise the line falls through minValue into green.
                            if (mLastValue < differenceLast) {
                                float indexPointF = heartPointLength;
                                heartValue.add(new Entry(indexPointF, lineChartHelper.maxValue - lineChartHelper.precision));
                                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set, lineChartHelper.colorOrange);
                                dataSets.add(set);

                                heartValue.clear();
                                heartValue.add(new Entry(indexPointF, lineChartHelper.maxValue));
                                heartValue.add(lineChartHelper.selectedEntry = new Entry((float) (heartPointLength + 1), entry.getY()));
                                com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                heartPointLength = AppUtils.addItemAt(lineChartHelper, set1, lineChartHelper.colorRed, dataSets, set1, heartPointLength, 2);
                                heartValue.clear();
                            } else {
                                float indexPointF = heartPointLength;
                                // Going down, orange ends exactly at minValue and green starts at
                                // minValue - precision, mirroring the rising case.
                                heartValue.add(new Entry(indexPointF, lineChartHelper.minValue));
                                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set, lineChartHelper.colorOrange);
                                dataSets.add(set);

                                heartValue.clear();
                                heartValue.add(new Entry(indexPointF, lineChartHelper.minValue - lineChartHelper.precision));
                                heartValue.add(lineChartHelper.selectedEntry = new Entry((float) (heartPointLength + 1), entry.getY()));
                                com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                heartPointLength = AppUtils.addItemAt(lineChartHelper, set1, lineChartHelper.colorGreen, dataSets, set1, heartPointLength, 2);
                                heartValue.clear();
                            }
                            break;
                        default:
                            // Here the previous zone is 3: a difference of -2 goes to green
                            // through an orange bridge from maxValue - precision down to minValue,
                            // and -1 goes to orange.
                            int diff = differenceLast - mLastValue;
                            if (Math.abs(diff) == 2) {
                                float indexPointF = heartPointLength;
                                heartValue.add(new Entry(indexPointF, lineChartHelper.maxValue));
                                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set, lineChartHelper.colorRed);
                                dataSets.add(set);

                                heartValue.clear();
                                heartValue.add(new Entry(indexPointF, lineChartHelper.maxValue - lineChartHelper.precision));
                                heartValue.add(new Entry((float) (heartPointLength + 1), lineChartHelper.minValue));
                                com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set1, lineChartHelper.colorOrange);
                                dataSets.add(set1);

                                heartValue.clear();
                                heartValue.add(new Entry((float) (heartPointLength + 1), lineChartHelper.minValue - lineChartHelper.precision));
                                heartValue.add(lineChartHelper.selectedEntry = new Entry((float) (heartPointLength + 2), entry.getY()));
                                com.github.mikephil.charting.data.LineDataSet set2 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                heartPointLength = AppUtils.addItemAt(lineChartHelper, set2, lineChartHelper.colorGreen, dataSets, set2, heartPointLength, 3);
                                heartValue.clear();
                            } else if (Math.abs(diff) == 1) {
                                float indexPointF = heartPointLength;
                                heartValue.add(new Entry(indexPointF, lineChartHelper.maxValue));
                                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                lineChartHelper.applyLineStyle(set, lineChartHelper.colorRed);
                                dataSets.add(set);

                                heartValue.clear();
                                heartValue.add(new Entry(indexPointF, lineChartHelper.maxValue - lineChartHelper.precision));
                                heartValue.add(lineChartHelper.selectedEntry = new Entry((float) (heartPointLength + 1), entry.getY()));
                                com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(new ArrayList<>(heartValue), "");
                                heartPointLength = AppUtils.addItemAt(lineChartHelper, set1, lineChartHelper.colorOrange, dataSets, set1, heartPointLength, 3);
                                heartValue.clear();
                            }
                            break;
                    }
                    // Tells the next sample that a change has just happened, so it starts from
                    // selectedEntry.
                    mDifference = 1;
                }
                mLastValue = differenceLast;
            }
            // Entries at or below the minimum take the position of the last entry above it
            int sizeDataSets = dataSets.size();
            Entry maxEntryIndex0 = null;
            for (int i = 0; i < sizeDataSets; i++) {
                com.github.mikephil.charting.data.LineDataSet dataSet = (com.github.mikephil.charting.data.LineDataSet) dataSets.get(i);
                if (dataSet != null) {
                    List values = dataSet.getValues();
                    if (values != null) {
                        int sizeEntry = values.size();
                        for (int j = 0; j < sizeEntry; j++) {
                            Entry priorEntry = dataSet.getValues().get(j);
                            if (null != maxEntryIndex0 && null != priorEntry
                                    && maxEntryIndex0.getY() > lineChartHelper.item.yMinValue
                                    && priorEntry.getY() <= lineChartHelper.item.yMinValue) {
                                priorEntry.setX(maxEntryIndex0.getX()); //横坐标
                                priorEntry.setY(maxEntryIndex0.getY());  //纵坐标
                            } else if (null != priorEntry && priorEntry.getY() > lineChartHelper.item.yMinValue) {
                                maxEntryIndex0 = priorEntry;
                            }
                        }
                    }
                }
            }

            com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(dataSets);
            lineData.setValueTextColor(Color.BLUE);
            lineData.setValueTextSize(12f);
            lineChartHelper.chart.setData(lineData);
            // From here selectedIndex holds the largest x actually plotted, which includes the
            // extra positions added at zone changes.
            lineChartHelper.selectedIndex = (int) lineData.getXMax();

            int mCircleColor = context.getResources().getColor(R.color.white);
            LineChart chart = lineChartHelper.chart;
            if (chart != null && chart.getLineData() != null) {
                Iterator<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> iterator = lineChartHelper.chart.getLineData().getDataSets().iterator();
                while (iterator.hasNext()) {
                    com.github.mikephil.charting.interfaces.datasets.ILineDataSet set = iterator.next();
                    // Every segment gets a white fill at alpha 20; the fill drawable is cleared so
                    // the plain colour is used.
                    set.setDrawFilled(true);
                    com.github.mikephil.charting.utils.Utils.getSDKInt();
                    com.github.mikephil.charting.data.LineDataSet fillSet = (com.github.mikephil.charting.data.LineDataSet) set;
                    fillSet.setFillColor(mCircleColor);
                    fillSet.setFillDrawable(null);
                    fillSet.setFillAlpha(20);
                }
            }
            xAxis = this.binding.barChartSleep.getXAxis();
            // The x axis spans at least 0 to 288 and grows further if the plotted data reaches
            // past that.
            int axisMax = Math.max(lineChartHelper.selectedIndex, 288);
            ArrayList<String> mXValue = new ArrayList<>();
            if (android.text.format.DateFormat.is24HourFormat(getContext())) {
                AppUtils.addFourStrings(mXValue, "0", "6", "12", "18");
            } else {
                if (CommonUtil.isChineseOrJapanese()) {
                    mXValue.add(this.getString(R.string.morning) + 12);
                    mXValue.add(this.getString(R.string.morning) + 6);
                    mXValue.add(this.getString(R.string.afternoon) + 12);
                    mXValue.add(this.getString(R.string.afternoon) + 6);
                } else {
                    mXValue.add(AppUtils.newBuilderString("12").append(this.getString(R.string.morning)).toString());
                    mXValue.add(6 + this.getString(R.string.morning));
                    mXValue.add(12 + this.getString(R.string.afternoon));
                    mXValue.add(6 + this.getString(R.string.afternoon));
                }
            }
            xAxis.setDrawLabels(true);
            // Five forced labels across 0 to axisMax; QuarterAxisFormatter gets axisMax and the
            // four strings to map positions to labels.
            xAxis.setLabelCount(5, true);
            xAxis.setAxisMinimum(0.0F);
            xAxis.setAxisMaximum(axisMax);
            xAxis.setValueFormatter(new QuarterAxisFormatter(this, axisMax, mXValue));


            // This styles the right axis of binding.barChart, not the line chart, with 2 dp dashes
            // and a TimeAxisFormatter.
            com.github.mikephil.charting.components.AxisBase barAxisRight = this.binding.barChart.getAxisRight();
            barAxisRight.enableGridDashedLine(CommonUtil.dpToPx(2.f), CommonUtil.dpToPx(2.f), 0.f);
            barAxisRight.setValueFormatter(new TimeAxisFormatter(this));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment's own reference to the query callback and the pager; the EventBus
        // check avoids unregistering a subscriber that is not registered.
        this.dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    public static void updateData(ExerciseDayFragment fragment, DailyActivityInfoBean datas) {
        // Does nothing once the fragment is no longer added, so results that arrive after it is
        // detached are ignored.
        if (fragment.isAdded()) {

            fragment.totalMinutes = datas.totalValue;
            fragment.binding.minuteUnit.setText(StringUtils.intToString(fragment.totalMinutes));
            fragment.binding.hourValue.setVisibility(View.GONE);

            fragment.binding.detailNums.setText(StringUtils.intToString(AccountUtil.targetInfo.getExercise()));
            // The remaining-minutes line is shown only when selectedDate is today. For example,
            // target 30 and total 12 give a diff of 18 in the weight_tag_message2 format; a total
            // at or above the target shows weight_tag_message3.
            if (CommonUtil.isSameDayMillis(fragment.selectedDate, System.currentTimeMillis())) {
                String message = fragment.getString(R.string.weight_tag_message2);
                int diff = AccountUtil.targetInfo.getExercise() - fragment.totalMinutes;
                if (diff > 0) {
                    fragment.binding.detailTarget.setText(String.format(message, StringUtils.intToString(diff), fragment.getString(R.string.minute)));

                } else {
                    fragment.binding.detailTarget.setText(fragment.getContext().getString(R.string.weight_tag_message3));
                }
                fragment.binding.detailTarget.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.detailTarget.setVisibility(View.GONE);
            }


            Map<String, Integer> dataMap = datas.infoMap;
            // The data's own flag decides the mode, replacing whatever the constructor set.
            fragment.chartMode = datas.isHeartData ? 1 : 0;
            if (fragment.chartMode == 0) {
                fragment.binding.barChart.setVisibility(View.VISIBLE);
                fragment.binding.normalLayout.setVisibility(View.GONE);
                int totalStepsNum = 0;
                int value;
                // Each hour's value is read from the map under its index as a string ("0", "1",
                // …). The update step passes that value to AppUtils.setFloatItem, whose return
                // becomes the next index, and the loop adds every value to the running total.
                for (int i = 0; i < fragment.stepsDatas.size(); i = AppUtils.setFloatItem(value, fragment.stepsDatas, i, i, 1)) {
                    value = CommonUtil.getIntValue(String.valueOf(i), dataMap);
                    totalStepsNum = totalStepsNum + value;
                }
                // A day with zero in every hour switches to the line view with an empty heart
                // list, so drawChart builds a chart with no segments.
                if (totalStepsNum == 0) {
                    fragment.heartDatas.clear();
                    fragment.chartMode = 1;
                    fragment.binding.barChart.setVisibility(View.GONE);
                    fragment.binding.normalLayout.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.heartDatas.clear();
                // Only the map's values are used, in its iteration order; the keys are ignored.
                for (Map.Entry entry : datas.infoMap.entrySet()) {
                    fragment.heartDatas.add((Integer) entry.getValue());
                }
                fragment.binding.barChart.setVisibility(View.GONE);
                fragment.binding.normalLayout.setVisibility(View.VISIBLE);
            }
            // Redraws with the lists and mode set above.
            fragment.drawChart();

        }
    }

    /**
     * Runs on the main thread because drawChart changes views; redrawing reads is24HourFormat
     * again, so the axis labels follow the clock setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        this.drawChart();
    }



    /**
     * Builds a one-column dialog picker for the exercise target, in minutes, using the list
     * CommonUtil.stepRangeList(10, 60, 10) returns. Selections go to ExerciseTargetPickListener,
     * and scroll changes go to OptionsChangeLogger.
     */
    public static void showTargetPicker(ExerciseDayFragment fragment) {
        Context context = fragment.getContext();
        ExerciseTargetPickListener pickListener = new ExerciseTargetPickListener(fragment);
        PickerBuilder builder = new PickerBuilder(1);
        builder.context = context;
        builder.optionsSelectListener = pickListener;
        builder.option1 = 1;
        builder.isDialog = true;
        builder.isRestoreItem = true;
        builder.optionsChangeListener = new OptionsChangeLogger(fragment);
        builder.isCenterLabel = true;
        builder.titleText = fragment.getString(R.string.reset_target);
        builder.titleColor = fragment.getContext().getColor(R.color.tab_enable);
        builder.itemsVisibleCount = 3;
        builder.labelFirst = fragment.getString(R.string.minute);
        builder.labelSecond = "";
        builder.labelThird = "";
        fragment.targetPicker = new OptionsPickerView<>(builder);
        List<Integer> listSteps = CommonUtil.stepRangeList(10, 60, 10);
        fragment.targetPicker.setPicker(listSteps, null, null);
        // Maps the current target to a list index: 30 minutes gives (30 - 10) / 10 = 2. Integer
        // division sends 35 to 2 as well.
        int selected = (AccountUtil.targetInfo.getExercise() - 10) / 10;
        fragment.targetPicker.setSelectOptions(selected);//target
        Dialog mDialog = fragment.targetPicker.dialog;
        if (null != mDialog) {
            // The dialog's title view is moved to the right edge and given a SwitchClickListener,
            // so it responds to taps; this is skipped when the dialog, the view or RelativeLayout
            // params are missing.
            View stepsTitle = mDialog.findViewById(R.id.tvTitle);
            if (null != stepsTitle && stepsTitle instanceof TextView) {
                if (stepsTitle.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stepsTitle.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    stepsTitle.setLayoutParams(layoutParams);
                }
                //set  listener
                stepsTitle.setOnClickListener(new SwitchClickListener(fragment));
            }
        }
        fragment.targetPicker.show();
    }

}
