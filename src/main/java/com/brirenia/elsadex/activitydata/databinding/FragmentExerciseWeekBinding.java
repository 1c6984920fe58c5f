/*
 * Abstract view holder for the weekly exercise layout: it exposes twelve non-null view references
 * and static factories that inflate or bind the layout and return it typed as this class. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_exercise_week. A
 * concrete subclass such as FragmentExerciseWeekBindingImpl fills the fields through the
 * constructor. Being abstract, it is created through these factories or a subclass constructor.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentExerciseWeekBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView hourlyActvImage;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LeftRightPlusMinusView leftRightPlusMinusView;

  @NonNull
  public final RelativeLayout hourlyActvLayout;

  @NonNull
  public final TextView detailNums;

  @NonNull
  public final TextView detailTarget;

  @NonNull
  public final TextView timeHourUnit;

  @NonNull
  public final TextView timeHourValue;

  @NonNull
  public final TextView timeMinuteUnit;

  @NonNull
  public final TextView timeMinuteValue;

  /**
   * Each view argument is stored once in a final field; _localFieldCount sizes the base class's
   * table of observed objects, and the weekly implementation passes 0.
   */
  public FragmentExerciseWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, ImageView hourlyActvImage, LinearLayout timeHourValueLayout,
      LinearLayout fragmentLayout, LeftRightPlusMinusView leftRightPlusMinusView,
      RelativeLayout hourlyActvLayout, TextView detailNums, TextView detailTarget,
      TextView timeHourUnit, TextView timeHourValue, TextView timeMinuteUnit,
      TextView timeMinuteValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.hourlyActvImage = hourlyActvImage;
    this.timeHourValueLayout = timeHourValueLayout;
    this.fragmentLayout = fragmentLayout;
    this.leftRightPlusMinusView = leftRightPlusMinusView;
    this.hourlyActvLayout = hourlyActvLayout;
    this.detailNums = detailNums;
    this.detailTarget = detailTarget;
    this.timeHourUnit = timeHourUnit;
    this.timeHourValue = timeHourValue;
    this.timeMinuteUnit = timeMinuteUnit;
    this.timeMinuteValue = timeMinuteValue;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static FragmentExerciseWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the root view's XML layout attributes are not turned into layout
   * parameters; attach the view to a container yourself.
   */
  @Deprecated
  @NonNull
  public static FragmentExerciseWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentExerciseWeekBinding>inflateInternal(inflater, R.layout.fragment_exercise_week, null, false, bindingComponent);
  }

  /**
   * Passing the future parent as root lets the root view's layout parameters be generated even
   * when attachToRoot is false.
   */
  @NonNull
  public static FragmentExerciseWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExerciseWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentExerciseWeekBinding>inflateInternal(inflater, R.layout.fragment_exercise_week, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout; the view should be the root inflated from
   * fragment_exercise_week.
   */
  public static FragmentExerciseWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind to this type, using the given component for any binding
   * adapters.
   */
  @Deprecated
  public static FragmentExerciseWeekBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentExerciseWeekBinding)bind(bindingComponent, view, R.layout.fragment_exercise_week);
  }
}
