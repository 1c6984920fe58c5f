/*
 * Holds the four views of the item_device layout plus a bindable HbBleDevice, and provides static
 * factories to inflate or bind that layout. Factories without a component fetch DataBindingUtil's
 * default component and delegate to a component-taking overload. That overload passes
 * R.layout.item_device to ViewDataBinding's inflateInternal or bind and casts the result to this
 * type. A concrete subclass fills the view fields through the constructor and implements
 * setDevice.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.elsadex.settings.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView rssiLevelImg;

  @NonNull
  public final TextView tvBasicMac;

  @NonNull
  public final TextView tvBasicName;

  /**
   * getDevice returns this field directly, and the subclass's setDevice assigns it.
   */
  @Bindable
  public HbBleDevice mDevice;

  /**
   * The subclass resolves the four views from its mapped bindings before calling here; the first
   * three arguments pass unchanged to ViewDataBinding.
   */
  public ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNext, ImageView rssiLevelImg, TextView tvBasicMac, TextView tvBasicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.rssiLevelImg = rssiLevelImg;
    this.tvBasicMac = tvBasicMac;
    this.tvBasicName = tvBasicName;
  }

  public abstract void setDevice(@Nullable HbBleDevice device);

  @Nullable
  public HbBleDevice getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates without a parent and does not
    // attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to item_device, and the cast depends on that
    // match.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the
    // inflated root.
    return (ItemDeviceBinding)inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the binding is returned either
    // way.
    return (ItemDeviceBinding)inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    // Supplies the default component, so bind(view) and the two-argument bind resolve views
    // identically.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
