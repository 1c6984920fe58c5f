/*
 * Draws one line chart for a training session, chosen by chartType: going by the titles set, 1 is
 * heart rate, 2 is dynamic consumption and 3 is steps per minute. initArgs stores the session id,
 * type and context. onCreateView inflates the layout and finds the title, unit and content views.
 * setTrainingItem then sets the title and starts the matching query through DeviceHelper.execute,
 * passing a callback built around this fragment. configXAxis labels the axis with the item's start
 * and end times and does nothing until chart is set.
 */
package com.brirenia.elsadex.rentafen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.elsadex.rentafen.R;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.training.chart.ChartListCallback;
import app.training.chart.HeartRateChartCallback;
import app.training.chart.TrainingChartDataCallback;
import com.brirenia.control.ui.BaseFragment;
import app.device.sync2.HealthSplitCalculator;
import app.device.sync2.HeartRateManager;
import app.device.sync2.HeartRateQueryAction;
import app.device.sync2.ConsumptionDataAction;
import app.device.sync2.StepFrequencyQueryAction;
import app.clockdial.cloud.DeviceHelper;

import java.util.List;

public class TrainingChartLineFragment extends BaseFragment {
    public Context context;
    /**
     * 1, 2 and 3 each select a query in setTrainingItem; any other value sets no title and starts
     * no query.
     */
    public int chartType = 0;
    /**
     * The formatter compares each axis value with this by exact equality and gives the matching
     * one the item's end time.
     */
    public int endIndex = 0;
    public LineChart chart;
    public RelativeLayout contentLayout;
    public View rootView;
    public TextView titleView;
    public TextView unitView;
    public String trainId;
    public List<Integer> values;
    public HealthTrainItemBean trainingItem;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    public TrainingChartLineFragment() {
    }

    /**
     * Passes through to initArgs; contentLayout is still null here, so the background step there
     * is skipped.
     */
    public TrainingChartLineFragment(Context context, String trainId, int chartType) {
        initArgs(context, trainId, chartType);
    }

    public void initArgs(Context context, String trainId, int chartType) {
        this.trainId = trainId;
        this.chartType = chartType;
        this.context = context;
        // The background is cleared only if the views already exist, that is, when initArgs runs
        // after onCreateView.
        if (this.chartType == 1) {
            RelativeLayout relativeLayout = this.contentLayout;
            if (relativeLayout != null) {
                relativeLayout.setBackground(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Logger.logInfo("SpeedPerKmFragment onCreateView", false);
        this.rootView = layoutInflater.inflate(R.layout.layout_line_chart, viewGroup, false);
        this.unitView = (TextView) this.rootView.findViewById(R.id.txt_unit);
        this.titleView = (TextView) this.rootView.findViewById(R.id.txt_title);
        this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.layout_content);
        return this.rootView;
    }

    /**
     * Must run after onCreateView, since a non-null item dereferences titleView.
     */
    public void setTrainingItem(HealthTrainItemBean healthTrainItemBean) {
        this.trainingItem = healthTrainItemBean;
        if (healthTrainItemBean != null) {
            Logger.logInfo("TrainingChartFragment setTrainingItem initView", false);
            int type = this.chartType;
            if (type != 1) {
                if (type == 2) {
                    this.titleView.setText(getString(R.string.dynamic_consumption_tittle));
                    // A null or empty trainId leaves just the title, with no data query.
                    if (!TextUtils.isEmpty(this.trainId)) {
                        String trainId = this.trainId;
                        ChartListCallback callback = new ChartListCallback(this);
                        HealthSplitCalculator calculator = HealthSplitCalculator.getInstance();
                        DeviceHelper.execute(HealthSplitCalculator.class, new ConsumptionDataAction(calculator, trainId, callback));
                    }
                } else if (type == 3) {
                    this.titleView.setText(getString(R.string.step_per_min));
                    if (!TextUtils.isEmpty(this.trainId)) {
                        String trainId = this.trainId;
                        TrainingChartDataCallback callback = new TrainingChartDataCallback(this);
                        HealthSplitCalculator calculator = HealthSplitCalculator.getInstance();
                        DeviceHelper.execute(HealthSplitCalculator.class, new StepFrequencyQueryAction(calculator, trainId, callback));
                    }
                }
            } else {
                this.titleView.setText(getString(R.string.heart));
                if (!TextUtils.isEmpty(this.trainId)) {
                    String trainId = this.trainId;
                    HeartRateChartCallback callback = new HeartRateChartCallback(this);
                    HeartRateManager heartRateManager = HeartRateManager.getInstance();
                    DeviceHelper.execute(HeartRateManager.class, new HeartRateQueryAction(heartRateManager, trainId, callback));
                }
            }
        }
        // Runs even when the item is null, so the axis is still configured.
        configXAxis();
    }

    // Minutes between the item's start and end, less its duration, minus one
    public static int calculateMinuteCount(TrainingChartLineFragment fragment) {
        // A null item yields 0 without reading any times. When the end time is missing or not
        // positive, the fallback makes end minus start equal the duration, so the result is 0 /
        // 60000 − 1 = −1.
        HealthTrainItemBean item = fragment.trainingItem;
        // Example: start 10:00:00, end 10:30:00, durations 600. That gives (1,800,000 − 600,000) /
        // 60,000 − 1 = 19. Integer division truncates. A missing or non-positive end time falls
        // back to the start millis plus the duration.
        return item == null ? 0
                : (int) ((StringUtils.isNotEmpty(item.endTime) && StringUtils.toMillis(fragment.trainingItem.endTime) > 0L ? StringUtils.toMillis(fragment.trainingItem.endTime)
                : StringUtils.toMillis(fragment.trainingItem.startTime) + fragment.trainingItem.durations * 1000) - StringUtils.toMillis(fragment.trainingItem.startTime)
                - fragment.trainingItem.durations * 1000) / 60000 - 1;
    }

    public final void configXAxis() {
        if (this.chart == null) {
            return;
        }
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setDrawLabels(true);
        // Forces exactly three evenly spaced labels; the formatter below decides which of them get
        // text.
        xAxis.setLabelCount(3, true);
        xAxis.setAvoidFirstLastClipping(true);
        // Labels are drawn inside the chart area, and clipping avoidance keeps the first and last
        // within it.
        xAxis.setLabelsInsideContent(true);
        // Only the first and last points get a time label
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (TrainingChartLineFragment.this.trainingItem != null) {
                    // Exact float equality: only a label at exactly 1 gets the start time, so an
                    // axis starting elsewhere shows no start label.
                    if (value == 1.0f) {
                        return CommonUtil.formatTimeSimple(CommonUtil.parseTimestamp(TrainingChartLineFragment.this.trainingItem.startTime), TrainingChartLineFragment.this.context);
                    }
                    // endIndex is an int widened to float for this comparison; a label at any
                    // other value gets an empty string.
                    if (value == TrainingChartLineFragment.this.endIndex) {
                        return CommonUtil.formatTimeSimple(CommonUtil.parseTimestamp(TrainingChartLineFragment.this.trainingItem.endTime), TrainingChartLineFragment.this.context);
                    }
                    return "";
                }
                // With no item set yet, every label is blank.
                return "";
            }
        });
    }
}
