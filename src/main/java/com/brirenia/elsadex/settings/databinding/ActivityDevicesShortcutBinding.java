/*
 * Gives typed access to the title text view and the shortcut RecyclerView of the
 * activity_devices_shortcut layout, and declares no bindable variables. Every inflate overload
 * ends in inflateInternal with that layout, and both bind overloads end in ViewDataBinding.bind
 * with it. The short forms pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityDevicesShortcutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shortcutList;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional: the subclass passes bindings[2] as rcyShortcut and bindings[1] as
   * txtTitle, so this order must match that call.
   */
  public ActivityDevicesShortcutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyShortcut, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shortcutList = rcyShortcut;
    this.title = txtTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityDevicesShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesShortcutBinding>inflateInternal(inflater, R.layout.activity_devices_shortcut, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityDevicesShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesShortcutBinding>inflateInternal(inflater, R.layout.activity_devices_shortcut, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_devices_shortcut layout.
   */
  public static ActivityDevicesShortcutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDevicesShortcutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDevicesShortcutBinding)bind(component, view, R.layout.activity_devices_shortcut);
  }
}
