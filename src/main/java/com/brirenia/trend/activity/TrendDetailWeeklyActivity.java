/*
 * Shows the weekly detail screen for a single trend. initView reads a TrendMainBean from the
 * intent extras, binds the views and sets the title. It then asks TrendProvider for the matching
 * TrendItemBean, and the callback passes it to handleItem, which fills the texts and colours.
 * handleItem draws a line chart for silentHeart and a bar chart for every other type. trendType
 * and demoData must be set before setupTitle and loadData run. Both chart builders write to the
 * shared fields valueList, startDay and selectedDate, and their x-axis formatters read these
 * fields back later, each time the chart is redrawn.
 */
package com.brirenia.trend.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.devices.po.trend.TrendTypeEnum;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.control.customview.chart.bean.ChartLineViewItem;
import com.brirenia.control.customview.chart.bean.ChartViewItem;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.datamining.trend.bean.TrendItemBean;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.trend.R;
import com.brirenia.trend.activity.widget.TrendChartMarkerView;
import com.brirenia.trend.adapter.DescriptionAdapter;

import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ViewUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.StringUtils;
import lib.app.common.util.ErrorLogger;
import app.chart.config.BarChartHelper;
import base.app.ui.widget.chart.line.LineChartHelper;
import core.app.data.trend.TrendProvider;
import core.app.trend.helper.TrendDisplayUtils;
import app.callback.ResultCallback;
import lib.data.core.manager.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Registers the activity under this route path so it can be opened through ARouter; onCreate calls
 * inject so that ARouter can fill the activity's fields.
 */
@Route(path = "/TrendAnalyze/TrendDetailWeeklyActivity")
public class TrendDetailWeeklyActivity extends BaseActivity {

