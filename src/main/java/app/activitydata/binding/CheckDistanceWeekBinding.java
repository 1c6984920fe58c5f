package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

/**
 * Base for CheckDistanceWeekBindingImpl, which hands in the four views by position. All fields are
 * final and assigned once.
 */
public abstract class CheckDistanceWeekBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LeftRightPlusMinusView distancePicker;

  @NonNull
  public final TextView distanceUnitText;

  @NonNull
  public final TextView distanceValueText;

  /**
   * The unit TextView comes before the value TextView. Both have the same type, so a swap compiles
   * and shows each text in the other's view.
   */
  public CheckDistanceWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, LeftRightPlusMinusView distancePicker, TextView distanceUnitText,
      TextView distanceValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.distancePicker = distancePicker;
    this.distanceUnitText = distanceUnitText;
    this.distanceValueText = distanceValueText;
  }
}
