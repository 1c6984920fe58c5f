/*
 * Holds direct references to nine views of the activity_devices_not_disturb layout: five
 * ListItemView rows, one LinearLayout and three TextViews. Callers get an instance only through
 * the static inflate or bind methods. Each of these ends in ViewDataBinding, which creates the
 * binding and passes the views to the constructor. The fields are final and set once there, so
 * they stay tied to the same view objects for the binding's life.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityDevicesNotDisturbBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView endItem;

  @NonNull
  public final ListItemView notDisturbItem;

  @NonNull
  public final ListItemView notDisturbAutoItem;

  @NonNull
  public final ListItemView startItem;

  @NonNull
  public final ListItemView smartItem;

  @NonNull
  public final LinearLayout smartLayout;

  @NonNull
  public final TextView notDisturbText;

  @NonNull
  public final TextView notDisturbTitle;

  @NonNull
  public final TextView timeContentText;

  /**
   * Stores each view in a field named differently from its parameter; for example
   * activityDevicesEnd becomes endItem. All five ListItemView parameters share one type, so
   * swapping two of them still compiles but mixes up the rows. _localFieldCount goes to
   * ViewDataBinding as the size of its table of observed fields.
   */
  public ActivityDevicesNotDisturbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemView activityDevicesEnd, ListItemView activityDevicesNotDisturb,
      ListItemView activityDevicesNotDisturbAuto, ListItemView activityDevicesStart,
      ListItemView itemSmart, LinearLayout layoutSmart, TextView tvNotDisturb,
      TextView txtNotDisturb, TextView txtTimeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endItem = activityDevicesEnd;
    this.notDisturbItem = activityDevicesNotDisturb;
    this.notDisturbAutoItem = activityDevicesNotDisturbAuto;
    this.startItem = activityDevicesStart;
    this.smartItem = itemSmart;
    this.smartLayout = layoutSmart;
    this.notDisturbText = tvNotDisturb;
    this.notDisturbTitle = txtNotDisturb;
    this.timeContentText = txtTimeContent;
  }

  @NonNull
  public static ActivityDevicesNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's process-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityDevicesNotDisturbBinding>inflateInternal(inflater, R.layout.activity_devices_not_disturb, null, false, component);
  }

  @NonNull
  public static ActivityDevicesNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the returned binding's root is already a child
    // of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater uses it to give the inflated root layout params, even
    // if attachToRoot is false.
    return ViewDataBinding.<ActivityDevicesNotDisturbBinding>inflateInternal(inflater, R.layout.activity_devices_not_disturb, root, attachToRoot, component);
  }

  public static ActivityDevicesNotDisturbBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from this layout, for example by setContentView
    // with the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesNotDisturbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and the result is cast here, so
    // the view must come from activity_devices_not_disturb.
    return (ActivityDevicesNotDisturbBinding)bind(component, view, R.layout.activity_devices_not_disturb);
  }
}
