/*
 * Configures a line chart from a CircleItem. The constructor checks the model, registers this
 * object as the chart's value-selection listener and applies touch and layout settings.
 * renderChart then styles the axes and builds a single cubic-Bézier data set with one entry per
 * dataList value at x = 1, 2, and so on. refreshDataSets and setMode change the data sets already
 * on the chart, so they take effect only after renderChart has called setData. Before that,
 * getLineData is null and both return without change. setRightValueFormatter swaps the right-axis
 * label formatter.
 */
package app.chart.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import app.bluetooth.prompt.CommonUtil;
import app.chart.format.DayFormatter;
import app.chart.format.HourOfDayFormatter;
import app.chart.format.ListLabelFormatter;
import app.chart.model.CircleItem;

import java.util.ArrayList;

/***
 * 线状图配置
 */
public class LineChartConfigurator  implements OnChartValueSelectedListener {

    public Context context;
    public LineChart chart;
    /**
     * Declared with a wildcard so renderChart reads each value through Number.floatValue, while
     * the constructor accepts only Integer values.
     */
    public CircleItem<? extends Number> viewItem;

    /**
     * A failed check is caught and printed, leaving every field null. renderChart then returns
     * early, and the other public methods skip their work because chart is null.
     */
    public LineChartConfigurator(Context context, LineChart chart, CircleItem<Integer> viewItem, int position) {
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

            initChart();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * showData toggles the value labels, while filling is turned on in every case. res is a
     * drawable resource id used as the fill on API 18 and above, and color is the solid fill used
     * below that. Each data set on the chart is changed.
     */
    public void refreshDataSets(boolean showData,int color,int res){
        if(chart ==null || chart.getLineData() == null){
            return ;
        }
        for(ILineDataSet lineDataSet : chart.getLineData().getDataSets() ){
            LineDataSet dataSet = (LineDataSet)lineDataSet;
            dataSet.setDrawValues(showData);
            dataSet.setDrawFilled(true);
            if(Utils.getSDKInt() >= 18 ){
                // drawables only supported on api level 18 and above
                //填充底色
                Drawable drawable = ContextCompat.getDrawable(context, res);
                dataSet.setFillDrawable(drawable);
            } else {
                dataSet.setFillColor(color);
            }
        }
    }

    /**
     * 初始化视图
     */
    public final void initChart() {
        // Registers this object so the chart reports selections to the two callbacks at the end of
        // the class.
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setDragDecelerationFrictionCoef(0.9f);

        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        chart.setBackgroundColor(Color.TRANSPARENT);
        // Value labels, which renderChart turns on, are drawn only while fewer than 60 entries are
        // visible.
        chart.setMaxVisibleValueCount(60);
        chart.setExtraBottomOffset(10);
    }

    /**
     * 生成显示
     */
    public void renderChart() {

        if (chart == null) {
            return;
        }

        // Zero keeps the transparent background set in initChart. Any other value is passed as a
        // color value, not resolved as a resource.
        if (viewItem.viewBgColorId != 0) {
            chart.setBackgroundColor(viewItem.viewBgColorId);
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        xAxis.setTextSize(11f);
        xAxis.setTextColor(viewItem.xTextColor);
        xAxis.setDrawGridLines(false);
        // The forced count spreads exactly xCount labels across the axis. For example, xCount 7
        // with entries at 1 to 7 gives one label per entry.
        xAxis.setLabelCount(viewItem.xCount, true);
        // A minimum of 1 matches the first entry's x, so no empty slot appears before it.
        xAxis.setAxisMinValue(1f);
        // The hour formatter is the default. Types 2 and 3 replace it, and any other type keeps
        // it.
        xAxis.setValueFormatter(new HourOfDayFormatter());
        xAxis.setEnabled(true);

        if (viewItem.type == 2) {
            xAxis.setValueFormatter(new ListLabelFormatter());
        }else if (viewItem.type == 3) {
            xAxis.setValueFormatter(new DayFormatter());
        }

        YAxis axisLeft = chart.getAxisLeft();
        // 设置Y轴左侧数字
        axisLeft.setTypeface(CommonUtil.loadOpenSansTypeface(context));

        axisLeft.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        axisLeft.setTextColor(Color.parseColor("#ff0000"));
        axisLeft.setTextSize(12f);
        axisLeft.setAxisMaxValue(viewItem.yMaxValue);
        axisLeft.setAxisMinValue(viewItem.yMinValue);
        axisLeft.setLabelCount(viewItem.yCount, true);
        axisLeft.setGranularity(1f);
        axisLeft.setAxisMinValue(viewItem.yMinValue);
        axisLeft.setAxisLineColor(0);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawAxisLine(true);
        // The left axis is configured but hidden, so only the right axis draws labels and grid
        // lines.
        axisLeft.setEnabled(false);


        YAxis axisRight = chart.getAxisRight();
        axisRight.setTypeface(CommonUtil.loadOpenSansTypeface(context));
        axisRight.setTextColor(viewItem.rightTextColor);
        axisRight.setTextSize(12f);
        axisRight.setAxisMaxValue(viewItem.yMaxValue);
        axisRight.setLabelCount(viewItem.yCount, true);
        axisRight.setGranularity(1f);
        axisRight.setAxisMinValue(viewItem.yMinValue);
        axisRight.setAxisLineColor(0);
        axisRight.setDrawGridLines(true);
        // Grid lines are 10 px dashes with 10 px gaps and no phase shift.
        axisRight.enableGridDashedLine(10, 10, 0);
        axisRight.setDrawZeroLine(false);
        axisRight.setEnabled(true);
        axisRight.setDrawAxisLine(true);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        // Equals xCount, because the constructor rejects a model whose sizes differ.
        int MAX_X_VALUE = viewItem.dataList.size();

        ArrayList<Entry> values = new ArrayList<>();
        // Entry i takes value i - 1. For example, dataList [3, 8, 5] gives points (1, 3), (2, 8)
        // and (3, 5).
        for (int i = 1; i <= MAX_X_VALUE; i++) {
            Entry value = new Entry(i, viewItem.dataList.get(i - 1).floatValue());
            values.add(value);

        }

        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(values, "");
        LineDataSet.Mode flag = LineDataSet.Mode.CUBIC_BEZIER;

        // itemColorId is used directly as a color value here, whereas the bar chart resolves its
        // color as a resource.
        set1.setColor(viewItem.itemColorId);

        // When circles are off, a transparent color and zero radius keep the points from being
        // drawn.
        if (viewItem.isHaveCircle) {
            set1.setCircleColor(viewItem.circleColorId);
            set1.setCircleRadius(viewItem.circleRadius);
        }else{
            set1.setCircleColor(Color.TRANSPARENT);
            set1.setCircleRadius(0f);
        }

        set1.setLineWidth(1f);

        set1.setDrawFilled(false);

        set1.setMode(flag);
        set1.setHighLightColor(viewItem.highLightColor);

        set1.setDrawValues(true);
        // Draws hollow points; the hole's radius and color come from the model.
        set1.setDrawCircleHole(viewItem.isCircleHole);// 空心点
        set1.setCircleHoleRadius(viewItem.circleHoleRadius);

        set1.setCircleHoleColor(viewItem.circleHoleColor);
        set1.setDrawIcons(false);

        set1.setJustDrawAboveMinY(viewItem.justDrawAboveMinY);

        // A positive model width overrides the 1f set above; zero or a negative value keeps 1f.
        if (viewItem.lineWidth > 0) {
            set1.setLineWidth(viewItem.lineWidth);
        }

        // create a data object with the data sets
        LineData data = new LineData(set1);
        // The value labels turned on above are drawn in blue at 12 sp.
        data.setValueTextColor(Color.BLUE);
        data.setValueTextSize(12f);
        chart.setData(data);
    }

    /**
     * renderChart never sets the right-axis formatter, so a formatter given here stays in place
     * whether it is set before or after rendering.
     */
    public void setRightValueFormatter(ValueFormatter formatter){

        if(chart != null && chart.getAxisRight()!=null ){
            chart.getAxisRight().setValueFormatter(formatter);
        }
    }

    /**
     * A null mode, or a chart without data, leaves everything unchanged. Otherwise every data set
     * switches to the given mode, replacing the cubic-Bézier mode set in renderChart.
     */
    public void setMode(LineDataSet.Mode mode){

        if(mode != null && chart != null && chart.getLineData()!= null ){
            for (ILineDataSet lineDataSet : chart.getLineData().getDataSets()) {
                LineDataSet dataSet =(LineDataSet) lineDataSet;
                dataSet.setMode(mode);
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
