/*
 * Holds typed references to the views of the activity_set_sleep_time layout: two clickable rows,
 * two switches and the texts for times and descriptions. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and every bind overload recovers the binding
 * from a view that already shows it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view it receives; a subclass
 * decides which inflated view fills which field.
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

import com.brirenia.elsadex.activitydata.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivitySetSleepTimeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSetSleepTimeToGetUpTime;

  @NonNull
  public final RelativeLayout rlSetSleepTimeToSleepTime;

  /**
   * A switch view from a third-party library, not the platform Switch, so its listener and state
   * methods come from that library.
   */
  @NonNull
  public final SwitchButton sbSetSleepGetUpRing;

  @NonNull
  public final SwitchButton sbSetSleepGoToBedTime;

  @NonNull
  public final TextView tvFunDescRefrence;

  @NonNull
  public final TextView tvFunDescTip;

  @NonNull
  public final TextView tvFunDescTittle;

  @NonNull
  public final TextView tvSetSleepGetUpTime;

  @NonNull
  public final TextView tvSetSleepGoToBedTime;

  @NonNull
  public final TextView tvSetSleepTimeValue;

  /**
   * Expects views already located by the calling subclass. _localFieldCount tells the base class
   * how many observed slots to reserve.
   */
  public ActivitySetSleepTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlSetSleepTimeToGetUpTime, RelativeLayout rlSetSleepTimeToSleepTime,
      SwitchButton sbSetSleepGetUpRing, SwitchButton sbSetSleepGoToBedTime,
      TextView tvFunDescRefrence, TextView tvFunDescTip, TextView tvFunDescTittle,
      TextView tvSetSleepGetUpTime, TextView tvSetSleepGoToBedTime,
      TextView tvSetSleepTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSetSleepTimeToGetUpTime = rlSetSleepTimeToGetUpTime;
    this.rlSetSleepTimeToSleepTime = rlSetSleepTimeToSleepTime;
    this.sbSetSleepGetUpRing = sbSetSleepGetUpRing;
    this.sbSetSleepGoToBedTime = sbSetSleepGoToBedTime;
    this.tvFunDescRefrence = tvFunDescRefrence;
    this.tvFunDescTip = tvFunDescTip;
    this.tvFunDescTittle = tvFunDescTittle;
    this.tvSetSleepGetUpTime = tvSetSleepGetUpTime;
    this.tvSetSleepGoToBedTime = tvSetSleepGoToBedTime;
    this.tvSetSleepTimeValue = tvSetSleepTimeValue;
  }

  @NonNull
  public static ActivitySetSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivitySetSleepTimeBinding>inflateInternal(inflater, R.layout.activity_set_sleep_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent.
    return ViewDataBinding.<ActivitySetSleepTimeBinding>inflateInternal(inflater, R.layout.activity_set_sleep_time, null, false, component);
  }

  public static ActivitySetSleepTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSleepTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to this type.
    return (ActivitySetSleepTimeBinding)bind(component, view, R.layout.activity_set_sleep_time);
  }
}
