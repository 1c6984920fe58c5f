/*
 * Shows a monthly trend detail screen for one trend type. It reads a TrendMainBean from the
 * launching intent, asks TrendProvider for the item list, then fills the value, unit, date range,
 * average and description views and draws either a bar chart or, for silentHeart, a line chart.
 * onCreate fixes the order: initView reads the extra and finds views, requestData starts the load,
 * and bindResult runs in the callback. bindResult picks the chart from the intent's bean but fills
 * the text from the result's own mainBean. Both chart setups share startDay, lastLabelDate and the
 * handler that resizes the date strip under the chart after layout.
 */
package com.brirenia.trend.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.hb.devices.po.trend.TrendTypeEnum;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.datamining.trend.bean.TrendItemBean;
import com.brirenia.datamining.trend.bean.TrendItemInfoBean;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.trend.R;
import com.brirenia.trend.activity.widget.TrendChartMarkerView;
import com.brirenia.trend.activity.widget.XAxisDateView;
import com.brirenia.trend.adapter.DescriptionAdapter;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import app.callback.ResultCallback;
import lib.data.core.manager.AppSettings;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeParser;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.ErrorLogger;
import app.chart.config.BarChartHelper;
import base.app.ui.widget.chart.line.LineChartHelper;
import core.app.data.trend.TrendProvider;
import core.app.trend.helper.TrendDisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Opened through ARouter by this path; the caller must put the TrendMainBean in the extras under
 * the key "intent_extra", which initView reads.
 */
@Route(path = "/TrendAnalyze/TrendDetailMonthlyActivity")
public class TrendDetailMonthlyActivity extends BaseActivity {

    /**
     * Screen width in pixels, taken from index 0 of ChartDataUtils.getScreenSize; it is only used
     * to size tipsText, and only when it is positive.
     */
    private int screenWidth;
    private TextView valueText;
    private ImageView iconImage;
    private TextView unitText;
    private TextView tipsText;
    private TextView dateText;
    private TextView yTipsText;
    private TextView historyAvgText;
    private TextView historyUnitText;
    private TextView currentAvgText;
    private TextView currentAvgCircleText;
    private TextView currentUnitText;
    private TextView descText;
    private TextView knowMoreText;
    private RecyclerView descList;
    private View contentLayout;
    private BarChart barChart;
    private LineChart lineChart;
    private XAxisDateView xAxisDateView;
    /**
     * Despite its name, holds DateUtils.getMonth of the trend start time; the axis label
     * formatters compare each label's month against it.
     */
    private int startDay;
    /**
     * The first first-of-month date that got a month suffix; after that, only that same date gets
     * the suffix again. It is shared by both charts and is never reset.
     */
    private Date lastLabelDate;
    private TextView sleepDayTimeMinuteUnit; //时常单位
    private TextView cardSleepTimeMinuteValue;//卡片上包含睡眠时常分钟数

    private TextView pastMinuteValue;//过去睡眠分钟数
    private TextView pastMinuteUnit;//过去睡眠分钟单位
    private TextView currentMinuteValue;//当前睡眠分钟数
    private TextView currentMinuteUnit;//当前睡眠分钟单位

    /**
     * Runs the delayed date-strip resize; each chart setup clears it before posting, and onDestroy
     * clears it too.
     */
    private Handler handler = new Handler();
    /**
     * The bean from the intent; it stays null if the extra held nothing, and then no data is
     * loaded and no title is set.
     */
    private TrendMainBean mainBean;

    private boolean  demoData;//是否是演示原数据

    /**
     * -1 means no trend type is known; requestData and setupTitle both skip their work in that
     * case.
     */
    private int trendCommand = -1;

