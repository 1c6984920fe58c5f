/*
 * Exposes the nine ListItemView items of R.layout.activity_back_door and three bindable values,
 * isRelease, logEnable and trafficName, whose setters are implemented in
 * ActivityBackDoorBindingImpl. Once bindings run, these values decide which items are shown, the
 * log item's label and the traffic item's name. The static methods inflate or attach the binding
 * with the default component unless one is given.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityBackDoorBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView addButton;

  @NonNull
  public final ListItemView logButton;

  @NonNull
  public final ListItemView modeButton;

  @NonNull
  public final ListItemView networkLocationButton;

  @NonNull
  public final ListItemView trafficButton;

  @NonNull
  public final ListItemView gpsMode;

  @NonNull
  public final ListItemView logcat;

  @NonNull
  public final ListItemView shareLog;

  @NonNull
  public final ListItemView strideTargetDistance;

  /**
   * Boxed, so it may be null; the implementation unboxes null as false.
   */
  @Bindable
  public Boolean isRelease;

  /**
   * Also nullable; null is treated as false when views are updated.
   */
  @Bindable
  public Boolean logEnable;

  /**
   * Passed as the traffic item's name when bindings run.
   */
  @Bindable
  public String trafficName;

  /**
   * Parameters with a btn prefix are stored in fields with a Button suffix; for example, btnAdd
   * becomes addButton.
   */
  public ActivityBackDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemView btnAdd, ListItemView btnLog, ListItemView btnMode,
      ListItemView btnNetworkLocation, ListItemView btnTraffic, ListItemView gpsMode,
      ListItemView logcat, ListItemView shareLog, ListItemView strideTargetDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = btnAdd;
    this.logButton = btnLog;
    this.modeButton = btnMode;
    this.networkLocationButton = btnNetworkLocation;
    this.trafficButton = btnTraffic;
    this.gpsMode = gpsMode;
    this.logcat = logcat;
    this.shareLog = shareLog;
    this.strideTargetDistance = strideTargetDistance;
  }

  /**
   * Each abstract setter stores its value, sets its own dirty bit and schedules a rebind in the
   * implementation.
   */
  public abstract void setIsRelease(@Nullable Boolean isRelease);

  @Nullable
  public Boolean getIsRelease() {
    return isRelease;
  }

  public abstract void setLogEnable(@Nullable Boolean logEnable);

  @Nullable
  public Boolean getLogEnable() {
    return logEnable;
  }

  public abstract void setTrafficName(@Nullable String trafficName);

  @Nullable
  public String getTrafficName() {
    return trafficName;
  }

  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through inflateInternal; the other inflate overloads end here or at the
    // overload below.
    return ViewDataBinding.<ActivityBackDoorBinding>inflateInternal(inflater, R.layout.activity_back_door, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackDoorBinding>inflateInternal(inflater, R.layout.activity_back_door, null, false, component);
  }

  public static ActivityBackDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout.
    return (ActivityBackDoorBinding)bind(component, view, R.layout.activity_back_door);
  }
}
