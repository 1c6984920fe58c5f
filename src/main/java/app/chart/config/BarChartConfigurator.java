/*
 * Configures a bar chart from a ChartModel in two steps: the constructor checks the model and
 * applies chart-wide settings through initChart, then renderChart styles the axes and builds one
 * bar entry per slot of dataList. Each slot holds a list of RangeBarPoint. The slot's 1-based
 * position becomes the bar's x, and the points' x and y fields become the bar's values. The
 * model's xCount must equal the dataList size, otherwise construction stops before any field is
 * set.
 */
package app.chart.config;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.brirenia.common.ui.R;

import androidx.core.content.ContextCompat;

import app.bluetooth.prompt.CommonUtil;
import app.chart.format.DayFormatter;
import app.chart.format.HourFormatter;
import app.chart.format.IntValueFormatter;
import app.chart.format.ListLabelFormatter;
import app.chart.model.ChartModel;
import app.chart.model.RangeBarPoint;

import java.util.ArrayList;
import java.util.List;

public class BarChartConfigurator {

    public BarChart chart;
    public ChartModel viewItem;
    /**
     * Bar width in x-axis units, read by renderChart; bars sit one unit apart at x = 1, 2, 3, so
     * 0.4 leaves a gap of 0.6 between neighbours.
     */
    public float barWidth = 0.4f;

    public Context context;

    /**
     * A failed check is caught and printed, so the object still exists but context, chart and
     * viewItem stay null, and renderChart then returns at its null check. For example, xCount 7
     * with six slots fails the second check.
     */
    public BarChartConfigurator(Context context, BarChart chart, ChartModel viewItem) {

        try {
            if (viewItem ==null || viewItem.dataList ==null ){
                throw new Exception("viewItem或者dataList不能为null");
            }

            if ( viewItem.dataList.size() != viewItem.xCount ){
                throw new Exception("dataList数据缺失");
            }

            this.context = context;
            this.chart = chart;
            this.viewItem = viewItem;

            // Runs only after the three fields are assigned, because initChart reads both chart
            // and viewItem.
            initChart();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图
     */
    public final void initChart() {

        chart.setDrawRangeBackground(true);
        chart.setDrawRectangle(0);
        chart.setRectangleRadius(CommonUtil.dpToPx(100));
        // Passes one fewer than the y label count, e.g. yCount 5 gives 4.
        chart.setRangeGridCount(viewItem.yCount - 1);
        chart.setYRangeStart(viewItem.yRangeStart);
        chart.setYRangeEnd(viewItem.yRangeEnd);
        chart.setRangeBgAlpha(viewItem.rangeBgAlpha);
        chart.setRangeBgColorId(viewItem.rangeBgColorId);

        // The second range's start, end, alpha and color are copied alongside the first range's
        // settings.
        chart.setYSecondRangeStart(viewItem.ySecondRangeStart);
        chart.setYSecondRangeEnd(viewItem.ySecondRangeEnd);
        chart.setRangeSecondBgAlpha(viewItem.rangeSecondBgAlpha);
        chart.setRangeSecondBgColorId(viewItem.rangeSecondBgColorId);

        chart.setPlanRegularSleepAcross(viewItem.planRegularSLeepAcross);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraBottomOffset(10);

    }

    /**
     * 生成显示
     */

    public void renderChart() {

        if (chart == null) {
            return;
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        xAxis.setDrawGridLines(false);
        // The label count is not forced here, so the library may show fewer than xCount labels;
        // both y axes below force theirs.
        xAxis.setLabelCount(viewItem.xCount, false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(context , R.color.color_8a8a8a));

        // Any other type value leaves the axis's current formatter in place.
        if (viewItem.type == 1) {
            xAxis.setValueFormatter(new HourFormatter());
        } else if (viewItem.type == 2) {
            xAxis.setValueFormatter(new ListLabelFormatter());
        } else if (viewItem.type == 3) {
            xAxis.setValueFormatter(new DayFormatter());
        }

        xAxis.setAxisLineWidth(1f);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        leftAxis.setAxisLineColor(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(context.getColor(R.color.divider_color));
        leftAxis.setLabelCount(viewItem.yCount, true);
        leftAxis.setAxisMinValue(viewItem.yMinValue);
        leftAxis.setAxisMaxValue(viewItem.yMaxValue);
        // The left axis gets the same range and label count but is hidden, which leaves the right
        // axis to draw the labels and grid.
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
        rightAxis.setTextSize(viewItem.yTextSize);
        // Without dashed lines the grid is solid in the divider color with integer labels; with
        // them the labels step by at least 1 and the grid lines are 10 px dashes with 10 px gaps.
        if(viewItem.enableGridDashedLine == false ){
            rightAxis.setGridColor(context.getColor(R.color.divider_color));
            rightAxis.setValueFormatter(new IntValueFormatter());
            rightAxis.setAxisLineWidth(1f);
        }else{
            rightAxis.setGranularity(1f);
            rightAxis.enableGridDashedLine(10, 10, 0);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setDrawAxisLine(true);

        }
        Legend l = chart.getLegend();
        l.setEnabled(false);

        ArrayList<BarEntry> yVals = new ArrayList<>();
        // i starts at 1, so the first bar sits at x = 1 and slot i - 1 of dataList feeds bar i.
        for (int i = 1; i <= viewItem.dataList.size(); i++) {
            List<RangeBarPoint> dataList = viewItem.dataList.get(i - 1);
            float[] firstValueList = new float[dataList.size()];
            float[] secondValueList = new float[dataList.size()];
            for(int j = 0 ; j < dataList.size() ; j++){
                RangeBarPoint data = dataList.get(j);
                firstValueList[j] =  data.x;
                secondValueList[j] = data.y;

            }
            // Two or more points use the two-array constructor. A single point becomes an entry
            // whose value is its x and whose range end is its y. An empty slot adds no entry and
            // leaves a gap at that x. Example: a slot [(2, 5)] at i = 3 gives an entry at x 3 with
            // value 2 and range end 5.
            if(dataList.size() > 1){
                BarEntry yEntry = new BarEntry(i, firstValueList ,secondValueList);
                yVals.add(yEntry);
            }else if(dataList.size() == 1){
                BarEntry yEntry = new BarEntry(i, dataList.get(0).x);
                yEntry.setDrawRangeBackground(chart.isDrawRangeBackground());
                yEntry.setRangeEnd(dataList.get(0).y);
                yVals.add(yEntry);
            }

        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals, "");
        //柱状图上柱子的颜色
        set1.setColor(context.getColor(viewItem.itemColorId));
        BarData data = new BarData(set1);
        data.setBarWidth(barWidth);
        //取消柱状图上的数值
        data.setDrawValues(false);
        data.setHighlightEnabled(false);

        // Handing the data over is the last step, after every axis and data-set setting has been
        // applied.
        chart.setData(data);

    }

}
