/*
 * Declares the device-info screen binding: typed references to its items, buttons, texts, progress
 * bar and image, plus two bindable values, deviceInfo and subscribed. The constructor receives the
 * views in layout order and stores them under shorter field names. The inflate and bind overloads
 * resolve to activity_devices_info, using the default component when none is given. Reading the
 * two values goes through plain getters, while changing them is left to the concrete subclass
 * through the abstract setters so it can mark bindings dirty.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.base.device.config.DeviceInfoConfig;

public abstract class ActivityDevicesInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so it holds the same view for the
   * life of the binding.
   */
  @NonNull
  public final ListItemView alarmItem;

  @NonNull
  public final ListItemView alexaItem;

  @NonNull
  public final ListItemView customDialItem;

  @NonNull
  public final ListItemView dialMarketItem;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final ListItemView findPhoneItem;

  @NonNull
  public final ListItemView handUpItem;

  @NonNull
  public final ListItemView heartNotifyItem;

  @NonNull
  public final ListItemView languageItem;

  @NonNull
  public final ListItemView lightItem;

  @NonNull
  public final ListItemView musicControlItem;

  @NonNull
  public final ListItemView myDialItem;

  @NonNull
  public final ListItemView nightItem;

  @NonNull
  public final ListItemView notDisturbItem;

  @NonNull
  public final ListItemView notifyItem;

  @NonNull
  public final ListItemView recoverItem;

  @NonNull
  public final ListItemView sedentaryAlertItem;

  @NonNull
  public final ListItemView shortcutItem;

  @NonNull
  public final ListItemView sp02hItem;

  /**
   * Shows the device energy level; energyText beside it is a separate TextView.
   */
  @NonNull
  public final ProgressBar energyBar;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button rebootButton;

  @NonNull
  public final ListItemView sportMonitorItem;

  @NonNull
  public final ListItemView upgradeItem;

  @NonNull
  public final Button unbindButton;

  @NonNull
  public final ListItemView vibrateItem;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView userSubscribeText;

  /**
   * Read by the layout's expressions; subclasses update it through setDeviceInfo rather than
   * direct assignment, so the change is flagged for rebind.
   */
  @Bindable
  public DeviceInfoConfig deviceInfo;

  /**
   * A boxed Boolean, so null is a third state besides true and false.
   */
  @Bindable
  public Boolean subscribed;

  /**
   * Parameter names follow the layout ids and differ from the fields they fill, for example
   * activityDevicesInfoEnergeBar goes to energyBar; callers must pass views in exactly this
   * parameter order.
   */
  public ActivityDevicesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityDevicesInfoDeviceImg, LinearLayout activityDevicesInfoDeviceLl,
      ProgressBar activityDevicesInfoEnergeBar, TextView activityDevicesInfoEnergeTv,
      TextView activityDevicesInfoMacTv, TextView activityDevicesInfoNameTv,
      Button activityDevicesInfoRebootBtn, Button activityDevicesInfoUnbindBtn,
      TextView activityDevicesInfoVersionTv, ListItemView devicesInfoItemAlarmItem,
      ListItemView devicesInfoItemAlexaItem, ListItemView devicesInfoItemCustomDialItem,
      ListItemView devicesInfoItemDialMarket, ListItemView devicesInfoItemFindPhone,
      ListItemView devicesInfoItemHandupItem, ListItemView devicesInfoItemHeartNotifyItem,
      ListItemView devicesInfoItemLanguageItem, ListItemView devicesInfoItemLightItem,
      ListItemView devicesInfoItemMusicControlItem, ListItemView devicesInfoItemMyDial,
      ListItemView devicesInfoItemNightItem, ListItemView devicesInfoItemNotDisturbItem,
      ListItemView devicesInfoItemNotityItem, ListItemView devicesInfoItemRecoverItem,
      ListItemView devicesInfoItemSedentaryAlert, ListItemView devicesInfoItemShortcutItem,
      ListItemView devicesInfoItemSp02hItem, ListItemView devicesInfoItemSportMonitor,
      ListItemView devicesInfoItemUpgradeItem, ListItemView devicesInfoItemVibrateItem,
      TextView userSubscribeText) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmItem = devicesInfoItemAlarmItem;
    this.alexaItem = devicesInfoItemAlexaItem;
    this.customDialItem = devicesInfoItemCustomDialItem;
    this.dialMarketItem = devicesInfoItemDialMarket;
    this.deviceImage = activityDevicesInfoDeviceImg;
    this.deviceLayout = activityDevicesInfoDeviceLl;
    this.findPhoneItem = devicesInfoItemFindPhone;
    this.handUpItem = devicesInfoItemHandupItem;
    this.heartNotifyItem = devicesInfoItemHeartNotifyItem;
    this.languageItem = devicesInfoItemLanguageItem;
    this.lightItem = devicesInfoItemLightItem;
    this.musicControlItem = devicesInfoItemMusicControlItem;
    this.myDialItem = devicesInfoItemMyDial;
    this.nightItem = devicesInfoItemNightItem;
    this.notDisturbItem = devicesInfoItemNotDisturbItem;
    // The parameter devicesInfoItemNotityItem fills the field notifyItem.
    this.notifyItem = devicesInfoItemNotityItem;
    this.recoverItem = devicesInfoItemRecoverItem;
    this.sedentaryAlertItem = devicesInfoItemSedentaryAlert;
    this.shortcutItem = devicesInfoItemShortcutItem;
    this.sp02hItem = devicesInfoItemSp02hItem;
    this.energyBar = activityDevicesInfoEnergeBar;
    this.energyText = activityDevicesInfoEnergeTv;
    this.macText = activityDevicesInfoMacTv;
    this.nameText = activityDevicesInfoNameTv;
    this.rebootButton = activityDevicesInfoRebootBtn;
    this.sportMonitorItem = devicesInfoItemSportMonitor;
    this.upgradeItem = devicesInfoItemUpgradeItem;
    this.unbindButton = activityDevicesInfoUnbindBtn;
    this.vibrateItem = devicesInfoItemVibrateItem;
    this.versionText = activityDevicesInfoVersionTv;
    // userSubscribeText is the only parameter whose name matches its field.
    this.userSubscribeText = userSubscribeText;
  }

  @NonNull
  public static ActivityDevicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent and attach choice through with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; otherwise parent only shapes layout
    // parameters.
    return ViewDataBinding.<ActivityDevicesInfoBinding>inflateInternal(inflater, R.layout.activity_devices_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityDevicesInfoBinding>inflateInternal(inflater, R.layout.activity_devices_info, null, false, component);
  }

  public static ActivityDevicesInfoBinding bind(@NonNull View view) {
    // Attaches to a view that already shows this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_devices_info.
    return (ActivityDevicesInfoBinding)bind(component, view, R.layout.activity_devices_info);
  }

  @Nullable
  public DeviceInfoConfig getDeviceInfo() {
    // May return null until setDeviceInfo has been called.
    return deviceInfo;
  }

  @Nullable
  public Boolean getSubscribed() {
    // Returns null until a value is set, which differs from false.
    return subscribed;
  }

  /**
   * The subclass must store the value and request a rebind so views using deviceInfo refresh.
   */
  public abstract void setDeviceInfo(@Nullable DeviceInfoConfig deviceInfo);

  /**
   * Takes a nullable Boolean, so callers may clear the value as well as set true or false.
   */
  public abstract void setSubscribed(@Nullable Boolean subscribed);
}
