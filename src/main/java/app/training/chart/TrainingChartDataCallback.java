/*
 * Takes a per-minute list of step-rate values and draws it as a cubic line chart in the fragment.
 * A single value is padded into two. Longer lists lose a leading zero, trailing non-positive
 * minutes within the fragment's minute count, and one final zero. The final count goes to
 * fragment.endIndex as the x count.
 */
package app.training.chart;

import android.app.Activity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.fragment.TrainingChartLineFragment;

import app.callback.ResultCallback;
import app.bluetooth.prompt.CommonUtil;
import app.chart.config.LineChartConfigurator;
import app.chart.format.PlainValueFormatter;
import app.chart.model.CircleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrainingChartDataCallback implements ResultCallback {

    public final TrainingChartLineFragment fragment;

    public TrainingChartDataCallback(TrainingChartLineFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(Object obj) {
        List<Integer> list = (List<Integer>) obj;
        // Nothing is drawn when the list is null or the context is an activity that is destroyed
        // or finishing; a context that is not an activity passes.
        if (list != null && (!(fragment.context instanceof Activity) || (!((Activity) fragment.context).isDestroyed() && !((Activity) fragment.context).isFinishing()))) {
            // A single value becomes two halves by integer division: [9] becomes [4, 4].
            if (list.size() == 1) {
                int value = list.get(0);
                int half = value / 2;
                list.set(0, half);
                list.add(half);
            }
            fragment.endIndex = list.size();
            if (fragment.endIndex > 2) {
                int endIndex = fragment.endIndex - 1;
                int totalMinutes = TrainingChartLineFragment.calculateMinuteCount(fragment);
                // Only the last totalMinutes entries are scanned: size 10 with totalMinutes 3
                // checks indexes 9, 8 and 7 and cuts after the last positive one. Otherwise the
                // cut stays at the final index.
                if (totalMinutes > 0 && totalMinutes < fragment.endIndex) {
                    for (int i = fragment.endIndex - 1; i >= 0 && i >= fragment.endIndex - totalMinutes; i--) {
                        if (list.get(i) > 0) {
                            endIndex = i;
                            break;
                        }
                    }
                }
                List<Integer> tmpList = new ArrayList<>();
                for (int i = 0; i <= endIndex && i < fragment.endIndex; i++) {
                    // A zero first entry is dropped, shifting the rest left.
                    if (i == 0 && list.get(i) == 0) {
                        continue;
                    }
                    tmpList.add(list.get(i));
                }
                fragment.endIndex = tmpList.size();
                // tmpList has at least one entry here, because the cut index is at least 1 and
                // only index 0 can be skipped.
                if (tmpList.get(fragment.endIndex - 1) == 0) {
                    tmpList.remove(fragment.endIndex - 1);
                    fragment.endIndex = tmpList.size();
                }
                list = tmpList;
            }
            CircleItem<Integer> circleItem = new CircleItem<>();
            circleItem.xCount = fragment.endIndex;
            circleItem.yCount = 5;
            // Y maximum is 50 for an empty list, 200 when the peak is below 180, and otherwise the
            // helper's result from the peak with 10 and 4.
            circleItem.yMaxValue = list.size() == 0 ? 50 : (Collections.max(list) < 180 ? 200 : CommonUtil.stepSizeFor(Collections.max(list), 10, 4));
            circleItem.yMinValue = 0;
            circleItem.dataList = list;
            circleItem.itemColorId = fragment.context.getResources().getColor(R.color.tab_enable);
            circleItem.isHaveCircle = false;
            circleItem.viewBgColorId = fragment.context.getResources().getColor(R.color.transparent_bg_color);
            circleItem.xTextColor = circleItem.rightTextColor = fragment.context.getResources().getColor(R.color.color_727272);
            fragment.chart = (LineChart) fragment.rootView.findViewById(R.id.chart);
            StringBuilder sb = new StringBuilder("(");
            sb.append(fragment.context.getString(R.string.unit_step_per_min));
            sb.append(")");
            fragment.unitView.setText(sb.toString());
            // The chart is configured with five y steps, a fill drawable and plain value labels;
            // the x axis is then set and a redraw is posted.
            LineChartConfigurator configurator = new LineChartConfigurator(fragment.context, fragment.chart, circleItem, 0);
            configurator.renderChart();
            configurator.refreshDataSets(true, fragment.context.getResources().getColor(R.color.tab_enable), R.drawable.fade_step_per_km);
            configurator.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            configurator.setRightValueFormatter(new PlainValueFormatter());
            fragment.configXAxis();
            fragment.chart.postInvalidate();
        }
    }
}
