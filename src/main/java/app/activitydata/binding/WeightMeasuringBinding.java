/*
 * Keeps typed references to a layout's unit and value TextViews, set once by the constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WeightMeasuringBinding extends ViewDataBinding {
    public final TextView unitText;
    public final TextView valueText;

    /**
     * The subclass passes the down and up tip texts first, then unit and value; only position
     * decides which view each field gets.
     */
    public WeightMeasuringBinding(Object bindingComponent, View view, int localFieldCount, TextView downTipsText, TextView upTipsText, TextView unitText, TextView valueText) {
        super(bindingComponent, view, localFieldCount);
        this.unitText = unitText;
        this.valueText = valueText;
    }
}
