/*
 * Gives non-null handles to the views of the fragment_steps_detail_week layout, together with a
 * nested binding for the included week/month total layout, and static factories that create them.
 * The inflate overloads build a fresh tree from that layout, and bind wraps a tree that already
 * exists. Either way the data binding library creates the concrete subclass and feeds the views
 * into the constructor. Overloads without a component fall back to DataBindingUtil's default
 * component.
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

public abstract class FragmentStepsDetailWeekBinding extends ViewDataBinding {
  @NonNull
  public final BarChart stepsDetailWeekChart;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LeftRightPlusMinusView stepsDetailWeekPlusMinus;

  @NonNull
  public final TextView timeHourUnitText;

  @NonNull
  public final TextView timeHourValueText;

  /**
   * Holds the binding of the included total layout, not a single view. The subclass invalidates it
   * and runs its bindings alongside this one.
   */
  @NonNull
  public final FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout;

  /**
   * Parameters arrive in the order the subclass passes them. The TextView pair and LinearLayout
   * pair share types, so mixing them up compiles but wires the wrong views.
   * llFgStepsDetailWeekValue becomes timeHourValueLayout.
   */
  public FragmentStepsDetailWeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart bcStepsDetailWeek, LinearLayout llFgStepsDetailWeekValue,
      LinearLayout llFragment, LeftRightPlusMinusView lrpmStepsDetailWeek,
      TextView tvFgStepsDetailWeekUnit, TextView tvFgStepsDetailWeekValue,
      FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsDetailWeekChart = bcStepsDetailWeek;
    this.timeHourValueLayout = llFgStepsDetailWeekValue;
    this.fragmentLayout = llFragment;
    this.stepsDetailWeekPlusMinus = lrpmStepsDetailWeek;
    this.timeHourUnitText = tvFgStepsDetailWeekUnit;
    this.timeHourValueText = tvFgStepsDetailWeekValue;
    this.weekMonthTotalLayout = weekMonthTotalLayout;
  }

  @NonNull
  public static FragmentStepsDetailWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepsDetailWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepsDetailWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload yields a fragment_steps_detail_week tree.
    return ViewDataBinding.<FragmentStepsDetailWeekBinding>inflateInternal(inflater, R.layout.fragment_steps_detail_week, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStepsDetailWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach, so adding the root to a container is left to the
    // caller.
    return ViewDataBinding.<FragmentStepsDetailWeekBinding>inflateInternal(inflater, R.layout.fragment_steps_detail_week, null, false, component);
  }

  public static FragmentStepsDetailWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepsDetailWeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from fragment_steps_detail_week for the cast
    // to succeed.
    return (FragmentStepsDetailWeekBinding)ViewDataBinding.bind(component, view, R.layout.fragment_steps_detail_week);
  }
}
