/*
 * Binds the activity_devices_notify_solution layout, whose only referenced view is one
 * RecyclerView stored in notifyListView. The static inflate and bind methods pass this layout's id
 * to ViewDataBinding, which creates the binding and calls the constructor. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityDevicesNotifySolutionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notifyListView;

  /**
   * Keeps the single RecyclerView in a final field.
   */
  public ActivityDevicesNotifySolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewNotifyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyListView = recyclerViewNotifyList;
  }

  @NonNull
  public static ActivityDevicesNotifySolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotifySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and not attached, so the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityDevicesNotifySolutionBinding>inflateInternal(inflater, R.layout.activity_devices_notify_solution, null, false, component);
  }

  @NonNull
  public static ActivityDevicesNotifySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the RecyclerView is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotifySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view layout params, whether or not it is attached.
    return ViewDataBinding.<ActivityDevicesNotifySolutionBinding>inflateInternal(inflater, R.layout.activity_devices_notify_solution, root, attachToRoot, component);
  }

  public static ActivityDevicesNotifySolutionBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesNotifySolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must come from activity_devices_notify_solution.
    return (ActivityDevicesNotifySolutionBinding)bind(component, view, R.layout.activity_devices_notify_solution);
  }
}
