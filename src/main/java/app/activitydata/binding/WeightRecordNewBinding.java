/*
 * Holds two buttons, a RecyclerView of records and three day labels as final fields, set once from
 * views the subclass passes in.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WeightRecordNewBinding extends ViewDataBinding {

    // views
    public final android.widget.Button deleteDataButton;
    public final android.widget.Button giveAccountButton;
    public final androidx.recyclerview.widget.RecyclerView weightRecyclerView;
    public final android.widget.TextView dayUnitText;
    public final android.widget.TextView dayValueText;
    public final android.widget.TextView dayTimeText;

    /**
     * The three TextView arguments come last in the order unit, value, time, so the Impl passes
     * slots 2, 1 and 3.
     */
    public WeightRecordNewBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button deleteDataButton, android.widget.Button giveAccountButton, androidx.recyclerview.widget.RecyclerView weightRecyclerView, android.widget.TextView dayUnitText, android.widget.TextView checkWeightDayVa, android.widget.TextView weightDayTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteDataButton = deleteDataButton;
        this.giveAccountButton = giveAccountButton;
        this.weightRecyclerView = weightRecyclerView;
        this.dayUnitText = dayUnitText;
        // Taken from checkWeightDayVa, which WeightRecordNewBindingImpl casts from slot 1, the id
        // of the day value label.
        this.dayValueText = checkWeightDayVa;
        this.dayTimeText = weightDayTime;
    }
}
