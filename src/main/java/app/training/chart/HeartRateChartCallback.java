/*
 * Draws a training session's heart-rate line chart, or hides the fragment when there is nothing to
 * show. Inside a FragmentActivity, a transaction shows or hides the fragment depending on whether
 * the series has entries; in any other context the chart is always drawn. Before drawing, the
 * series is cut to the span between its first and last positive readings and thinned to about 720
 * points. It is then plotted on a fixed 40 to 220 scale.
 */
package app.training.chart;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.fragment.TrainingChartLineFragment;

import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.chart.config.LineChartConfigurator;
import app.chart.format.PlainValueFormatter;
import app.chart.model.CircleItem;
import app.util.AppUtils;

public class HeartRateChartCallback implements ResultCallback {
    public final TrainingChartLineFragment fragment;

    public HeartRateChartCallback(TrainingChartLineFragment trainingChartLineFragment) {
        this.fragment = trainingChartLineFragment;
    }

    @Override
    public void onResult(Object result) {
        List<Integer> values = (List<Integer>) result;
        if (values != null) {
            // Returns early if the activity is destroyed or finishing, so no transaction is
            // committed and no view is touched after teardown.
            if (fragment.context instanceof Activity) {
                boolean _isDestroyed;
                _isDestroyed = ((Activity) fragment.context).isDestroyed();
                if (_isDestroyed || ((Activity) fragment.context).isFinishing()) {
                    return;
                }
            }
            fragment.endIndex = values.size();
            // The else branch is reached only for an empty series inside a FragmentActivity, so
            // its cast always holds.
            if (!(fragment.context instanceof FragmentActivity) || fragment.endIndex > 0) {
                if (fragment.context instanceof FragmentActivity) {
                    FragmentManager fm =
                            ((FragmentActivity) fragment.context).getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.show(fragment);
                    // commitAllowingStateLoss lets the show go through even after the activity has
                    // saved its state, where commit would throw.
                    transaction.commitAllowingStateLoss();
                }

                List<Integer> heartRateValues = new ArrayList<>();
                if (fragment.endIndex >= 2) {
                    int startIndex = -1;
                    for (int index = 0; index < fragment.endIndex; ++index) {
                        if (values.get(index) > 0) {
                            startIndex = index;
                            break;
                        }
                    }
                    int lastIndex = -1;
                    for (int index = fragment.endIndex - 1; index >= 0; --index) {
                        if (values.get(index) > 0) {
                            lastIndex = index;
                            break;
                        }
                    }

                    if (startIndex >= 0 && lastIndex >= 0 && lastIndex < startIndex) {
                        lastIndex = startIndex;
                    }
                    // 抽样，最多保留约720个点
                    int step = (int) Math.ceil((lastIndex - startIndex) / 720.0f);
                    // The step is the span divided by 720, rounded up. A span of 3600 gives step 5
                    // and 721 samples (0, 5, ..., 3600); a span of 1000 gives step 2 and 501
                    // samples. Spans of 720 or less give 1 or 0, and 0 is raised to 1 so the loop
                    // advances.
                    if (step == 0) {
                        step = 1;
                    }
                    int tmpIndex;
                    // If no reading is positive, startIndex stays -1 and the tmpIndex >= 0 test
                    // ends the loop at once, leaving the list empty.
                    for (tmpIndex = startIndex; tmpIndex >= 0 && tmpIndex <= lastIndex; tmpIndex += step) {
                        heartRateValues.add(values.get(tmpIndex));
                    }
                } else {
                    // A series of zero or one point is copied unchanged.
                    heartRateValues.addAll(values);
                }
                // From here on, endIndex holds the sampled point count; it sets the x count and is
                // the value configXAxis sees.
                fragment.endIndex = heartRateValues.size();
                CircleItem<Integer> item = new CircleItem<>();
                item.xCount = fragment.endIndex;
                item.yCount = 4;
                // The y range is fixed at 40 to 220 whatever the readings are, with four
                // intervals, and 40 is also passed to the configurator.
                item.yMaxValue = 220;
                item.yMinValue = 40;
                item.dataList = heartRateValues;
                item.itemColorId = fragment.context.getResources().getColor(com.brirenia.elsadex.theme.R.color.color_ff5330);
                item.xTextColor = item.rightTextColor = fragment.context.getResources().getColor(R.color.color_727272);
                item.isHaveCircle = false;
                item.viewBgColorId = fragment.context.getResources().getColor(com.brirenia.elsadex.theme.R.color.transparent_bg_color);
                fragment.chart = fragment.rootView.findViewById(R.id.chart);

                StringBuilder builder = AppUtils.newBuilderString("(");
                String unit = fragment.context.getString(R.string.unit_per_min);
                fragment.unitView.setText(builder.append(unit).append(")").toString());
                LineChartConfigurator configurator =
                        new LineChartConfigurator(fragment.context, fragment.chart, item, 40);
                configurator.renderChart();
                configurator.refreshDataSets(true, fragment.context.getResources()
                        .getColor(com.brirenia.elsadex.theme.R.color.color_ff5330), R.drawable.fade_heart);

                configurator.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                configurator.setRightValueFormatter(new PlainValueFormatter());
                fragment.configXAxis();
                fragment.chart.postInvalidate();
            } else {
                FragmentManager fm =
                        ((FragmentActivity) fragment.context).getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.hide(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
