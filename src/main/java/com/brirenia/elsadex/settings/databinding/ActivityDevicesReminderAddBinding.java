/*
 * Gives typed access to the views of the activity_devices_reminder_add layout, plus one bindable
 * DeviceInfoConfig that decides which of those views are shown. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads end in
 * ViewDataBinding.bind with it, so the caller receives the binding the library maps to that
 * layout, cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor fills the final view fields once.
 * setConfig is left to the subclass, which stores the value in mConfig and schedules a rebind;
 * getConfig only reads that field back.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.base.device.config.DeviceInfoConfig;

public abstract class ActivityDevicesReminderAddBinding extends ViewDataBinding {
  /**
   * The subclass shows or hides this row according to the config's custom-title flag.
   */
  @NonNull
  public final ListItemView customTitle;

  @NonNull
  public final ListItemView repeat;

  @NonNull
  public final ListItemView sleepLater;

  @NonNull
  public final ListItemView sleepShallow;

  @NonNull
  public final ListItemView sleepShallowAwake;

  @NonNull
  public final ListItemView vibrateDuration;

  @NonNull
  public final ListItemView vibrationMode;

  @NonNull
  public final ListItemView date;

  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout delayLayout;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @Bindable
  public DeviceInfoConfig mConfig;

  /**
   * Arguments are positional: the subclass passes entries of its bindings array in exactly this
   * order, so reordering these parameters without reordering that call would put the wrong view
   * into a field. The parameter names follow the layout ids, while the fields use shorter names.
   */
  public ActivityDevicesReminderAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemView activityDevicesCustomTitle,
      ListItemView activityDevicesRepeat, ListItemView activityDevicesSleepLater,
      ListItemView activityDevicesSleepShallow, ListItemView activityDevicesSleepShallowAwake,
      ListItemView activityDevicesVibrateDuration, ListItemView activityDevicesVibrationMode,
      ListItemView date, LinearLayout layoutClock, LinearLayout layoutContent,
      LinearLayout layoutDelay, WheelView options1, WheelView options2, WheelView options3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTitle = activityDevicesCustomTitle;
    this.repeat = activityDevicesRepeat;
    this.sleepLater = activityDevicesSleepLater;
    this.sleepShallow = activityDevicesSleepShallow;
    this.sleepShallowAwake = activityDevicesSleepShallowAwake;
    this.vibrateDuration = activityDevicesVibrateDuration;
    this.vibrationMode = activityDevicesVibrationMode;
    this.date = date;
    this.clockLayout = layoutClock;
    this.contentLayout = layoutContent;
    this.delayLayout = layoutDelay;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
  }

  public abstract void setConfig(@Nullable DeviceInfoConfig config);

  /**
   * Returns null until a config has been set, or after setConfig(null).
   */
  @Nullable
  public DeviceInfoConfig getConfig() {
    return mConfig;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityDevicesReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesReminderAddBinding>inflateInternal(inflater, R.layout.activity_devices_reminder_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityDevicesReminderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesReminderAddBinding>inflateInternal(inflater, R.layout.activity_devices_reminder_add, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_devices_reminder_add layout and delegates with
   * the default component.
   */
  public static ActivityDevicesReminderAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDevicesReminderAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDevicesReminderAddBinding)bind(component, view, R.layout.activity_devices_reminder_add);
  }
}
