/*
 * Gives typed access to the views of the fragment_stress_week layout. It keeps one final reference
 * per view, filled once by the constructor, and offers static factories that inflate the layout or
 * bind a view that already exists. Each factory calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_stress_week. A subclass works out which view each constructor argument
 * receives. Callers get an instance from a factory and then read the fields.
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

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

/**
 * Only a subclass that looks up the views can build this class. Its fields are final and set only
 * in the constructor.
 */
public abstract class FragmentStressWeekBinding extends ViewDataBinding {
  /**
   * Holds a LineChart, like the Month binding; the Day binding keeps a BarChart in this field.
   */
  @NonNull
  public final LineChart exerciseDayChart;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final LinearLayout minTitleLayout;

  @NonNull
  public final LinearLayout minValueLayout;

  @NonNull
  public final LeftRightPlusMinusView exerciseDayPlusMinus;

  /**
   * This is the binding of an included layout, not a view. The stressRange field is a separate
   * TextView.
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
   * Values are matched by position, since parameter and field names differ. For example,
   * bcExerciseDay becomes exerciseDayChart. The parameter named stressRange is the included
   * binding and goes into stressRangeBinding, and txtStressRange becomes the stressRange TextView.
   */
  public FragmentStressWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart bcExerciseDay, LinearLayout llFragment, LinearLayout llMinTitle,
      LinearLayout llMinValue, LeftRightPlusMinusView lrpmExerciseDay,
      LayoutStressMapBinding stressRange, TextView tvFgExerciseDayTimeMinuteUnit,
      TextView tvFgExerciseDayTimeMinuteValue, TextView txtMaxUnit, TextView txtMinTitle,
      TextView txtMinUnit, TextView txtMinValue, TextView txtStressRange) {
    // Java requires this call first; the base class gets the component, the root view and the
    // count of observed local fields.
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
  public static FragmentStressWeekBinding inflateView(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent and does not attach it; the caller places the returned
    // root.
    return inflateViewNoRoot(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStressWeekBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root, if given, supplies layout params, and attachToRoot controls whether the view is
    // also added to it.
    return inflateViewWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStressWeekBinding inflateViewNoRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast succeeds only if inflateInternal yields a subclass of this class for this layout
    // id.
    return (FragmentStressWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stress_week, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStressWeekBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStressWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stress_week, root, attachToRoot, component);
  }

  /**
   * Attaches to an already inflated view by the fragment_stress_week layout id, using the default
   * component.
   */
  public static FragmentStressWeekBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStressWeekBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Unlike the inflate factories, neither bind factory is marked NonNull.
    return (FragmentStressWeekBinding)bind(component, view, R.layout.fragment_stress_week);
  }
}
