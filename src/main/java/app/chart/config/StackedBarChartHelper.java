package app.chart.config;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import app.chart.model.BaseItem;
import j.g.a.a.c.i_2;

import java.util.ArrayList;
import java.util.List;

public class StackedBarChartHelper {

    public Context context;
    public BarChart chart;
    public BaseItem<Float> item;

    /**
     * Unlike BarChartHelper, there is no length check on dataList. A null item fails inside
     * configureChart, and the error is only printed.
     */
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

        chart.M = true;
        // Reads item.yCount, so item must be assigned before this runs.
        chart.W = item.yCount - 1;
        chart.setDrawBorders(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().a_4 = false;
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraBottomOffset(10f);
        chart.setTouchEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(false);
        chart.setDragDecelerationEnabled(false);

        chart.setFitsSystemWindows(false);
    }

    /**
     * Builds bars from dataList when it is present, otherwise from datas when it is non-empty.
     * With neither, an empty data set is applied. Call this after the constructor.
     */
    public void configureData() {

        i_2 leftAxis = chart.getAxisLeft();
        leftAxis.d(0);
        leftAxis.c(item.yMaxValue);
        leftAxis.a_4 = false;
        i_2 rightAxis = chart.getAxisRight();
        rightAxis.a_4 = false;
        rightAxis.d(0f);
        rightAxis.c(item.yMaxValue);


        chart.getLegend().a_4 = false;
        List dataSets = new ArrayList<>();
        if (item.dataList != null) {
            ArrayList<BarEntry> values1 = new ArrayList<>();
            // dataList values use x positions from 1: value i-1 sits at x = i.
            for (int i = 1; i <= item.dataList.size(); i++) {
                BarEntry entry = new BarEntry(i, item.dataList.get(i - 1));
                entry.g = chart.M;
                entry.e = 0f;
                values1.add(entry);
            }
            j.g.a.a.d.e_2<BarEntry> set1 = new j.g.a.a.d.b(values1, "");

            int color = ContextCompat.getColor(context, item.itemColorId);
            set1.g(color);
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
            // datas is read with get(i) for i from 0 to size-1, so keys are expected to be dense
            // and start at 0. A missing key reads as 0 and falls into the fourth set. Each slot
            // becomes a bar of fixed height 3 at x = i.
            for (int i = 0; i < item.datas.size(); i++) {
                int type = item.datas.get(i);
                BarEntry entry = new BarEntry(i, 3);
                entry.g = chart.M;
                entry.e = 0f;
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

            j.g.a.a.d.b set1 = new j.g.a.a.d.b(values1, "set1");
            set1.g(color);
            // Apart from colour, all four sets are set up the same way.
            set1.y = 0.45f;
            set1.z = color;
            j.g.a.a.d.b set2 = new j.g.a.a.d.b(values2, "set2");
            set2.g(color2);
            set2.y = 0.45f;
            set2.z = color2;
            j.g.a.a.d.b set3 = new j.g.a.a.d.b(values3, "set3");
            set3.g(color3);
            set3.y = 0.45f;
            set3.z = color3;
            j.g.a.a.d.b set4 = new j.g.a.a.d.b(values4, "set4");
            set4.g(color4);
            set4.y = 0.45f;
            set4.z = color4;


            // The set order is fixed: type 1, type 2, type 3, then everything else.
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
        }

        j.g.a.a.d.a data = new j.g.a.a.d.a(dataSets);
        data.a(false);
        data.b(false);

        chart.setData(data);
    }


}
