/*
 * A card of three week bar charts built from a SleepInfoDaysBean: hours slept, number of
 * awakenings and minutes awake per day. setChartData walks each day entry, sums that day's sleep
 * periods, builds the tooltip title and content for each bar, pads every series to seven bars and
 * hands each one to drawChart as type 1, 2 or 3. drawChart sizes the y axis, configures the chart
 * through BarChartHelper and adds guideline limit lines for the type. Construction must run
 * initViews first: it binds the chart and text fields and sets startHour/endHour from the user's
 * age, which drawChart reads for the type 1 lines.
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

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import base.app.data.AppConfig;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeRangeFormatter;
import app.chart.config.BarChartHelper;
import app.platform.ui.graph.bean.ChartPointData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SleepWeekView extends FrameLayout implements View.OnClickListener {
    private TextView unitView;
    private TextView textView;
    private TextView titleView;
    /**
     * Charts are public; setChartData feeds sleepTimeChart as type 1, awakeCountChart as type 2
     * and awakeMinutesChart as type 3.
     */
    public BarChart sleepTimeChart;
    public BarChart awakeMinutesChart;
    public BarChart awakeCountChart;
    /**
     * Guideline sleep range in hours; the constructor values are replaced by updateHourRange
     * inside initViews.
     */
    public int startHour;
    public int endHour;
    private TextView hourRangeView;
    private TextView countHintView;
    private TextView minuteHintView;

    public SleepWeekView(Context context) {
        super(context);
        // Defaults only; initViews below overwrites both from the user's age.
        startHour = 7;
        endHour = 9;
        initViews();
    }

    public SleepWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startHour = 7;
        endHour = 9;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the layout root's layout_* attributes are not applied;
        // addView at the end attaches it with FrameLayout defaults.
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_sleep_week_card, null);
        this.sleepTimeChart = (BarChart)rootView.findViewById(R.id.chart_week);
        String guideText = getContext().getString(R.string.guideline);
        // Binds the same id as textView below, so a later setText replaces this guideline range
        // text.
        this.hourRangeView = (TextView)rootView.findViewById(R.id.txt_sleep_week_text);
        this.countHintView = (TextView)rootView.findViewById(R.id.txt_sleep_week_text1);
        this.minuteHintView = (TextView)rootView.findViewById(R.id.txt_sleep_week_text2);
        this.awakeCountChart = (BarChart)rootView.findViewById(R.id.chart_week1);
        this.awakeMinutesChart = (BarChart)rootView.findViewById(R.id.chart_week2);
        this.titleView = (TextView)rootView.findViewById(R.id.txt_sleep_week_title);
        this.textView = (TextView)rootView.findViewById(R.id.txt_sleep_week_text);
        this.unitView = (TextView)rootView.findViewById(R.id.txt_sleep_week_unit);
        // Reads the user's birthday from AppConfig at construction time, so user info must be
        // loaded before this view is created.
        int age = DateUtils.getAge(AppConfig.getInstance().getUserInfo().birthday);
        this.updateHourRange(age);
        // For an age of 17 this reads "<guideline> 8-10 <hour unit>".
        this.hourRangeView.setText(TextHelper.startBuilder(guideText, " ").append(this.startHour).append("-").append(this.endHour).append(" ").append(this.getContext().getString(R.string.small_hour1)).toString());
        // The ≤1 count and ≤20 minute hints match the limit lines drawChart adds for types 2 and
        // 3.
        this.countHintView.setText(TextHelper.startBuilder(guideText, " \u22641 ").append(this.getContext().getString(R.string.count1)).toString());
        this.minuteHintView.setText(TextHelper.startBuilder(guideText, " \u226420 ").append(this.getContext().getString(R.string.minute)).toString());
        this.addView(rootView);
    }

    /**
     * Draws one series; type 1 is sleep hours, 2 is awake count, 3 is awake minutes, and allZero
     * hides the axis labels and every limit line.
     */
    private void drawChart(BarChart barChart, int type, List<Float> dataList, List<ChartPointData> extraList, final boolean allZero) {
        barChart.clear();
        int yCount = 5;
        int xCount = 0;
        // Here xCount is not a bar count but a floor for the y-axis maximum: 8 for type 1, 1 for
        // type 2 and 0 otherwise; yCount is the number of y labels.
        switch(type) {
            case 1:
                xCount = 8;
                yCount = 5;
                break;
            case 2:
                xCount = 1;
                yCount = 3;
                break;
        }

        // dataList is never empty here because setChartData pads it to seven entries;
        // Collections.max throws on an empty list.
        float max = Collections.max(dataList);
        int maxYValue;
        // Type 1 with a best day of 6.5 hours stays at the 8-hour floor, so the guideline lines
        // still fit on the axis.
        if (max < (float)xCount) {
            maxYValue = xCount;
        } else {
            // round the axis maximum up to a whole multiple of the label steps
            float step = (max + 1.0F) / (float)(yCount - 1);
            int right = (int)step;
            maxYValue = (step > (float)right ? right + 1 : right) * (yCount - 1);
        }

        if (type == 2 && maxYValue == 1) {
            yCount = 3;
        }

        ChartViewItem chartViewItem = new ChartViewItem();
        chartViewItem.type = 2;
        // Seven matches the seven padded bars; yCount and yMaxValue carry the axis computed above.
        chartViewItem.xCount = 7;
        chartViewItem.yCount = yCount;
        chartViewItem.yMaxValue = maxYValue;
        chartViewItem.dataList = dataList;
        // Unchecked double cast so the typed list fits the List<Object> field.
        chartViewItem.extraList = (List<Object>) (List) extraList;
        chartViewItem.highlightEnabled = true;
        chartViewItem.itemColorId = R.color.color_1A8DFF;
        chartViewItem.viewBgColorId = R.color.actv_highlight_blue;
        chartViewItem.drawHistoryAvgLine = true;
        BarChartHelper chartHelper = new BarChartHelper(this.getContext(), barChart, chartViewItem);
        chartHelper.setBarWidth(0.2F);
        chartHelper.apply();
        // These axis settings come after apply(), so they win over any value apply() set for the
        // same properties.
        AxisBase xAxis = barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(ContextCompat.getColor(this.getContext(), R.color.divider_color));
        xAxis.setGranularity(1.0F);
        AxisBase axisRight = barChart.getAxisRight();
        axisRight.enableGridDashedLine((float) DensityUtils.dp2px(2.0F), (float)DensityUtils.dp2px(2.0F), 0.0F);
        // Forcing exactly yCount labels with maxYValue a multiple of yCount - 1 gives whole-number
        // steps when the axis starts at zero.
        axisRight.setLabelCount(yCount, true);
        // hide the axis labels when there is no data
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are truncated to ints; with no data every label is blank rather than
                // showing the padded axis.
                return allZero ? "" : String.valueOf((int)value);
            }
        });
        axisRight.setDrawLimitLinesBehindData(false);
        // barChart.clear() drops only the data, so limit lines from an earlier setChartData call
        // are removed here before new ones are added.
        axisRight.removeAllLimitLines();
        if (!allZero) {
            // Type 1 always marks startHour; endHour is marked only when some day reaches 8 hours,
            // e.g. max 8.5 with a 7-9 range draws lines at 7 and 9.
            if (type == 1) {
                axisRight.addLimitLine(this.createLimitLine((float)this.startHour, "" + this.startHour));
                if (max >= 8.0F) {
                    axisRight.addLimitLine(this.createLimitLine((float)this.endHour, "" + this.endHour));
                }
            } else if (type == 2) {
                // Type 2 uses >= 1 while the minutes branch below uses > 20, so a day of exactly
                // 20 awake minutes gets no line.
                if (max >= 1.0F) {
                    axisRight.addLimitLine(this.createLimitLine(1.0F, "1"));
                }
            } else if (max > 20.0F) {
                axisRight.addLimitLine(this.createLimitLine(20.0F, "20"));
            }
        }

        barChart.setHighlightPerTapEnabled(true);
        barChart.setTouchEnabled(true);
        ChartMarkerView chartMarkerView = new ChartMarkerView(this.getContext(), R.layout.popup_chart_marker, 1, barChart);
        barChart.setMarker(chartMarkerView);
        // MPAndroidChart takes these offsets in dp; the top offset leaves room above the bars.
        barChart.setExtraRightOffset(12.0F);
        barChart.setExtraTopOffset(66.0F);
    }

    /**
     * Ages 17 and under (including a negative age from a future birthday) get 8-10, 18 to 64 get
     * 7-9, and 65 and over get 7-8; calling it after construction changes later limit lines but
     * not the range text already set.
     */
    public void updateHourRange(int age) {
        if(age <= 17){
            startHour = 8;
            endHour = 10;
        }else if(age >17 && age <=25){
            startHour = 7;
            endHour = 9;
        }else if(age >25 && age <=64){
            startHour = 7;
            endHour = 9;
        }else{
            startHour = 7;
            endHour = 8;
        }
    }

    /**
     * Null or empty lists count as all zero, and so do lists holding only zero or negative values;
     * a null element fails on unboxing.
     */
    public boolean isAllZero(List<Float> mDataList) {
        if(mDataList != null && mDataList.size()>0){
            for( Float f: mDataList) {
                if (f > 0)
                    return false;
            }
        }

        return true;
    }

    /**
     * Solid line and label share the chart's blue; RIGHT_BOTTOM puts the label at the right end,
     * under the line.
     */
    public LimitLine createLimitLine(float limitValue, String label) {
        LimitLine limitLine = new LimitLine(limitValue, TextHelper.concat(label, ""));
        limitLine.setLineWidth(1f);
        limitLine.setTextSize(12f);
        limitLine.setLineColor(getResources().getColor(R.color.color_1A8DFF));
        limitLine.setTextColor(getResources().getColor(R.color.color_1A8DFF));
        limitLine.setLabelPosition( LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.disableDashedLine();
        return limitLine;
    }

    /**
     * Bars follow the entrySet order of infoMap; only lists shorter than seven are padded, so more
     * than seven days are passed on untrimmed.
     */
    public void setChartData(SleepInfoDaysBean sleepInfoDaysBean) {
        Map<String, List<SleepTimeBean>> map = sleepInfoDaysBean.infoMap;
        ArrayList<Float> dataList0 = new ArrayList<>();
        ArrayList<Float> dataList1 = new ArrayList<>();
        ArrayList<Float> dataList2 = new ArrayList<>();
        ArrayList<ChartPointData> extraList0 = new ArrayList<>();
        ArrayList<ChartPointData> extraList1 = new ArrayList<>();
        ArrayList<ChartPointData> extraList2 = new ArrayList<>();
        String startString = " ";
        String endLine = "\n";
        // Unit texts start with a space so they can follow a number directly.
        String hourUnitText = TextHelper.appendString(this.getContext(), R.string.small_hour, TextHelper.newBuilder(" "));
        String minuteUnitText = TextHelper.appendString(this.getContext(), R.string.minute, TextHelper.newBuilder(" "));
        String countUnitText = TextHelper.appendString(this.getContext(), R.string.count1, TextHelper.newBuilder(" "));
        String totalString = getContext().getString(R.string.total) + " ";

        List<Map.Entry<String,List<SleepTimeBean>>> chartList = new ArrayList<>(map.entrySet());
        for (Map.Entry<String,List<SleepTimeBean>> entry : chartList) {
            ChartPointData chartPointData0 = new ChartPointData();
            ChartPointData chartPointData1 = new ChartPointData();
            ChartPointData chartPointData2 = new ChartPointData();
            int totalSleepMinutes = 0;
            int awakeCount = 0;
            float awakeSleepMinutes = 0f;
            List<SleepTimeBean> sleepTimeBeanList = entry.getValue();
            String date = entry.getKey();
            Date date2 = DateUtils.parseDate(date);
            // The map key is parsed and reformatted for use in tooltip titles.
            date = DateUtils.formatDate(date2,true,false);
            String timeSpan = "";
            String countSpan = "";
            String minuteSpan = "";

            if (sleepTimeBeanList != null && sleepTimeBeanList.size() > 0) {
                for (SleepTimeBean sleepTimeBean : sleepTimeBeanList) {
                    String start = sleepTimeBean.startTime;
                    String end = sleepTimeBean.endTime;
                    // start is reused to hold the formatted start-to-end range that prefixes each
                    // tooltip line.
                    start = TimeRangeFormatter.formatRange(DateUtils.parseTime(start, "HH:mm:ss"), DateUtils.parseTime(end, "HH:mm:ss"), this.getContext());
                    // A period of 435 minutes gives 435 / 60 = 7 hours and 435 % 60 = 15, shown as
                    // "7 h 15 min"; the minute part is omitted when the remainder is 0.
                    int minutes = sleepTimeBean.total_sleep_minutes % 60;
                    String minute0 = "";
                    if (minutes != 0) {
                        minute0 = TextHelper.intWithUnit(minutes,minuteUnitText);
                    }
                    // Each sleep period appends one line, so a day with two periods gets a
                    // two-line tooltip in each of the three content strings.
                    timeSpan = (new StringBuilder()).append(timeSpan)
                            .append(start)
                            .append(startString)
                            .append(sleepTimeBean.total_sleep_minutes / 60)
                            .append(hourUnitText)
                            .append(startString)
                            .append(minute0)
                            .append(endLine).toString();

                    countSpan = (new StringBuilder())
                            .append(countSpan)
                            .append(start)
                            .append(startString)
                            .append(sleepTimeBean.awake_count)
                            .append(NumberFormatUtils.pluralize(countUnitText, sleepTimeBean.awake_count))
                            .append(endLine)
                            .toString();
                    // The cast to int in the text drops the fraction of the rounded value, while
                    // the sum below keeps the raw float.
                    double awakeSleepMinu = AxisUtils.round(sleepTimeBean.awake_sleep_minutes, 1);
                    minuteSpan = (new StringBuilder())
                            .append(minuteSpan)
                            .append(start)
                            .append(startString)
                            .append((int)awakeSleepMinu)
                            .append(minuteUnitText)
                            .append(endLine)
                            .toString();

                    totalSleepMinutes = totalSleepMinutes + sleepTimeBean.total_sleep_minutes;
                    awakeCount = awakeCount + sleepTimeBean.awake_count;
                    awakeSleepMinutes = awakeSleepMinutes + sleepTimeBean.awake_sleep_minutes;
                }

                // Runs only when at least one period was appended, so days without periods keep
                // empty content.
                timeSpan = TextHelper.trimTail(timeSpan, 1, 0);
                countSpan = TextHelper.trimTail(countSpan, 1, 0);
                minuteSpan = TextHelper.trimTail(minuteSpan, 1, 0);
            }

            // Hours are fractional, e.g. 450 minutes becomes 7.5; a day without periods still adds
            // 0 so every map entry keeps its bar.
            dataList0.add((float)totalSleepMinutes/60f);
            dataList1.add((float)awakeCount);
            dataList2.add(awakeSleepMinutes);

            int sleepMinutes = totalSleepMinutes%60;
            String sleepMinute = "";
            if(sleepMinutes != 0){
                sleepMinute = TextHelper.intWithUnit(sleepMinutes,minuteUnitText);
            }
            // Titles carry a total only when a day has more than one period; otherwise the single
            // content line already shows that figure.
            if(sleepTimeBeanList != null && sleepTimeBeanList.size() > 1) {
                chartPointData0.setTitle((new StringBuilder())
                        .append(date)
                        .append(" ")
                        .append(totalString)
                        .append(totalSleepMinutes/60)
                        .append(hourUnitText)
                        .append(startString)
                        .append(sleepMinute).toString());
            }else{
                chartPointData0.setTitle(date);
            }
            chartPointData0.setContent(timeSpan);
            extraList0.add(chartPointData0);

            chartPointData1.setContent(countSpan);
            if(sleepTimeBeanList != null && sleepTimeBeanList.size() > 1) {
                chartPointData1.setTitle((new StringBuilder())
                        .append(date)
                        .append(" ")
                        .append(totalString)
                        .append(awakeCount)
                        .append(NumberFormatUtils.pluralize(countUnitText, awakeCount))
                        .toString());
            }else{
                chartPointData1.setTitle(date);
            }
            extraList1.add(chartPointData1);

            chartPointData2.setContent(minuteSpan);
            if(sleepTimeBeanList != null && sleepTimeBeanList.size() > 1) {
                chartPointData2.setTitle((new StringBuilder())
                        .append(date)
                        .append(" ")
                        .append(totalString)
                        .append((int)AxisUtils.round(awakeSleepMinutes, 1))
                        .append(minuteUnitText)
                        .toString());
            }else{
                chartPointData2.setTitle(date);
            }
            extraList2.add(chartPointData2);
        }

        // pad every chart to a full week
        if (dataList0.size()<7) {
            int disNum = 7 - dataList0.size();
            for (int i = 0; i < disNum; i++) {
                dataList0.add(0F);
                extraList0.add(new ChartPointData());
            }
        }

        if (dataList1.size() < 7) {
            int disNum1 = 7 - dataList1.size();
            for (int i = 0; i < disNum1; i++) {
                dataList1.add(0F);
                extraList1.add(new ChartPointData());
            }
        }

        if (dataList2.size() < 7) {
            int disNum2 = 7 - dataList2.size();
            for (int i = 0; i < disNum2; i++) {
                dataList2.add(0F);
                extraList2.add(new ChartPointData());
            }
        }

        // allZero is judged per series, so one chart can hide its labels while the others show
        // theirs.
        this.drawChart(this.sleepTimeChart, 1, dataList0, extraList0, this.isAllZero(dataList0));
        this.drawChart(this.awakeCountChart, 2, dataList1, extraList1, this.isAllZero(dataList1));
        this.drawChart(this.awakeMinutesChart, 3, dataList2, extraList2, this.isAllZero(dataList2));
    }

    public void setText(String text) {
        // Null or empty input is ignored, so the text cannot be cleared through this method.
        if (this.textView != null && NumberFormatUtils.isNotEmpty(text)) {
            this.textView.setText("" + text);
        }

    }

    public void setTitle(String titleString) {
        if (this.titleView != null && NumberFormatUtils.isNotEmpty(titleString)) {
            this.titleView.setText("" + titleString);
        }

    }

    public void setUnit(String unitString) {
        if (this.unitView != null && NumberFormatUtils.isNotEmpty(unitString)) {
            this.unitView.setText("" + unitString);
        }

    }

    @Override
    public void onClick(View v) {
    }
}