    /**
     * Stays at -1 when the intent carries no bean, and setupTitle and loadData then do nothing.
     * Otherwise it holds the command int of the bean's TrendTypeEnum, which is turned back into an
     * enum through TrendTypeEnum.getTrendType.
     */
    private int trendType = -1;
    /**
     * Set from the intent extras. handleItem reads its trendType and isUp() without a null check,
     * but it can only run after loadData, and loadData only runs when this bean was present.
     */
    private TrendMainBean trendMainBean;
    private TextView valueText;
    private ImageView iconImage;
    private TextView unitText;
    private TextView tipsText;
    private TextView dateText;
    private TextView yTipsText;
    private View contentLayout;
    private BarChart barChart;
    /**
     * Width taken from the first element of ChartDataUtils.getScreenSize; it is used only to size
     * tipsText.
     */
    private int screenWidth;
    private TextView historyAvgText;
    private TextView historyUnitText;
    private TextView currentAvgText;
    private TextView currentUnitText;
    private TextView descText;
    private TextView knowMoreText;
    private TextView currentAvgCircleText;
    /**
     * Rebuilt by whichever chart builder runs, and handed to the chart as its data list after any
     * unit scaling.
     */
    private ArrayList<Float> valueList;
    /**
     * Day value of mainBean.startTime. The x-axis formatters compare each labelled date against it
     * so that the start day never gets the bracketed label.
     */
    private int startDay;
    private boolean demoData;
    /**
     * The first 7-step x-axis date that gets the "(" label suffix. It is kept across formatter
     * calls so that the same date keeps the suffix on every redraw.
     */
    private Date selectedDate;
    private TextView sleepDayTimeMinuteUnit;
    private TextView sleepTimeMinuteValue;
    private TextView pastMinuteValue;
    private TextView pastMinuteUnit;
    private TextView currentMinuteValue;
    private TextView currentMinuteUnit;
    private RecyclerView descList;
    private LineChart lineChart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend_detail_weekly;
    }

    @Override
    public boolean useDataBinding() {
        return false;
    }

    /**
     * The order matters: ARouter injection runs first, then initView looks up knowMoreText, which
     * setupClickListener needs before it can attach its listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        setupClickListener();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        // The bean may be missing from the extras. In that case trendType stays -1 and the screen
        // shows only its layout defaults.
        trendMainBean = extras.getParcelable("intent_extra");
        if (trendMainBean != null) {
            trendType = trendMainBean.trendType.getCommand();
            demoData = trendMainBean.isDemoData;
        }

        valueText = findViewById(R.id.tv_trend_detail_weekly_value);
        iconImage = findViewById(R.id.iv_trend_detail_weekly);
        unitText = findViewById(R.id.tv_trend_detail_weekly_unit);
        tipsText = findViewById(R.id.tv_trend_detail_weekly_tips);
        dateText = findViewById(R.id.tv_trend_detail_weekly_date);
        yTipsText = findViewById(R.id.tv_trend_detail_weekly_y_tips);

        historyAvgText = findViewById(R.id.tv_train_detail_weekly_history_avg);
        historyUnitText = findViewById(R.id.tv_train_detail_weekly_history_unit);
        currentAvgText = findViewById(R.id.tv_train_detail_weekly_current_avg);
        currentUnitText = findViewById(R.id.tv_train_detail_weekly_current_unit);
        descText = findViewById(R.id.tv_train_detail_weekly_desc);
        sleepDayTimeMinuteUnit = findViewById(R.id.tv_fg_sleep_day_time_minute_unit);
        sleepTimeMinuteValue = findViewById(R.id.card_sleep_time_minute_value);
        pastMinuteValue = findViewById(R.id.past_minute_value);
        pastMinuteUnit = findViewById(R.id.past_minute_unit);
        currentMinuteValue = findViewById(R.id.current_minute_value);
        currentMinuteUnit = findViewById(R.id.current_minute_unit);

        descList = findViewById(R.id.rl_fun_desc_list);

        // The numeric value views get the font from ViewUtils.applyFont; the unit and text views
        // keep the layout font.
        ViewUtils.applyFont(this, sleepTimeMinuteValue);
        ViewUtils.applyFont(this, currentMinuteValue);
        ViewUtils.applyFont(this, pastMinuteValue);
        ViewUtils.applyFont(this, valueText);

        ViewUtils.applyFont(this, historyAvgText);
        ViewUtils.applyFont(this, currentAvgText);
        knowMoreText=findViewById(R.id.tv_train_detail_weekly_know_more);

        contentLayout = findViewById(R.id.ll_train_detail_weekly);
        currentAvgCircleText = findViewById(R.id.tv_train_detail_weekly_current_avg_circle);
        // setupTitle needs trendType and knowMoreText, both set above. loadData comes after every
        // findViewById because its callback writes to these views.
        setupTitle();
        loadData();

        // limit the tips width to the screen width
        screenWidth = ChartDataUtils.getScreenSize(this)[0];
        // Skips the resize when the reported width is 0 or less. For example, a 1080 px screen at
        // density 3 gives 1080 - 276 = 804 px for the tips text.
        if (screenWidth > 0) {
            tipsText.getLayoutParams().width = screenWidth - DensityUtils.dp2px(92f);
        }
    }

    private void setupClickListener() {
        // Opens the exercise function intro route with a right-in, left-out slide. The link is
        // only made visible for execMin in setupTitle.
        knowMoreText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                ARouter.getInstance().build("/activitydata/ExerciseFunctionIntroActivity")
                        .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
                        .navigation(TrendDetailWeeklyActivity.this);

            }
        });
    }

    /**
     * With no trend type nothing happens, so the title, the know-more link and the right title
     * image keep their layout state. Otherwise the title comes from TrendDisplayUtils, and only
     * execMin turns the know-more link visible.
     */
    private void setupTitle() {
        if (trendType != -1) {
            TrendTypeEnum trendTypeEnum = TrendTypeEnum.getTrendType(trendType);
            setTitle(TrendDisplayUtils.getTitle(this, trendTypeEnum));

            if (trendTypeEnum == TrendTypeEnum.execMin) {
                knowMoreText.setVisibility(View.VISIBLE);
            }

            hideRightImage(false);
        }
    }

    /**
     * Looks up the title bar's right image and hides it when one exists, whatever argument is
     * passed. A layout without a right image is left alone.
     */
    private void hideRightImage(boolean isDeleteIcon) {
        ImageView rightImage = getTitleLayout().getRightImage();
        if (rightImage == null) {
            return;
        }
        rightImage.setVisibility(View.GONE);
    }

    /**
     * Skipped when no bean was passed. The result arrives through ResultCallback and goes straight
     * to handleItem, which ignores a null item.
     */
    private void loadData() {
        if (trendType != -1) {
            TrendProvider.loadTrendItem(demoData,
                    TrendTypeEnum.getTrendType(trendType), new ResultCallback<TrendItemBean>() {
                        @Override
                        public void onResult(TrendItemBean value) {
                            handleItem(value);
                        }
                    });
        }
    }

    private void handleItem(TrendItemBean item) {
        if (item == null) {
            return;
        }

        // The same colour is applied to the main value, its unit, the current average and the
        // circle behind it, so all of them match the trend.
        int color = TrendDisplayUtils.getTrendColor(this, item.mainBean);

        valueText.setText(TrendDisplayUtils.formatValue(item.mainBean, item.mainBean.currentValue));
        valueText.setTextColor(color);
        iconImage.setImageResource(TrendDisplayUtils.getIconRes(item.mainBean));
        unitText.setText(TrendDisplayUtils.getUnitText(this, item.mainBean));
        unitText.setTextColor(color);
        tipsText.setText(TrendDisplayUtils.getTipsText(this, item.mainBean));

        // The date range is hidden if either time string is empty or parses to 0. Otherwise both
        // are read as epoch milliseconds and shown as "start - end".
        if (StringUtils.isEmpty(item.mainBean.realStartTime)
                || StringUtils.isEmpty(item.mainBean.realEndTime)
                || StringUtils.parseLong(item.mainBean.realStartTime) == 0
                || StringUtils.parseLong(item.mainBean.realEndTime) == 0) {
            dateText.setVisibility(View.GONE);
        } else {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(DateUtils.formatDate(new Date(StringUtils.toLong(item.mainBean.realStartTime)))
                    + " - " + DateUtils.formatDate(new Date(StringUtils.toLong(item.mainBean.realEndTime))));
        }
        yTipsText.setText(TrendDisplayUtils.getYTipsText(this, item.mainBean));
        historyAvgText.setText(TrendDisplayUtils.formatValue(item.mainBean, item.mainBean.avgValue));
        historyUnitText.setText(TrendDisplayUtils.getUnitText(this, item.mainBean));
        currentAvgText.setText(TrendDisplayUtils.formatValue(item.mainBean, item.mainBean.currentValue));

        currentAvgText.setTextColor(color);
        currentUnitText.setText(TrendDisplayUtils.getUnitText(this, item.mainBean));
        currentUnitText.setTextColor(color);
        descText.setText(TrendDisplayUtils.getDescText(this, item.mainBean));

        // The cast requires the circle's background to be a GradientDrawable, and setColor
        // recolours that drawable in place.
        GradientDrawable background = (GradientDrawable) currentAvgCircleText.getBackground();
        background.setColor(color);

        // A NOT_UNLOCK trend hides the whole content block. The charts are still built below and
        // use the locked colours.
        if (item.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }

        // The choice uses the intent bean's type, not item.mainBean. The unused chart is made
        // INVISIBLE rather than GONE, so both views keep their layout space.
        if (trendMainBean.trendType == TrendTypeEnum.silentHeart){
            findViewById(R.id.bc_train_detail_weekly).setVisibility(View.INVISIBLE);
            findViewById(R.id.bc_train_detail_weekly_line).setVisibility(View.VISIBLE);
            setupLineChart(item);
        }else{
            findViewById(R.id.bc_train_detail_weekly).setVisibility(View.VISIBLE);
            findViewById(R.id.bc_train_detail_weekly_line).setVisibility(View.INVISIBLE);
            setupBarChart(item);
        }

        // hideRightImage hides the right image whatever this flag is.
        boolean isEUnit = trendMainBean.isUp() && !trendMainBean.isDemoData;
        hideRightImage(isEUnit);

        // For sleep, the y-axis tip is replaced by minute views. The current value and the history
        // average are each formatted with TrendDisplayUtils.formatMinute.
        if (item.mainBean.trendType == TrendTypeEnum.sleep) {
            yTipsText.setVisibility(View.GONE);
            sleepDayTimeMinuteUnit.setVisibility(View.VISIBLE);
            sleepTimeMinuteValue.setVisibility(View.VISIBLE);
            pastMinuteValue.setVisibility(View.VISIBLE);
            pastMinuteUnit.setVisibility(View.VISIBLE);
            currentMinuteValue.setVisibility(View.VISIBLE);
            currentMinuteUnit.setVisibility(View.VISIBLE);
            sleepTimeMinuteValue.setText(TrendDisplayUtils.formatMinute(item.mainBean, item.mainBean.currentValue));
            pastMinuteValue.setText(TrendDisplayUtils.formatMinute(item.mainBean, item.mainBean.avgValue));
            currentMinuteValue.setText(TrendDisplayUtils.formatMinute(item.mainBean, item.mainBean.currentValue));

            // A current value of 0 or less hides the large value, its unit and the current minute
            // views, and the current average then reads "0" with the minute unit. For example, a
            // night with no recorded sleep shows "0" and the minute label.
            if (item.mainBean.currentValue <= 0) {
                valueText.setVisibility(View.GONE);
                unitText.setVisibility(View.GONE);
                currentMinuteValue.setVisibility(View.GONE);
                currentMinuteUnit.setVisibility(View.GONE);
                currentAvgText.setText("0");
                currentUnitText.setText(getString(R.string.minute));
            }
            // Only the past minute views are hidden for a zero or negative average; the history
            // average text set above stays as it is.
            if (item.mainBean.avgValue <= 0) {
                pastMinuteValue.setVisibility(View.GONE);
                pastMinuteUnit.setVisibility(View.GONE);
            }

            // The description list appears only for sleep, with a fresh DescriptionAdapter and a
            // vertical LinearLayoutManager.
            descList.setVisibility(View.VISIBLE);
            descList.setAdapter(new DescriptionAdapter(this));
            descList.setLayoutManager(new LinearLayoutManager(this));

        } else {
            // Other types hide only these two minute views. The past and current minute views keep
            // whatever visibility the layout gives them.
            sleepDayTimeMinuteUnit.setVisibility(View.GONE);
            sleepTimeMinuteValue.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without touching the chart when the item or its list is empty, so Collections.max
     * below always gets at least one value. Each chart point is the avgValue of one list entry, in
     * list order.
     */
    private void setupLineChart(TrendItemBean item) {
        if (item == null || ListUtils.isEmpty(item.itemList)) {
            return;
        }
        lineChart = findViewById(R.id.bc_train_detail_weekly_line);
        valueList = new ArrayList<>();
        for (int i = 0; i < item.itemList.size(); i++) {
            float amountValue = item.itemList.get(i).avgValue;
            amountValue = amountValue/1f;
            valueList.add(amountValue);
        }

        // convert kg to lb for the imperial weight unit
        UnitBean unit = AppSettings.getUnitBean();
        // Only weight with unit setting 1 is scaled, so 70 kg becomes about 154.3. The
        // average-line fractions below use the bean's unscaled averages.
        if (item.mainBean.trendType == TrendTypeEnum.weight && unit.weight == 1) {
            ChartDataUtils.scaleValues(valueList, 2.2046244f, 1);
        }
        // Clears the previous data before this chart is redrawn for the new item.
        lineChart.clear();

        ChartLineViewItem<Float> chartViewItem = new ChartLineViewItem<>();
        chartViewItem.type = 2;
        chartViewItem.xCount = valueList.size();
        // As used here, the three returned ints are the y label count, the y maximum and the y
        // minimum.
        int[] yValue = TrendDisplayUtils.getYAxisConfig(item, valueList);
        chartViewItem.yCount = yValue[0];
        float maxYValue = (float) yValue[1];
        if (trendMainBean.trendType == TrendTypeEnum.silentHeart) {
            // round the y-axis maximum up in steps of 3 above 40, capped at 220
            float dataMaxValue = Collections.max(valueList);
            // Example: a data maximum of 120 becomes 132, 92 / 3 rounds up to 31, and the top is
            // 40 + 93 = 133. A maximum of 210 gives 232, which is capped to 220. A maximum of 30
            // gives 33 and ceil(-7 / 3) = -2, so the top is 34, and the average fractions below
            // become 0.
            dataMaxValue = dataMaxValue * 1.1f;
            float maxYValue_ = dataMaxValue - 40;
            int maxYValueH = (int) Math.ceil(maxYValue_ / 3f);
            maxYValueH = 40 + maxYValueH * 3;
            chartViewItem.yMaxValue = maxYValueH > 220 ? 220 : maxYValueH;
            chartViewItem.yMinValue = 40;
            // The average lines are placed as a fraction of the span from 40 to yMaxValue. For
            // example, an average of 70 with a maximum of 100 gives (70 - 40) / 60 = 0.5. When the
            // maximum is 40 or less, the fraction is 0, so there is no division.
            chartViewItem.drawHistoryAvgLineValue = chartViewItem.yMaxValue <= 40 ? 0 : ((item.mainBean.avgValue - 40) / (1f * (chartViewItem.yMaxValue - 40)));
            chartViewItem.drawCurrentAvgLineValue = chartViewItem.yMaxValue <= 40 ? 0 : ((item.mainBean.currentValue - 40) / (1f * (chartViewItem.yMaxValue - 40)));
        } else {
            // The fractions run from yMinValue to the maximum. For example, an average of 60 with
            // a minimum of 40 and a maximum of 80 gives 20 / 40 = 0.5; a maximum of 0 or less
            // gives 0.
            chartViewItem.yMaxValue = (int) maxYValue;
            chartViewItem.yMinValue = yValue[2];
            chartViewItem.drawHistoryAvgLineValue = maxYValue <= 0 ? 0 : ((item.mainBean.avgValue - chartViewItem.yMinValue) / (1f * (maxYValue - chartViewItem.yMinValue)));
            chartViewItem.drawCurrentAvgLineValue = maxYValue <= 0 ? 0 : ((item.mainBean.currentValue - chartViewItem.yMinValue) / (1f * (maxYValue - chartViewItem.yMinValue)));
        }

        // The chart item holds a reference to valueList itself, not a copy.
        chartViewItem.dataList = valueList;
        // A locked trend draws both the main and the second colour in its locked colour. An
        // unlocked trend uses its own colour with grey as the second colour.
        chartViewItem.itemColorId = item.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ? TrendDisplayUtils.getLockedColorId(item.mainBean) : TrendDisplayUtils.getColorId(item.mainBean);
        chartViewItem.itemSecondColorId = item.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ? TrendDisplayUtils.getLockedColorId(item.mainBean) : R.color.color_666666;
        chartViewItem.highlightEnabled = true;
        chartViewItem.extraList = (List) item.itemList;
        chartViewItem.drawCurrentAvgLine = true;
        chartViewItem.drawHistoryAvgLine = true;
        chartViewItem.historyAvgLineColor = ContextCompat.getColor(this, R.color.color_666666);
        chartViewItem.justDrawAboveMinY = true;
        chartViewItem.xTextColor = chartViewItem.rightTextColor=getResources().getColor(R.color.color_727272);
        chartViewItem.isHaveCircle = true;
        chartViewItem.isCircleHole = false;
        chartViewItem.circleRadius = 2;
        chartViewItem.circleHoleColor = getResources().getColor(R.color.bg_content);

        // The helper receives yMinValue separately, so for silentHeart it gets the fixed floor of
        // 40.
        LineChartHelper lineChartHelper = new LineChartHelper(this, lineChart, chartViewItem, chartViewItem.yMinValue);
        lineChartHelper.draw();
        lineChartHelper.setLineMode(LineDataSet.Mode.LINEAR);

        // x axis
        DateTime updateTimeDay = new DateTime(Long.parseLong(item.mainBean.updateTime));
        Date startTime_ = new Date(Long.parseLong(item.mainBean.startTime));
        startDay = DateUtils.getDayValue(startTime_);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1);
        xAxis.setAxisLineColor(ContextCompat.getColor(ErrorLogger.getContext(), R.color.divider_color));
        // label every 7th entry, the first one with the start date
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String formattedValue = "";
                int formatValue = (int) value;
                float last = formatValue % 7;
                if (last == 0) {
                    DateTime paddingTime = updateTimeDay.minusDays(item.itemList.size() - formatValue);
                    Date temp = paddingTime.toDate();
                    int currentDay = DateUtils.getDayValue(temp);
                    // The first multiple-of-7 date that is not on startDay becomes selectedDate
                    // and gets the formatDateLabel suffix after "(". Later calls add the suffix
                    // only for that same date, and every other date gets the plain axis date.
                    if ((selectedDate == null || temp.equals(selectedDate)) && currentDay != startDay) {
                        selectedDate = temp;
                        formattedValue += "(" + DateUtils.formatDateLabel(selectedDate, false, false);
                        String xWeek = selectedDate != null ? DateUtils.formatAxisDate(selectedDate) : DateUtils.formatAxisDate(paddingTime.toDate());
                        return xWeek + formattedValue;
                    } else {
                        String xDay = DateUtils.formatAxisDate(temp);

                        return xDay + formattedValue;
                    }
                } else if (formatValue == 1) {
                    long updateTimeLong = Long.parseLong(item.mainBean.startTime);
                    Date updateTime = new Date(updateTimeLong);
                    String xDay = DateUtils.formatAxisDate(updateTime);
                    return xDay + formattedValue;
                }
                return formattedValue;
            }
        });

        lineChart.setExtraRightOffset(2);

        // y axis
        YAxis yAxis = lineChart.getAxisRight();
        yAxis.enableGridDashedLine(DensityUtils.dp2px(2), DensityUtils.dp2px(2), 0);
        yAxis.setLabelCount(chartViewItem.yCount + 1, true);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return StringUtils.formatInt((int) value);
            }
        });
        yAxis.setEnabled(false);

        // The range background colour and alpha are set while setDrawRangeBackground is false. The
        // range spans 1 up to the computed y maximum.
        lineChart.setRangeBgColorId(R.color.color_ff5330);
        lineChart.setRangeBgAlpha(15);
        lineChart.setDrawRangeBackground(false);
        lineChart.setYRangeStart(1f);
        lineChart.setYRangeEnd(chartViewItem.yMaxValue);
        lineChart.postInvalidate();

        // Tapping or dragging highlights an entry, and the highlighted entry is shown in the
        // TrendChartMarkerView built from the main bean.
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setHighlightPerDragEnabled(true);
        TrendChartMarkerView mv = new TrendChartMarkerView(this, R.layout.popup_chart_marker, item.mainBean, lineChart);
        lineChart.setMarkerView(mv);
        lineChart.setExtraTopOffset(66);
        lineChart.setExtraRightOffset(2);

    }

    /**
     * Same flow as setupLineChart, except for the average lines. Here they are plain ratios to the
     * y maximum, without subtracting the minimum, and the averages are scaled by the same factor
     * as the bars.
     */
    private void setupBarChart(final TrendItemBean item) {
        if (item == null || ListUtils.isEmpty(item.itemList)) {
            return;
        }
        barChart = findViewById(R.id.bc_train_detail_weekly);
        valueList = new ArrayList<>();
        for (int i = 0; i < item.itemList.size(); i++) {
            float amountValue = item.itemList.get(i).avgValue;
            amountValue = amountValue / 1f;
            valueList.add(amountValue);
        }

        // convert kg to lb for the imperial weight unit
        UnitBean unit = AppSettings.getUnitBean();
        // Stays 1 unless the weight values were converted. It keeps the average lines in the same
        // unit as the bars.
        float avgScale = 1f;
        if (item.mainBean.trendType == TrendTypeEnum.weight && unit.weight == 1) {
            ChartDataUtils.scaleValues(valueList, 2.2046244f, 1);
            avgScale = 2.2046244f;
        }

        barChart.clear();
        ChartViewItem<Float> chartViewItem = new ChartViewItem<>();
        chartViewItem.type = 2;
        chartViewItem.xCount = valueList.size();
        int[] yValueArray = TrendDisplayUtils.getYAxisConfig(item, valueList);
        chartViewItem.yCount = yValueArray[0];
        float maxYValue = (float) yValueArray[1];
        chartViewItem.yMaxValue = (int) maxYValue;
        chartViewItem.yMinValue = yValueArray[2];
        chartViewItem.dataList = valueList;
        chartViewItem.itemColorId = item.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ? TrendDisplayUtils.getLockedColorId(item.mainBean) : TrendDisplayUtils.getColorId(item.mainBean);
        chartViewItem.itemSecondColorId = item.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK ? TrendDisplayUtils.getLockedColorId(item.mainBean) : R.color.color_666666;
        chartViewItem.highlightEnabled = true;
        chartViewItem.extraList = (List) item.itemList;
        chartViewItem.drawCurrentAvgLine = true;
        chartViewItem.drawHistoryAvgLine = true;
        chartViewItem.historyAvgLineColor = ContextCompat.getColor(this, R.color.color_666666);
        // Example: a 70 kg average shown in pounds is 70 * 2.2046244 ≈ 154.3, and with a y maximum
        // of 200 the line sits at about 0.77 of the height. A maximum of 0 or less puts the line
        // at 0.
        chartViewItem.drawHistoryAvgLineValue = maxYValue <= 0 ? 0 : (item.mainBean.avgValue * avgScale / (maxYValue * 1f));
        chartViewItem.drawCurrentAvgLineValue = maxYValue <= 0 ? 0 : (item.mainBean.currentValue * avgScale / (maxYValue * 1f));

        BarChartHelper helper = new BarChartHelper(this, barChart, chartViewItem);
        // The bar width is set before draw() so that the drawn bars use it.
        helper.setBarWidth(0.2f);
        helper.draw();

        // x axis
        DateTime updateTimeDay = new DateTime(Long.parseLong(item.mainBean.updateTime));
        Date startTime_ = new Date(Long.parseLong(item.mainBean.startTime));
        startDay = DateUtils.getDayValue(startTime_);
        XAxis xAxis = barChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1);
        xAxis.setAxisLineColor(ContextCompat.getColor(ErrorLogger.getContext(), R.color.divider_color));
        // label every 7th entry, the first one with the start date
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String formattedValue = "";
                int formatValue = (int) value;
                float last = formatValue % 7;
                if (last == 0) {
                    DateTime paddingTime = updateTimeDay.minusDays(item.itemList.size() - formatValue);
                    Date temp = paddingTime.toDate();
                    int currentDay = DateUtils.getDayValue(temp);
                    if ((selectedDate == null || temp.equals(selectedDate)) && currentDay != startDay) {
                        selectedDate = temp;
                        formattedValue += "(" + DateUtils.formatDateLabel(selectedDate, false, false);
                        String xWeek = selectedDate != null ? DateUtils.formatAxisDate(selectedDate) : DateUtils.formatAxisDate(paddingTime.toDate());
                        return xWeek + formattedValue;
                    } else {
                        String xDay = DateUtils.formatAxisDate(temp);
                        return xDay + formattedValue;
                    }
                } else if (formatValue == 1) {
                    long updateTimeLong = Long.parseLong(item.mainBean.startTime);
                    Date updateTime = new Date(updateTimeLong);
                    String xDay = DateUtils.formatAxisDate(updateTime);
                    return xDay + formattedValue;
                }
                return formattedValue;
            }
        });

        barChart.setExtraRightOffset(2);

        // y axis
        YAxis yAxis = barChart.getAxisRight();
        yAxis.enableGridDashedLine(DensityUtils.dp2px(2), DensityUtils.dp2px(2), 0);
        yAxis.setLabelCount(chartViewItem.yCount + 1, true);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return StringUtils.formatInt((int) value);
            }
        });
        yAxis.setEnabled(false);

        // Tap and drag highlighting shows the marker. The larger top offset keeps space above the
        // bars.
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(true);
        TrendChartMarkerView mv = new TrendChartMarkerView(this, R.layout.popup_chart_marker, item.mainBean, barChart);
        barChart.setMarkerView(mv);
        barChart.setExtraTopOffset(66);
    }

    /**
     * Returns one fixed escaped string whatever the trend type.
     */
    @Override
    public String getPageName() {
        return "\u8d8b\u52bf";
    }
}
