package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.github.mikephil.charting.charts.BarChart;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_dynamic_consume_month, in the order FragmentDynamicConsumeMonthBindingImpl passes them.
 */
public abstract class FragmentDynamicConsumeMonthBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LeftRightPlusMinusView leftRightPlusMinusView;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final FragmentActivityDataWeekMonthTotalBinding weekMonthTotal;

  public FragmentDynamicConsumeMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart,
      LinearLayout timeHourValueLayout,
      LinearLayout fragmentLayout,
      LeftRightPlusMinusView leftRightPlusMinusView,
      TextView unitText,
      TextView valueText,
      FragmentActivityDataWeekMonthTotalBinding weekMonthTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.timeHourValueLayout = timeHourValueLayout;
    this.fragmentLayout = fragmentLayout;
    this.leftRightPlusMinusView = leftRightPlusMinusView;
    this.unitText = unitText;
    this.valueText = valueText;
    this.weekMonthTotal = weekMonthTotal;
  }
}
