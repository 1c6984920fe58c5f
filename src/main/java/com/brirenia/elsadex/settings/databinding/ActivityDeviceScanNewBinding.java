/*
 * Binds the activity_device_scan_new layout to a DeviceScanModel. It keeps final references to
 * eleven views, the eight of the older scan layout plus two buttons and a scan LinearLayout, and
 * one bindable model field. The subclass stores that model and applies it through the abstract
 * setter. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * while the bind overloads attach to an already inflated view; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Abstract, so the data-binding runtime supplies the concrete subclass; each view field is final
 * and assigned once in the constructor.
 */
public abstract class ActivityDeviceScanNewBinding extends ViewDataBinding {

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

  /**
   * The two buttons and scanLayout have no binding expression; they are only looked up, so any
   * behaviour for them must be attached by the code that uses this binding.
   */
  @NonNull
  public final Button qrScanButton;

  @NonNull
  public final Button scanModelButton;

  @NonNull
  public final LinearLayout scanLayout;

  @Bindable
  public DeviceScanModel mDeviceScanModel;

  /**
   * Takes views already found by the subclass; _localFieldCount is the number of observable slots,
   * which the subclass gives as 4.
   */
  public ActivityDeviceScanNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityDeviceBindAnimView,
      ListView activityDeviceBindListview, LinearLayout activityDeviceBindMenoLl,
      TextView activityDeviceBindMenoTv, RippleView activityDeviceBindRippleView,
      TextView activityDeviceBindTv01, TextView activityDeviceBindTv02,
      ImageView activityDeviceScanTypeIcon, Button btnQrScan, Button btnScanModel,
      LinearLayout layoutScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = activityDeviceBindAnimView;
    this.listView = activityDeviceBindListview;
    this.menoLayout = activityDeviceBindMenoLl;
    this.menoText = activityDeviceBindMenoTv;
    this.rippleView = activityDeviceBindRippleView;
    this.downTipsView = activityDeviceBindTv01;
    this.upTipsView = activityDeviceBindTv02;
    this.scanTypeIcon = activityDeviceScanTypeIcon;
    this.qrScanButton = btnQrScan;
    this.scanModelButton = btnScanModel;
    this.scanLayout = layoutScan;
  }

  /**
   * The subclass implementation stores the model and schedules a rebind.
   */
  public abstract void setDeviceScanModel(@Nullable DeviceScanModel deviceScanModel);

  @Nullable
  public DeviceScanModel getDeviceScanModel() {
    return mDeviceScanModel;
  }

  @NonNull
  public static ActivityDeviceScanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the new layout id; with a null root and attachToRoot false, as in the overload
    // below, the hierarchy comes back unattached.
    return ViewDataBinding.<ActivityDeviceScanNewBinding>inflateInternal(inflater, R.layout.activity_device_scan_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceScanNewBinding>inflateInternal(inflater, R.layout.activity_device_scan_new, null, false, component);
  }

  public static ActivityDeviceScanNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceScanNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the new layout id and casts it to this type.
    return (ActivityDeviceScanNewBinding)bind(component, view, R.layout.activity_device_scan_new);
  }
}
