/*
 * Binds the activity_device_scan layout to a DeviceScanModel. It keeps final references to eight
 * of the layout's views and one bindable model field, and leaves storing and applying that model
 * to a subclass through the abstract setter. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while the bind overloads attach to a view
 * that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.RippleView;
import com.brirenia.elsadex.settings.R;

import app.main.feature.settings.device.scan.DeviceScanModel;

/**
 * Abstract, so the data-binding runtime creates a concrete subclass when the layout is inflated or
 * bound; the view fields are set once by the constructor and never change.
 */
public abstract class ActivityDeviceScanBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout animView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout menoLayout;

  @NonNull
  public final TextView menoText;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView downTipsView;

  @NonNull
  public final TextView upTipsView;

  @NonNull
  public final ImageView scanTypeIcon;

  @Bindable
  public DeviceScanModel mDeviceScanModel;

  /**
   * Receives views that the subclass has already located; _localFieldCount is the number of
   * observable slots the base class tracks, and the subclass passes 4.
   */
  public ActivityDeviceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityDeviceBindAnimView, ListView activityDeviceBindListview,
      LinearLayout activityDeviceBindMenoLl, TextView activityDeviceBindMenoTv,
      RippleView activityDeviceBindRippleView, TextView activityDeviceBindTv01,
      TextView activityDeviceBindTv02, ImageView activityDeviceScanTypeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = activityDeviceBindAnimView;
    this.listView = activityDeviceBindListview;
    this.menoLayout = activityDeviceBindMenoLl;
    this.menoText = activityDeviceBindMenoTv;
    this.rippleView = activityDeviceBindRippleView;
    this.downTipsView = activityDeviceBindTv01;
    this.upTipsView = activityDeviceBindTv02;
    this.scanTypeIcon = activityDeviceScanTypeIcon;
  }

  /**
   * The subclass both stores the model and schedules the rebind that applies it to the views.
   */
  public abstract void setDeviceScanModel(@Nullable DeviceScanModel deviceScanModel);

  @Nullable
  public DeviceScanModel getDeviceScanModel() {
    return mDeviceScanModel;
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, as the overload below passes, the new hierarchy is
    // returned without being attached to any parent.
    return ViewDataBinding.<ActivityDeviceScanBinding>inflateInternal(inflater, R.layout.activity_device_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceScanBinding>inflateInternal(inflater, R.layout.activity_device_scan, null, false, component);
  }

  public static ActivityDeviceScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under this layout id and casts it to this type.
    return (ActivityDeviceScanBinding)bind(component, view, R.layout.activity_device_scan);
  }
}
