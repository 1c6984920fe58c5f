/*
 * Gives typed access to the quick-reply layout: six public view references and static factories
 * that either inflate R.layout.activity_quick_reply or wrap a view already inflated from it. Each
 * short overload fills in DataBindingUtil's default component and forwards to the overload that
 * takes the component explicitly. That overload hands the layout id to the base class. A concrete
 * subclass supplies the views through the constructor.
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

public abstract class ActivityQuickReplyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout deviceLl;

  @NonNull
  public final LinearLayout deviceNoBg;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView txtContent;

  /**
   * The parameters named after activity_devices_info ids are stored under shorter field names, so
   * deviceLl receives activityDevicesInfoDeviceLl, and so on. Callers must pass the views in
   * exactly this order.
   */
  public ActivityQuickReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityDevicesInfoDeviceLl, LinearLayout activityDevicesInfoDeviceNoBg,
      RecyclerView activityDevicesInfoDeviceRecyclerView, ImageView imgIcon, TextView itemEdit,
      TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLl = activityDevicesInfoDeviceLl;
    this.deviceNoBg = activityDevicesInfoDeviceNoBg;
    this.deviceRecyclerView = activityDevicesInfoDeviceRecyclerView;
    this.imgIcon = imgIcon;
    this.itemEdit = itemEdit;
    this.txtContent = txtContent;
  }

  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses a non-null root only to resolve layout params
    // and does not add the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityQuickReplyBinding)inflateInternal(inflater, R.layout.activity_quick_reply, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view comes back detached and without layout params derived
    // from a parent.
    return (ActivityQuickReplyBinding)inflateInternal(inflater, R.layout.activity_quick_reply, null, false, bindingComponent);
  }

  public static ActivityQuickReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickReplyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from activity_quick_reply, and the cast assumes the base class produced a
    // binding of this type for that layout id.
    return (ActivityQuickReplyBinding)bind(bindingComponent, view, R.layout.activity_quick_reply);
  }
}
