package base.app.ui.widget.chart.line;

import android.content.Context;
import android.graphics.Color;

import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import app.chart.model.BaseItem;
import app.chart.model.CircleItem;

/**
 * Draws a chart item's values as one line: a point per value (x from 1, as the bar charts count),
 * in the item's colour, on the item's y range from the given bottom. With a ChartViewItem the
 * history and current averages are drawn as limit lines at their share of that range.
 */
public class LineChartHelper {

    public Context context;
    public LineChart chart;
    public BaseItem<? extends Number> item;
    public float minAxisValue;
    public LineDataSet.Mode mode = LineDataSet.Mode.HORIZONTAL_BEZIER;
    public LineDataSet dataSet;

    public LineChartHelper(Context context, LineChart chart, BaseItem<? extends Number> item, float minAxisValue) {
        this.context = context;
        this.chart = chart;
        this.item = item;
        this.minAxisValue = minAxisValue;
        configureChart();
    }

    public final void configureChart() {
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraBottomOffset(10f);
        chart.getLegend().setEnabled(false);
    }

    public void configureData() {
        if (item == null || item.dataList == null) {
            return;
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(item.xTextColor);
        xAxis.setTextSize(10f);

        chart.getAxisLeft().setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(minAxisValue);
        rightAxis.setAxisMaximum(Math.max(item.yMaxValue, minAxisValue + 1));
        rightAxis.setLabelCount(item.yCount, false);
        rightAxis.setTextColor(item.rightTextColor);
        rightAxis.setTextSize(10f);
        rightAxis.removeAllLimitLines();

        boolean aboveMinOnly = item instanceof CircleItem && ((CircleItem<?>) item).justDrawAboveMinY;
        List<Entry> entries = new ArrayList<>();
        for (int i = 1; i <= item.dataList.size(); i++) {
            Number value = item.dataList.get(i - 1);
            if (value == null || (aboveMinOnly && value.floatValue() <= minAxisValue)) {
                continue;
            }
            Entry entry = new Entry(i, value.floatValue());
            if (item.extraList != null && item.extraList.size() >= i) {
                entry.setData(item.extraList.get(i - 1));
            }
            entries.add(entry);
        }
        // callers hand in either a colour resource id (package 0x7f) or a colour already resolved
        int color = (item.itemColorId >>> 24) == 0x7f ? context.getColor(item.itemColorId) : item.itemColorId;
        dataSet = new LineDataSet(entries, "line");
        dataSet.setColor(color);
        dataSet.setMode(mode);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(false);
        if (item instanceof CircleItem) {
            CircleItem<?> circles = (CircleItem<?>) item;
            dataSet.setLineWidth(circles.lineWidth > 0 ? circles.lineWidth : 1.5f);
            dataSet.setDrawCircles(circles.isHaveCircle);
            dataSet.setCircleRadius(circles.circleRadius);
            dataSet.setCircleColor(color);
            dataSet.setDrawCircleHole(circles.isCircleHole);
            dataSet.setCircleHoleColor(circles.circleHoleColor);
        }
        dataSet.setHighLightColor(color);

        if (item instanceof ChartViewItem) {
            ChartViewItem<?> averages = (ChartViewItem<?>) item;
            float span = rightAxis.getAxisMaximum() - minAxisValue;
            if (averages.drawHistoryAvgLine) {
                LimitLine history = new LimitLine(minAxisValue + averages.drawHistoryAvgLineValue * span, "");
                history.setLineColor(averages.historyAvgLineColor);
                history.setLineWidth(1f);
                rightAxis.addLimitLine(history);
            }
            if (averages.drawCurrentAvgLine) {
                LimitLine current = new LimitLine(minAxisValue + averages.drawCurrentAvgLineValue * span, "");
                current.setLineColor(color);
                current.setLineWidth(1f);
                rightAxis.addLimitLine(current);
            }
        }

        LineData data = new LineData(dataSet);
        data.setHighlightEnabled(item.highlightEnabled);
        chart.setData(data);
        chart.invalidate();
    }

    public void draw() {
        configureData();
    }

    public void render() {
        configureData();
    }

    /** The line's shape (straight, cubic, ...), also for a line already drawn. */
    public void setMode(LineDataSet.Mode mode) {
        this.mode = mode;
        if (dataSet != null) {
            dataSet.setMode(mode);
            chart.invalidate();
        }
    }

    public void setLineMode(LineDataSet.Mode mode) {
        setMode(mode);
    }

    public void createChart() {
        configureData();
    }

    /** Fills below the drawn line with the drawable (a gradient), color where drawables are not drawn. */
    public void setGradientFill(boolean enabled, int color, int drawableRes) {
        if (dataSet != null) {
            dataSet.setDrawFilled(enabled);
            dataSet.setFillColor(color);
            if (enabled) {
                dataSet.setFillDrawable(androidx.core.content.ContextCompat.getDrawable(context, drawableRes));
            }
            chart.invalidate();
        }
    }

    public void setRenderer(com.github.mikephil.charting.renderer.DataRenderer renderer) {
        chart.setRenderer(renderer);
        chart.invalidate();
    }
}
