/*
 * Styles a WeightLineChart and draws one filled line from a CircleItem's dataList. The constructor
 * checks the item, stores the context, chart and item, and applies fixed touch and layout settings
 * through initChart. renderChart must be called afterwards to style the axes, build the entries,
 * set the data and highlight the latest positive value. If the check fails the exception is only
 * printed and the fields stay unset, so renderChart must not be called on that helper.
 */
package app.weight.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;
import com.brirenia.elsadex.theme.R;

import app.bluetooth.prompt.CommonUtil;
import app.chart.model.CircleItem;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

public class WeightLineChartHelper {

  public WeightLineChart chart;
  public CircleItem<Float> viewItem;
  public Context context;

  public WeightLineChartHelper(Context context, WeightLineChart weightLineChart,
      CircleItem<Float> item) {
    try {

      // A null item or list, or a list whose size differs from xCount, stops setup before any
      // field is stored.
      if (item == null || item.dataList == null) {
        throw new Exception("viewItem或者dataList不能为null");
      }

      // The size must equal xCount because renderChart forces exactly xCount x labels over entries
      // placed at x = 1 to the list size.
      if (item.dataList.size() != item.xCount) {
        throw new Exception("dataList数据缺失");
      }

      this.context = context;
      this.chart = weightLineChart;
      this.viewItem = item;

      initChart();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public final void initChart() {
    chart.getDescription().setEnabled(false);

    chart.setTouchEnabled(true);
    chart.setDragEnabled(false);
    chart.setScaleEnabled(false);
    chart.setDrawGridBackground(false);
    chart.setHighlightPerDragEnabled(false);
    chart.setPinchZoom(false);
    // Transparent unless renderChart later finds a non-zero background value in the item.
    chart.setBackgroundColor(0x00000000);
    chart.setMaxVisibleValueCount(60);
    chart.setExtraBottomOffset(10);

  }

  public void renderChart() {
    //背景颜色
    int bgResourceId = viewItem.viewBgColorId;
    // Zero means no background value was given, which keeps the transparent background from
    // initChart.
    if (bgResourceId != 0) {
      chart.setBackgroundColor(bgResourceId);
    }

    //x标尺
    XAxis xAxis = chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴显示在底部
    xAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
    xAxis.setTextSize(11f);
    xAxis.setTextColor(viewItem.xTextColor);
    xAxis.setDrawGridLines(false);
    // Forcing xCount labels with the axis starting at 1 gives one label per entry, because entries
    // run from x = 1.
    xAxis.setLabelCount(viewItem.xCount, true);
    xAxis.setAxisMinimum(1f);
    xAxis.disableGridDashedLine();
    xAxis.setGridLineWidth(1F);
    xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.divider_color));

    xAxis.setTextColor(context.getColor(R.color.color_8a8a8a));
    xAxis.setAvoidFirstLastClipping(true);
    xAxis.setLabelsInsideContent(true);
    xAxis.setEnabled(true);

    //y左标尺
    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
    leftAxis.setTextColor(Color.RED);
    leftAxis.setTextSize(12f);
    leftAxis.setAxisMaximum(viewItem.yMaxValue);
    leftAxis.setAxisMinimum(viewItem.yMinValue);
    leftAxis.setLabelCount(viewItem.yCount, true);
    leftAxis.setGranularity(1f);
    leftAxis.setAxisLineColor(Color.TRANSPARENT);
    leftAxis.setDrawGridLines(true);
    leftAxis.setDrawZeroLine(false);
    leftAxis.setGranularityEnabled(true);
    // The left axis is styled but disabled, so the right axis alone draws the labels and the
    // dashed grid lines.
    leftAxis.setEnabled(false);

    //y右标尺
    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setTypeface(CommonUtil.loadOpenSansTypeface(context));
    rightAxis.setTextColor(viewItem.rightTextColor);
    rightAxis.setTextSize(12f);
    rightAxis.setAxisMaximum(viewItem.yMaxValue);
    rightAxis.setGranularity(1f);
    rightAxis.setAxisMinimum(viewItem.yMinValue);
    rightAxis.setAxisLineColor(Color.TRANSPARENT);
    rightAxis.setDrawGridLines(true);
    rightAxis.setDrawZeroLine(false);
    rightAxis.setEnabled(true);
    rightAxis.setGranularityEnabled(true);
    // Dashes and gaps are 2 dp each, converted to pixels, with no phase offset.
    rightAxis.enableGridDashedLine(CommonUtil.dpToPx(2f), CommonUtil.dpToPx(2f), 0f);
    rightAxis.setLabelCount(viewItem.yCount, true);
    rightAxis.setGridColor(ContextCompat.getColor(context, R.color.divider_color));

    rightAxis.setTextColor(context.getColor(R.color.color_8a8a8a));
    rightAxis.setMinWidth(CommonUtil.dpToPx(4f));


    chart.getLegend().setEnabled(false);

    int valueListSize = viewItem.dataList.size();
    List<Entry> list = new ArrayList<>();
    int lastPosition = -1;

    //x轴坐标从 1 开始
    for (int i = 1; i <= valueListSize; i++) {
      // Example: dataList [0, 62.5, 63.0, 0] gives entries at x 1 to 4 and leaves lastPosition at
      // 2, the list index of 63.0.
      Float value = viewItem.dataList.get(i - 1);
      // Zero and negative values still become points, but they never count as the latest reading.
      if (value > 0) {
        lastPosition = i - 1;
      }
      list.add(new Entry(i, value));
    }

    //标记最后一个大于0的点
    if (lastPosition != -1) {
      list.get(lastPosition).setData(true);
    }

    //折线图设置
    LineDataSet set = new LineDataSet(list, "");
    LineDataSet.Mode lineMode = LineDataSet.Mode.LINEAR;
    set.setColor(viewItem.itemColorId);
    if (viewItem.isHaveCircle) {
      set.setCircleColor(viewItem.highLightColor);
      set.setCircleRadius(viewItem.circleRadius);
    } else {
      set.setCircleColor(Color.TRANSPARENT);
      set.setCircleRadius(0f);
    }
    set.setLineWidth(1f);
    set.setDrawFilled(true);
    set.setValueTextColor(context.getColor(com.brirenia.common.R.color.white));
    set.setFillAlpha(20);
    set.setMode(lineMode);
    set.setHighLightColor(viewItem.highLightColor);
    set.setDrawValues(true);
    set.setDrawCircleHole(true);
    set.setCircleHoleColor(viewItem.circleColorId);
    // The hole is four fifths of the circle radius, so a radius of 5 gives a hole of 4.
    set.setCircleHoleRadius(viewItem.circleRadius * 4 / 5);
    set.setDrawHorizontalHighlightIndicator(false);
    set.setDrawIcons(false);
    float dashLength = CommonUtil.dpToPx(4f);
    float gapLength =  CommonUtil.dpToPx(2f);
    set.enableDashedHighlightLine(dashLength, gapLength, 0f);

    LineData lineData = new LineData(set);
    lineData.setValueTextColor(Color.BLUE);
    lineData.setValueTextSize(12f);
    // The data must be set before the highlight below, because that step reads the chart's data.
    chart.setData(lineData);

    //高亮最后一个大于0的点，没有数据集时清除高亮
    if (lastPosition != -1) {
      Entry entry = list.get(lastPosition);
      Chart lineChart = chart;
      float x = entry.getX();
      float y = entry.getY();
      // With the one set just added the count is 1, so the else branch runs and highlights data
      // set 0; false keeps the selection listener from firing.
      if (lineChart.getData().getDataSetCount() <= 0) {
        lineChart.highlightValue(null, false);
      } else {
        lineChart.highlightValue(new Highlight(x, y, 0, -1), false);
      }
    }
  }
}
