/*
 * Handles the weight list result for the day fragment. It logs the list, then, if the list is
 * non-null, stores it as the fragment's dataList and redraws through updateWeightList. A null
 * result is only logged.
 */
package app.activity.chart;

import app.callback.ResultCallback;

import java.util.List;

public class WeightDayListCallback implements ResultCallback {

    public final WeightDayFragment fragment;

    public WeightDayListCallback(WeightDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        // The raw cast means a result that is not a List fails here with a ClassCastException.
        List weights = (List) obj;

        app.log.Logger.logObject("WeightDayFragment", weights, false);

        if (weights != null) {
            this.fragment.dataList = weights;
            this.fragment.updateWeightList(weights);
        }
    }

}
