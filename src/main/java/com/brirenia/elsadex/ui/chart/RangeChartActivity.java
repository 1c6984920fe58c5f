/*
 * Fills three BarChart views with fixed sample data. The first two charts take RangeBarPoint
 * values, each wrapped in a one-item list inside a ChartModel. That model carries the y limits, a
 * range with its own colour and alpha, and colours, and BarChartConfigurator.renderChart draws it.
 * The third chart passes 20 Float values in a BaseItem to StackedBarChartHelper and calls
 * configureData. The views must be bound after setContentView, and each model is complete before
 * it is handed on.
 */
package com.brirenia.elsadex.ui.chart;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.fitdock.R;

import app.chart.config.BarChartConfigurator;
import app.chart.config.StackedBarChartHelper;
import app.chart.model.BaseItem;
import app.chart.model.ChartModel;
import app.chart.model.RangeBarPoint;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Two range bar charts built from RangeBarPoint pairs, plus one stacked bar chart built from plain
 * floats.
 */
public class RangeChartActivity extends BaseActivity {

  /**
   * These chart views stay null until onCreate binds them after setContentView.
   */
  public BarChart barChart01;
  public BarChart barChart02;
  public BarChart barChart03;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_range_chart_view);
    barChart01 = findViewById(R.id.chart_bar_01);
    barChart02 = findViewById(R.id.chart_bar_02);
    barChart03 = findViewById(R.id.chart_bar_03);

    ArrayList<RangeBarPoint> data = new ArrayList<>();

    // Each RangeBarPoint holds a positive first value and a negative second value. Here all of them
    // lie inside yMinValue -2 to yMaxValue 2.
    data.add(new RangeBarPoint(1.5f, -1f));
    data.add(new RangeBarPoint(1.5f, -1f));
    // The lowest second value, -1.8, still lies above the yMinValue of -2.
    data.add(new RangeBarPoint(1f, -1.8f));
    data.add(new RangeBarPoint(1f, -1f));
    data.add(new RangeBarPoint(1.5f, -1.5f));
    data.add(new RangeBarPoint(1.2f, -1.5f));
    data.add(new RangeBarPoint(.5f, -1f));

    ChartModel chartModel1 = new ChartModel();
    chartModel1.type = 2;
    // xCount is 7 here, one slot for each point.
    chartModel1.xCount = data.size();
    chartModel1.yCount = 5;
    chartModel1.yMaxValue = 2;
    chartModel1.yMinValue = -2;
    // yRangeStart 1 and yRangeEnd -1.5 bound the range whose colour and alpha of 100 are set on
    // the next two lines.
    chartModel1.yRangeStart = 1;
    chartModel1.yRangeEnd = -1.5f;
    chartModel1.rangeBgColorId = R.color.colorAccent;
    chartModel1.rangeBgAlpha = 100;
    chartModel1.itemColorId = R.color.colorPrimary;
    chartModel1.viewBgColorId = Color.WHITE;
    chartModel1.dataList = new ArrayList<>();
    // Each point is wrapped in Collections.singletonList, an immutable one-item list, so each x
    // slot of dataList holds exactly one point.
    for (RangeBarPoint point : data) chartModel1.dataList.add(Collections.singletonList(point));

    new BarChartConfigurator(this, barChart01, chartModel1).renderChart();

    // 30 points made from one ten-point pattern repeated three times.
    ArrayList<RangeBarPoint> data1 = new ArrayList<>();

    data1.add(new RangeBarPoint(1.5f, -1.5f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1f, -1.5f));
    data1.add(new RangeBarPoint(1f, -1f));
    // Unlike the first set, the pair 3 and -2.5, which appears in each repeat, lies outside the
    // yMaxValue of 2 and the yMinValue of -2 set below.
    data1.add(new RangeBarPoint(3f, -2.5f));
    data1.add(new RangeBarPoint(1f, -2f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1.5f, -2f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1.5f, -1.5f));
    data1.add(new RangeBarPoint(1.5f, -1.5f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1f, -1.5f));
    data1.add(new RangeBarPoint(1f, -1f));
    data1.add(new RangeBarPoint(3f, -2.5f));
    data1.add(new RangeBarPoint(1f, -2f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1.5f, -2f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1.5f, -1.5f));
    data1.add(new RangeBarPoint(1.5f, -1.5f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1f, -1.5f));
    data1.add(new RangeBarPoint(1f, -1f));
    data1.add(new RangeBarPoint(3f, -2.5f));
    data1.add(new RangeBarPoint(1f, -2f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1.5f, -2f));
    data1.add(new RangeBarPoint(1.5f, -1f));
    data1.add(new RangeBarPoint(1.5f, -1.5f));

    ChartModel chartModel2 = new ChartModel();
    chartModel2.type = 3;
    chartModel2.xCount = data1.size();
    chartModel2.yCount = 5;
    chartModel2.yMaxValue = 2;
    chartModel2.yMinValue = -2;
    chartModel2.yRangeStart = 1;
    // This chart's range runs from 1 to -1, with alpha 40 instead of the 100 used by the first
    // chart.
    chartModel2.yRangeEnd = -1f;
    chartModel2.rangeBgColorId = R.color.colorPrimary;
    chartModel2.rangeBgAlpha = 40;
    chartModel2.itemColorId = R.color.colorAccent;
    chartModel2.viewBgColorId = Color.WHITE;
    chartModel2.dataList = new ArrayList<>();
    for (RangeBarPoint point : data1) chartModel2.dataList.add(Collections.singletonList(point));

    new BarChartConfigurator(this, barChart02,chartModel2).renderChart();

    ArrayList<Float> dataWeekList = new ArrayList<>();
    // 20 values that repeat 10, 20, 15, 8, 22 four times; the largest, 22, stays under the
    // yMaxValue of 30.
    dataWeekList.add(10f);
    dataWeekList.add(20f);
    dataWeekList.add(15f);
    dataWeekList.add(8f);
    dataWeekList.add(22f);
    dataWeekList.add(10f);
    dataWeekList.add(20f);
    dataWeekList.add(15f);
    dataWeekList.add(8f);
    dataWeekList.add(22f);
    dataWeekList.add(10f);
    dataWeekList.add(20f);
    dataWeekList.add(15f);
    dataWeekList.add(8f);
    dataWeekList.add(22f);
    dataWeekList.add(10f);
    dataWeekList.add(20f);
    dataWeekList.add(15f);
    dataWeekList.add(8f);
    dataWeekList.add(22f);

    BaseItem<Float> chartWeekModel = new BaseItem<>();
    chartWeekModel.type = 2;
    chartWeekModel.xCount = dataWeekList.size();
    chartWeekModel.yCount = 4;
    chartWeekModel.yMaxValue = 30;
    chartWeekModel.dataList = dataWeekList;
    chartWeekModel.itemColorId = R.color.colorPrimary;
    chartWeekModel.viewBgColorId = Color.WHITE;

    // This helper takes a BaseItem of plain Floats rather than a ChartModel, and it is driven by
    // configureData instead of renderChart.
    StackedBarChartHelper barChartHelper = new StackedBarChartHelper(this, barChart03, chartWeekModel);
    barChartHelper.configureData();
  }

  @Override
  public String getPageName() {
    // Returns null rather than a page name.
    return null;
  }
}
