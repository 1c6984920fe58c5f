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
import j.g.a.a.d.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a single-line weight chart from a CircleItem whose dataList holds one Float per x slot.
 */
public class WeightLineChartHelper {

  public WeightLineChart chart;
  public CircleItem<Float> viewItem;
  public Context context;

  public WeightLineChartHelper(Context context, WeightLineChart weightLineChart,
      CircleItem<Float> item) {
    // A failed check is only logged; chart, context and viewItem then stay null, and renderChart
    // must not be called.
    try {

      if (item == null || item.dataList == null) {
        throw new Exception("viewItem或者dataList不能为null");
      }

      // renderChart makes one entry per dataList element, so the list must hold exactly xCount
      // values.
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
    chart.getDescription().a_4 = false;

    // Touch stays on while dragging, scaling and pinch zoom are off, so the plotted range never
    // moves.
    chart.setTouchEnabled(true);
    chart.setDragEnabled(false);
    chart.setScaleEnabled(false);
    chart.setDrawGridBackground(false);
    chart.setHighlightPerDragEnabled(false);
    chart.setPinchZoom(false);
    // Fully transparent; renderChart replaces it only when viewBgColorId is nonzero.
    chart.setBackgroundColor(0x00000000);
    // Value labels are drawn only while fewer than 60 entries are visible.
    chart.setMaxVisibleValueCount(60);
    chart.setExtraBottomOffset(10);

  }

  public void renderChart() {
    //背景颜色
    int bgResourceId = viewItem.viewBgColorId;
    if (bgResourceId != 0) {
      chart.setBackgroundColor(bgResourceId);
    }

    //x标尺
    XAxis xAxis = chart.getXAxis();
    xAxis.S = XAxis.XAxisPosition.BOTTOM;//X轴显示在底部
    xAxis.d = CommonUtil.loadOpenSansTypeface(context);
    xAxis.a(11f);
    xAxis.f = viewItem.xTextColor;
    xAxis.t = false;
    xAxis.a(viewItem.xCount, true);
    xAxis.d(1f);
    xAxis.y = null;
    xAxis.b(1F);
    xAxis.j_4 = ContextCompat.getColor(context, R.color.divider_color);

    xAxis.f = context.getColor(R.color.color_8a8a8a);
    xAxis.Q = true;
    xAxis.R = true;
    xAxis.a_4 = true;

    //y左标尺
    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.d = CommonUtil.loadOpenSansTypeface(context);
    leftAxis.f = Color.RED;
    leftAxis.a(12f);
    leftAxis.c(viewItem.yMaxValue);
    leftAxis.d(viewItem.yMinValue);
    leftAxis.a(viewItem.yCount, true);
    leftAxis.e(1f);
    leftAxis.j_4 = Color.TRANSPARENT;
    leftAxis.t = true;
    leftAxis.O = false;
    leftAxis.r = true;
    leftAxis.a_4= false;

    //y右标尺
    YAxis rightAxis = chart.getAxisRight();
    rightAxis.d = CommonUtil.loadOpenSansTypeface(context);
    rightAxis.f = viewItem.rightTextColor;
    rightAxis.a(12f);
    rightAxis.c(viewItem.yMaxValue);
    rightAxis.e(1f);
    rightAxis.d(viewItem.yMinValue);
    rightAxis.j_4 = Color.TRANSPARENT;
    rightAxis.t = true;
    rightAxis.O = false;
    rightAxis.a_4 = true;
    rightAxis.r = true;
    rightAxis.a(CommonUtil.dpToPx(2f), CommonUtil.dpToPx(2f), 0f);
    rightAxis.a(viewItem.yCount, true);
    rightAxis.h = ContextCompat.getColor(context, R.color.divider_color);

    rightAxis.f = context.getColor(R.color.color_8a8a8a);
    rightAxis.U = CommonUtil.dpToPx(4f);


    chart.getLegend().a_4 = false;

    int valueListSize = viewItem.dataList.size();
    List<Entry> list = new ArrayList<>();
    int lastPosition = -1;

    //x轴坐标从 1 开始
    for (int i = 1; i <= valueListSize; i++) {
      Float value = viewItem.dataList.get(i - 1);
      // Unboxing throws on a null element. Only strictly positive values count as readings;
      // lastPosition ends at the last one, 1 in the example above.
      if (value > 0) {
        lastPosition = i - 1;
      }
      list.add(new Entry(i, value));
    }

    //标记最后一个大于0的点
    if (lastPosition != -1) {
      list.get(lastPosition).b = true;
    }

    //折线图设置
    LineDataSet set = new LineDataSet(list, "");
    LineDataSet.Mode lineMode = LineDataSet.Mode.LINEAR;
    set.g(viewItem.itemColorId);
    if (viewItem.isHaveCircle) {
      set.i(viewItem.highLightColor);
      set.e(viewItem.circleRadius);
    } else {
      set.i(Color.TRANSPARENT);
      set.e(0f);
    }
    set.c(1f);
    set.E = true;
    set.h(context.getColor(com.brirenia.common.R.color.white));
    set.C = 20;
    set.F = lineMode;
    set.v = viewItem.highLightColor;
    set.e = true;
    set.O = true;
    set.H = viewItem.circleColorId;
    // Four fifths of circleRadius, e.g. 5 gives 4.
    set.d(viewItem.circleRadius * 4 / 5);
    set.x = false;
    set.l = false;
    // The dash pattern alternates 4dp drawn and 2dp skipped, starting at phase 0.
    float dashLength = CommonUtil.dpToPx(4f);
    float gapLength =  CommonUtil.dpToPx(2f);
    set.z = new DashPathEffect(new float[]{dashLength, gapLength}, 0f);

    i_2<ILineDataSet> lineData = new LineData(set);
    lineData.b(Color.BLUE);
    lineData.a(12f);
    chart.setData(lineData);

    //高亮最后一个大于0的点，没有数据集时清除高亮
    if (lastPosition != -1) {
      Entry entry = list.get(lastPosition);
      Chart lineChart = chart;
      float x = entry.b();
      float y = entry.a();
      if (lineChart.b_3.b() <= 0) {
        lineChart.highlightValue(null, false);
      } else {
        // Dataset index 0 is the only set built above; listener false keeps the highlight from
        // firing a selection callback.
        lineChart.highlightValue(new Highlight(x, y, 0, -1), false);
      }
    }
  }
}
