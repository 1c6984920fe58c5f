/*
 * Holds final references to a WeightLineChart, a plus-minus control, a RelativeLayout and four
 * TextViews, which a subclass fills once through the constructor.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WeightMonthBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.brirenia.elsadex.activitydata.view.WeightLineChart weightChart;
    @NonNull
    public final com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView;
    @NonNull
    public final android.widget.RelativeLayout weightLayout;
    @NonNull
    public final android.widget.TextView weightValue;
    @NonNull
    public final android.widget.TextView weightUnit;
    @NonNull
    public final android.widget.TextView bmiValue;
    @NonNull
    public final android.widget.TextView weightTime;

    /**
     * Fields are filled by argument position. Four TextViews of the same type follow weightLayout,
     * so a caller that swaps two of them gets no compile error, only wrong text in the wrong view.
     */
    public WeightMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brirenia.elsadex.activitydata.view.WeightLineChart weightChart
        , com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView
        , android.widget.RelativeLayout weightLayout
        , android.widget.TextView weightValue
        , android.widget.TextView weightUnit
        , android.widget.TextView bmiValue
        , android.widget.TextView weightTime
        , android.view.View midDividing
    ) {
        // This is the first statement, as Java requires. ViewDataBinding receives the component,
        // root and field count before any view field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.weightChart = weightChart;
        this.plusMinusView = plusMinusView;
        this.weightLayout = weightLayout;
        this.weightValue = weightValue;
        this.weightUnit = weightUnit;
        this.bmiValue = bmiValue;
        this.weightTime = weightTime;
    }
}
