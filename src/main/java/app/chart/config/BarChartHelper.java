/*
 * Configures an MPAndroidChart BarChart from a BaseItem of floats. The constructor validates the
 * item, stores context, chart and item, and applies chart behaviour that does not depend on the
 * data. configureData, called directly or through its many alias methods, then builds the axes,
 * the x label formatter and the bar data sets, and hands them to the chart. barWidth and
 * minAxisValue are read on every configureData call, so changing them and calling it again redraws
 * with the new values. item.type selects both the x labels and how dataList becomes bar entries.
 */
package app.chart.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.brirenia.common.ui.R;

import app.bluetooth.prompt.CommonUtil;
import app.chart.format.DayFormatter;
import app.chart.format.HourFormatter;
import app.chart.format.ListLabelFormatter;
import app.chart.model.BaseItem;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class BarChartHelper {

    public Context context;
    public BarChart chart;
    public BaseItem<Float> item;

    /**
     * Validation failures are thrown and caught here, so an invalid item leaves context, chart and
     * item null and only prints a stack trace. The dataList size must equal xCount exactly.
     */
    public BarChartHelper(Context context, BarChart chart, BaseItem<Float> item) {
        try {
            if (item == null || item.dataList == null)
                throw new Exception("viewItem或者dataList不能为null");

            if (item.dataList.size() != item.xCount)
                throw new Exception("dataList数据缺失");

            this.context = context;
            this.chart = chart;
            this.item = item;
            configureChart();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets behaviour that does not depend on item: no bar shadows, no description, no zoom or
     * scaling on either axis, a transparent background and extra bottom space for labels.
     */
    public final void configureChart() {
        chart.setDrawRectangle(1);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraBottomOffset(10f);
        // Two specific device models, matched by exact brand and model strings, get wider left and
        // right offsets. All other devices keep the default offsets.
        boolean is3603 = "SMARTISAN".equals(Build.BRAND) && "OD103".equals(Build.MODEL);
        if (is3603) {
            //问题机型处理
            chart.setExtraRightOffset(12f);
            chart.setExtraLeftOffset(12f);
        } else {
            boolean isA51 = "samsung".equals(Build.BRAND) && "SM-A5160".equals(Build.MODEL);
            if (isA51) {
                chart.setExtraRightOffset(2f);
                chart.setExtraLeftOffset(2f);
            }
        }
    }

    /**
     * Bar width in x units, where bars sit one unit apart, so it acts as a fraction of the
     * spacing. It is read on each configureData call.
     */
    public float barWidth = 0.4f;
    /**
     * Lowest value of both y axes, applied on each configureData call.
     */
    public int minAxisValue = 0;

    /**
     * Does nothing when the constructor failed and left chart null.
     * item.type picks the x labels: 1 for hours, 2 for week days, 3 for days of the month. Other
     * types keep the axis default.
     */
    public void configureData() {
        if (chart == null) {
            return;
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.divider_color));
        // One x label per x position, without forcing exact label spacing.
        xAxis.setLabelCount(item.xCount, false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(context.getColor(R.color.color_8a8a8a));
        if (item.type == 1) xAxis.setValueFormatter(new HourFormatter());
        else if (item.type == 2) xAxis.setValueFormatter(new ListLabelFormatter());
        else if (item.type == 3) xAxis.setValueFormatter(new DayFormatter());
        xAxis.setAxisLineWidth(1.0f);

        // The left axis gets the same limits but is disabled. The right axis, configured next,
        // shows the scale from minAxisValue to yMaxValue.
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        yAxis.setLabelCount(item.yCount, true);
        yAxis.setAxisLineColor(0);
        yAxis.setAxisMinimum(minAxisValue);
        yAxis.setGranularity(1.0f);
        yAxis.setAxisMaximum(item.yMaxValue);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(context.getColor(R.color.divider_color));
        yAxis.setEnabled(false);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        rightAxis.setLabelCount(item.yCount, false);
        rightAxis.setAxisLineColor(0);
        rightAxis.setAxisMinimum(minAxisValue);
        rightAxis.setGranularity(1.0f);
        rightAxis.setAxisMaximum(item.yMaxValue);
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(context.getColor(R.color.divider_color));
        rightAxis.setTextSize(10f);
        rightAxis.setTextColor(context.getColor(R.color.color_8a8a8a));
        rightAxis.setAxisLineWidth(1.0f);


        chart.getLegend().setEnabled(false);

        // itemColorId is a colour resource id resolved here. Every type uses it for its first set,
        // except type 5 when fills are drawn.
        int color = context.getColor(item.itemColorId);
        List dataSets = new ArrayList<>();
        // Type 4 places value i at x = i, starting at 0. A value of 0 becomes a bar of height 12
        // in the second colour, -1 becomes a zero-height bar in set3 with that set's default
        // colour, and any other value becomes a bar of that height in the first colour. For [3, 0,
        // -1] this gives set1 {(0,3)}, set2 {(1,12)} and set3 {(2,0)}.
        if (item.type == 4) {
            int color2 = context.getColor(item.itemSecondColorId);
            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> values2 = new ArrayList<>();
            ArrayList<BarEntry> values3 = new ArrayList<>();
            for (int i = 0; i < item.dataList.size(); i++) {
                Float value = item.dataList.get(i);
                if (value == 0) {
                    values2.add(new BarEntry(i, 12));
                } else if (value == -1) {
                    values3.add(new BarEntry(i, 0));
                } else {
                    values1.add(new BarEntry(i, value));
                }
            }

            com.github.mikephil.charting.data.DataSet<BarEntry> set1 = new com.github.mikephil.charting.data.BarDataSet(values1,
                    "set1");

            set1.setColor(color);
            com.github.mikephil.charting.data.DataSet<BarEntry> set2 = new com.github.mikephil.charting.data.BarDataSet(values2, "set2");
            set2.setColor(color2);
            com.github.mikephil.charting.data.BarDataSet set3 = new com.github.mikephil.charting.data.BarDataSet(values3, "set3");
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);


        } else {
            // Other types place value i at x = i + 1, which matches the 1-based hour, week-day and
            // day formatters.
            ArrayList<BarEntry> values1 = new ArrayList<>();
            for (int i = 1; i <= item.dataList.size(); i++) {
                BarEntry entry = new BarEntry(i, item.dataList.get(i - 1));
                // When extraList has entries, it must hold one for each dataList value, since it
                // is read at the same index and attached as entry data.
                if (CommonUtil.isNotEmptyList(item.extraList))
                    entry.setData(item.extraList.get(i - 1));
                values1.add(entry);
            }
            com.github.mikephil.charting.data.BarDataSet set1 = new com.github.mikephil.charting.data.BarDataSet(values1,
                    "set1");

            // Type 5 with a non-empty fills list draws the fills with a border colour and labels
            // bars through MinuteFormatter. Otherwise bars use the plain item colour.
            if (item.type == 5 && item.fills != null && item.fills.size() > 0) {
                set1.setBarBorderColor(context.getColor(item.borderColorId));
                set1.setDrawFills(true);
                set1.setFills(item.fills);
                set1.setValueFormatter(new MinuteFormatter(this));
            } else {
                set1.setColor(color);
            }
            // Highlight alpha is set only when highlighting is enabled. The same flag switches
            // highlighting on the BarData below.
            if (item.highlightEnabled) {
                set1.setHighLightAlpha(item.highLightAlpha);
            }
            dataSets.add(set1);
        }

        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSets);
        barData.setValueTextSize(10f);
        Typeface tf = CommonUtil.loadOpenSansTypeface(context);
        // Each data set gets the same typeface, including any empty ones from type 4.
        for (com.github.mikephil.charting.interfaces.datasets.IDataSet dataSet : barData.getDataSets()) {
            dataSet.setValueTypeface(tf);
        }

        barData.setBarWidth(barWidth);
        // Value labels appear only for type 5, drawn in the colour of the valueTextColor resource.
        if (item.type == 5) {
            barData.setDrawValues(true);
            barData.setValueTextColor(context.getResources().getColor(item.valueTextColor));
        } else {
            barData.setDrawValues(false);
        }

        barData.setHighlightEnabled(item.highlightEnabled);


        chart.setData(barData);
    }

    /**
     * Takes effect on the next configureData call and does not redraw by itself.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /*
     * apply, build, draw and render are the names callers use for configureData.
     */
    public void apply() {
        configureData();
    }

    public void build() {
        configureData();
    }

    public void draw() {
        configureData();
    }

    public void render() {
        configureData();
    }

    /**
     * Sets the lowest value of both y axes and sets the chart up again with it.
     */
    public void setBaseLine(int minAxisValue) {
        this.minAxisValue = minAxisValue;
        configureData();
    }

    public void setBaseValue(int minAxisValue) {
        setBaseLine(minAxisValue);
    }

    public void configureAxes() {
        configureData();
    }

    public void initChart() {
        configureData();
    }

    public void renderChart() {
        configureData();
    }
}
