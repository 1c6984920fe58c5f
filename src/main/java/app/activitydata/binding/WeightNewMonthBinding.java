/*
 * Holds final references to two WeightLineCharts, a plus-minus control and nine TextViews, split
 * into weight* and month* groups, which a subclass supplies once through the constructor. The
 * constructor takes fifteen views after the three base arguments and assigns twelve fields by
 * position. No view is read or updated here; callers work with the fields directly.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WeightNewMonthBinding extends androidx.databinding.ViewDataBinding {
    /**
     * chartA and chartB share a type, so only their argument order decides which chart is which.
     */
    @NonNull
    public final com.brirenia.elsadex.activitydata.view.WeightLineChart chartA;
    @NonNull
    public final com.brirenia.elsadex.activitydata.view.WeightLineChart chartB;
    @NonNull
    public final com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView;
    @NonNull
    public final android.widget.TextView weightTime;

    public final android.widget.TextView weightValue;
    @NonNull
    public final android.widget.TextView weightUnit;
    @NonNull
    public final android.widget.TextView bmiValue;
    @NonNull
    public final android.widget.TextView monthValue;
    @NonNull
    public final android.widget.TextView monthUnit;
    @NonNull
    public final android.widget.TextView monthBmi;
    @NonNull
    public final android.widget.TextView monthTime;
    @NonNull
    public final android.widget.TextView monthDivider;

    /**
     * Fields are filled by position. Nine of the fifteen view parameters are TextViews, so a
     * swapped pair at the call site compiles and only shows up as text in the wrong view.
     */
    public WeightNewMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brirenia.elsadex.activitydata.view.WeightLineChart chartA
        , com.brirenia.elsadex.activitydata.view.WeightLineChart chartB
        , com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView
        , android.widget.TextView weightTime
        , android.widget.TextView weightValue
        , android.widget.TextView weightUnit
        , android.widget.TextView bmiValue
        , android.widget.TextView monthValue
        , android.widget.TextView monthUnit
        , android.widget.TextView monthBmi
        , android.widget.TextView monthTime
        , android.widget.TextView monthDivider
        , android.widget.TextView bufferText
        , android.view.View midDividing
    ) {
        // Must come first, as Java requires. ViewDataBinding receives the component, root and
        // field count before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chartA = chartA;
        this.chartB = chartB;
        this.plusMinusView = plusMinusView;
        this.weightTime = weightTime;
        this.weightValue = weightValue;
        this.weightUnit = weightUnit;
        this.bmiValue = bmiValue;
        this.monthValue = monthValue;
        this.monthUnit = monthUnit;
        this.monthBmi = monthBmi;
        this.monthTime = monthTime;
        // bufferText and midDividing are passed in but not kept in any field.
        this.monthDivider = monthDivider;
    }
}
