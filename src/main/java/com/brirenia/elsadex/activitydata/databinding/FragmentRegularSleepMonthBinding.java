/*
 * Holds final, typed references to the views of R.layout.fragment_regular_sleep_month, plus static
 * entry points that inflate or bind that layout and return the binding. Every inflate variant ends
 * in ViewDataBinding.inflateInternal with that layout id, and every bind variant ends in
 * ViewDataBinding.bind. The shorter overloads differ from the deprecated ones only in passing
 * DataBindingUtil.getDefaultComponent() as the component. A subclass supplies the views once
 * through the constructor, so the set of views is fixed for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SleepMonthStatisticsView;
import com.brirenia.elsadex.activitydata.view.SleepMonthView;

public abstract class FragmentRegularSleepMonthBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView sleepActvToSetIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout timeHourValueLayout;

  @NonNull
  public final LeftRightPlusMinusView leftRightPlusMinusView;

  @NonNull
  public final RelativeLayout sleepActvToSetLayout;

  @NonNull
  public final SleepMonthStatisticsView monthStatisticsView;

  @NonNull
  public final SleepMonthView monthView;

  @NonNull
  public final TextView timeHourUnitText;

  @NonNull
  public final TextView timeHourValueText;

  @NonNull
  public final TextView timeMinuteUnitText;

  @NonNull
  public final TextView timeMinuteValueText;

  @NonNull
  public final TextView regularSleepTimeText;

  @NonNull
  public final TextView regularSleepTimeTipText;

  /**
   * Views are assigned purely by parameter position, and the parameter names differ from the field
   * names: bcRegularSleepMonth goes to barChart, smsvMonth to monthStatisticsView and smvMonth to
   * monthView. A subclass must therefore follow this parameter order, not the field names.
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields.
   */
  public FragmentRegularSleepMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcRegularSleepMonth, ImageView ivSleepActvToSet, ConstraintLayout llContent,
      LinearLayout llFgSleepMonthTimeHourValue, LeftRightPlusMinusView lrpmRegularSleepMonth,
      RelativeLayout rlSleepActvToSet, SleepMonthStatisticsView smsvMonth, SleepMonthView smvMonth,
      TextView tvFgSleepMonthTimeHourUnit, TextView tvFgSleepMonthTimeHourValue,
      TextView tvFgSleepMonthTimeMinuteUnit, TextView tvFgSleepMonthTimeMinuteValue,
      TextView tvRegualrSleepTime, TextView tvRegualrSleepTimeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = bcRegularSleepMonth;
    this.sleepActvToSetIcon = ivSleepActvToSet;
    this.contentLayout = llContent;
    this.timeHourValueLayout = llFgSleepMonthTimeHourValue;
    this.leftRightPlusMinusView = lrpmRegularSleepMonth;
    this.sleepActvToSetLayout = rlSleepActvToSet;
    this.monthStatisticsView = smsvMonth;
    this.monthView = smvMonth;
    this.timeHourUnitText = tvFgSleepMonthTimeHourUnit;
    this.timeHourValueText = tvFgSleepMonthTimeHourValue;
    this.timeMinuteUnitText = tvFgSleepMonthTimeMinuteUnit;
    this.timeMinuteValueText = tvFgSleepMonthTimeMinuteValue;
    this.regularSleepTimeText = tvRegualrSleepTime;
    this.regularSleepTimeTipText = tvRegualrSleepTimeTip;
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the layout root gets no
   * LayoutParams from a parent and stays unattached until the caller adds it.
   */
  @NonNull
  public static FragmentRegularSleepMonthBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflateLayout, but the caller chooses the component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentRegularSleepMonthBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRegularSleepMonthBinding>inflateInternal(inflater, R.layout.fragment_regular_sleep_month, null, false, _bindingComponent);
  }

  /**
   * When root is non-null, the inflater uses it to generate LayoutParams for the layout root; with
   * attachToRoot true, the inflated layout is also added to root.
   */
  @NonNull
  public static FragmentRegularSleepMonthBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of inflateLayoutAttached; the other arguments go to inflateInternal
   * unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentRegularSleepMonthBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRegularSleepMonthBinding>inflateInternal(inflater, R.layout.fragment_regular_sleep_month, root, attachToRoot, _bindingComponent);
  }

  public static FragmentRegularSleepMonthBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of bindView.
   */
  @Deprecated
  public static FragmentRegularSleepMonthBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRegularSleepMonthBinding>bind(_bindingComponent, view, R.layout.fragment_regular_sleep_month);
  }
}