    private void initView() {
        mainBean = getIntent().getExtras().getParcelable("intent_extra");
        if (mainBean != null) {
            // The command is stored as an int and turned back into a TrendTypeEnum with
            // getTrendType when loading data and setting the title.
            trendCommand = mainBean.trendType.getCommand();
            demoData = mainBean.isDemoData;
        }

        valueText = findViewById(R.id.tv_trend_detail_monthly_value);
        iconImage = findViewById(R.id.iv_trend_detail_monthly);
        unitText = findViewById(R.id.tv_trend_detail_monthly_unit);
        tipsText = findViewById(R.id.tv_trend_detail_monthly_tips);
        dateText = findViewById(R.id.tv_trend_detail_monthly_date);
        yTipsText = findViewById(R.id.tv_trend_detail_monthly_y_tips);
        historyAvgText = findViewById(R.id.tv_train_detail_monthly_history_avg);
        historyUnitText = findViewById(R.id.tv_train_detail_monthly_history_unit);
        currentAvgText = findViewById(R.id.tv_train_detail_monthly_current_avg);
        currentUnitText = findViewById(R.id.tv_train_detail_monthly_current_unit);
        descText = findViewById(R.id.tv_train_detail_monthly_desc);
        currentAvgCircleText = findViewById(R.id.tv_train_detail_monthly_current_avg_circle);
        descList = findViewById(R.id.rl_fun_desc_list);

        ViewUtils.applyNumberTypeface(this, valueText);

        knowMoreText = findViewById(R.id.tv_train_detail_monthly_know_more);
        contentLayout = findViewById(R.id.ll_train_detail_monthly);
        xAxisDateView = findViewById(R.id.xdv_train_detail_monthly);

        sleepDayTimeMinuteUnit = findViewById(R.id.tv_fg_sleep_day_time_minute_unit);
        cardSleepTimeMinuteValue = findViewById(R.id.card_sleep_time_minute_value);
        pastMinuteValue = findViewById(R.id.past_minute_value);
        pastMinuteUnit = findViewById(R.id.past_minute_unit);
        currentMinuteValue = findViewById(R.id.current_minute_value);
        currentMinuteUnit = findViewById(R.id.current_minute_unit);
        ViewUtils.applyNumberTypeface(this, cardSleepTimeMinuteValue);
        ViewUtils.applyNumberTypeface(this, currentMinuteValue);
        ViewUtils.applyNumberTypeface(this, pastMinuteValue);
        // setupTitle must run after knowMoreText is found above, because it may make that view
        // visible.
        setupTitle();
        screenWidth = ChartDataUtils.getScreenSize(this)[0];
        // The tips text is made 92dp narrower than the screen; for example, 1080 px at density 3
        // gives 1080 - 276 = 804 px.
        if (screenWidth > 0) {
            // The params are changed in place with no setLayoutParams call; this relies on running
            // in onCreate, before the first layout pass.
            ViewGroup.LayoutParams layoutParams = tipsText.getLayoutParams();
            layoutParams.width = screenWidth - DensityUtils.dp2px(92f);
        }
    }

