/*
 * Gives non-null handles to the views of the fragment_steps_detail_month layout, plus a nested
 * binding for the week/month total layout it includes, and static factories that create them. The
 * inflate overloads build a new tree from the layout, and bind wraps an existing one. Both go
 * through the data binding library, which builds the concrete subclass and passes the views into
 * the constructor. Overloads without a component use DataBindingUtil's default component.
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

public abstract class FragmentStepsDetailMonthBinding extends ViewDataBinding {
  @NonNull
  public final BarChart stepsDetailMonthChart;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LeftRightPlusMinusView stepsDetailMonthPlusMinus;

  @NonNull
  public final TextView timeHourUnitText;

  @NonNull
  public final TextView timeHourValueText;

  /**
   * Holds the binding of the included total layout rather than a single view, and its own fields
   * reach the views inside it. The subclass invalidates it and runs its bindings together with
   * this one.
   */
  @NonNull
  public final FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout;

  /**
   * The argument order must match the subclass call. The two TextViews and two LinearLayouts share
   * types, so a swapped pair compiles but binds the wrong views.
   */
  public FragmentStepsDetailMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart bcStepsDetailMonth, LinearLayout llFgStepsDetailMonthTimeHourValue,
      LinearLayout llFragment, LeftRightPlusMinusView lrpmStepsDetailMonth,
      TextView tvFgStepsDetailMonthTimeHourUnit, TextView tvFgStepsDetailMonthTimeHourValue,
      FragmentActivityDataWeekMonthTotalBinding weekMonthTotalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsDetailMonthChart = bcStepsDetailMonth;
    this.timeHourValueLayout = llFgStepsDetailMonthTimeHourValue;
    this.fragmentLayout = llFragment;
    this.stepsDetailMonthPlusMinus = lrpmStepsDetailMonth;
    this.timeHourUnitText = tvFgStepsDetailMonthTimeHourUnit;
    this.timeHourValueText = tvFgStepsDetailMonthTimeHourValue;
    this.weekMonthTotalLayout = weekMonthTotalLayout;
  }

  @NonNull
  public static FragmentStepsDetailMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepsDetailMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepsDetailMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each overload yields a fragment_steps_detail_month tree.
    return ViewDataBinding.<FragmentStepsDetailMonthBinding>inflateInternal(inflater, R.layout.fragment_steps_detail_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStepsDetailMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<FragmentStepsDetailMonthBinding>inflateInternal(inflater, R.layout.fragment_steps_detail_month, null, false, component);
  }

  public static FragmentStepsDetailMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepsDetailMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from fragment_steps_detail_month for the cast
    // to hold.
    return (FragmentStepsDetailMonthBinding)ViewDataBinding.bind(component, view, R.layout.fragment_steps_detail_month);
  }
}
