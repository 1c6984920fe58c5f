/*
 * Holds the chart, picker, layout and four text views of a weekly weight layout as public final
 * fields, each set once by the subclass constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class WeightWeekBinding extends ViewDataBinding {
  @NonNull
  public final WeightLineChart weightChart;

  @NonNull
  public final LeftRightPlusMinusView weightPicker;

  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final TextView checkUnitText;

  @NonNull
  public final TextView checkValueText;

  @NonNull
  public final TextView bmiText;

  @NonNull
  public final TextView weightValueText;

  /**
   * Arguments bind by position: after the chart, picker and RelativeLayout come four TextViews in
   * checkUnitText, checkValueText, bmiText, weightValueText order, then a trailing View. The Impl
   * passes slots 3, 2, 7, 5 and 6 for these.
   */
  public WeightWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightLineChart weightChart, LeftRightPlusMinusView weightPicker,
      RelativeLayout weightLayout, TextView checkUnitText, TextView checkValueText,
      TextView bmiText, TextView weightValueText, View midDividing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightChart = weightChart;
    this.weightPicker = weightPicker;
    this.weightLayout = weightLayout;
    this.checkUnitText = checkUnitText;
    this.checkValueText = checkValueText;
    this.bmiText = bmiText;
    this.weightValueText = weightValueText;
  }
}
