/*
 * Keeps references to the views of an activity chart layout in public final fields, which a
 * subclass constructor fills once by passing each view in order; nothing else here reads or
 * changes them.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class ActivityChartBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final LeftRightPlusMinusView picker;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Arguments bind by position, and four of them share the TextView type with secondText placed
   * before firstText. A caller that swaps two of them still compiles but points a field at the
   * wrong view.
   */
  public ActivityChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, ImageView imageView, LeftRightPlusMinusView picker, RelativeLayout layout,
      TextView secondText, TextView firstText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.picker = picker;
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
