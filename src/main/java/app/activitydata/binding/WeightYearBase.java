/*
 * Keeps typed references to two WeightLineChart views, a LeftRightPlusMinusView and nine text
 * views of a bound layout, each assigned once in the constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class WeightYearBase extends ViewDataBinding {
    /**
     * weightPbfChart is the first chart parameter and weightChart the second, and both have the
     * same type, so swapping them compiles.
     */
    public final WeightLineChart weightPbfChart;
    public final WeightLineChart weightChart;
    public final LeftRightPlusMinusView yearPicker;
    /**
     * The check and year fields come in unit and value pairs that share the TextView type.
     */
    public final TextView checkPbfUnit;
    public final TextView checkPbfValue;
    public final TextView checkYearUnit;
    public final TextView checkYearValue;
    public final TextView pbfYearValue;
    public final TextView pbfYearUnit;

    public final TextView yearBmi;
    public final TextView yearValue;
    public final TextView yearValueUnit;

    /**
     * For the check pairs the unit comes before the value, but for the pbf year pair the value
     * comes first. Passing every pair value-then-unit would silently swap the check fields.
     */
    public WeightYearBase(Object bindingComponent, View view, int localFieldCount, WeightLineChart weightPbfChart, WeightLineChart weightChart, LeftRightPlusMinusView yearPicker, TextView checkPbfUnit, TextView checkPbfValue, TextView checkYearUnit, TextView checkYearValue, TextView pbfYearValue, TextView pbfYearUnit, TextView weightText, TextView yearBmi, TextView yearValue, TextView yearValueUnit, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.weightPbfChart = weightPbfChart;
        this.weightChart = weightChart;
        this.yearPicker = yearPicker;
        this.checkPbfUnit = checkPbfUnit;
        this.checkPbfValue = checkPbfValue;
        this.checkYearUnit = checkYearUnit;
        this.checkYearValue = checkYearValue;
        this.pbfYearValue = pbfYearValue;
        this.pbfYearUnit = pbfYearUnit;

        this.yearBmi = yearBmi;
        this.yearValue = yearValue;
        this.yearValueUnit = yearValueUnit;
    }
}
