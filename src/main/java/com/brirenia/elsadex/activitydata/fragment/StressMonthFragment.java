/*
 * Shows one month of per-day readings as a line chart with a four-band pie chart below it. A date
 * comes from the constructor or a stored preference, and the whole month around it is requested
 * through a callback. Each result refills the shared stressValues, stressColors and dayData.
 * showHeartRateData then fills the average labels, builds the padded line points and counts band
 * shares, and setupChart and buildExtraList redraw from that state. Date-picker changes request a
 * new month, while a time-format event only redraws from the values already held.
 */
package com.brirenia.elsadex.activitydata.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.hb.devices.bo.query.DayListHeartRateBean;
import com.hb.devices.bo.query.HeartRateListBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.FragmentStressMonthBinding;
import com.brirenia.elsadex.activitydata.view.ChartMarkerView;
import com.tencent.mmkv.MMKV;

import lib.data.core.manager.ActivityDataRequester;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.utils.ConfigUtils;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeParser;
import lib.app.common.util.ViewUtils;
import base.app.ui.widget.chart.line.LineChartHelper;
import app.platform.ui.graph.bean.ChartPointData;
import lib.app.ui.sleep.calendar.HealthCircleScheme;
import app.callback.ResultCallback;
import app.common.base.text.TextHelper;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding is created in onCreateView and read in every later step, so all the setup runs from
 * onActivityCreated, after the view exists.
 */
public class StressMonthFragment extends BaseFragment {

    /**
     * Holds the inflated layout; it is null until onCreateView has run.
     */
    private FragmentStressMonthBinding binding;
    /**
     * Latest non-null result from the callback; buildExtraList reads its map for point labels, and
     * before the first result that list holds only placeholders.
     */
    private DayListHeartRateBean dayData;
    /**
     * One line-chart point per map entry, then padded with -1 up to 31; cleared and rebuilt for
     * every result.
     */
    private List<Integer> stressValues = new ArrayList<>();
    /**
     * One color per real entry only, so after padding this list can be shorter than stressValues.
     */
    private List<Integer> stressColors = new ArrayList<>();
    /**
     * Created in initData and shared by the first load and every date change; onDestroy sets it to
     * null.
     */
    private ResultCallback<DayListHeartRateBean> dataCallback;
    /**
     * Optional pager supplied by the host; it is read only once, in initView.
     */
    private WrapContentHeightViewPager viewPager;
    /**
     * Epoch milliseconds; 0 means unset, and initDate then falls back to the stored selected date.
     */
    private long selectedDate;

    /**
     * A null or empty string leaves selectedDate at 0.
     */
    public StressMonthFragment(String date) {
        if (!TextUtils.isEmpty(date)) {
            selectedDate = TimeParser.parseTime(date);
        }
    }

    /**
     * Leaves selectedDate at 0, so initDate uses the stored first-page date.
     */
    public StressMonthFragment() {
    }


    /**
     * Has effect only if called before onActivityCreated, since initView reads the pager only
     * then.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * The isRegistered check keeps a repeated call from registering twice. The date listener is
     * attached last, after initView has set the picker date and initData has issued the first
     * request.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with an inflater built from getContext() instead of the one passed in; the
        // binding has to exist before onActivityCreated uses it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_stress_month, container, false);
        Logger.d("HeartStaticWeekFragment onCreateView");
        return binding.getRoot();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Drops the callback and pager references and unregisters from the event bus when the fragment
     * itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewPager = null;
    }

    /**
     * Delivered on the main thread, where view updates have to run; it redraws from the stored
     * stressValues and does not reload data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        refreshChart();
    }

    /**
     * Sets default colors before any data arrives; showHeartRateData later replaces them with a
     * color chosen by the average.
     */
    private void initView() {
        if (viewPager != null) {
            // Registers this fragment's root view with the pager at index 2.
            viewPager.setViewForPosition(getView(), 2);
        }
        initDate();
        placeholder();
        clearStressValues();
        ViewUtils.applyTextStyle(getContext(), binding.minValue);
        ViewUtils.applyTextStyle(getContext(), binding.exerciseDayTimeUnit);
        binding.maxUnit.setText("");
        binding.minUnit.setText("");
        binding.minValue.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.maxUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.minUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
        binding.exerciseDayTimeUnit.setTextColor(getResources().getColor(com.brirenia.common.ui.R.color.arc_progress_color1));
    }

