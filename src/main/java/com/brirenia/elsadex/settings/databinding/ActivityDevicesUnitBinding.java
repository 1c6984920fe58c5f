/*
 * Gives typed access to the container layout and to the distance, height and weight rows of
 * activity_devices_unit, and declares no bindable variables. The inflate overloads end in
 * inflateInternal with that layout, and the bind overloads end in ViewDataBinding.bind with it.
 * The short forms pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityDevicesUnitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceInfoLayout;

  @NonNull
  public final ListItemView distanceItem;

  @NonNull
  public final ListItemView heightItem;

  @NonNull
  public final ListItemView weightItem;

  /**
   * Arguments arrive in this order: container, distance, height, weight. The subclass passes
   * bindings[1], [2], [4] and [3], because the id devices_info_unit_item_hight_item is mapped to
   * slot 4 and devices_info_unit_item_wight_item to slot 3. Both sides must change together, or
   * the height and weight fields swap views.
   */
  public ActivityDevicesUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityDevicesInfoDeviceLl, ListItemView devicesInfoUnitItemDistanceItem,
      ListItemView devicesInfoUnitItemHightItem, ListItemView devicesInfoUnitItemWightItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoLayout = activityDevicesInfoDeviceLl;
    this.distanceItem = devicesInfoUnitItemDistanceItem;
    this.heightItem = devicesInfoUnitItemHightItem;
    this.weightItem = devicesInfoUnitItemWightItem;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityDevicesUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesUnitBinding>inflateInternal(inflater, R.layout.activity_devices_unit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached.
   */
  @NonNull
  public static ActivityDevicesUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesUnitBinding>inflateInternal(inflater, R.layout.activity_devices_unit, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_devices_unit layout.
   */
  public static ActivityDevicesUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDevicesUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDevicesUnitBinding)bind(component, view, R.layout.activity_devices_unit);
  }
}
