/*
 * Declares the typed view holder for the activity_device_scale_binding layout. It exposes five
 * views as final fields, with a loading indicator view in place of a progress bar, and a bindable
 * DeviceBindModel. Static factories inflate the layout or attach to an existing view, and all of
 * them end in the ViewDataBinding helpers with R.layout.activity_device_scale_binding. The
 * concrete subclass returned there updates the views once setDeviceBindModel is called.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.bindview.AVLoadingIndicatorView;
import com.brirenia.elsadex.settings.R;

import app.core.settings.shared.bind.model.DeviceBindModel;

/**
 * Abstract, so the subclass supplies setDeviceBindModel and the dirty-flag handling. The view
 * fields are assigned once in the constructor.
 */
public abstract class ActivityDeviceScaleBindingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout menoLayout;

  @NonNull
  public final ImageView bindingImage;

  @NonNull
  public final TextView menoText;

  @NonNull
  public final AVLoadingIndicatorView progressIndicator;

  @NonNull
  public final TextView statusText;

  /**
   * The subclass reads this model on each rebind. Assigning it directly sets no dirty bit, so
   * change it through setDeviceBindModel.
   */
  @Bindable
  public DeviceBindModel deviceBindModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * slots; the subclass passes 3. Parameter names follow the layout ids, so
   * activityDeviceBindingPb01 becomes progressIndicator.
   */
  public ActivityDeviceScaleBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityDeviceBindMenoLl, ImageView activityDeviceBindingImg,
      TextView activityDeviceBindingMenoTv, AVLoadingIndicatorView activityDeviceBindingPb01,
      TextView activityDeviceBindingStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menoLayout = activityDeviceBindMenoLl;
    this.bindingImage = activityDeviceBindingImg;
    this.menoText = activityDeviceBindingMenoTv;
    this.progressIndicator = activityDeviceBindingPb01;
    this.statusText = activityDeviceBindingStatusTv;
  }

  /**
   * Implementations must mark the model dirty and request a rebind, so that the views follow the
   * new model.
   */
  public abstract void setDeviceBindModel(@Nullable DeviceBindModel deviceBindModel);

  @Nullable
  public DeviceBindModel getDeviceBindModel() {
    return deviceBindModel;
  }

  @NonNull
  public static ActivityDeviceScaleBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceScaleBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceScaleBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceScaleBindingBinding>inflateInternal(inflater, R.layout.activity_device_scale_binding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceScaleBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceScaleBindingBinding>inflateInternal(inflater, R.layout.activity_device_scale_binding, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from activity_device_scale_binding.
   */
  public static ActivityDeviceScaleBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceScaleBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base lookup is cast to this type, so the view is expected to come from
    // this layout.
    return (ActivityDeviceScaleBindingBinding)bind(component, view, R.layout.activity_device_scale_binding);
  }
}
