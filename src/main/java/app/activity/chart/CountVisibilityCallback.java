/*
 * Shows the owner fragment's first layout when the callback's integer result is above zero and
 * hides it (GONE) otherwise; a null or non-Integer result makes the unboxing cast throw.
 */
package app.activity.chart;

import android.view.View;

import app.callback.ResultCallback;

public class CountVisibilityCallback implements ResultCallback {

    private final WeightDayFragment owner;
    public CountVisibilityCallback(WeightDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        int value = (int) data;
        if (value > 0) {
            owner.binding.firstLayout.setVisibility(View.VISIBLE);
        } else {
            owner.binding.firstLayout.setVisibility(View.GONE);
        }

    }
}
