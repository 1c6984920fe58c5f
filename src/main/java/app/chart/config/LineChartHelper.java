/*
 * Sets up a LineChart for a CircleItem of integers and registers itself as the chart's
 * value-selection listener, whose two callbacks do nothing. The constructor checks that dataList
 * exists and has exactly xCount values, reads three status colours and the start and end bounds,
 * then calls initChart. On any failure it only prints the stack trace and leaves the fields unset.
 * applyLineStyle styles a LineDataSet passed in by a caller.
 */
package app.chart.config;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.brirenia.common.ui.R;

import app.chart.model.CircleItem;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChartHelper implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    public Context context;
    public LineChart chart;
    public CircleItem<Integer> item;
    public int colorGreen;
    public int colorOrange;
    public int colorRed;

    /**
     * start and end replace the 100 and 160 defaults: field initializers run before the
     * constructor body, so these assignments win.
     */
    public LineChartHelper(Context context, LineChart chart, CircleItem<Integer> item, int start, int end) {
        try {
            if (item == null || item.dataList == null) throw new Exception("viewItem或者dataList不能为null");
            if (item.dataList.size() != item.xCount) throw new Exception("dataList数据缺失");
            this.context = context;
            this.chart = chart;
            this.item = item;
            colorGreen = context.getResources().getColor(R.color.color_32D74B);
            colorOrange = context.getResources().getColor(R.color.color_FB6D22);
            colorRed = context.getResources().getColor(R.color.color_ff5330);
            this.minValue = start;
            this.maxValue = end;
            initChart();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the set as a thin horizontal Bezier curve with no circles, icons, fill or value
     * labels. A null set is ignored.
     */
    public final void applyLineStyle(LineDataSet set, int color) {
        if (set != null) {
            set.setColor(color);
            set.setLineWidth(1f);
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set.setDrawCircleHole(false);
            set.setDrawIcons(false);
            set.setDrawCircles(false);
            set.setDrawFilled(false);
            set.setDrawValues(false);
        }
    }

    public final void initChart() {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        // Allows value labels up to the number of x positions.
        chart.setMaxVisibleValueCount(item.xCount);
        chart.setExtraBottomOffset(10f);
    }

    public int minValue = 100;
    public int maxValue = 160;

    public float precision = 0.01f;

    public int selectedIndex = 0;
    public Entry selectedEntry;

    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }
}
