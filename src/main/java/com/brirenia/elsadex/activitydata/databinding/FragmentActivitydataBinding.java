/*
 * Exposes every view of the activity data screen as a public final field on a ViewDataBinding. The
 * screen's views include a calendar, a health circle, share and total icons, and rows for
 * exercise, steps, standby, dynamic consumption and distance. The static inflate and bind
 * overloads all resolve to R.layout.fragment_activitydata. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take an explicit component. A
 * concrete subclass pulls each view out of the inflated tree and hands it to the
 * protected-by-convention constructor here. Once constructed, the fields are fixed for the
 * binding's lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.brirenia.control.customview.HealthCircleView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentActivitydataBinding extends ViewDataBinding {
  @NonNull
  public final HealthCircleView healthCircleView;

  @NonNull
  public final ImageView ivAcdataBack;

  @NonNull
  public final ImageView ivAcdataFlag;

  @NonNull
  public final ImageView ivActvShare;

  @NonNull
  public final ImageView ivActvTotal;

  /**
   * Typed as plain View, so callers must cast it before using anything specific to the layout it
   * points at.
   */
  @NonNull
  public final View layoutMedal;

  /**
   * Like layoutMedal, this is held only as a View.
   */
  @NonNull
  public final View layoutTraining;

  @NonNull
  public final LinearLayout llAcdataNormal;

  @NonNull
  public final RelativeLayout llAcvtExercize;

  @NonNull
  public final RelativeLayout llStandbyTimes;

  @NonNull
  public final RelativeLayout llStepsNums;

  @NonNull
  public final NestedScrollView nsvFgAcdt;

  @NonNull
  public final RelativeLayout rlAcdataCheckDistance;

  @NonNull
  public final RelativeLayout rlAcdataDynamicConsume;

  @NonNull
  public final TextView tvAcdataCaloriesValue;

  @NonNull
  public final TextView tvAcdataCheckDistance;

  @NonNull
  public final TextView tvAcdataDistanceUnit;

  @NonNull
  public final TextView tvAcdataDistanceValue;

  @NonNull
  public final TextView tvAcdataDynamicConsume;

  @NonNull
  public final TextView tvAcdataEnergyConsumeUnit;

  @NonNull
  public final TextView tvAcdataExerciseValue;

  @NonNull
  public final TextView tvAcdataSportsValue;

  @NonNull
  public final TextView tvAcdataStepsValue;

  @NonNull
  public final TextView tvAcdataTittle;

  @NonNull
  public final TextView tvAcvtExercize;

  @NonNull
  public final TextView tvStandbyTimes;

  @NonNull
  public final TextView tvStepsNums;

  /**
   * This is the third-party CalendarView from com.haibin.calendarview, not
   * android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView wcAcvt;

  /**
   * Each argument is copied into the field of the same name, and a subclass must pass the views in
   * exactly this parameter order. _localFieldCount is passed straight to ViewDataBinding as the
   * number of observed fields.
   */
  public FragmentActivitydataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HealthCircleView healthCircleView, ImageView ivAcdataBack, ImageView ivAcdataFlag,
      ImageView ivActvShare, ImageView ivActvTotal, View layoutMedal, View layoutTraining,
      LinearLayout llAcdataNormal, RelativeLayout llAcvtExercize, RelativeLayout llStandbyTimes,
      RelativeLayout llStepsNums, NestedScrollView nsvFgAcdt,
      RelativeLayout rlAcdataCheckDistance, RelativeLayout rlAcdataDynamicConsume,
      TextView tvAcdataCaloriesValue, TextView tvAcdataCheckDistance,
      TextView tvAcdataDistanceUnit, TextView tvAcdataDistanceValue,
      TextView tvAcdataDynamicConsume, TextView tvAcdataEnergyConsumeUnit,
      TextView tvAcdataExerciseValue, TextView tvAcdataSportsValue, TextView tvAcdataStepsValue,
      TextView tvAcdataTittle, TextView tvAcvtExercize, TextView tvStandbyTimes,
      TextView tvStepsNums, CalendarView wcAcvt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.healthCircleView = healthCircleView;
    this.ivAcdataBack = ivAcdataBack;
    this.ivAcdataFlag = ivAcdataFlag;
    this.ivActvShare = ivActvShare;
    this.ivActvTotal = ivActvTotal;
    this.layoutMedal = layoutMedal;
    this.layoutTraining = layoutTraining;
    this.llAcdataNormal = llAcdataNormal;
    this.llAcvtExercize = llAcvtExercize;
    this.llStandbyTimes = llStandbyTimes;
    this.llStepsNums = llStepsNums;
    this.nsvFgAcdt = nsvFgAcdt;
    this.rlAcdataCheckDistance = rlAcdataCheckDistance;
    this.rlAcdataDynamicConsume = rlAcdataDynamicConsume;
    this.tvAcdataCaloriesValue = tvAcdataCaloriesValue;
    this.tvAcdataCheckDistance = tvAcdataCheckDistance;
    this.tvAcdataDistanceUnit = tvAcdataDistanceUnit;
    this.tvAcdataDistanceValue = tvAcdataDistanceValue;
    this.tvAcdataDynamicConsume = tvAcdataDynamicConsume;
    this.tvAcdataEnergyConsumeUnit = tvAcdataEnergyConsumeUnit;
    this.tvAcdataExerciseValue = tvAcdataExerciseValue;
    this.tvAcdataSportsValue = tvAcdataSportsValue;
    this.tvAcdataStepsValue = tvAcdataStepsValue;
    this.tvAcdataTittle = tvAcdataTittle;
    this.tvAcvtExercize = tvAcvtExercize;
    this.tvStandbyTimes = tvStandbyTimes;
    this.tvStepsNums = tvStepsNums;
    this.wcAcvt = wcAcvt;
  }

  /**
   * Inflates the layout with no parent and does not attach it. This goes through the component
   * overload below.
   */
  @NonNull
  public static FragmentActivitydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When root is null, no layout
   * params come from a parent.
   */
  @NonNull
  public static FragmentActivitydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_activitydata and returns the binding tied to it,
    // cast by the type argument.
    return ViewDataBinding.<FragmentActivitydataBinding>inflateInternal(inflater, R.layout.fragment_activitydata, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentActivitydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentActivitydataBinding>inflateInternal(inflater, R.layout.fragment_activitydata, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than inflating a new one.
   */
  public static FragmentActivitydataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivitydataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.fragment_activitydata.
    return (FragmentActivitydataBinding)bind(component, view, R.layout.fragment_activitydata);
  }
}
