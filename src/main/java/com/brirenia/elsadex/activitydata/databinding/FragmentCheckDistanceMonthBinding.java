/*
 * Provides typed access to the month view of the distance screen. It has the same chart, stepper
 * and value/unit views as the day view, plus weekMonthTotalLayout, a nested
 * FragmentActivityDataWeekMonthTotalBinding for the total figures. Constructor parameters map to
 * differently named fields. The bind and inflate overloads all resolve to
 * R.layout.fragment_check_distance_month, with the component-less forms supplying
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

public abstract class FragmentCheckDistanceMonthBinding extends ViewDataBinding {
  @NonNull
  public final BarChart distanceBarChart;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LeftRightPlusMinusView plusMinusView;

  @NonNull
  public final TextView timeHourUnit;

  @NonNull
  public final TextView timeHourValue;

  /**
   * This holds a separate binding object, not a View. Its total text views are reached through it,
   * for example weekMonthTotalLayout.totalNumTv if that class keeps that field name.
   */
  @NonNull
  public final FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout;

  /**
   * Assignments pair bcCheckDistanceMonth with distanceBarChart,
   * llFgCheckDistanceMonthTimeHourValue with timeHourValueLayout, llFragment with fragmentLayout,
   * and lrpmCheckDistanceMonth with plusMinusView. The unit and value text views go to
   * timeHourUnit and timeHourValue.
   */
  public FragmentCheckDistanceMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart bcCheckDistanceMonth,
      LinearLayout llFgCheckDistanceMonthTimeHourValue, LinearLayout llFragment,
      LeftRightPlusMinusView lrpmCheckDistanceMonth, TextView tvFgCheckDistanceMonthTimeHourUnit,
      TextView tvFgCheckDistanceMonthTimeHourValue,
      FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceBarChart = bcCheckDistanceMonth;
    this.timeHourValueLayout = llFgCheckDistanceMonthTimeHourValue;
    this.fragmentLayout = llFragment;
    this.plusMinusView = lrpmCheckDistanceMonth;
    this.timeHourUnit = tvFgCheckDistanceMonthTimeHourUnit;
    this.timeHourValue = tvFgCheckDistanceMonthTimeHourValue;
    this.weekMonthTotalLayout = weekMonthTotalLayout;
  }

  @Deprecated
  public static FragmentCheckDistanceMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_check_distance_month.
    return (FragmentCheckDistanceMonthBinding)bind(component, view, R.layout.fragment_check_distance_month);
  }

  @NonNull
  public static FragmentCheckDistanceMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckDistanceMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckDistanceMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckDistanceMonthBinding>inflateInternal(inflater, R.layout.fragment_check_distance_month, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckDistanceMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentCheckDistanceMonthBinding>inflateInternal(inflater, R.layout.fragment_check_distance_month, null, false, component);
  }

  /**
   * Binds an existing view with the default component through the deprecated overload above.
   */
  public static FragmentCheckDistanceMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
