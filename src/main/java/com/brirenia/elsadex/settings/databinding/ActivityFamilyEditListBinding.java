/*
 * Holds typed references to the two views of the activity_family_edit_list layout, a Button and a
 * RecyclerView, so callers reach them without findViewById. Every bind and inflate overload ends
 * in ViewDataBinding's bind or inflateInternal with that layout id. When the caller passes no
 * component, DataBindingUtil's default component is used. The result is then cast to this type.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityFamilyEditListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rcvAccounts;

  /**
   * Receives views the subclass has already located. The Impl passes a local field count of 0
   * because it watches no observable fields.
   */
  public ActivityFamilyEditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RecyclerView rcvAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rcvAccounts = rcvAccounts;
  }

  public static ActivityFamilyEditListBinding bind(@NonNull View view) {
    // Delegates with the default component, so the view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyEditListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base lookup which binding class to build for the view, which is why
    // the cast to this type holds.
    return (ActivityFamilyEditListBinding)bind(component, view, R.layout.activity_family_edit_list);
  }

  @NonNull
  public static ActivityFamilyEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. Either way, a non-null root supplies
    // the layout params for the inflated top view.
    return (ActivityFamilyEditListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_edit_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the top view gets no layout params from a
    // parent.
    return (ActivityFamilyEditListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_edit_list, null, false, component);
  }
}
