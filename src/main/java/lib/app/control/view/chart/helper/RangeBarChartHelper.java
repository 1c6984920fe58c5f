package lib.app.control.view.chart.helper;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.chart.bean.ChartRangeViewItem;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.chart.format.DayFormatter;
import app.chart.format.HourFormatter;
import app.chart.format.IntValueFormatter;
import app.chart.format.ListLabelFormatter;
import app.platform.display.control.chart.bean.HeartRateRange;

/**
 * Draws a range bar chart: one slot per x (1 to xCount), each slot holding the ranges of its
 * list. A range runs from bottom to top when those are set (top above bottom), else from min to
 * max, from start to end (either order) for a range given so (the sleep pages, on a -2..2 axis),
 * or from zero to value for a range that has only a value; ranges below the base line (0 unless
 * set) are placeholders and draw nothing, and so do empty ranges when the base line is below 0. A range's own colour, when set, colours its bar. extraList, when given, holds one marker
 * item per slot. The x labels follow type as in BarChartConfigurator (1 hours, 2 list, 3 days).
 */
public class RangeBarChartHelper {

    public final Context context;
    public final BarChart chart;
    public final ChartRangeViewItem<HeartRateRange> viewItem;
    public float barWidth = 0.4f;
    public int baseLine = 0;

    public RangeBarChartHelper(Context context, BarChart chart, ChartRangeViewItem viewItem) {
        this.context = context;
        this.chart = chart;
        this.viewItem = viewItem;
        chart.setDrawRectangle(viewItem.isDrawRectangle);
        chart.setRectangleRadius(CommonUtil.dpToPx(100));
        chart.setDrawBarShadow(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraBottomOffset(10);
        chart.setHighlightPerTapEnabled(viewItem.highlightEnabled);
        if (viewItem.ySecondRangeStart != null && viewItem.ySecondRangeEnd != null) {
            chart.setYSecondRangeStart(viewItem.ySecondRangeStart);
            chart.setYSecondRangeEnd(viewItem.ySecondRangeEnd);
            chart.setRangeSecondBgColorId(viewItem.rangeSecondBgColorId);
        }
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The names the sleep pages call render by. */
    public void build() {
        render();
    }

    public void apply() {
        render();
    }

    /** The lowest value a range may start at, then the chart drawn again. */
    public void setBaseLine(int baseLine) {
        this.baseLine = baseLine;
        render();
    }

    public void setBaseValue(int baseLine) {
        setBaseLine(baseLine);
    }

    public void render() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(viewItem.xCount, false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8a8a8a));
        if (viewItem.type == 1) {
            xAxis.setValueFormatter(new HourFormatter());
        } else if (viewItem.type == 2) {
            xAxis.setValueFormatter(new ListLabelFormatter());
        } else if (viewItem.type == 3) {
            xAxis.setValueFormatter(new DayFormatter());
        }
        xAxis.setAxisLineWidth(1f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinValue(viewItem.yMinValue);
        leftAxis.setAxisMaxValue(viewItem.yMaxValue);
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        rightAxis.setTextColor(context.getColor(R.color.color_8a8a8a));
        rightAxis.setAxisLineColor(0);
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(viewItem.yCount, true);
        rightAxis.setAxisMinValue(viewItem.yMinValue);
        rightAxis.setAxisMaxValue(viewItem.yMaxValue);
        if (viewItem.yTextSize > 0) {
            rightAxis.setTextSize(viewItem.yTextSize);
        }
        if (viewItem.enableGridDashedLine) {
            rightAxis.setGranularity(1f);
            rightAxis.enableGridDashedLine(10, 10, 0);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setDrawAxisLine(true);
        } else {
            rightAxis.setGridColor(context.getColor(R.color.divider_color));
            rightAxis.setValueFormatter(new IntValueFormatter());
            rightAxis.setAxisLineWidth(1f);
        }
        chart.getLegend().setEnabled(false);

        ArrayList<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 1; i <= viewItem.dataList.size(); i++) {
            List<HeartRateRange> ranges = viewItem.dataList.get(i - 1);
            List<float[]> drawn = new ArrayList<>();
            if (ranges != null) {
                for (HeartRateRange range : ranges) {
                    float start = range.top > range.bottom ? range.bottom : range.min;
                    float end = range.top > range.bottom ? range.top : range.max;
                    if (start == 0 && end == 0 && (range.start != 0 || range.end != 0)) {
                        start = Math.min(range.start, range.end);
                        end = Math.max(range.start, range.end);
                    }
                    if (start == 0 && end == 0 && range.value > 0) {
                        end = range.value;
                    }
                    if (range.color != 0) {
                        colors.add(range.color);
                    }
                    if (end >= baseLine && start >= baseLine && (end > start || baseLine >= 0)) {
                        drawn.add(new float[]{start, end});
                    }
                }
            }
            BarEntry entry;
            if (drawn.isEmpty()) {
                continue;
            } else if (drawn.size() == 1) {
                entry = new BarEntry(i, drawn.get(0)[0]);
                entry.setDrawRangeBackground(true);
                entry.setRangeEnd(drawn.get(0)[1]);
            } else {
                float[] starts = new float[drawn.size()];
                float[] ends = new float[drawn.size()];
                for (int j = 0; j < drawn.size(); j++) {
                    starts[j] = drawn.get(j)[0];
                    ends[j] = drawn.get(j)[1];
                }
                entry = new BarEntry(i, starts, ends);
            }
            if (CommonUtil.isNotEmptyList(viewItem.extraList) && i - 1 < viewItem.extraList.size()) {
                entry.setData(viewItem.extraList.get(i - 1));
            }
            entries.add(entry);
        }
        BarDataSet set = new BarDataSet(entries, "");
        if (colors.size() == entries.size() && !colors.isEmpty()) {
            set.setColors(colors);
        } else if (viewItem.itemColorId != 0) {
            set.setColor(context.getColor(viewItem.itemColorId));
        }
        BarData data = new BarData(set);
        data.setBarWidth(barWidth);
        data.setDrawValues(false);
        data.setHighlightEnabled(viewItem.highlightEnabled);
        chart.setData(data);
    }
}
