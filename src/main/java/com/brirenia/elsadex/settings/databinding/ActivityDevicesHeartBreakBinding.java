/*
 * Declares the typed view fields for the heart-rate screen layout and the static entry points that
 * inflate or attach that layout. Every inflate and bind overload resolves to the same layout
 * resource, using the default binding component when none is given. The concrete subclass supplies
 * the views through the constructor, so the fields are set once and never change.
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

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Callers use the four final view fields in place of id lookups. Each is non-null once
 * construction finishes.
 */
public abstract class ActivityDevicesHeartBreakBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView activityDevicesHeartBreak;

  @NonNull
  public final ListItemView activityDevicesHeartMax;

  @NonNull
  public final TextView activityDevicesHeartText;

  @NonNull
  public final TextView activityDevicesHeartTitle;

  /**
   * Takes already located views in a fixed order that the concrete subclass must match;
   * _localFieldCount is passed up to the base class.
   */
  public ActivityDevicesHeartBreakBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemView activityDevicesHeartBreak, ListItemView activityDevicesHeartMax,
      TextView activityDevicesHeartText, TextView activityDevicesHeartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDevicesHeartBreak = activityDevicesHeartBreak;
    this.activityDevicesHeartMax = activityDevicesHeartMax;
    this.activityDevicesHeartText = activityDevicesHeartText;
    this.activityDevicesHeartTitle = activityDevicesHeartTitle;
  }

  @NonNull
  public static ActivityDevicesHeartBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component, producing a detached root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevicesHeartBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesHeartBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent is only used for layout parameters unless attachToParent is true, in which case
    // the root is also added to it.
    return ViewDataBinding.<ActivityDevicesHeartBreakBinding>inflateInternal(inflater, R.layout.activity_devices_heart_break, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesHeartBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityDevicesHeartBreakBinding>inflateInternal(inflater, R.layout.activity_devices_heart_break, null, false, component);
  }

  public static ActivityDevicesHeartBreakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesHeartBreakBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout matching activity_devices_heart_break; bind checks the
    // view against that layout id.
    return (ActivityDevicesHeartBreakBinding)bind(component, view, R.layout.activity_devices_heart_break);
  }
}
