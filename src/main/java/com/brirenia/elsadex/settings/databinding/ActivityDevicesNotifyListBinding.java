/*
 * Exposes five views of the activity_devices_notify_list layout: a ListItemView row, a
 * RecyclerView list and three TextViews. Instances come only from the static inflate and bind
 * methods, which hand off to ViewDataBinding with this layout's id. The constructor keeps each
 * view in a final field for the binding's life. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityDevicesNotifyListBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView notifyButton;

  @NonNull
  public final TextView notifySettingNoticeText;

  @NonNull
  public final RecyclerView notifyListView;

  @NonNull
  public final TextView seeSolutionText;

  @NonNull
  public final TextView noticeText;

  /**
   * Three TextView parameters share a type, so their order matters. notifySettingNotice goes to
   * notifySettingNoticeText, seeSolution to seeSolutionText, and txtNotice to noticeText.
   */
  public ActivityDevicesNotifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemView activityDevicesNotifyBtn, TextView notifySettingNotice,
      RecyclerView recyclerViewNotifyList, TextView seeSolution, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyButton = activityDevicesNotifyBtn;
    this.notifySettingNoticeText = notifySettingNotice;
    this.notifyListView = recyclerViewNotifyList;
    this.seeSolutionText = seeSolution;
    this.noticeText = txtNotice;
  }

  @NonNull
  public static ActivityDevicesNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params, so the caller must attach getRoot().
    return ViewDataBinding.<ActivityDevicesNotifyListBinding>inflateInternal(inflater, R.layout.activity_devices_notify_list, null, false, component);
  }

  @NonNull
  public static ActivityDevicesNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root straight
    // away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated root layout params even when it is not attached.
    return ViewDataBinding.<ActivityDevicesNotifyListBinding>inflateInternal(inflater, R.layout.activity_devices_notify_list, root, attachToRoot, component);
  }

  public static ActivityDevicesNotifyListBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from activity_devices_notify_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesNotifyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from this layout.
    return (ActivityDevicesNotifyListBinding)bind(component, view, R.layout.activity_devices_notify_list);
  }
}
