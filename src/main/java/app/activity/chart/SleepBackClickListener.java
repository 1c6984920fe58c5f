/*
 * Handles a back click for the owner tab fragment: an open popup is dismissed first, and only when
 * none is showing does the activity's back press run.
 */
package app.activity.chart;

import android.view.View;

public class SleepBackClickListener implements View.OnClickListener {
    private final WeightTabFragment owner;

    public SleepBackClickListener(WeightTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.popupView.isShow()) {
            owner.popupView.dismiss();
        } else {
            owner.getActivity().onBackPressed();
        }
    }
}
