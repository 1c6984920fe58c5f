/*
 * Click that moves HourlyActivityDayFragment's targetPicker to option index 6.
 */
package app.activity.chart;

import android.view.View;

public class TabSwitchClickListener implements View.OnClickListener {
    public final HourlyActivityDayFragment owner;

    public TabSwitchClickListener(HourlyActivityDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.targetPicker.setSelectOptions(6);
    }
}
