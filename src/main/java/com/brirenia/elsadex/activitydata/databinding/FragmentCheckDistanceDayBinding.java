/*
 * Provides typed access to the day view of the distance screen: a bar chart, a plus/minus stepper,
 * and a value-and-unit pair of text views inside a LinearLayout. The field names differ from the
 * constructor's parameter names, so the assignments in the constructor define which view each
 * field holds. The inflate and bind overloads all target R.layout.fragment_check_distance_day. The
 * overloads without a component route through the deprecated ones using
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentCheckDistanceDayBinding extends ViewDataBinding {
  @NonNull
  public final BarChart distanceBarChart;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  /**
   * A subclass fills this field with the root of the inflated tree.
   */
  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LeftRightPlusMinusView plusMinusView;

  @NonNull
  public final TextView timeHourUnit;

  @NonNull
  public final TextView timeHourValue;

  /**
   * Parameters map to fields as follows: bcCheckDistanceDay to distanceBarChart,
   * llFgCheckDistanceDayTimeHourValue to timeHourValueLayout, llFragment to fragmentLayout, and
   * lrpmCheckDistanceDay to plusMinusView. The two tv parameters map to timeHourUnit and
   * timeHourValue.
   */
  public FragmentCheckDistanceDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart bcCheckDistanceDay,
      LinearLayout llFgCheckDistanceDayTimeHourValue, LinearLayout llFragment,
      LeftRightPlusMinusView lrpmCheckDistanceDay, TextView tvFgCheckDistanceDayTimeHourUnit,
      TextView tvFgCheckDistanceDayTimeHourValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceBarChart = bcCheckDistanceDay;
    this.timeHourValueLayout = llFgCheckDistanceDayTimeHourValue;
    this.fragmentLayout = llFragment;
    this.plusMinusView = lrpmCheckDistanceDay;
    this.timeHourUnit = tvFgCheckDistanceDayTimeHourUnit;
    this.timeHourValue = tvFgCheckDistanceDayTimeHourValue;
  }

  /**
   * Inflates without a parent or attaching, using the default component.
   */
  @NonNull
  public static FragmentCheckDistanceDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckDistanceDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckDistanceDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads that take a component end here, so they produce the same layout. Only
    // the parent handling differs.
    return ViewDataBinding.<FragmentCheckDistanceDayBinding>inflateInternal(inflater, R.layout.fragment_check_distance_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckDistanceDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckDistanceDayBinding>inflateInternal(inflater, R.layout.fragment_check_distance_day, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one. The view must come from
   * R.layout.fragment_check_distance_day, or the cast in the overload below fails.
   */
  public static FragmentCheckDistanceDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckDistanceDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckDistanceDayBinding)bind(component, view, R.layout.fragment_check_distance_day);
  }
}
