/*
 * Holds references to the sixteen widgets of the exercise day layout, among them a BarChart, a
 * LineChart and a LeftRightPlusMinusView. It also offers static factories that inflate that layout
 * or wrap a view that is already inflated. Unlike the week and month bindings, it declares no
 * include and no observed state. The subclass constructor assigns every field once, and the
 * factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the exercise day
 * layout id.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExerciseDayBinding extends ViewDataBinding {

  // Widgets
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart bcExerciseDay;
  /**
   * Typed LineChart, unlike bcExerciseDay, so it needs line-chart data types rather than bar
   * entries.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart bcExerciseDaySw;
  @NonNull
  public final android.widget.ImageView ivHourlyActvToSet;
  @NonNull
  public final android.widget.LinearLayout llExerDayNomal;
  @NonNull
  public final android.widget.LinearLayout llFgExerciseDayTimeHourValue;
  /**
   * Root view of the layout; FragmentExerciseDayBindingImpl passes slot 0 here.
   */
  @NonNull
  public final android.widget.LinearLayout llFragment;
  /**
   * Slot 1 in FragmentExerciseDayBindingImpl, the first view found by id.
   */
  @NonNull
  public final com.brirenia.control.customview.LeftRightPlusMinusView lrpmExerciseDay;
  @NonNull
  public final android.widget.RelativeLayout rlFgExerciseDayTimeHourValueText;
  @NonNull
  public final android.widget.RelativeLayout rlHourlyActvToSet;
  @NonNull
  public final android.widget.TextView tvExerciseDetailNums;
  @NonNull
  public final android.widget.TextView tvExerciseDetailTarget;
  @NonNull
  public final android.widget.TextView tvFgExerciseDayTimeHourUnit;
  @NonNull
  public final android.widget.TextView tvFgExerciseDayTimeHourValue;
  @NonNull
  public final android.widget.TextView tvFgExerciseDayTimeHourValueText;
  @NonNull
  public final android.widget.TextView tvFgExerciseDayTimeMinuteUnit;
  @NonNull
  public final android.widget.TextView tvFgExerciseDayTimeMinuteValue;

  /**
   * Parameters follow field-name order, not layout order. FragmentExerciseDayBindingImpl passes
   * slots 11, 10, 15, 9, 2, 0, 1, 8, 12, 13, 14, 4, 3, 7, 6, 5 in this sequence. Seven of the
   * parameters are TextViews, so slots swapped there would compile and bind the wrong views
   * without any error.
   */
  public FragmentExerciseDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart bcExerciseDay,
      com.github.mikephil.charting.charts.LineChart bcExerciseDaySw,
      android.widget.ImageView ivHourlyActvToSet,
      android.widget.LinearLayout llExerDayNomal,
      android.widget.LinearLayout llFgExerciseDayTimeHourValue,
      android.widget.LinearLayout llFragment,
      com.brirenia.control.customview.LeftRightPlusMinusView lrpmExerciseDay,
      android.widget.RelativeLayout rlFgExerciseDayTimeHourValueText,
      android.widget.RelativeLayout rlHourlyActvToSet,
      android.widget.TextView tvExerciseDetailNums,
      android.widget.TextView tvExerciseDetailTarget,
      android.widget.TextView tvFgExerciseDayTimeHourUnit,
      android.widget.TextView tvFgExerciseDayTimeHourValue,
      android.widget.TextView tvFgExerciseDayTimeHourValueText,
      android.widget.TextView tvFgExerciseDayTimeMinuteUnit,
      android.widget.TextView tvFgExerciseDayTimeMinuteValue) {
    // FragmentExerciseDayBindingImpl passes 0 here, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bcExerciseDay = bcExerciseDay;
    this.bcExerciseDaySw = bcExerciseDaySw;
    this.ivHourlyActvToSet = ivHourlyActvToSet;
    this.llExerDayNomal = llExerDayNomal;
    this.llFgExerciseDayTimeHourValue = llFgExerciseDayTimeHourValue;
    this.llFragment = llFragment;
    this.lrpmExerciseDay = lrpmExerciseDay;
    this.rlFgExerciseDayTimeHourValueText = rlFgExerciseDayTimeHourValueText;
    this.rlHourlyActvToSet = rlHourlyActvToSet;
    this.tvExerciseDetailNums = tvExerciseDetailNums;
    this.tvExerciseDetailTarget = tvExerciseDetailTarget;
    this.tvFgExerciseDayTimeHourUnit = tvFgExerciseDayTimeHourUnit;
    this.tvFgExerciseDayTimeHourValue = tvFgExerciseDayTimeHourValue;
    this.tvFgExerciseDayTimeHourValueText = tvFgExerciseDayTimeHourValueText;
    this.tvFgExerciseDayTimeMinuteUnit = tvFgExerciseDayTimeMinuteUnit;
    this.tvFgExerciseDayTimeMinuteValue = tvFgExerciseDayTimeMinuteValue;
  }

  // bind methods
  @NonNull
  public static FragmentExerciseDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExerciseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no layout params from a container.
    return (FragmentExerciseDayBinding)ViewDataBinding.inflateInternal(inflater, com.brirenia.elsadex.activitydata.R.layout.fragment_exercise_day, null, false, component);
  }

  @NonNull
  public static FragmentExerciseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when inflating into a known parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExerciseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root during inflation.
    return (FragmentExerciseDayBinding)ViewDataBinding.inflateInternal(inflater, com.brirenia.elsadex.activitydata.R.layout.fragment_exercise_day, root, attachToRoot, component);
  }

  public static FragmentExerciseDayBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from the exercise day layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentExerciseDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here decides which binding is built for the view.
    return (FragmentExerciseDayBinding)ViewDataBinding.bind(component, view, com.brirenia.elsadex.activitydata.R.layout.fragment_exercise_day);
  }
}