    private void initDate() {
        // Lower bound for the picker, read from a stored key that defaults to 0.
        long minCheckDate = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0L);

        // A date passed to the constructor wins; otherwise the stored date is used, and if that is
        // also 0 the picker starts at epoch time 0.
        if (selectedDate == 0) {
            selectedDate =  MMKV.defaultMMKV().getLong("first_page_selected_date", 0L);
        }
        Date date = new Date(selectedDate);
        binding.exerciseDayPlusMinus.setInputDate(DateUtils.toInputDate(date));
        TextHelper.setMinDate(minCheckDate, binding.exerciseDayPlusMinus);
    }

    /**
     * Clears the same list object in place, creating it first if it is null.
     */
    private void clearStressValues() {
        if (stressValues == null) {
            stressValues = new ArrayList<>();
        }
        stressValues.clear();
    }

    private void initData() {
        // Null results are ignored, so the chart from the previous result stays on screen.
        dataCallback = new ResultCallback<DayListHeartRateBean>() {
            @Override
            public void onResult(DayListHeartRateBean o) {
                if (o != null) {
                    dayData = o;
                    showHeartRateData(o);
                }
            }
        };
        loadMonthData(new Date(selectedDate));
    }

    private void initEvent() {
        // Each date change requests the whole month that contains the new date; the int argument
        // is not used.
        binding.exerciseDayPlusMinus.setDateCallback(new LeftRightPlusMinusView.DateCallback() {
            @Override
            public void onDateChanged(Date date, int i) {
                loadMonthData(date);
            }
        });
        binding.fragmentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the container passes -1 for every highlightValue argument.
                binding.exerciseDayChart.highlightValue(-1f, -1f, -1, -1);
            }
        });
    }

    /**
     * Accepts only a year of 0 or more and a month from 1 to 12. Out-of-range input is logged and
     * returns without a request, so the callback never fires and the old chart remains. A valid
     * month asks for its first through last day, formatted as strings.
     */
    private void loadMonthData(Date date) {
        int year = DateUtils.getYear(date);
        int month = DateUtils.getMonth(date);
        if (year < 0 || month > 12 || month <= 0) {
            Logger.d("全天心率: 年或月的值超出范围：" + year + " : " + month);
            return;
        }
        String startDate = DateUtils.formatDate(DateUtils.getMonthStart(year, month));
        String endDate = DateUtils.formatDate(DateUtils.getMonthEnd(year, month));
        ActivityDataRequester.query(startDate, endDate, 5, dataCallback);
    }


    /**
     * The isAdded check is needed because the result can arrive after the fragment is detached,
     * and getResources or getString then throw.
     */
    private void showHeartRateData(DayListHeartRateBean dayData) {
        if (!isAdded() || dayData == null) {
            return;
        }
        int stepColor;
        // An average of 0 or less shows "--" in both labels; otherwise both show the same
        // formatted average.
        if (dayData.avg <= 0) {
            binding.exerciseDayTimeUnit.setText("--");
        } else {
            TextHelper.setFormattedText(TextHelper.createBuilder(""), dayData.avg, binding.exerciseDayTimeUnit);
        }

        if (dayData.avg <= 0) {
            binding.minValue.setText("--");
        } else {
            TextHelper.setFormattedText(TextHelper.createBuilder(""), dayData.avg, binding.minValue);
        }
        // The color is computed even when the average is 0 or negative, and all four labels take
        // it.
        stepColor = HealthCircleScheme.getColor(dayData.avg);
        binding.minValue.setTextColor(stepColor);
        binding.maxUnit.setTextColor(stepColor);
        binding.minUnit.setTextColor(stepColor);
        binding.exerciseDayTimeUnit.setTextColor(stepColor);

        binding.exerciseDayChart.setVisibility(View.VISIBLE);
        // The map must be non-null. Points follow its iteration order, since keys are not sorted
        // here.
        Map<String, HeartRateListBean> datStepData = dayData.map;
        clearStressValues();
        List<Map.Entry<String, HeartRateListBean>> entryMap = new ArrayList<>(datStepData.entrySet());
        stressColors.clear();
        for (Map.Entry<String, HeartRateListBean> entry : entryMap) {
            HeartRateListBean bean = entry.getValue();
            // The point is the integer midpoint of the day's min and max, so min 60 and max 75
            // give 67.
            int value = ((bean.minRate + bean.maxRate) / 2);
            // A midpoint of 0 becomes -1, below yMinValue 0, and justDrawAboveMinY is set in
            // setupChart. A midpoint of 99 is capped at 98, just under yMaxValue 99.
            if (value == 0) {
                value = -1;
            }
            if (value == 99) {
                value = 98;
            }
            // The color is taken from the adjusted value, so a day mapped to -1 gets the color for
            // -1.
            stressColors.add(HealthCircleScheme.getColor(value));
            stressValues.add(value);
        }
        // Pad the chart to 31 days
        int size = stressValues.size();
        // For example, 28 entries get 3 padding points. With 31 or more entries the loop adds
        // nothing. Colors are never padded.
        for (int i = 0; i < 31 - size; i++) {
            stressValues.add(-1);
        }
        refreshChart();

        updateRatioLabels(dayData.allData);
    }

    /**
     * Single redraw entry point, shared by the data path and the time-format event.
     */
    private void refreshChart() {
        setupChart();
    }

    /**
     * Rebuilds the whole chart on each call: clears it, makes a new item, renders, then restyles
     * the axes and the marker.
     */
    private void setupChart() {
        Context context = getContext();
        binding.exerciseDayChart.clear();
        ChartLineViewItem lineItem = new ChartLineViewItem<>();
        lineItem.type = 3;
        // Equals the padded point count, normally 31, or 0 before the first result.
        lineItem.xCount = stressValues.size();
        lineItem.yCount = 4;
        // Both branches set 99, so the y range is always 0 to 99.
        if (99f < 100) {
            lineItem.yMaxValue = 99;
        } else {
            lineItem.yMaxValue = 99;
        }
        lineItem.yMinValue = 0;
        lineItem.dataList = stressValues;
        lineItem.itemColorId = context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_666666);
        lineItem.xTextColor = lineItem.rightTextColor = context.getResources().getColor(R.color.color_727272);
        lineItem.isHaveCircle = true;
        lineItem.circleRadius = 5;
        lineItem.circleColorId = getResources().getColor(R.color.color_666666);
        lineItem.isCircleHole = false;
        // This overrides the radius of 5 set above, so points are drawn with radius 3.
        lineItem.circleRadius = 3;
        lineItem.highlightEnabled = true;
        // Built from dayData and padded to stressValues' size, so each index lines up with a
        // plotted point.
        lineItem.extraList = buildExtraList();
        lineItem.circleHoleColor = getResources().getColor(R.color.bg_content);
        lineItem.justDrawAboveMinY = true;

        LineChartHelper lineChartHelper = new LineChartHelper(context, binding.exerciseDayChart, lineItem, 0);
        lineChartHelper.render();
        // The per-point colors are set after render(), so they replace whatever colors render
        // applied to dataSet.
        lineChartHelper.dataSet.setColors(stressColors);
        lineChartHelper.setMode(LineDataSet.Mode.LINEAR);

        // Right-axis labels are the value cast to int, so 49.7 shows as 49.
        binding.exerciseDayChart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (lineItem.yMaxValue < lineItem.yMinValue) {
                    return "";
                }
                return TextHelper.createBuilder("").append((int) value).toString();
            }
        });

        LineChart chart = binding.exerciseDayChart;
        chart.setRangeBgColorId(R.color.color_666666);
        chart.setRangeBgAlpha(15);
        chart.setDrawRangeBackground(false);
        // The range runs from 1 to yMaxValue (99) and only records those bounds;
        // setDrawRangeBackground(false) keeps the band undrawn.
        chart.setYRangeStart(1.0f);
        chart.setYRangeEnd(lineItem.yMaxValue);
        chart.postInvalidate();
        binding.exerciseDayChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels only day 1 and multiples of 7 (7, 14, 21, 28); an x value of 0 would also
                // pass the % 7 test and show "0".
                int day =(int) value;
                if (day % 7 == 0) {
                    return String.valueOf(day);
                } else if (day == 1) {
                    return "1";
                }
                return "";
            }
        });
        //设置提示
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.popup_chart_marker, 6, binding.exerciseDayChart);
        binding.exerciseDayChart.setMarker(mv);
        // Adds space above the plot area and a little on the right.
        binding.exerciseDayChart.setExtraTopOffset(66);
        binding.exerciseDayChart.setExtraRightOffset(2);
    }

    /**
     * Makes one point per map entry in the same order as showHeartRateData, with a date label and
     * an "average" tip. The tip and value use the raw midpoint, so a day whose midpoint is 99
     * reads 99 while its plotted point sits at 98.
     */
    private List<ChartPointData> buildExtraList() {
        List<ChartPointData> list = new ArrayList<>();
        if (dayData != null) {
            Map<String, HeartRateListBean> datStepData = dayData.map;
            List<Map.Entry<String, HeartRateListBean>> entryMap = new ArrayList<>(datStepData.entrySet());
            for (Map.Entry<String, HeartRateListBean> entry : entryMap) {
                ChartPointData item = new ChartPointData();
                // Map keys are parsed with the yyyy-MM-dd pattern.
                Date date = DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd");
                item.setLabel("" + DateUtils.formatDayLabel(date, true, false));
                item.setTip(getString(R.string.average) + " " + (entry.getValue().minRate + entry.getValue().maxRate) / 2 + " ");
                item.value = (entry.getValue().minRate + entry.getValue().maxRate) / 2;
                list.add(item);
            }
        }

        if (stressValues != null) {
            // The padding count is the point total minus the real entries. The loop advances by
            // whatever addPlaceholder returns, so it only ends once that return reaches size.
            int size = stressValues.size() - list.size();
            if (size > 0) {
                for (int i = 0; i < size; ) {
                    i = TextHelper.addPlaceholder(list, i, 1);
                }
            }
        }
        return list;
    }

    private void updateRatioLabels(List<Integer> allData) {
        // On compact screens with certain languages the pie chart is shrunk to 110 dp square.
        if (ConfigUtils.isCompactScreen() && (ContextHolder.getLanguage().name() == LanguageType.fr.name() || ChartDataUtils.getLanguageCode() == LanguageType.it.name()
                || ChartDataUtils.getLanguageCode().equals("us") || ChartDataUtils.getLanguageCode() == LanguageType.es.name() || ChartDataUtils.getLanguageCode() == LanguageType.de.name())) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.stressRangeBinding.heartPieChart.getLayoutParams();
            lp.width = DensityUtils.dpToPx(110f);
            lp.height = DensityUtils.dpToPx(110f);
            binding.stressRangeBinding.heartPieChart.setLayoutParams(lp);
        }
        // German labels are set to 11 dip so the four band lines fit.
        if (ContextHolder.getLanguage().name() == LanguageType.de.name()) {
            binding.stressRangeBinding.typeOneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            binding.stressRangeBinding.typeTwoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            binding.stressRangeBinding.typeThreeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            binding.stressRangeBinding.typeFourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        }

        // Only positive readings are counted into bands (<30, <60, <80, else), and total counts
        // only those positive readings. For example, [10, 45, 0, 85] gives 1/3, 1/3, 0, 1/3.
        if (allData != null && allData.size() > 0) {
            float[] arr = new float[4];
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i) > 0) {
                    if (allData.get(i) < 30) {
                        arr[0] += 1;
                    } else if (allData.get(i) < 60) {
                        arr[1] += 1;
                    } else if (allData.get(i) < 80) {
                        arr[2] += 1;
                    } else {
                        arr[3] += 1;
                    }
                }
            }
            // Math.max(1, ...) keeps the division defined when no reading is positive; the
            // fractions then all stay 0.
            int total = Math.max(1, (int) (arr[0] + arr[1] + arr[2] + arr[3]));
            for (int i = 0; i < arr.length; i++) {
                arr[i] = arr[i] / total;
            }

            // hasValue is true even when every fraction is 0, as with a list of all zeros.
            setupPieChart(binding.stressRangeBinding.heartPieChart, createPieEntries(arr), true);

            // Scales a fraction to a percentage and rounds it to one decimal with HALF_UP, so 1/3
            // gives 33.3. BigDecimal(float) starts from the float's exact binary value.
            float value4 = arr[3] * 100 / 1;
            BigDecimal b4 = new BigDecimal(value4);
            double value4F = b4.setScale(1, RoundingMode.HALF_UP).doubleValue();

            float value3 = arr[2] * 100 / 1;
            BigDecimal b3 = new BigDecimal(value3);
            double value3F = b3.setScale(1, RoundingMode.HALF_UP).doubleValue();

            float value2 = arr[1] * 100 / 1;
            BigDecimal b2 = new BigDecimal(value2);
            double value2F = b2.setScale(1, RoundingMode.HALF_UP).doubleValue();

            float value1 = arr[0] * 100 / 1;
            BigDecimal b1 = new BigDecimal(value1);
            double value1F = b1.setScale(1, RoundingMode.HALF_UP).doubleValue();

            // When the higher bands are 0, the last non-zero band is set to 100 minus the others
            // so the shown shares add up to 100; 1/3 and 2/3 give 33.3 and 66.7. When the top band
            // is non-zero nothing changes, so thirds spread over bands 1, 2 and 4 show 33.3 three
            // times.
            if (value4F == 0 && value3F == 0 && value2F == 0) {
                if (value1F > 0) {
                    value1F = 100;
                }
            } else if (value4F == 0 && value3F == 0) {
                value2F = 100 - value1F;
            } else if (value4F == 0) {
                value3F = 100 - value2F - value1F;
            }
            // Each label is the band name, its value range and the rounded percentage, with "%"
            // added as a suffix.
            TextHelper.setSuffixedText(new StringBuilder().append(getString(R.string.health_13)).append("(1-29): ").append(NumberFormatUtils.formatNumber(value1F + "")), "%", binding.stressRangeBinding.typeOneText);
            TextHelper.setSuffixedText(new StringBuilder().append(getString(R.string.normal)).append("(30-59): ").append(NumberFormatUtils.formatNumber(value2F + "")), "%", binding.stressRangeBinding.typeTwoText);
            TextHelper.setSuffixedText(new StringBuilder().append(getString(R.string.health_12)).append("(60-79): ").append(NumberFormatUtils.formatNumber(value3F + "")), "%", binding.stressRangeBinding.typeThreeText);
            TextHelper.setSuffixedText(new StringBuilder().append(getString(R.string.health_11)).append("(80-99): ").append(NumberFormatUtils.formatNumber(value4F + "")), "%", binding.stressRangeBinding.typeFourText);
        } else {
            // With no data the pie gets {1, 0, 0, 0} and just one grey color, and every label
            // reads 0%.
            float[] arr = new float[4];
            arr[0] = 1;
            setupPieChart(binding.stressRangeBinding.heartPieChart, createPieEntries(arr), false);
            binding.stressRangeBinding.typeOneText.setText(getString(R.string.health_13) + "(1-29): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeTwoText.setText(getString(R.string.normal) + "(30-59): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeThreeText.setText(getString(R.string.health_12) + "(60-79): " + NumberFormatUtils.formatNumber("0") + "%");
            binding.stressRangeBinding.typeFourText.setText(getString(R.string.health_11) + "(80-99): " + NumberFormatUtils.formatNumber("0") + "%");
        }
    }

    /**
     * Makes one entry per array element, zeros included, so the slice order matches the band
     * order; a null or empty array gives an empty list.
     */
    private List<PieEntry> createPieEntries(float[] arr) {
        if (arr != null && arr.length > 0) {
            List<PieEntry> entries = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                PieEntry entry = new PieEntry(arr[i]);
                entries.add(entry);
            }
            return entries;
        }
        return new ArrayList<>();
    }

    /**
     * The slice colors follow band order when hasValue is true. Rotation, tap highlighting and the
     * legend are turned off, so the chart only displays.
     */
    private void setupPieChart(PieChart pieChart, List<PieEntry> pieList, boolean hasValue) {
        PieDataSet dataSet = new PieDataSet(pieList, "Label");
        List<Integer> colors = new ArrayList<Integer>();
        if (hasValue) {
            colors.add(Color.parseColor("#1A8DFF"));
            colors.add(Color.parseColor("#32D74B"));
            colors.add(Color.parseColor("#FFD830"));
            colors.add(Color.parseColor("#FF6F22"));
        } else {
            colors.add(Color.parseColor("#8A8A8A"));
        }
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);

        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);

        pieChart.setTransparentCircleRadius(0f);
        pieChart.setHoleRadius(74f);
        // A hole color of 0 is fully transparent, and the 74 percent radius turns the pie into a
        // ring.
        pieChart.setHoleColor(0);
        // Rotating by 270 degrees starts the first slice at the top.
        pieChart.setRotationAngle(270);
        dataSet.setValueLinePart1OffsetPercentage(100f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0f);
        dataSet.setValueLineVariableLength(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(false);

        pieData.setHighlightEnabled(false);
        // PercentFormatter formats each slice value and appends a percent sign; values are printed
        // outside the slices on leader lines.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10);
        pieData.setValueTextColor(Color.DKGRAY);
        pieChart.setData(pieData);
        pieChart.postInvalidate();
    }

    private void placeholder() {
    }
}
