/*
 * Declares the week screen's view holder: seven final references, one of them an include binding,
 * plus static factories that inflate or bind the week layout. The subclass constructor fills every
 * reference once. Each factory hands off to the next overload and ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the week layout id. The result is
 * cast back to this type.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDynamicConsumeWeekBinding extends ViewDataBinding {

  // Widgets
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart bcDynamicConsumeWeek;
  @NonNull
  public final android.widget.LinearLayout llFgDynamicConsumeWeekValue;
  /**
   * Root view of the layout; FragmentDynamicConsumeWeekBindingImpl passes slot 0 here.
   */
  @NonNull
  public final android.widget.LinearLayout llFragment1;
  @NonNull
  public final com.brirenia.control.customview.LeftRightPlusMinusView lrpmDynamicConsumeWeek;
  @NonNull
  public final android.widget.TextView tvFgDynamicConsumeWeekUnit;
  @NonNull
  public final android.widget.TextView tvFgDynamicConsumeWeekValue;
  // Includes
  @NonNull
  public final com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout;

  /**
   * Arguments come in field-name order; FragmentDynamicConsumeWeekBindingImpl passes slots 6, 3,
   * 0, 2, 5, 4, 1 to match. A new widget must therefore go into the same position in both places,
   * or two TextViews of the same type could be swapped without any error.
   */
  public FragmentDynamicConsumeWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart bcDynamicConsumeWeek,
      android.widget.LinearLayout llFgDynamicConsumeWeekValue,
      android.widget.LinearLayout llFragment1,
      com.brirenia.control.customview.LeftRightPlusMinusView lrpmDynamicConsumeWeek,
      android.widget.TextView tvFgDynamicConsumeWeekUnit,
      android.widget.TextView tvFgDynamicConsumeWeekValue,
      com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout) {
    // _localFieldCount is the number of observed slots; FragmentDynamicConsumeWeekBindingImpl
    // passes 1, for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.bcDynamicConsumeWeek = bcDynamicConsumeWeek;
    this.llFgDynamicConsumeWeekValue = llFgDynamicConsumeWeekValue;
    this.llFragment1 = llFragment1;
    this.lrpmDynamicConsumeWeek = lrpmDynamicConsumeWeek;
    this.tvFgDynamicConsumeWeekUnit = tvFgDynamicConsumeWeekUnit;
    this.tvFgDynamicConsumeWeekValue = tvFgDynamicConsumeWeekValue;
    this.weekMonthTotalLayout = weekMonthTotalLayout;
  }

  // bind methods
  @NonNull
  public static FragmentDynamicConsumeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and attaches the new view to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDynamicConsumeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view gets no layout params from a
    // parent.
    return (FragmentDynamicConsumeWeekBinding)ViewDataBinding.inflateInternal(inflater, com.brirenia.elsadex.activitydata.R.layout.fragment_dynamic_consume_week, null, false, component);
  }

  @NonNull
  public static FragmentDynamicConsumeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form inside a parent such as a fragment container, usually with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDynamicConsumeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflation adds the new view to root.
    return (FragmentDynamicConsumeWeekBinding)ViewDataBinding.inflateInternal(inflater, com.brirenia.elsadex.activitydata.R.layout.fragment_dynamic_consume_week, root, attachToRoot, component);
  }

  public static FragmentDynamicConsumeWeekBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDynamicConsumeWeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here, not the view, decides which binding is built for the view.
    return (FragmentDynamicConsumeWeekBinding)ViewDataBinding.bind(component, view, com.brirenia.elsadex.activitydata.R.layout.fragment_dynamic_consume_week);
  }
}
