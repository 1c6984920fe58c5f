/*
 * Draws a training session's calorie line chart on a TrainingChartLineFragment once the calorie
 * series arrives, after ChartListCallback has stored an earlier series in fragment.values. It pads
 * a series that is too short and trims trailing entries using that stored series and the
 * fragment's minute count. It then builds a CircleItem and passes it to LineChartConfigurator. The
 * kept point count is written to fragment.endIndex before configXAxis runs.
 */
package app.training.chart;

import android.app.Activity;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.fragment.TrainingChartLineFragment;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.chart.config.LineChartConfigurator;
import app.chart.format.PlainValueFormatter;
import app.chart.model.CircleItem;
import app.util.AppUtils;

public class CalorieChartCallback implements ResultCallback {
    public final ChartListCallback owner;

    public CalorieChartCallback(ChartListCallback chartListCallback) {
        this.owner = chartListCallback;
    }

    @Override
    public void onResult(Object result) {
        List<Integer> values = (List<Integer>) result;
        if (values != null) {
            // A result can arrive after the host activity is destroyed or finishing; returning
            // here keeps the code away from its views and resources.
            if (owner.fragment.context instanceof Activity) {
                boolean _isDestroyed;
                _isDestroyed = ((Activity) owner.fragment.context).isDestroyed();
                if (_isDestroyed || ((Activity) owner.fragment.context).isFinishing()) {
                    return;
                }
            }
            // Collections.max below needs at least one element, so an empty series becomes [0]. A
            // single value is split in half to give the line two points, so [9] becomes [4, 4] by
            // integer division.
            if (values.size() == 0) {
                values.add(0);
            } else if (values.size() == 1) {
                int data = values.get(0) / 2;
                values.set(0, data);
                values.add(data);
            }
            owner.fragment.endIndex = values.size();
            int start = owner.fragment.endIndex - 1;
            int end = -1;
            // Both searches run only for series longer than two. start becomes the last index with
            // positive calories, or stays at the last index if none are positive. end becomes the
            // last positive index of fragment.values, but only when that list has the same length.
            if (owner.fragment.endIndex > 2) {
                if (owner.fragment.values != null && owner.fragment.values.size() == owner.fragment.endIndex) {
                    for (int index = owner.fragment.endIndex - 1; index >= 0; --index) {
                        if (owner.fragment.values.get(index) > 0) {
                            end = index;
                            break;
                        }
                    }
                }
                for (int index = owner.fragment.endIndex - 1; index >= 0; --index) {
                    if (values.get(index) > 0) {
                        start = index;
                        break;
                    }
                }
            }
            int minutes = TrainingChartLineFragment.calculateMinuteCount(owner.fragment);
            // Caps the trailing entries cut at minutes. For endIndex 100, start 20 and minutes 30,
            // 100 - 20 = 80 > 30, so start moves to 70.
            if (minutes > 0 && minutes < owner.fragment.endIndex && owner.fragment.endIndex - start > minutes) {
                start = owner.fragment.endIndex - minutes;
            }

            // When both series stop being positive at the same index, the trim is dropped and the
            // whole series is kept.
            if (minutes > 0 && end == start) {
                start = owner.fragment.endIndex - 1;
            }

            List<Integer> caloriesValues = new ArrayList<>();
            // Indices 0..start are copied inclusively, so start 70 keeps 71 points.
            for (int index = 0; index <= start && index < owner.fragment.endIndex; ++index) {
                caloriesValues.add(values.get(index));
            }
            owner.fragment.endIndex = caloriesValues.size();
            CircleItem<Integer> caloriesItem = new CircleItem<>();
            caloriesItem.xCount = owner.fragment.endIndex;
            caloriesItem.yCount = 4;
            // The y axis runs from 0 to a maximum derived from the largest kept value, in four
            // intervals.
            caloriesItem.yMaxValue = CommonUtil.axisMaxFor(Collections.max(caloriesValues), 1);
            caloriesItem.yMinValue = 0;
            caloriesItem.dataList = caloriesValues;
            caloriesItem.itemColorId = owner.fragment.context.getResources().getColor(R.color.color_FB6D22);
            caloriesItem.isHaveCircle = false;
            caloriesItem.viewBgColorId = owner.fragment.context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);
            caloriesItem.xTextColor = caloriesItem.rightTextColor = owner.fragment.context.getResources().getColor(R.color.color_727272);
            // The chart view is looked up before the configurator is built, because the
            // configurator's constructor takes fragment.chart.
            owner.fragment.chart = owner.fragment.rootView.findViewById(R.id.chart);
            StringBuilder builder = AppUtils.newBuilderString("(");
            String unit = owner.fragment.context.getString(R.string.thousand_cal_unit);
            owner.fragment.unitView.setText(builder.append(unit).append(")").toString());
            LineChartConfigurator configurator = new LineChartConfigurator(owner.fragment.context,
                    owner.fragment.chart,
                    caloriesItem, 0);
            configurator.renderChart();
            configurator.refreshDataSets(true, owner.fragment.context.getResources().getColor(R.color.color_FB6D22), R.drawable.fade_calorie);
            configurator.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            configurator.setRightValueFormatter(new PlainValueFormatter());
            owner.fragment.configXAxis();
            owner.fragment.chart.postInvalidate();
        }
    }
}
