/*
 * On click, moves the day fragment's target picker back to the option index stored in
 * selectedTargetIndex, so it reopens on the last chosen step target.
 */
package app.activity.chart;

import android.view.View;

public class ChartTabClickListener implements View.OnClickListener {
    public final StepsDetailDayFragment fragment;

    public ChartTabClickListener(StepsDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StepsDetailDayFragment dayFragment = this.fragment;
        dayFragment.targetPicker.setSelectOptions(dayFragment.selectedTargetIndex);
    }
}
