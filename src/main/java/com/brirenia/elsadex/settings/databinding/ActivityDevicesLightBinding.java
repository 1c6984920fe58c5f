/*
 * Abstract binding for the light settings layout. It holds the layout's three located views and
 * offers inflate and bind entry points, while the concrete subclass fills the fields from its slot
 * array.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityDevicesLightBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView itemDuration;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final ListView lsvLight;

  /**
   * The fields are final and set only here, so they keep the views the subclass passes in for the
   * life of the binding. _localFieldCount is the number of observable fields, and the subclass
   * passes 0.
   */
  public ActivityDevicesLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemView itemDuration, LinearLayout layoutDuration, ListView lsvLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDuration = itemDuration;
    this.layoutDuration = layoutDuration;
    this.lsvLight = lsvLight;
  }

  @NonNull
  public static ActivityDevicesLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityDevicesLightBinding>inflateInternal(inflater, R.layout.activity_devices_light, null, false, component);
  }

  @NonNull
  public static ActivityDevicesLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater still uses the parent for layout parameters when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesLightBinding>inflateInternal(inflater, R.layout.activity_devices_light, root, attachToRoot, component);
  }

  public static ActivityDevicesLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from activity_devices_light; the cast relies on that
    // layout id.
    return (ActivityDevicesLightBinding)bind(component, view, R.layout.activity_devices_light);
  }
}
