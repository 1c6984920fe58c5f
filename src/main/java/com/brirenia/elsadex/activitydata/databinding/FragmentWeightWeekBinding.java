/*
 * Holds typed references to the views of the fragment_weight_week layout: a WeightLineChart, a
 * LeftRightPlusMinusView, a RelativeLayout, four TextViews and a plain View.
 * FragmentWeightWeekBindingImpl locates these views and passes them to the constructor, which
 * fixes them in public final fields. The static inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both keyed by
 * R.layout.fragment_weight_week.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

/**
 * Abstract, so instances come from the static inflate and bind methods.
 */
public abstract class FragmentWeightWeekBinding extends ViewDataBinding {
  @NonNull
  public final WeightLineChart lcFgWeightWeek;

  @NonNull
  public final LeftRightPlusMinusView lrpmFgWeightWeek;

  @NonNull
  public final RelativeLayout rlWeightWeek;

  @NonNull
  public final TextView tvFgCheckWeightWeekUnit;

  @NonNull
  public final TextView tvFgCheckWeightWeekValue;

  @NonNull
  public final TextView tvWeightWeekBmi;

  @NonNull
  public final TextView tvWeightWeekValue;

  @NonNull
  public final View vFgWeightMidDividing;

  /**
   * Arguments arrive in this fixed order from the subclass. The four TextViews are interchangeable
   * to the compiler, so reordering them would silently swap which text field each name refers to.
   */
  public FragmentWeightWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightLineChart lcFgWeightWeek, LeftRightPlusMinusView lrpmFgWeightWeek,
      RelativeLayout rlWeightWeek, TextView tvFgCheckWeightWeekUnit,
      TextView tvFgCheckWeightWeekValue, TextView tvWeightWeekBmi, TextView tvWeightWeekValue,
      View vFgWeightMidDividing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lcFgWeightWeek = lcFgWeightWeek;
    this.lrpmFgWeightWeek = lrpmFgWeightWeek;
    this.rlWeightWeek = rlWeightWeek;
    this.tvFgCheckWeightWeekUnit = tvFgCheckWeightWeekUnit;
    this.tvFgCheckWeightWeekValue = tvFgCheckWeightWeekValue;
    this.tvWeightWeekBmi = tvWeightWeekBmi;
    this.tvWeightWeekValue = tvWeightWeekValue;
    this.vFgWeightMidDividing = vFgWeightMidDividing;
  }

  /**
   * Uses the default component with no parent, so the tree is returned detached.
   */
  @NonNull
  public static FragmentWeightWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies the layout params, and attachToRoot decides whether the tree is
   * also added to it.
   */
  @NonNull
  public static FragmentWeightWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_weight_week and returns the binding tied to the new tree.
    return ViewDataBinding.<FragmentWeightWeekBinding>inflateInternal(inflater, R.layout.fragment_weight_week, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeightWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentWeightWeekBinding>inflateInternal(inflater, R.layout.fragment_weight_week, null, false, component);
  }

  public static FragmentWeightWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_weight_week tree for the cast to hold.
    return (FragmentWeightWeekBinding)bind(component, view, R.layout.fragment_weight_week);
  }
}
