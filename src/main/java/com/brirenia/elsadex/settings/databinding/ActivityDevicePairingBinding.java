/*
 * Declares the typed view holder for the activity_device_pairing layout and exposes its torch
 * image, surface view and viewfinder view as final fields. All inflate and bind overloads end in
 * the ViewDataBinding helpers with R.layout.activity_device_pairing. No model variable is
 * declared, so callers work with the three views directly.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.zxinglibrary.view.ViewfinderView;

public abstract class ActivityDevicePairingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView torchButton;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinder;

  /**
   * Parameter names follow the layout ids, and the fields store them under other names; for
   * example, ivTorch becomes torchButton.
   */
  public ActivityDevicePairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTorch, SurfaceView surfaceView,
      ViewfinderView viewfinderView) {
    // Passes _localFieldCount on unchanged; the subclass supplies 0 because nothing in this layout
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.torchButton = ivTorch;
    this.surfaceView = surfaceView;
    this.viewfinder = viewfinderView;
  }

  @NonNull
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with DataBindingUtil's default component, which stays
    // null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicePairingBinding>inflateInternal(inflater, R.layout.activity_device_pairing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicePairingBinding>inflateInternal(inflater, R.layout.activity_device_pairing, null, false, component);
  }

  /**
   * Expects a view that was already inflated from activity_device_pairing.
   */
  public static ActivityDevicePairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicePairingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDevicePairingBinding)bind(component, view, R.layout.activity_device_pairing);
  }
}
