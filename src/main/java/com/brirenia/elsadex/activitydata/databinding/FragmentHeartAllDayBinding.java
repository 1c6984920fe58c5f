/*
 * Abstract view holder for the all-day heart layout, exposing twelve non-null views, among them a
 * bar chart, a LeftRightPlusMinusView and minimum and maximum value labels. The static factories
 * all resolve to R.layout.fragment_heart_all_day through ViewDataBinding.inflateInternal or bind,
 * and cast the result to this type. A subclass such as FragmentHeartAllDayBindingImpl supplies the
 * views through the constructor in the parameter order below.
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

public abstract class FragmentHeartAllDayBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final LinearLayout minTitleLayout;

  @NonNull
  public final LinearLayout minValueLayout;

  @NonNull
  public final LeftRightPlusMinusView leftRightPlusMinusView;

  @NonNull
  public final TextView timeMinuteUnit;

  @NonNull
  public final TextView timeMinuteValue;

  @NonNull
  public final TextView chartUnit;

  @NonNull
  public final TextView maxUnit;

  @NonNull
  public final TextView minTitle;

  @NonNull
  public final TextView minUnit;

  @NonNull
  public final TextView minValue;

  /**
   * The argument order must match the subclass's casts; swapping two TextView arguments would
   * compile but wire the wrong labels. _localFieldCount is handed to the base class unchanged.
   */
  public FragmentHeartAllDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, LinearLayout fragmentLayout, LinearLayout minTitleLayout,
      LinearLayout minValueLayout, LeftRightPlusMinusView leftRightPlusMinusView,
      TextView timeMinuteUnit, TextView timeMinuteValue, TextView chartUnit, TextView maxUnit,
      TextView minTitle, TextView minUnit, TextView minValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.fragmentLayout = fragmentLayout;
    this.minTitleLayout = minTitleLayout;
    this.minValueLayout = minValueLayout;
    this.leftRightPlusMinusView = leftRightPlusMinusView;
    this.timeMinuteUnit = timeMinuteUnit;
    this.timeMinuteValue = timeMinuteValue;
    this.chartUnit = chartUnit;
    this.maxUnit = maxUnit;
    this.minTitle = minTitle;
    this.minUnit = minUnit;
    this.minValue = minValue;
  }

  /**
   * Shortcut that uses the default component and no parent.
   */
  @NonNull
  public static FragmentHeartAllDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent the root view gets no layout parameters from its XML attributes, and the
   * result is not attached anywhere.
   */
  @Deprecated
  @NonNull
  public static FragmentHeartAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHeartAllDayBinding>inflateInternal(inflater, R.layout.fragment_heart_all_day, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component; pass root to keep the root view's layout parameters.
   */
  @NonNull
  public static FragmentHeartAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root as part of this call.
   */
  @Deprecated
  @NonNull
  public static FragmentHeartAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHeartAllDayBinding>inflateInternal(inflater, R.layout.fragment_heart_all_day, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentHeartAllDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component supplies the binding adapters; the base result is cast to this type.
   */
  @Deprecated
  public static FragmentHeartAllDayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHeartAllDayBinding)bind(bindingComponent, view, R.layout.fragment_heart_all_day);
  }
}
