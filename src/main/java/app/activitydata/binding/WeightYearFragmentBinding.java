/*
 * Holds the yearly weight layout's views: a WeightLineChart, a LeftRightPlusMinusView, a
 * RelativeLayout row, and value, unit and bmiText views. Each is kept in a final field set once by
 * the constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class WeightYearFragmentBinding extends ViewDataBinding {

    public final WeightLineChart yearChart;

    public final LeftRightPlusMinusView plusMinusView;

    public final RelativeLayout weekRow;

    public final TextView weightCheckUnitText;

    public final TextView weightCheckValueText;

    public final TextView bmiText;

    public final TextView weightValueText;


    /**
     * Called by FragmentWeightYearBinding with views already cast. weightCheckUnitText comes
     * before weightCheckValueText here, so that caller passes bindings[3] and then bindings[2].
     */
    public WeightYearFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WeightLineChart yearChart
        , LeftRightPlusMinusView plusMinusView
        , RelativeLayout weekRow
        , TextView weightCheckUnitText
        , TextView weightCheckValueText
        , TextView bmiText
        , TextView weightValueText
        , View midDividingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yearChart = yearChart;
        this.plusMinusView = plusMinusView;
        this.weekRow = weekRow;
        this.weightCheckUnitText = weightCheckUnitText;
        this.weightCheckValueText = weightCheckValueText;
        this.bmiText = bmiText;
        this.weightValueText = weightValueText;
    }

}
