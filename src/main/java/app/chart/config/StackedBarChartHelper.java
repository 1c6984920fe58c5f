/*
 * Configures a BarChart as a non-interactive stacked bar view from a BaseItem of floats. The
 * constructor stores its arguments and applies chart-wide settings, printing any exception instead
 * of throwing, and does not validate item. configureData then builds one data set from dataList
 * or, when dataList is null, four category sets from datas. It also hides both y axes, fixed at 0
 * to yMaxValue, and hands the data to the chart with value labels and highlighting off.
 */
package app.chart.config;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import app.chart.model.BaseItem;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class StackedBarChartHelper {

    public Context context;
    public BarChart chart;
    public BaseItem<Float> item;

    public StackedBarChartHelper(Context context, BarChart chart, BaseItem<Float> item) {
        try {
            this.context = context;
            this.chart = chart;
            this.item = item;
            configureChart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void configureChart() {

        chart.setDrawStackedBars(true);
        // Uses one fewer grid line than yCount, so a yCount of 5 gives 4.
        chart.setRangeGridCount(item.yCount - 1);
        chart.setDrawBorders(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraBottomOffset(10f);
        // Touch, drag and highlight-per-drag are all off, so the chart only displays data.
        chart.setTouchEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(false);
        chart.setDragDecelerationEnabled(false);

        chart.setFitsSystemWindows(false);
    }

    public void configureData() {

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(item.yMaxValue);
        leftAxis.setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(item.yMaxValue);


        chart.getLegend().setEnabled(false);
        List dataSets = new ArrayList<>();
        // dataList wins when both lists are set. If dataList is null and datas is null or empty,
        // the chart gets an empty BarData.
        if (item.dataList != null) {
            ArrayList<BarEntry> values1 = new ArrayList<>();
            // x starts at 1, so the value at index i sits at x = i + 1.
            for (int i = 1; i <= item.dataList.size(); i++) {
                BarEntry entry = new BarEntry(i, item.dataList.get(i - 1));
                // Copies the stacked flag that the chart received in configureChart onto each
                // entry.
                entry.setDrawStacked(chart.isDrawStackedBars());
                entry.setRangeEnd(0f);
                values1.add(entry);
            }
            com.github.mikephil.charting.data.DataSet<BarEntry> set1 = new com.github.mikephil.charting.data.BarDataSet(values1, "");

            int color = ContextCompat.getColor(context, item.itemColorId);
            set1.setColor(color);
            dataSets.add(set1);
        } else if (item.datas != null && item.datas.size() > 0) {
            int color;
            int color2, color3, color4;
            color2 = ContextCompat.getColor(context, item.itemSecondColorId);
            color3 = context.getColor(item.itemThirdColorId);
            color = context.getColor(item.itemColorId);
            color4 = context.getColor(item.itemFourColorId);

            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> values2 = new ArrayList<>();
            ArrayList<BarEntry> values3 = new ArrayList<>();
            ArrayList<BarEntry> values4 = new ArrayList<>();
            // SparseIntArray.get looks up by key, so datas is read with keys 0 to size-1. A
            // missing key returns 0 and, like any value other than 1, 2 or 3, lands in the fourth
            // set.
            for (int i = 0; i < item.datas.size(); i++) {
                int type = item.datas.get(i);
                // Every bar has the same height of 3, so only its colour carries the category.
                // With a yMaxValue of 6, for example, each bar fills half the height.
                BarEntry entry = new BarEntry(i, 3);
                entry.setDrawStacked(chart.isDrawStackedBars());
                entry.setRangeEnd(0f);
                if (type == 1) {
                    values1.add(entry);
                } else if (type == 2) {
                    values2.add(entry);
                } else if (type == 3) {
                    values3.add(entry);
                } else {
                    values4.add(entry);
                }
            }

            // Each set paints its fill and its border in the same colour.
            com.github.mikephil.charting.data.BarDataSet set1 = new com.github.mikephil.charting.data.BarDataSet(values1, "set1");
            set1.setColor(color);
            set1.setBarBorderWidth(0.45f);
            set1.setBarBorderColor(color);
            com.github.mikephil.charting.data.BarDataSet set2 = new com.github.mikephil.charting.data.BarDataSet(values2, "set2");
            set2.setColor(color2);
            set2.setBarBorderWidth(0.45f);
            set2.setBarBorderColor(color2);
            com.github.mikephil.charting.data.BarDataSet set3 = new com.github.mikephil.charting.data.BarDataSet(values3, "set3");
            set3.setColor(color3);
            set3.setBarBorderWidth(0.45f);
            set3.setBarBorderColor(color3);
            com.github.mikephil.charting.data.BarDataSet set4 = new com.github.mikephil.charting.data.BarDataSet(values4, "set4");
            set4.setColor(color4);
            set4.setBarBorderWidth(0.45f);
            set4.setBarBorderColor(color4);


            // Set order stays 1, 2, 3, 4 even when some sets are empty.
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
        }

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
        data.setDrawValues(false);
        data.setHighlightEnabled(false);

        chart.setData(data);
    }


}
