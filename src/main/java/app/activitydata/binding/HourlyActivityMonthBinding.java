/*
 * Stores the chart, picker and hour value and unit texts of a monthly hourly-activity layout as
 * final fields, set once by the subclass constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class HourlyActivityMonthBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LeftRightPlusMinusView activityPicker;

  @NonNull
  public final TextView hourUnitText;

  @NonNull
  public final TextView hourValueText;

  /**
   * hourUnitText comes before hourValueText, so the Impl passes slot 3 and then slot 2 to match
   * its id table.
   */
  public HourlyActivityMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, LeftRightPlusMinusView activityPicker, TextView hourUnitText,
      TextView hourValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.activityPicker = activityPicker;
    this.hourUnitText = hourUnitText;
    this.hourValueText = hourValueText;
  }
}
