/*
 * Gives typed access to the views of the fragment_stress_day layout. It holds one final reference
 * per view, all set once in the constructor, and offers static factories that either inflate the
 * layout or attach to a view that is already inflated. Every factory goes through
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_stress_day. A subclass decides
 * which view goes into each constructor argument. Callers pick a factory and then read the fields
 * directly.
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

/**
 * Only a subclass that resolves the views from the layout can build this class. It has no setters,
 * so every reference stays fixed for the life of the binding.
 */
public abstract class FragmentStressDayBinding extends ViewDataBinding {
  /**
   * Here the chart is a BarChart, while the Month and Week bindings keep a LineChart in a field of
   * the same name.
   */
  @NonNull
  public final BarChart exerciseDayChart;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final LinearLayout minTitleLayout;

  @NonNull
  public final LinearLayout minValueLayout;

  @NonNull
  public final LeftRightPlusMinusView exerciseDayPlusMinus;

  /**
   * This is the binding of an included layout, not a view. The TextView with a similar name is the
   * separate stressRange field.
   */
  @NonNull
  public final LayoutStressMapBinding stressRangeBinding;

  @NonNull
  public final TextView exerciseDayTimeUnit;

  @NonNull
  public final TextView exerciseDayTimeValue;

  @NonNull
  public final TextView maxUnit;

  @NonNull
  public final TextView minTitle;

  @NonNull
  public final TextView minUnit;

  @NonNull
  public final TextView minValue;

  @NonNull
  public final TextView stressRange;

  /**
   * Parameters are named after layout ids and fields are named differently, so values map by
   * position. For example, bcExerciseDay goes into exerciseDayChart. The parameter named
   * stressRange is the included binding and lands in stressRangeBinding, while txtStressRange
   * becomes the stressRange TextView.
   */
  public FragmentStressDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcExerciseDay, LinearLayout llFragment, LinearLayout llMinTitle,
      LinearLayout llMinValue, LeftRightPlusMinusView lrpmExerciseDay,
      LayoutStressMapBinding stressRange, TextView tvFgExerciseDayTimeMinuteUnit,
      TextView tvFgExerciseDayTimeMinuteValue, TextView txtMaxUnit, TextView txtMinTitle,
      TextView txtMinUnit, TextView txtMinValue, TextView txtStressRange) {
    // Java requires this call first; it gives the base class the component, the root view and the
    // number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseDayChart = bcExerciseDay;
    this.fragmentContainer = llFragment;
    this.minTitleLayout = llMinTitle;
    this.minValueLayout = llMinValue;
    this.exerciseDayPlusMinus = lrpmExerciseDay;
    this.stressRangeBinding = stressRange;
    this.exerciseDayTimeUnit = tvFgExerciseDayTimeMinuteUnit;
    this.exerciseDayTimeValue = tvFgExerciseDayTimeMinuteValue;
    this.maxUnit = txtMaxUnit;
    this.minTitle = txtMinTitle;
    this.minUnit = txtMinUnit;
    this.minValue = txtMinValue;
    this.stressRange = txtStressRange;
  }

  @NonNull
  public static FragmentStressDayBinding inflateView(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root view is created without container layout params and
    // is not added anywhere; the caller must attach it.
    return inflateViewNoRoot(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStressDayBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, layout params come from that parent, and attachToRoot decides whether
    // the view is also added to it.
    return inflateViewWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStressDayBinding inflateViewNoRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only if the binding that inflateInternal returns for this layout id is a
    // subclass of this class.
    return (FragmentStressDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stress_day, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStressDayBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStressDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stress_day, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated; binds it against the fragment_stress_day layout id using
   * the default component.
   */
  public static FragmentStressDayBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStressDayBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Unlike the inflate factories, neither bind factory is annotated NonNull.
    return (FragmentStressDayBinding)bind(component, view, R.layout.fragment_stress_day);
  }
}
