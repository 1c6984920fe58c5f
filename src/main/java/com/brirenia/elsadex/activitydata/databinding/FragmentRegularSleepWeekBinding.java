/*
 * Holds final, typed references to the views of R.layout.fragment_regular_sleep_week, plus static
 * helpers that inflate that layout or wrap an existing root. The inflate helpers all reach
 * ViewDataBinding.inflateInternal with the week layout id; the bind helpers reach
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The views arrive once through the constructor from a
 * subclass and cannot be replaced afterwards.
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
import com.brirenia.elsadex.activitydata.view.SleepWeekStatisticsView;
import com.brirenia.elsadex.activitydata.view.SleepWeekView;

public abstract class FragmentRegularSleepWeekBinding extends ViewDataBinding {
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
  public final SleepWeekStatisticsView weekStatisticsView;

  @NonNull
  public final SleepWeekView weekView;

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
   * Each argument is stored by its position, and the parameter names do not match the fields:
   * bcRegularSleepWeek becomes barChart, ssvWeek becomes weekStatisticsView and swvWeek becomes
   * weekView. A subclass must supply views in exactly this order. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public FragmentRegularSleepWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcRegularSleepWeek, ImageView ivSleepActvToSet, ConstraintLayout llContent,
      LinearLayout llFgSleepWeekTimeHourValue, LeftRightPlusMinusView lrpmRegularSleepWeek,
      RelativeLayout rlSleepActvToSet, SleepWeekStatisticsView ssvWeek, SleepWeekView swvWeek,
      TextView tvFgSleepWeekTimeHourUnit, TextView tvFgSleepWeekTimeHourValue,
      TextView tvFgSleepWeekTimeMinuteUnit, TextView tvFgSleepWeekTimeMinuteValue,
      TextView tvRegualrSleepTime, TextView tvRegualrSleepTimeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = bcRegularSleepWeek;
    this.sleepActvToSetIcon = ivSleepActvToSet;
    this.contentLayout = llContent;
    this.timeHourValueLayout = llFgSleepWeekTimeHourValue;
    this.leftRightPlusMinusView = lrpmRegularSleepWeek;
    this.sleepActvToSetLayout = rlSleepActvToSet;
    this.weekStatisticsView = ssvWeek;
    this.weekView = swvWeek;
    this.timeHourUnitText = tvFgSleepWeekTimeHourUnit;
    this.timeHourValueText = tvFgSleepWeekTimeHourValue;
    this.timeMinuteUnitText = tvFgSleepWeekTimeMinuteUnit;
    this.timeMinuteValueText = tvFgSleepWeekTimeMinuteValue;
    this.regularSleepTimeText = tvRegualrSleepTime;
    this.regularSleepTimeTipText = tvRegualrSleepTimeTip;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the layout root gets no LayoutParams
   * from a parent and is left for the caller to attach.
   */
  @NonNull
  public static FragmentRegularSleepWeekBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like inflateLayout, but with a caller-chosen component that may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentRegularSleepWeekBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRegularSleepWeekBinding>inflateInternal(inflater, R.layout.fragment_regular_sleep_week, null, false, _bindingComponent);
  }

  /**
   * A non-null root supplies LayoutParams for the layout root; attachToRoot true also adds the
   * inflated layout to root.
   */
  @NonNull
  public static FragmentRegularSleepWeekBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of inflateLayoutAttached.
   */
  @Deprecated
  @NonNull
  public static FragmentRegularSleepWeekBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRegularSleepWeekBinding>inflateInternal(inflater, R.layout.fragment_regular_sleep_week, root, attachToRoot, _bindingComponent);
  }

  public static FragmentRegularSleepWeekBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of bindView.
   */
  @Deprecated
  public static FragmentRegularSleepWeekBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRegularSleepWeekBinding>bind(_bindingComponent, view, R.layout.fragment_regular_sleep_week);
  }
}
