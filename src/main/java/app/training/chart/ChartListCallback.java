/*
 * Stores the first series of a training in fragment.values, where CalorieChartCallback compares
 * against it. It then queues a ConsumptionDataAction for the fragment's trainId through
 * DeviceHelper.runTask, with a CalorieChartCallback. As a result, the calorie chart is built only
 * after this series is in place.
 */
package app.training.chart;

import com.brirenia.elsadex.rentafen.fragment.TrainingChartLineFragment;

import app.callback.ResultCallback;
import app.device.sync2.ConsumptionDataAction;
import app.device.sync2.HealthSplitCalculator;
import app.clockdial.cloud.DeviceHelper;

import java.util.List;

public class ChartListCallback implements ResultCallback {
    public final TrainingChartLineFragment fragment;

    public ChartListCallback(TrainingChartLineFragment trainingChartLineFragment) {
        this.fragment = trainingChartLineFragment;
    }

    @Override
    public void onResult(Object result) {
        fragment.values = (List<Integer>) result;
        String trainId = fragment.trainId;
        CalorieChartCallback callback = new CalorieChartCallback(this);
        HealthSplitCalculator calculator = HealthSplitCalculator.getInstance();
        DeviceHelper.runTask(HealthSplitCalculator.class,
                new ConsumptionDataAction(calculator, trainId, callback));
    }
}
