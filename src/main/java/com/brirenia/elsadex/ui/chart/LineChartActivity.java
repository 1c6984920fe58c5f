/*
 * Draws two line charts from fixed lists of seven values between 1 and 3. Each list goes into a
 * CircleItem together with axis limits and colours. A LineChartConfigurator then renders that item
 * into its LineChart view. The first chart marks its points with red circles of radius 5, and the
 * second has no circles and a grey background.
 */
package com.brirenia.elsadex.ui.chart;

import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.fitdock.R;

import app.chart.config.LineChartConfigurator;
import app.chart.model.CircleItem;

import java.util.ArrayList;

public class LineChartActivity extends BaseActivity {
  public LineChart chartOne;
  public LineChart chartTwo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_line_chart_view);

    chartOne = findViewById(R.id.chart_01);
    chartTwo = findViewById(R.id.chart_02);

    ArrayList<Float> dataList = new ArrayList<>();
    dataList.add(1F);
    dataList.add(2F);
    dataList.add(2F);
    dataList.add(2F);
    dataList.add(2F);
    dataList.add(3F);
    // The largest value is 3, which matches the yMaxValue of 3 set below.
    dataList.add(1F);

    CircleItem<Float> item1 = new CircleItem<>();
    item1.xCount = dataList.size();
    item1.yCount = 3;
    item1.yMaxValue = 3;
    item1.dataList = dataList;
    // getResources().getColor turns the resource ID into an actual colour value, so itemColorId
    // holds a colour here, not an ID.
    item1.itemColorId = getResources().getColor(R.color.colorPrimary);
    item1.isHaveCircle = true;
    item1.circleColorId = getResources().getColor(R.color.red);
    item1.circleRadius = 5;

    // The raw CircleItem cast drops the Float type argument before the item reaches the
    // configurator; both charts pass 0 as the last argument.
    LineChartConfigurator lineChartConfigurator
        = new LineChartConfigurator(this, chartOne, (CircleItem) item1, 0);
    lineChartConfigurator.renderChart();

    ArrayList<Float> dataList1 = new ArrayList<>();
    dataList1.add(2F);
    dataList1.add(2F);
    dataList1.add(3F);
    dataList1.add(1F);
    dataList1.add(1F);
    dataList1.add(2F);
    dataList1.add(2F);

    CircleItem<Float> item2 = new CircleItem<>();
    item2.xCount = dataList1.size();
    item2.yCount = 3;
    item2.yMaxValue = 3;
    item2.dataList = dataList1;
    item2.itemColorId = getResources().getColor(R.color.red);
    // With isHaveCircle false, no circleColorId or circleRadius is set for this chart.
    item2.isHaveCircle = false;
    item2.viewBgColorId = getResources().getColor(R.color.grey);

    LineChartConfigurator lineChartConfigurator1
        = new LineChartConfigurator(this, chartTwo, (CircleItem) item2, 0);
    lineChartConfigurator1.renderChart();
  }

  @Override
  public String getPageName() {
    return null;
  }
}
