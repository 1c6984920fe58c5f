/*
 * Holds the weekly weight layout's views as final fields: two WeightLineChart views, a
 * LeftRightPlusMinusView, and value, unit and bmiText views, each assigned once from a subclass's
 * constructor arguments.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class WeightWeekNewBinding extends ViewDataBinding {

    public final WeightLineChart weightLineChart;

    public final WeightLineChart pbfLineChart;

    public final LeftRightPlusMinusView plusMinusView;

    public final TextView pbfCheckValueText;

    public final TextView pbfCheckUnitText;

    public final TextView weightCheckUnitText;

    public final TextView weightCheckValueText;

    public final TextView pbfValueText;

    public final TextView pbfUnitText;

    public final TextView bmiText;

    public final TextView weightValueText;

    public final TextView weightUnitText;


    /**
     * Each field takes the parameter of the same name, so position alone decides the result.
     * FragmentWeightWeekNewBinding's first view argument becomes weightLineChart and its fourth
     * becomes pbfCheckValueText, whatever view id those slots came from. The views are already
     * cast by the caller, so a wrong type fails there rather than here.
     */
    public WeightWeekNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WeightLineChart weightLineChart
        , WeightLineChart pbfLineChart
        , LeftRightPlusMinusView plusMinusView
        , TextView pbfCheckValueText
        , TextView pbfCheckUnitText
        , TextView weightCheckUnitText
        , TextView weightCheckValueText
        , TextView pbfValueText
        , TextView pbfUnitText
        , TextView weightText
        , TextView bmiText
        , TextView weightValueText
        , TextView weightUnitText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weightLineChart = weightLineChart;
        this.pbfLineChart = pbfLineChart;
        this.plusMinusView = plusMinusView;
        this.pbfCheckValueText = pbfCheckValueText;
        this.pbfCheckUnitText = pbfCheckUnitText;
        this.weightCheckUnitText = weightCheckUnitText;
        this.weightCheckValueText = weightCheckValueText;
        this.pbfValueText = pbfValueText;
        this.pbfUnitText = pbfUnitText;
        this.bmiText = bmiText;
        this.weightValueText = weightValueText;
        this.weightUnitText = weightUnitText;
    }

}