    /**
     * Fills every view from one loaded result and then builds the matching chart. A null result
     * returns at once and leaves the views as the layout defines them.
     */
    private void bindResult(TrendItemBean trendItemBean) {
        if (trendItemBean == null) {
            return;
        }

        // This single color is used for the headline value, the current average, its units and the
        // circle behind the current average.
        int commonColorId = TrendDisplayUtils.getValueColor(this, trendItemBean.mainBean);

        // 本期数值
        valueText.setText(TrendDisplayUtils.formatValue(trendItemBean.mainBean, trendItemBean.mainBean.currentValue));
        valueText.setTextColor(commonColorId);
        iconImage.setImageResource(TrendDisplayUtils.getIconRes(trendItemBean.mainBean));
        // 单位
        unitText.setText(TrendDisplayUtils.getUnit(this, trendItemBean.mainBean));
        unitText.setTextColor(commonColorId);
        // 说明文字
        tipsText.setText(TrendDisplayUtils.getTips(this, trendItemBean.mainBean));
        // 起止日期
        if (NumberFormatUtils.isEmpty(trendItemBean.mainBean.realStartTime)
                || NumberFormatUtils.isEmpty(trendItemBean.mainBean.realEndTime)
                || TimeParser.toTimestamp(trendItemBean.mainBean.realStartTime) == 0
                || TimeParser.toTimestamp(trendItemBean.mainBean.realEndTime) == 0) {
            // The range is hidden when either bound is empty or parses to timestamp 0; otherwise
            // both bounds are formatted as dates and joined with " - ".
            dateText.setVisibility(View.GONE);
        } else {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(String.format("%s - %s",
                    DateUtils.formatDate(new Date(NumberFormatUtils.toLong(trendItemBean.mainBean.realStartTime))),
                    DateUtils.formatDate(new Date(NumberFormatUtils.toLong(trendItemBean.mainBean.realEndTime)))));
        }
        // y 的 tips
        yTipsText.setText(TrendDisplayUtils.getYTips(this, trendItemBean.mainBean));
        // 历史数据
        historyAvgText.setText(TrendDisplayUtils.formatValue(trendItemBean.mainBean, trendItemBean.mainBean.avgValue));
        ViewUtils.applyNumberTypeface(this, historyAvgText);
        historyUnitText.setText(TrendDisplayUtils.getUnit(this, trendItemBean.mainBean));
        // 本期
        currentAvgText.setText(TrendDisplayUtils.formatValue(trendItemBean.mainBean, trendItemBean.mainBean.currentValue));
        ViewUtils.applyNumberTypeface(this, currentAvgText);
        currentAvgText.setTextColor(commonColorId);
        currentUnitText.setText(TrendDisplayUtils.getUnit(this, trendItemBean.mainBean));
        currentUnitText.setTextColor(commonColorId);
        // 描述
        descText.setText(TrendDisplayUtils.getDescription(this, trendItemBean.mainBean));

        ((GradientDrawable) currentAvgCircleText.getBackground()).setColor(commonColorId);

        // A locked trend hides the whole content block; the charts below are still built, using
        // the locked colors.
        if (trendItemBean.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }

        // The chart type comes from the intent's mainBean, not the result's. It is non-null here
        // because a load only starts once trendCommand was set from it. The hidden chart is made
        // INVISIBLE, not GONE, so it keeps its space in the layout.
        if (mainBean.trendType == TrendTypeEnum.silentHeart) {
            findViewById(R.id.bc_train_detail_monthly).setVisibility(View.INVISIBLE);
            findViewById(R.id.bc_train_detail_monthly_line).setVisibility(View.VISIBLE);

            setupLineChart(trendItemBean);
        } else {
            findViewById(R.id.bc_train_detail_monthly).setVisibility(View.VISIBLE);
            findViewById(R.id.bc_train_detail_monthly_line).setVisibility(View.INVISIBLE);

            setupBarChart(trendItemBean);
        }

        // enable is true only for an upward trend that is not demo data; hideRightImage hides the
        // title's right image whenever that image exists.
        boolean enable = mainBean.isUp() && !mainBean.isDemoData ;
        hideRightImage(enable);


        // Sleep trends hide the y tips and show the minute views, with the current and past
        // averages formatted as minutes.
        if (trendItemBean.mainBean.trendType == TrendTypeEnum.sleep) {
            yTipsText.setVisibility(View.GONE);
            sleepDayTimeMinuteUnit.setVisibility(View.VISIBLE);
            cardSleepTimeMinuteValue.setVisibility(View.VISIBLE);
            pastMinuteValue.setVisibility(View.VISIBLE);
            pastMinuteUnit.setVisibility(View.VISIBLE);
            currentMinuteValue.setVisibility(View.VISIBLE);
            currentMinuteUnit.setVisibility(View.VISIBLE);
            cardSleepTimeMinuteValue.setText(TrendDisplayUtils.formatMinutes(trendItemBean.mainBean, trendItemBean.mainBean.currentValue));
            pastMinuteValue.setText(TrendDisplayUtils.formatMinutes(trendItemBean.mainBean, trendItemBean.mainBean.avgValue));
            currentMinuteValue.setText(TrendDisplayUtils.formatMinutes(trendItemBean.mainBean, trendItemBean.mainBean.currentValue));
            // A zero or negative current value hides the headline value and the current minutes,
            // and the current-average slot shows "0" with the minute unit.
            if (trendItemBean.mainBean.currentValue <= 0) {
                valueText.setVisibility(View.GONE);
                unitText.setVisibility(View.GONE);
                currentMinuteValue.setVisibility(View.GONE);
                currentMinuteUnit.setVisibility(View.GONE);
                currentAvgText.setText("0");
                currentUnitText.setText(getString(R.string.minute));
            }
            // With no past average, only the past minute pair is hidden; the history average text
            // set above stays.
            if (trendItemBean.mainBean.avgValue <= 0) {
                pastMinuteValue.setVisibility(View.GONE);
                pastMinuteUnit.setVisibility(View.GONE);
            }
            // A new DescriptionAdapter and layout manager are set each time a sleep result is
            // bound.
            descList.setVisibility(View.VISIBLE);
            descList.setAdapter(new DescriptionAdapter(this));
            descList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            // Non-sleep trends hide only the two card minute views; the past and current minute
            // views keep whatever visibility the layout gives them.
            sleepDayTimeMinuteUnit.setVisibility(View.GONE);
            cardSleepTimeMinuteValue.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the load only when the intent supplied a trend type. The demo flag and the type
     * rebuilt from trendCommand go to TrendProvider, and the result is handed to bindResult.
     */
    private void requestData() {
        if (trendCommand != -1) {
            TrendProvider.loadTrendItem(demoData,TrendTypeEnum.getTrendType(trendCommand), new ResultCallback<TrendItemBean>() {
                @Override
                public void onResult(TrendItemBean result) {
                    bindResult(result);
                }
            });
        }
    }

    private void bindListeners() {
        // The single-click listener routes to the exercise intro screen, with slide-in and
        // slide-out transitions.
        knowMoreText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                ARouter.getInstance()
                        .build("/activitydata/ExerciseFunctionIntroActivity")
                        .withTransition(R.anim.move_right_in_activity,R.anim.move_left_out_activity)
                        .navigation(TrendDetailMonthlyActivity.this);

            }
        });
    }

    /**
     * Builds the bar chart from the item list and sets up its axes, marker and date strip. It
     * assumes that updateTime and startTime parse as long timestamps; Long.parseLong throws
     * otherwise.
     */
    private void setupBarChart(final TrendItemBean trendItem) {
        // A null or empty list leaves the chart exactly as it was.
        if (trendItem == null || ListUtils.isEmpty(trendItem.itemList)) return;

        barChart = findViewById(R.id.bc_train_detail_monthly);

        final List<Float> valueList = new ArrayList<>();
        // updateTime anchors the axis label dates: the formatter counts days back from it.
        final DateTime dateTime = new DateTime(Long.parseLong(trendItem.mainBean.updateTime));
        Date startDate = new Date(Long.parseLong(trendItem.mainBean.startTime));
        // The start month is kept for the label formatter, which adds a suffix only to
        // first-of-month labels in a different month.
        startDay = DateUtils.getMonth(startDate);
        DateUtils.startOfDay(startDate);
        DateUtils.startOfDay(new Date());

        // extraList keeps the item beans in the same order as valueList, so chart entry i refers
        // to itemList entry i.
        List<TrendItemInfoBean> extraList = new ArrayList<>();

        for (int i = 0; i < trendItem.itemList.size(); i++) {
            TrendItemInfoBean bean = trendItem.itemList.get(i);
            valueList.add(bean.avgValue);
            extraList.add(bean);
        }

        // The unit setting decides below whether weight values are shown scaled.
        UnitBean unitBean = ((AppSettings) null).getUnitBean();
        float avgScale = 1f;
        if (trendItem.mainBean.trendType == TrendTypeEnum.weight &&
                unitBean.weight == 1) {
            // Weight values are scaled by the kilogram-to-pound factor when the unit setting's
            // weight is 1. For example, 70 becomes about 154.3. The chart values are scaled here;
            // mainBean.avgValue and currentValue are scaled by avgScale where the average lines
            // are placed.
            ChartDataUtils.scaleValues(valueList, 2.2046244f, 1);
            avgScale = 2.2046244f;
        }

        // Clears the previous data so that binding again redraws from scratch.
        barChart.clear();

        ChartViewItem<Float> viewItem = new ChartViewItem<>();
        viewItem.type = 3;
        viewItem.xCount = valueList.size();
        // By its use here, getYAxisParams returns the y count, the max and the min, in that order.
        int[] element = TrendDisplayUtils.getYAxisParams(trendItem, valueList);
        viewItem.yCount = element[0];
        viewItem.yMaxValue = element[1];
        viewItem.yMinValue = element[2];
        viewItem.dataList = valueList;
        // Locked trends draw both bar colors with the locked color; unlocked trends use the trend
        // color plus gray as the second color.
        viewItem.itemColorId = trendItem.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ?
                TrendDisplayUtils.getLockedColorId(trendItem.mainBean) : TrendDisplayUtils.getColorId(trendItem.mainBean);
        viewItem.itemSecondColorId = trendItem.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ?
                TrendDisplayUtils.getLockedColorId(trendItem.mainBean) : R.color.color_666666;
        viewItem.highlightEnabled = true;
        viewItem.extraList = (List) extraList;
        viewItem.drawCurrentAvgLine = true;
        viewItem.drawHistoryAvgLine = true;
        viewItem.historyAvgLineColor = ContextCompat.getColor(this, R.color.color_666666);
        // The average lines are placed as a fraction of yMaxValue. For example, an average of 50
        // with avgScale 1 and yMaxValue 100 gives 0.5; a weight average of 70 shown in pounds with
        // yMaxValue 200 gives 154.3 / 200 = 0.77. A max of 0 or below puts the line at 0 and
        // avoids dividing by zero.
        viewItem.drawHistoryAvgLineValue = viewItem.yMaxValue <= 0 ? 0 :
                (trendItem.mainBean.avgValue * avgScale / (viewItem.yMaxValue * 1.0f));
        viewItem.drawCurrentAvgLineValue = viewItem.yMaxValue <= 0 ? 0 :
                (trendItem.mainBean.currentValue * avgScale / (viewItem.yMaxValue * 1.0f));

        // The helper renders from viewItem; the axis, marker and offset settings below are applied
        // after that render.
        BarChartHelper renderer = new BarChartHelper(TrendDetailMonthlyActivity.this, barChart, viewItem);
        renderer.setBarWidth(0.2f);


        renderer.render();

        // The built-in x axis is disabled and stripped of grid and axis line; dates are shown by
        // xAxisDateView instead.
        XAxis x = barChart.getXAxis();
        x.setEnabled(false);
        x.disableGridDashedLine();
        x.setDrawGridLines(false);
        x.setGranularity(0);
        x.setGridColor(ContextCompat.getColor(ErrorLogger.getContext(), R.color.transparent_bg_color));
        x.setDrawAxisLine(false);
        // Turns an entry index into a date by counting back from updateTime. With 30 values, index
        // 0 is 30 days before updateTime and index 29 is 1 day before. Only the first day of a
        // month gets a label; every other day returns an empty string.
        x.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Date thisDate = dateTime.minusDays(valueList.size() - (int) value).toDate();
                int thisDay = DateUtils.getDay(thisDate);
                if (thisDay == 1) {
                    int month = DateUtils.getMonth(thisDate);
                    String endOfMonth = "";
                    // The "(" + month suffix is added only when no suffix date is stored yet, or
                    // this is that same date, and the month differs from the start month.
                    if (lastLabelDate == null || thisDate.equals(lastLabelDate)) {
                        if (month != startDay) {
                            lastLabelDate = thisDate;
                            endOfMonth = "(" + month;
                        }
                    }
                    // The label is the formatted axis date with the suffix, if any, appended.
                    return ((TextHelper) null).concat(DateUtils.formatAxisDate(thisDate), endOfMonth);
                } else {
                    return "";
                }
            }
        });


        // The right y axis is disabled.
        YAxis y = barChart.getAxisRight();
        y.setEnabled(false);

        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(true);

        // The marker popup gets the trend's mainBean along with the chart it belongs to.
        TrendChartMarkerView markerView = new TrendChartMarkerView(TrendDetailMonthlyActivity.this, R.layout.popup_chart_marker, trendItem.mainBean, barChart);
        barChart.setMarkerView(markerView);
        barChart.setExtraTopOffset(66f);
        barChart.setExtraBottomOffset(0f);

        // The first width comes from the content rect as it stands now; the delayed task re-reads
        // it once the chart has had time to lay out.
        float width = barChart.getContentRect().width();
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) xAxisDateView.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.topMargin = -DensityUtils.dp2px(15);
        xAxisDateView.setLayoutParams(layoutParams);

        xAxisDateView.setData(trendItem);
        // Any pending resize from an earlier bind is removed, so only the newest one runs.
        handler.removeCallbacksAndMessages(null);
        // After 200 ms, the strip width is reset to the viewport's content width and its data is
        // set again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
                layoutParams.width = (int) viewPortHandler.contentWidth();
                xAxisDateView.setLayoutParams(layoutParams);
                xAxisDateView.setData(trendItem);
            }
        }, 200);
    }

    /**
     * Builds the line chart, which bindResult uses for silentHeart. The input rules, label
     * formatter, marker and date-strip steps match setupBarChart.
     */
    private void setupLineChart(final TrendItemBean trendItem) {
        if (trendItem == null || ListUtils.isEmpty(trendItem.itemList)) return;

        lineChart = findViewById(R.id.bc_train_detail_monthly_line);

        final List<Float> valueList = new ArrayList<>();
        final DateTime dateTime = new DateTime(Long.parseLong(trendItem.mainBean.updateTime));
        Date startDate = new Date(Long.parseLong(trendItem.mainBean.startTime));
        startDay = DateUtils.getMonth(startDate);
        DateUtils.startOfDay(startDate);
        DateUtils.startOfDay(new Date());

        List<TrendItemInfoBean> extraList = new ArrayList<>();

        for (int i = 0; i < trendItem.itemList.size(); i++) {
            TrendItemInfoBean bean = trendItem.itemList.get(i);
            valueList.add(bean.avgValue);
            extraList.add(bean);
        }

        // Weight values are scaled as in the bar chart; this method has no avgScale, so the
        // average-line fractions use the unscaled averages.
        UnitBean unitBean = ((AppSettings) null).getUnitBean();
        if (trendItem.mainBean.trendType == TrendTypeEnum.weight &&
                unitBean.weight == 1) {
            ChartDataUtils.scaleValues(valueList, 2.2046244f, 1);
        }

        lineChart.clear();

        ChartLineViewItem<Float> viewItem = new ChartLineViewItem<>();
        viewItem.type = 3;
        viewItem.xCount = valueList.size();
        int[] element = TrendDisplayUtils.getYAxisParams(trendItem, valueList);
        viewItem.yCount = element[0];
        if (mainBean.trendType == TrendTypeEnum.silentHeart) {
            // The max is 1.1 times the largest value, rounded up to 40 plus a multiple of 3 and
            // capped at 220. For example, a max of 70 gives 77, then (77 - 40) / 3 = 12.33, ceil
            // 13, 13 * 3 + 40 = 79. Collections.max cannot see an empty list, because of the guard
            // at the top.
            viewItem.yMaxValue = (int) (Math.ceil((Collections.max(valueList) * 1.1f - 40) / 3) * 3 + 40);
            if (viewItem.yMaxValue > 220) viewItem.yMaxValue = 220;
            viewItem.yMinValue = 40;
            // For this type the average lines are placed as a fraction of the span from 40 to
            // the yMaxValue computed above. For example, an average of 60 with yMaxValue = 100
            // gives (60 - 40) / 60 = 0.33. When yMaxValue is 40 or below, the line sits at 0.
            viewItem.drawHistoryAvgLineValue = viewItem.yMaxValue <= 40 ? 0 :
                    (trendItem.mainBean.avgValue - 40.0f) / ((viewItem.yMaxValue - 40.0f) * 1.0f);
            viewItem.drawCurrentAvgLineValue = viewItem.yMaxValue <= 40 ? 0 :
                    (trendItem.mainBean.currentValue - 40.0f) / ((viewItem.yMaxValue - 40.0f) * 1.0f);
        } else {
            // Other types use the helper's range, with the lines placed as (value - min) / (max -
            // min); for example, min 0, max 100 and an average of 30 give 0.3.
            viewItem.yMaxValue = element[1];
            viewItem.yMinValue = element[2];
            viewItem.drawHistoryAvgLineValue = element[1] <= 0 ? 0 :
                    (trendItem.mainBean.avgValue - element[2]) / ((element[1] - element[2]) * 1.0f);
            viewItem.drawCurrentAvgLineValue = element[1] <= 0 ? 0 :
                    (trendItem.mainBean.currentValue - element[2]) / ((element[1] - element[2]) * 1.0f);

        }
        viewItem.dataList = valueList;
        viewItem.itemColorId = trendItem.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ?
                TrendDisplayUtils.getLockedColorId(trendItem.mainBean) : TrendDisplayUtils.getColorId(trendItem.mainBean);
        viewItem.itemSecondColorId = trendItem.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ?
                TrendDisplayUtils.getLockedColorId(trendItem.mainBean) : R.color.color_666666;
        viewItem.highlightEnabled = true;
        viewItem.extraList = (List) extraList;
        viewItem.drawCurrentAvgLine = true;
        viewItem.drawHistoryAvgLine = true;
        viewItem.historyAvgLineColor = ContextCompat.getColor(this, R.color.color_666666);
        // Together with yMinValue passed to the helper below, this limits drawing to values above
        // the y minimum.
        viewItem.justDrawAboveMinY = true;

        // The x text and the right text share one gray color; getColor(int) on Resources is
        // deprecated but still works.
        viewItem.xTextColor = viewItem.rightTextColor = getResources().getColor(R.color.color_727272);
        viewItem.isHaveCircle = true;//是否需要小圆点
        viewItem.isCircleHole = false;//是否需要中间的小圆点
        viewItem.circleRadius = 2;//小圆点半径
        viewItem.circleHoleColor = getResources().getColor(R.color.bg_content);//小圆点中心颜色

        LineChartHelper renderer = new LineChartHelper(TrendDetailMonthlyActivity.this, lineChart, viewItem, viewItem.yMinValue);
        renderer.render();
        // The linear mode is set after render, on the already-built renderer.
        renderer.setMode(LineDataSet.Mode.LINEAR);


        XAxis x = lineChart.getXAxis();
        x.setEnabled(false);
        x.disableGridDashedLine();
        x.setDrawGridLines(false);
        x.setGranularity(0);
        x.setGridColor(ContextCompat.getColor(ErrorLogger.getContext(), R.color.transparent_bg_color));
        x.setDrawAxisLine(false);
        x.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Date thisDate = dateTime.minusDays(valueList.size() - (int) value).toDate();
                int thisDay = DateUtils.getDay(thisDate);
                if (thisDay == 1) {
                    int month = DateUtils.getMonth(thisDate);
                    String endOfMonth = "";
                    if (lastLabelDate == null || thisDate.equals(lastLabelDate)) {
                        if (month != startDay) {
                            lastLabelDate = thisDate;
                            endOfMonth = "(" + month;
                        }
                    }
                    return ((TextHelper) null).concat(DateUtils.formatAxisDate(thisDate), endOfMonth);
                } else {
                    return "";
                }
            }
        });


        YAxis y = lineChart.getAxisRight();
        y.setEnabled(false);

        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setHighlightPerDragEnabled(true);

        TrendChartMarkerView markerView = new TrendChartMarkerView(TrendDetailMonthlyActivity.this, R.layout.popup_chart_marker, trendItem.mainBean, lineChart);
        lineChart.setMarkerView(markerView);
        lineChart.setExtraTopOffset(66f);
        lineChart.setExtraBottomOffset(0f);

        // 目标线设置
        lineChart.setRangeBgColorId(R.color.color_ff5330);
        // The range background is set up from 1 up to yMaxValue with alpha 15, but drawing it is
        // turned off on the next line.
        lineChart.setRangeBgAlpha(15);
        lineChart.setDrawRangeBackground(false);
        lineChart.setYRangeStart(1.0F);
        lineChart.setYRangeEnd(viewItem.yMaxValue);
        // Asks for a redraw after the range settings change.
        lineChart.postInvalidate();
        float width = lineChart.getContentRect().width();
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) xAxisDateView.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.topMargin = -DensityUtils.dp2px(15);
        xAxisDateView.setLayoutParams(layoutParams);

        xAxisDateView.setData(trendItem);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
                layoutParams.width = (int) viewPortHandler.contentWidth();
                xAxisDateView.setLayoutParams(layoutParams);
                xAxisDateView.setData(trendItem);

            }
        }, 200);
    }

    /**
     * Sets the title from the trend type, shows the know-more link only for execMin, and runs
     * hideRightImage. It does nothing when trendCommand is -1.
     */
    private void setupTitle() {

        if (trendCommand != -1) {
            TrendTypeEnum typeEnum = TrendTypeEnum.getTrendType(trendCommand);
            setTitle(TrendDisplayUtils.getTitle(this, typeEnum));
            if (typeEnum == TrendTypeEnum.execMin) {
                // 运动时长
                knowMoreText.setVisibility(View.VISIBLE);
            }
            hideRightImage(false);
        }

    }

    /**
     * Hides the title bar's right image when the title layout has one; a null image returns early.
     */
    private void hideRightImage(boolean enable) {
        ImageView view = getTitleLayout().getRightImage();
        if (view == null) return;
        view.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "趋势";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend_detail_monthly;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        requestData();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean useDataBinding() {
        return false;
    }
}
