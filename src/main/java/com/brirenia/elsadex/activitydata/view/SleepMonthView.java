/*
 * Builds a monthly sleep card with three bar charts: hours slept, wake-up count and minutes awake
 * per day. setChartData walks the day map once, summing each day's sleep segments into three value
 * series and three lists of marker texts. It pads every series to 31 bars, then hands each pair to
 * setupChart, which sizes the right axis, labels days on the x axis and draws guideline lines.
 * startHour and endHour are set from the user's age during construction and feed both the
 * guideline caption and the first chart's limit lines.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.hb.devices.bo.SleepInfoDaysBean;
import com.hb.devices.bo.SleepTimeBean;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.elsadex.activitydata.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.common.base.text.TextHelper;
import base.app.data.AppConfig;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import app.chart.config.BarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SleepMonthView extends FrameLayout implements View.OnClickListener {
    /**
     * Chart for daily hours slept (type 1 in setupChart); weekChart1 shows wake-up counts (type 2)
     * and weekChart2 minutes awake (type 3).
     */
    public BarChart weekChart;
    public BarChart weekChart1;
    public BarChart weekChart2;
    private TextView titleView;
    private TextView valueView;
    private TextView unitView;
    private TextView sleepHourText;
    private TextView awakeCountText;
    private TextView awakeMinuteText;
    /**
     * Recommended sleep range in hours; these defaults hold only until initViews calls
     * updateHourRange with the user's age.
     */
    public int startHour = 7;
    public int endHour = 9;

    public SleepMonthView(Context context) {
        super(context);
        initViews();
    }

    public SleepMonthView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and added as the only child at the end, so every view
        // reference below is set once this method returns.
        View cardView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sleep_week_card, null);
        this.weekChart = cardView.findViewById(R.id.chart_week);
        this.weekChart1 = cardView.findViewById(R.id.chart_week1);
        this.weekChart2 = cardView.findViewById(R.id.chart_week2);

        String guidelineText = getContext().getString(R.string.guideline);
        this.sleepHourText = cardView.findViewById(R.id.txt_sleep_week_text);
        this.awakeCountText = cardView.findViewById(R.id.txt_sleep_week_text1);
        this.awakeMinuteText = cardView.findViewById(R.id.txt_sleep_week_text2);
        this.titleView = cardView.findViewById(R.id.txt_sleep_week_title);
        this.valueView = cardView.findViewById(R.id.txt_sleep_week_text);
        this.unitView = cardView.findViewById(R.id.txt_sleep_week_unit);

        // Must run before the caption below, which prints startHour and endHour; calling
        // updateHourRange later changes the limit lines drawn by the next setChartData but not
        // this caption.
        updateHourRange(DateUtils.getAge(AppConfig.getInstance().getUserInfo().birthday));

        this.sleepHourText.setText(TextHelper.concatToBuilder(guidelineText, " ").append(this.startHour).append("-").append(this.endHour).append(" ").append(getContext().getString(R.string.small_hour1)).toString());
        // The thresholds in these two captions, 1 and 20, match the limit lines setupChart draws
        // for chart types 2 and 3.
        this.awakeCountText.setText(TextHelper.concatToBuilder(guidelineText, " ≤1 ")+getContext().getString(R.string.count1));
        this.awakeMinuteText.setText(TextHelper.concatToBuilder(guidelineText, " ≤20 ")+getContext().getString(R.string.minute));
        addView(cardView);
    }

    /**
     * Maps age to a recommended nightly range: up to 17 gives 8-10 hours, 18 to 64 gives 7-9, and
     * 65 or over gives 7-8. For example an age of 30 falls in the third branch and keeps 7 and 9.
     */
    public void updateHourRange(int age) {
        if (age <= 17) {
            this.startHour = 8;
            this.endHour = 10;
        } else if (age > 17 && age <= 25) {
            this.startHour = 7;
            this.endHour = 9;
        } else if (age > 25 && age <= 64) {
            this.startHour = 7;
            this.endHour = 9;
        } else {
            this.startHour = 7;
            this.endHour = 8;
        }
    }

    /**
     * Values rejected by NumberFormatUtils.isNotEmpty leave the previous text in place; setText
     * and setUnit follow the same rule for their views.
     */
    public void setTitle(String titleText) {
        TextView textView = this.titleView;
        if (textView != null && NumberFormatUtils.isNotEmpty(titleText)) {
            textView.setText(""+titleText);
        }
    }

    public void setText(String valueText) {
        TextView textView = this.valueView;
        if (textView != null && NumberFormatUtils.isNotEmpty(valueText)) {
            textView.setText(""+valueText);
        }
    }

    public void setUnit(String unitText) {
        TextView textView = this.unitView;
        if (textView != null && NumberFormatUtils.isNotEmpty(unitText)) {
            textView.setText(""+unitText);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Renders one bar chart. chartType picks the scale: 1 is hours with a minimum top of 8 and
     * five labels, 2 is counts with a minimum top of 1 and three labels, and any other value
     * starts from 0 with five labels. If the largest bar reaches that minimum, the top becomes the
     * smallest multiple of (labels - 1) at or above max + 1. chartData must be non-empty, as
     * Collections.max throws otherwise; showLabel true blanks the right-axis labels and skips all
     * limit lines.
     */
    private void setupChart(BarChart barChart,int chartType, List<Float> chartData,List<ChartPointData> markerInfoList, boolean showLabel) {
        barChart.clear();
        int yLabelCount = 5;
        int yAxisMax ;
        if (chartType == 1) {
            yAxisMax = 8;
        }else if (chartType == 2) {
            yLabelCount =3;
            yAxisMax = 1;
        }else {
            yAxisMax = 0;
        }
        float maxData = Collections.max(chartData);
        if (!(maxData < yAxisMax)) {
            // Example for type 1 with a 9.5 h maximum: (9.5 + 1) / 4 = 2.625, rounded up to 3,
            // giving a top of 12 with a label every 3. For type 3 with all zeros: 1 / 4 = 0.25
            // rounds up to 1, so the top is 4.
            float yAxisUnit = (maxData + 1.0f) / ((float) (yLabelCount - 1));
            int yAxisUnitInt = (int) yAxisUnit;
            if (yAxisUnit > ((float) yAxisUnitInt)) {
                yAxisUnitInt++;
            }
            yAxisMax = (yLabelCount - 1) * yAxisUnitInt;
        }
        if (chartType == 2) {
            if (yAxisMax == 1) {
                yLabelCount = 3;
            }
        }
        ChartViewItem chartViewItem = new ChartViewItem();
        chartViewItem.type = 3;
        chartViewItem.xCount = chartData.size();
        chartViewItem.yCount = yLabelCount;
        chartViewItem.yMaxValue = yAxisMax;
        chartViewItem.dataList = chartData;
        chartViewItem.highlightEnabled = true;
        // Marker texts ride along as untyped extras; index i of markerInfoList belongs to bar i of
        // chartData, which is why setChartData pads both lists together.
        chartViewItem.extraList = (List<Object>) (List) markerInfoList;
        chartViewItem.viewBgColorId = R.color.actv_highlight_blue;
        chartViewItem.itemColorId = R.color.actv_highlight_blue;
        BarChartHelper barChartRenderer = new BarChartHelper(getContext(), barChart, chartViewItem);
        barChartRenderer.setBarWidth(0.2f);
        barChartRenderer.render();
        AxisBase xAxis = barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only day numbers divisible by 7 and day 1 get a label, e.g. 1, 7, 14, 21, 28;
                // fractional values are truncated first.
                int day = (int) value;
                return day % 7 == 0 ? String.valueOf(day) : day == 1 ? "1" : "";
            }
        });
        AxisBase axisRight = barChart.getAxisRight();
        axisRight.enableGridDashedLine(DensityUtils.dpToPx(2.0f), DensityUtils.dpToPx(2.0f), 0.0f);
        axisRight.setLabelCount(yLabelCount, true);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // setChartData sets showLabel when every bar is zero, so an empty series shows the
                // grid without numbers.
                if (showLabel) {
                    return "";
                }
                return String.valueOf((int) value);
            }
        });
        axisRight.setDrawLimitLinesBehindData(false);
        axisRight.removeAllLimitLines();
        // Guideline lines: hours always get startHour and get endHour only when some day reaches 8
        // h; counts get 1 only when a day has at least one wake-up; minutes get 20 only when a day
        // exceeds 20.
        if (!showLabel) {
            if (chartType == 1) {
                axisRight.addLimitLine(createLimitLine(startHour, ""+ startHour));
                if (maxData >= 8.0f) {
                    axisRight.addLimitLine(createLimitLine(endHour, ""+ endHour));
                }
            }else if (chartType == 2) {
                if (maxData >= 1.0f) {
                    axisRight.addLimitLine(createLimitLine(1.0f, "1"));
                }
            }else if (maxData > 20.0f) {
                axisRight.addLimitLine(createLimitLine(20.0f, "20"));
            }
        }
        barChart.setHighlightPerTapEnabled(true);
        barChart.setTouchEnabled(true);
        barChart.setMarker(new ChartMarkerView(getContext(), R.layout.popup_chart_marker,1, barChart));
        barChart.setExtraRightOffset(12.0f);
        barChart.setExtraTopOffset(66.0f);
    }

    /**
     * Returns true for a null or empty list or when no element is above zero, so negative values
     * count as zero; setChartData uses it to choose showLabel.
     */
    public boolean isAllZero(List<Float> chartData) {
        if (chartData != null && chartData.size() > 0) {
            for (Float item : chartData) {
                if (item > 0.0f) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a solid guideline at limitValue in the same blue used for the low state, with its
     * label placed below the line on the right.
     */
    public LimitLine createLimitLine(float limitValue, String lab) {
        LimitLine limitLine = new LimitLine(limitValue, TextHelper.concat(lab,""));
        limitLine.setLineWidth(1.0f);
        limitLine.setTextSize(12.0f);
        limitLine.setLineColor(getResources().getColor(R.color.color_1A8DFF));
        limitLine.setTextColor(getResources().getColor(R.color.color_1A8DFF));
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.disableDashedLine();
        return limitLine;
    }

    /**
     * Each entry of infoMap is one day: a date string key, parsed for the marker titles, and a
     * list of sleep segments. Bars follow the map's iteration order, one bar per entry.
     */
    public void setChartData(SleepInfoDaysBean sleepInfoData) {
        Map sleepMap = sleepInfoData.infoMap;
        List totalSleepList = new ArrayList();
        List awakeCountList = new ArrayList();
        List awakeMinuteList = new ArrayList();
        List<ChartPointData> infoList = new ArrayList<>();
        List<ChartPointData> infoList2 = new ArrayList<>();
        List<ChartPointData> infoList3 = new ArrayList<>();
        // Unit strings are built once here and reused for every segment and every day.
        String hourStr = TextHelper.appendResString(getContext(),R.string.small_hour,TextHelper.newBuilder(" "));
        String minuteStr = TextHelper.appendResString(getContext(),R.string.minute,TextHelper.newBuilder(" "));
        String countStr = TextHelper.appendResString(getContext(),R.string.count1,TextHelper.newBuilder(" "));
        String totalText = getContext().getString(R.string.total)+" ";
        // Iterates a copy of the entry set, so the loop reads a snapshot of the map.
        for (Map.Entry entry : new ArrayList<Map.Entry>(sleepMap.entrySet())) {
            ChartPointData chartPointData1 = new ChartPointData();
            ChartPointData chartPointData2 = new ChartPointData();
            ChartPointData chartPointData3 = new ChartPointData();
            List<SleepTimeBean> sleepByDay = (List<SleepTimeBean>) entry.getValue();
            String dateText = DateUtils.formatDate(DateUtils.parseDate((String) entry.getKey()), true, false);
            String totalSleepStr = "";
            String awakeCountDesc = "";
            String awakeMinuteDesc = "";
            int totalSleep = 0;
            float awakeCount = 0.0f;
            float awakeMinutes = 0.0f;
            String sleepContent = "";
            String awakeCountContent = "";
            String awakeMinuteContent = "";
            if (sleepByDay != null && sleepByDay.size() > 0) {
                for (SleepTimeBean sleepTime : sleepByDay) {
                    String times = TimeRangeFormatter.formatRange(DateUtils.parseTime(sleepTime.startTime, "HH:mm:ss"), DateUtils.parseTime(sleepTime.endTime, "HH:mm:ss"), getContext());
                    String minuteStr1 = "";
                    // Each segment line reads as its time range, whole hours and, only when
                    // non-zero, leftover minutes: 95 minutes gives 1 hour and 35 minutes, while
                    // 120 gives 2 hours with no minute part.
                    int totalSleepMinutes = sleepTime.total_sleep_minutes % 60;
                    if (totalSleepMinutes != 0) {
                        minuteStr1 = TextHelper.joinNumber(totalSleepMinutes, minuteStr);
                    }
                    totalSleepStr = TextHelper.concatThreeToBuilder(totalSleepStr, times, " ").append(sleepTime.total_sleep_minutes / 60).append(hourStr).append(" ").append(minuteStr1).append("\n").toString();

                    awakeCountDesc = TextHelper.concatThreeToBuilder(awakeCountDesc, times, " ").append(sleepTime.awake_count).append(NumberFormatUtils.pluralize(countStr, sleepTime.awake_count)).append("\n").toString();
                    awakeMinuteDesc = TextHelper.concatThreeToBuilder(awakeMinuteDesc, times, " ").append((int) AxisUtils.round(sleepTime.awake_sleep_minutes, 1)).append(minuteStr).append("\n").toString();

                    // Day totals: sleep stays in minutes until it is turned into hours for the bar
                    // below; wake-ups and awake minutes are summed as floats.
                    totalSleep += sleepTime.total_sleep_minutes;
                    awakeCount += (float) sleepTime.awake_count;
                    awakeMinutes += (float) sleepTime.awake_sleep_minutes;
                }
                // Each description carries one line per segment ending in a newline; days with no
                // segments keep empty bodies and a zero bar.
                sleepContent = TextHelper.trimTail(totalSleepStr, 1, 0);
                awakeCountContent = TextHelper.trimTail(awakeCountDesc, 1, 0);
                awakeMinuteContent = TextHelper.trimTail(awakeMinuteDesc, 1, 0);
            }
            // Bar value in fractional hours, e.g. segments of 420 and 95 minutes sum to 515,
            // plotted as 515 / 60 ≈ 8.58.
            totalSleepList.add(Float.valueOf(totalSleep / 60.0f));
            awakeCountList.add(Float.valueOf(awakeCount));
            awakeMinuteList.add(Float.valueOf(awakeMinutes));
            int totalSleepMinutes2 = totalSleep % 60;
            String sleepTimeText = "";
            if (totalSleepMinutes2 != 0) {
                sleepTimeText = TextHelper.joinNumber(totalSleepMinutes2, minuteStr);
            }
            // A day with zero or one segment shows only the date as marker title, since the body
            // already holds that segment; with two or more the title adds the day total, e.g. 515
            // minutes shows 8 hours and 35 minutes.
            if (sleepByDay == null || sleepByDay.size() <= 1) {
                chartPointData1.setTitle(dateText);
            } else {
                chartPointData1.setTitle(TextHelper.concatThreeToBuilder(dateText, " ", totalText).append(totalSleep / 60).append(hourStr).append(" ").append(sleepTimeText).toString());
            }
            chartPointData1.setContent(sleepContent);
            infoList.add(chartPointData1);
            chartPointData2.setContent(awakeCountContent);
            if (sleepByDay == null || sleepByDay.size() <= 1) {
                chartPointData2.setTitle(dateText);
            } else {
                StringBuilder awakeTitleBuilder = TextHelper.concatThreeToBuilder(dateText, " ", totalText);
                int awakeTotal = (int) awakeCount;
                chartPointData2.setTitle(awakeTitleBuilder.append(awakeTotal).append(NumberFormatUtils.pluralize(countStr, awakeTotal)).toString());
            }
            infoList2.add(chartPointData2);
            chartPointData3.setContent(awakeMinuteContent);
            if (sleepByDay == null || sleepByDay.size() <= 1) {
                chartPointData3.setTitle(dateText);
            } else {
                chartPointData3.setTitle(TextHelper.concatThreeToBuilder(dateText, " ", totalText).append((int) AxisUtils.round(awakeMinutes, 1)).append(minuteStr).toString());
            }
            infoList3.add(chartPointData3);
        }
        // pad each series to 31 days
        if (totalSleepList.size() < 31) {
            // Value and marker lists grow together so indices stay aligned; all three series share
            // one length because each day adds one item to every list, and a map with more than 31
            // days is not trimmed.
            int padCount = 31 - totalSleepList.size();
            for (int i = 0; i < padCount; i++) {
                totalSleepList.add(Float.valueOf(0.0f));
                infoList.add(new ChartPointData());
            }
        }
        if (awakeCountList.size() < 31) {
            int padCount = 31 - awakeCountList.size();
            for (int i = 0; i < padCount; i++) {
                awakeCountList.add(Float.valueOf(0.0f));
                infoList2.add(new ChartPointData());
            }
        }
        if (awakeMinuteList.size() < 31) {
            int padCount = 31 - awakeMinuteList.size();
            for (int i = 0; i < padCount; i++) {
                awakeMinuteList.add(Float.valueOf(0.0f));
                infoList3.add(new ChartPointData());
            }
        }
        // Each chart gets showLabel from its own series, so one all-zero series does not hide the
        // other charts' labels and guidelines.
        setupChart(weekChart,1 ,totalSleepList,infoList, isAllZero(totalSleepList));
        setupChart(weekChart1,2 ,awakeCountList,infoList2, isAllZero(awakeCountList));
        setupChart(weekChart2,3 ,awakeMinuteList,infoList3, isAllZero(awakeMinuteList));
    }
}
