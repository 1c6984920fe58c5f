/*
 * Holds typed references to the views of the fragment_weight_week_new layout: two
 * WeightLineCharts, a LeftRightPlusMinusView, ten TextViews and one plain View.
 * FragmentWeightWeekNewBindingImpl locates those views and passes them to the constructor, which
 * keeps them in public final fields. The static inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each using
 * R.layout.fragment_weight_week_new to choose the layout.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

/**
 * Abstract, so callers obtain instances only through the static factories.
 */
public abstract class FragmentWeightWeekNewBinding extends ViewDataBinding {
  @NonNull
  public final WeightLineChart lcFgWeightPbfWeek;

  @NonNull
  public final WeightLineChart lcFgWeightWeek;

  @NonNull
  public final LeftRightPlusMinusView lrpmFgWeightWeek;

  @NonNull
  public final TextView tvFgCheckWeightPbfWeekValue;

  @NonNull
  public final TextView tvFgCheckWeightWeekPbfUnit;

  @NonNull
  public final TextView tvFgCheckWeightWeekUnit;

  @NonNull
  public final TextView tvFgCheckWeightWeekValue;

  @NonNull
  public final TextView tvWeightPbfWeekValue;

  @NonNull
  public final TextView tvWeightPbfWeekValueUnit;

  @NonNull
  public final TextView tvWeightText;

  @NonNull
  public final TextView tvWeightWeekBmi;

  @NonNull
  public final TextView tvWeightWeekValue;

  @NonNull
  public final TextView tvWeightWeekValueUnit;

  @NonNull
  public final View verticalDivider2;

  /**
   * The subclass supplies views in exactly this order. The two WeightLineChart parameters come
   * first and share a type, so passing them the other way round would compile yet bind
   * lcFgWeightPbfWeek to the other chart. The ten TextViews carry the same risk.
   */
  public FragmentWeightWeekNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightLineChart lcFgWeightPbfWeek, WeightLineChart lcFgWeightWeek,
      LeftRightPlusMinusView lrpmFgWeightWeek, TextView tvFgCheckWeightPbfWeekValue,
      TextView tvFgCheckWeightWeekPbfUnit, TextView tvFgCheckWeightWeekUnit,
      TextView tvFgCheckWeightWeekValue, TextView tvWeightPbfWeekValue,
      TextView tvWeightPbfWeekValueUnit, TextView tvWeightText, TextView tvWeightWeekBmi,
      TextView tvWeightWeekValue, TextView tvWeightWeekValueUnit, View verticalDivider2) {
    // The local field count arrives as 0 because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.lcFgWeightPbfWeek = lcFgWeightPbfWeek;
    this.lcFgWeightWeek = lcFgWeightWeek;
    this.lrpmFgWeightWeek = lrpmFgWeightWeek;
    this.tvFgCheckWeightPbfWeekValue = tvFgCheckWeightPbfWeekValue;
    this.tvFgCheckWeightWeekPbfUnit = tvFgCheckWeightWeekPbfUnit;
    this.tvFgCheckWeightWeekUnit = tvFgCheckWeightWeekUnit;
    this.tvFgCheckWeightWeekValue = tvFgCheckWeightWeekValue;
    this.tvWeightPbfWeekValue = tvWeightPbfWeekValue;
    this.tvWeightPbfWeekValueUnit = tvWeightPbfWeekValueUnit;
    this.tvWeightText = tvWeightText;
    this.tvWeightWeekBmi = tvWeightWeekBmi;
    this.tvWeightWeekValue = tvWeightWeekValue;
    this.tvWeightWeekValueUnit = tvWeightWeekValueUnit;
    this.verticalDivider2 = verticalDivider2;
  }

  /**
   * Uses the default component and no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentWeightWeekNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root provides layout params for the new tree, and attachToRoot controls whether the
   * tree is added to that root.
   */
  @NonNull
  public static FragmentWeightWeekNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightWeekNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_weight_week_new and returns the binding tied to the new tree.
    return ViewDataBinding.<FragmentWeightWeekNewBinding>inflateInternal(inflater, R.layout.fragment_weight_week_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeightWeekNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentWeightWeekNewBinding>inflateInternal(inflater, R.layout.fragment_weight_week_new, null, false, component);
  }

  public static FragmentWeightWeekNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightWeekNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_weight_week_new tree.
    return (FragmentWeightWeekNewBinding)bind(component, view, R.layout.fragment_weight_week_new);
  }
}
