/*
 * Declares the exercise month view holder: eight widget references, among them a BarChart and a
 * LeftRightPlusMinusView, plus one included total-layout binding, all final and set once by a
 * subclass constructor. Static factories inflate the exercise month layout or wrap a view that is
 * already inflated. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and casts the result back to this type.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExerciseMonthBinding extends ViewDataBinding {

  // Widgets
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart bcExerciseMonth;
  @NonNull
  public final android.widget.LinearLayout llFgExerciseMonthTimeHourValue;
  /**
   * Root view of the layout rather than an inner container.
   */
  @NonNull
  public final android.widget.LinearLayout llFragment;
  /**
   * Same custom control as in the week and day screens.
   */
  @NonNull
  public final com.brirenia.control.customview.LeftRightPlusMinusView lrpmExerciseMonth;
  @NonNull
  public final android.widget.TextView tvFgExerciseMonthTimeHourUnit;
  @NonNull
  public final android.widget.TextView tvFgExerciseMonthTimeHourValue;
  @NonNull
  public final android.widget.TextView tvFgExerciseMonthTimeMinuteUnit;
  @NonNull
  public final android.widget.TextView tvFgExerciseMonthTimeMinuteValue;
  // Includes
  @NonNull
  public final com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout;

  /**
   * Parameters follow field-name order, with the include last. A subclass must pass its mapped
   * slots in exactly this sequence, because the four TextViews share a type and a swap would not
   * fail to compile.
   */
  public FragmentExerciseMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart bcExerciseMonth,
      android.widget.LinearLayout llFgExerciseMonthTimeHourValue,
      android.widget.LinearLayout llFragment,
      com.brirenia.control.customview.LeftRightPlusMinusView lrpmExerciseMonth,
      android.widget.TextView tvFgExerciseMonthTimeHourUnit,
      android.widget.TextView tvFgExerciseMonthTimeHourValue,
      android.widget.TextView tvFgExerciseMonthTimeMinuteUnit,
      android.widget.TextView tvFgExerciseMonthTimeMinuteValue,
      com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout) {
    // _localFieldCount tells the base class how many observed slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bcExerciseMonth = bcExerciseMonth;
    this.llFgExerciseMonthTimeHourValue = llFgExerciseMonthTimeHourValue;
    this.llFragment = llFragment;
    this.lrpmExerciseMonth = lrpmExerciseMonth;
    this.tvFgExerciseMonthTimeHourUnit = tvFgExerciseMonthTimeHourUnit;
    this.tvFgExerciseMonthTimeHourValue = tvFgExerciseMonthTimeHourValue;
    this.tvFgExerciseMonthTimeMinuteUnit = tvFgExerciseMonthTimeMinuteUnit;
    this.tvFgExerciseMonthTimeMinuteValue = tvFgExerciseMonthTimeMinuteValue;
    this.weekMonthTotalLayout = weekMonthTotalLayout;
  }

  // bind methods
  @NonNull
  public static FragmentExerciseMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and creates a view attached to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExerciseMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the root no layout params from a container.
    return (FragmentExerciseMonthBinding)ViewDataBinding.inflateInternal(inflater, com.brirenia.elsadex.activitydata.R.layout.fragment_exercise_month, null, false, component);
  }

  @NonNull
  public static FragmentExerciseMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent is known, for example a fragment container with attachToRoot
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExerciseMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root during inflation.
    return (FragmentExerciseMonthBinding)ViewDataBinding.inflateInternal(inflater, com.brirenia.elsadex.activitydata.R.layout.fragment_exercise_month, root, attachToRoot, component);
  }

  public static FragmentExerciseMonthBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentExerciseMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding class is built for the view.
    return (FragmentExerciseMonthBinding)ViewDataBinding.bind(component, view, com.brirenia.elsadex.activitydata.R.layout.fragment_exercise_month);
  }
}
