/*
 * Any click sets the owning ExerciseDayFragment's target picker to option 2, whichever view was
 * clicked.
 */
package app.activity.chart;

import android.view.View;

public class SwitchClickListener implements View.OnClickListener {
    public final ExerciseDayFragment host;

    public SwitchClickListener(ExerciseDayFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View v) {
        host.targetPicker.setSelectOptions(2);
    }
}
