/*
 * Gives typed access to the views of the fragment_weight_month_summary layout, with static
 * factories that inflate that layout or wrap a view already built from it. The factories hand off
 * to ViewDataBinding.inflateInternal or bind, which create FragmentWeightMonthSummaryBindingImpl.
 * Its constructor finds the ten views and passes them here to be kept in final fields. Unlike the
 * other month bindings, the view in slot 0 is exposed as contentLayout, and the chart is the
 * charting library's LineChart rather than WeightLineChart.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentWeightMonthSummaryBinding extends ViewDataBinding {
  /**
   * Found under id chart_month. It is a plain LineChart, not the WeightLineChart used by the other
   * month bindings.
   */
  @NonNull
  public final LineChart monthChart;

  @NonNull
  public final RelativeLayout weightLayout;

  /**
   * Filled from slot 0 of the mapped array, the slot the subclass keeps for the layout's root, so
   * it has no entry in the subclass id table.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LeftRightPlusMinusView weightPicker;

  @NonNull
  public final TextView monthUnitText;

  @NonNull
  public final TextView monthValueText;

  @NonNull
  public final TextView pbfMonthUnitText;

  @NonNull
  public final TextView pbfMonthValueText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final View verticalDivider;

  /**
   * Arguments are matched by position only, so this order and the subclass call must change
   * together. The parameter names follow the layout ids, for example verticalDivider2 for
   * vertical_divider2.
   */
  public FragmentWeightMonthSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart chartMonth, RelativeLayout layoutWeight,
      LinearLayout llContent, LeftRightPlusMinusView lrpmFgWeightMonth,
      TextView tvFgCheckWeightMonthUnit, TextView tvFgCheckWeightMonthValue,
      TextView tvFgCheckWeightPbfMonthUnit, TextView tvFgCheckWeightPbfMonthValue,
      TextView tvWeightText, View verticalDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthChart = chartMonth;
    this.weightLayout = layoutWeight;
    this.contentLayout = llContent;
    this.weightPicker = lrpmFgWeightMonth;
    this.monthUnitText = tvFgCheckWeightMonthUnit;
    this.monthValueText = tvFgCheckWeightMonthValue;
    this.pbfMonthUnitText = tvFgCheckWeightPbfMonthUnit;
    this.pbfMonthValueText = tvFgCheckWeightPbfMonthValue;
    this.weightText = tvWeightText;
    this.verticalDivider = verticalDivider2;
  }

  @NonNull
  public static FragmentWeightMonthSummaryBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component. The result has no parent and is not attached to
    // any view group.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeightMonthSummaryBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated tree to root.
    // Otherwise the tree is returned unattached.
    return inflateViewInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightMonthSummaryBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. It is passed through to inflateInternal together with this
    // layout's resource id.
    return (FragmentWeightMonthSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_month_summary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeightMonthSummaryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeightMonthSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_month_summary, null, false, component);
  }

  public static FragmentWeightMonthSummaryBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightMonthSummaryBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_weight_month_summary and casts the result of bind to
    // this type.
    return (FragmentWeightMonthSummaryBinding)bind(component, view, R.layout.fragment_weight_month_summary);
  }
}
