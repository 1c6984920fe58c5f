/*
 * Shows three bar charts on one screen, each fed with fixed sample values: 24 for the day chart, 7
 * for the week chart and 30 for the month chart. For each chart the code fills a Float list and
 * wraps it in a BaseItem with axis limits and colours. It then passes that model and the matching
 * BarChart view to a new BarChartHelper and calls configureAxes. The three charts share no state,
 * and each follows this same flow.
 */
package com.brirenia.elsadex.ui.chart;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.fitdock.R;

import app.chart.config.BarChartHelper;
import app.chart.model.BaseItem;

import java.util.ArrayList;

public class BarChartActivity extends BaseActivity {
  /**
   * These chart views stay null until onCreate binds them after the layout is set.
   */
  public BarChart dayChart;
  public BarChart weekChart;
  public BarChart monthChart;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_barchart);

    setTitle("条形图");

    // findViewById can only find these views after setContentView has inflated the layout, so
    // these lookups must stay below it.
    dayChart = findViewById(R.id.chart_day);
    weekChart = findViewById(R.id.chart_week);
    monthChart = findViewById(R.id.chart_month);

    // 天
    ArrayList<Float> dataDayList = new ArrayList<>();
    // 24 day values that repeat the pattern 15, 5, 23, 17, 9; the largest, 23, stays under the
    // yMaxValue of 30 set below.
    dataDayList.add(15f);
    dataDayList.add(5f);
    dataDayList.add(23f);
    dataDayList.add(17f);
    dataDayList.add(9f);
    dataDayList.add(15f);
    dataDayList.add(5f);
    dataDayList.add(23f);
    dataDayList.add(17f);
    dataDayList.add(9f);
    dataDayList.add(15f);
    dataDayList.add(5f);
    dataDayList.add(23f);
    dataDayList.add(17f);
    dataDayList.add(9f);
    dataDayList.add(15f);
    dataDayList.add(5f);
    dataDayList.add(23f);
    dataDayList.add(17f);
    dataDayList.add(9f);
    dataDayList.add(15f);
    dataDayList.add(5f);
    dataDayList.add(23f);
    dataDayList.add(17f);

    BaseItem<Float> chartDayModel = new BaseItem<>();
    chartDayModel.type = 1;
    // xCount is taken from the list size, 24 here, so adding or removing values keeps the bar
    // count in step.
    chartDayModel.xCount = dataDayList.size();
    chartDayModel.yCount = 4;
    chartDayModel.yMaxValue = 30;
    chartDayModel.dataList = dataDayList;
    // itemColorId is given a colour resource ID here, while LineChartActivity passes colours
    // already resolved through getResources().
    chartDayModel.itemColorId = R.color.colorAccent;

    BarChartHelper barChartHelper0 = new BarChartHelper(this, dayChart, chartDayModel);
    // The model is fully filled before the helper is built, so configureAxes sees every field set
    // above.
    barChartHelper0.configureAxes();

    // 周
    ArrayList<Float> dataWeekList = new ArrayList<>();
    // Seven week values; the largest, 30, equals this chart's yMaxValue of 30.
    dataWeekList.add(10f);
    dataWeekList.add(20f);
    dataWeekList.add(30f);
    dataWeekList.add(17f);
    dataWeekList.add(9f);
    dataWeekList.add(15f);
    dataWeekList.add(5f);

    BaseItem<Float> chartWeekModel = new BaseItem<>();
    chartWeekModel.type = 2;
    chartWeekModel.xCount = dataWeekList.size();
    chartWeekModel.yCount = 4;
    chartWeekModel.yMaxValue = 30;
    chartWeekModel.dataList = dataWeekList;
    chartWeekModel.itemColorId = R.color.colorPrimary;
    // Only the week chart sets viewBgColorId, and it passes the Color.YELLOW constant directly
    // rather than a resource ID.
    chartWeekModel.viewBgColorId = Color.YELLOW;

    BarChartHelper barChartHelper = new BarChartHelper(this, weekChart, chartWeekModel);
    barChartHelper.configureAxes();

    // 月
    ArrayList<Float> dataMonthList = new ArrayList<>();
    // 30 month values that peak at 100, which is why this chart's yMaxValue is 120 instead of the
    // 30 used by the other two.
    dataMonthList.add(20f);
    dataMonthList.add(5f);
    dataMonthList.add(60f);
    dataMonthList.add(20f);
    dataMonthList.add(9f);
    dataMonthList.add(15f);
    dataMonthList.add(100f);
    dataMonthList.add(20f);
    dataMonthList.add(17f);
    dataMonthList.add(60f);
    dataMonthList.add(15f);
    dataMonthList.add(5f);
    dataMonthList.add(23f);
    dataMonthList.add(17f);
    dataMonthList.add(60f);
    dataMonthList.add(15f);
    dataMonthList.add(100f);
    dataMonthList.add(23f);
    dataMonthList.add(17f);
    dataMonthList.add(9f);
    dataMonthList.add(60f);
    dataMonthList.add(5f);
    dataMonthList.add(23f);
    dataMonthList.add(17f);
    dataMonthList.add(60f);
    dataMonthList.add(100f);
    dataMonthList.add(5f);
    dataMonthList.add(23f);
    dataMonthList.add(17f);
    dataMonthList.add(9f);

    BaseItem<Float> chartMonthModel = new BaseItem<>();
    chartMonthModel.type = 3;
    chartMonthModel.xCount = dataMonthList.size();
    chartMonthModel.yCount = 4;
    chartMonthModel.yMaxValue = 120;
    chartMonthModel.dataList = dataMonthList;
    chartMonthModel.itemColorId = R.color.red;

    BarChartHelper barChartHelper1 = new BarChartHelper(this, monthChart, chartMonthModel);
    barChartHelper1.configureAxes();

  }

  @Override
  public String getPageName() {
    // Returns null rather than a page name.
    return null;
  }
}
