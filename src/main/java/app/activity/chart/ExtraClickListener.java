/*
 * On click, moves the step fragment's target picker to the fixed option index 9, whatever was
 * chosen before.
 */
package app.activity.chart;

import android.view.View;

public class ExtraClickListener implements View.OnClickListener {
    public final StepsDetailDayFragment owner;

    public ExtraClickListener(StepsDetailDayFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.targetPicker.setSelectOptions(9);
    }
}
