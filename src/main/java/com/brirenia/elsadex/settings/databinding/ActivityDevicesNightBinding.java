/*
 * Abstract binding for the night settings layout. It holds four ListItemView rows and two
 * TextViews located in that layout, and offers inflate and bind entry points. The concrete
 * subclass supplies the views from its slot array in the constructor's parameter order.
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

public abstract class ActivityDevicesNightBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView activityDevicesEnd;

  @NonNull
  public final ListItemView activityDevicesNight;

  @NonNull
  public final ListItemView activityDevicesNightAuto;

  @NonNull
  public final ListItemView activityDevicesStart;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView txtNight;

  /**
   * The parameters are ordered alphabetically by field name, not by slot, so the subclass must
   * pass each view in this order. _localFieldCount is the number of observable fields, and the
   * subclass passes 0.
   */
  public ActivityDevicesNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemView activityDevicesEnd, ListItemView activityDevicesNight,
      ListItemView activityDevicesNightAuto, ListItemView activityDevicesStart, TextView tvNight,
      TextView txtNight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDevicesEnd = activityDevicesEnd;
    this.activityDevicesNight = activityDevicesNight;
    this.activityDevicesNightAuto = activityDevicesNightAuto;
    this.activityDevicesStart = activityDevicesStart;
    this.tvNight = tvNight;
    this.txtNight = txtNight;
  }

  @NonNull
  public static ActivityDevicesNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityDevicesNightBinding>inflateInternal(inflater, R.layout.activity_devices_night, null, false, component);
  }

  @NonNull
  public static ActivityDevicesNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater still uses the parent for layout parameters when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root during inflation.
    return ViewDataBinding.<ActivityDevicesNightBinding>inflateInternal(inflater, R.layout.activity_devices_night, root, attachToRoot, component);
  }

  public static ActivityDevicesNightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesNightBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from activity_devices_night; the cast relies on that
    // layout id.
    return (ActivityDevicesNightBinding)bind(component, view, R.layout.activity_devices_night);
  }
}
