/*
 * Holds typed references to the five views of the activity_devices_alarm layout and offers static
 * inflate and bind entry points for it. The layout declares no bindable variables. Overloads
 * without a component argument fetch the default binding component and forward to versions that
 * give the layout id to the data binding runtime. The runtime creates the concrete binding, which
 * fills these fields through the constructor.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityDevicesAlarmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout infoDeviceLayout;

  @NonNull
  public final LinearLayout infoDeviceNoBackground;

  @NonNull
  public final RecyclerView infoDeviceRecyclerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  /**
   * Views are assigned by position, so callers must pass them in exactly this order.
   */
  public ActivityDevicesAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout infoDeviceLayout, LinearLayout infoDeviceNoBackground,
      RecyclerView infoDeviceRecyclerView, ImageView iconImage, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoDeviceLayout = infoDeviceLayout;
    this.infoDeviceNoBackground = infoDeviceNoBackground;
    this.infoDeviceRecyclerView = infoDeviceRecyclerView;
    this.iconImage = iconImage;
    this.contentText = contentText;
  }

  @NonNull
  public static ActivityDevicesAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and its layout parameters are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevicesAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root immediately, and getRoot on the
    // result gives that view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout by id and returns the binding class registered for it.
    return ViewDataBinding.<ActivityDevicesAlarmBinding>inflateInternal(inflater, R.layout.activity_devices_alarm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesAlarmBinding>inflateInternal(inflater, R.layout.activity_devices_alarm, null, false, component);
  }

  public static ActivityDevicesAlarmBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_devices_alarm layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDevicesAlarmBinding)bind(component, view, R.layout.activity_devices_alarm);
  }
}
