/*
 * Forwards clicks to WeightDayNewFragment.showWightDialog, passing along the view that was
 * clicked.
 */
package app.activity.chart;

import android.view.View;

public class WeightDialogClickListener implements View.OnClickListener {
    public final WeightDayNewFragment owner;

    public WeightDialogClickListener(WeightDayNewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.showWightDialog(v);
    }
}
