/*
 * Gives typed access to five views of the activity_devices_notify layout: four ListItemView rows
 * and one TextView. The static inflate and bind methods all end in ViewDataBinding, which inflates
 * or maps the layout and creates the binding. The constructor then fixes each view in a final
 * field. Overloads without a component argument use DataBindingUtil's default one.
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

public abstract class ActivityDevicesNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView notifyButton;

  @NonNull
  public final ListItemView notifyMessageButton;

  @NonNull
  public final ListItemView notifyOtherButton;

  @NonNull
  public final ListItemView notifyPhoneButton;

  @NonNull
  public final TextView noticeText;

  /**
   * Four parameters share the ListItemView type, so their order must match the caller exactly. For
   * example, activityDevicesNotifyBtnPhone is fourth and ends up in notifyPhoneButton.
   */
  public ActivityDevicesNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemView activityDevicesNotifyBtn, ListItemView activityDevicesNotifyBtnMessage,
      ListItemView activityDevicesNotifyBtnOther, ListItemView activityDevicesNotifyBtnPhone,
      TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyButton = activityDevicesNotifyBtn;
    this.notifyMessageButton = activityDevicesNotifyBtnMessage;
    this.notifyOtherButton = activityDevicesNotifyBtnOther;
    this.notifyPhoneButton = activityDevicesNotifyBtnPhone;
    this.noticeText = txtNotice;
  }

  @NonNull
  public static ActivityDevicesNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityDevicesNotifyBinding>inflateInternal(inflater, R.layout.activity_devices_notify, null, false, component);
  }

  @NonNull
  public static ActivityDevicesNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the returned root is already added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesNotifyBinding>inflateInternal(inflater, R.layout.activity_devices_notify, root, attachToRoot, component);
  }

  public static ActivityDevicesNotifyBinding bind(@NonNull View view) {
    // Use this when the tree was inflated elsewhere, such as by setContentView with the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_devices_notify.
    return (ActivityDevicesNotifyBinding)bind(component, view, R.layout.activity_devices_notify);
  }
}
