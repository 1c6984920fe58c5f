/*
 * Holds typed references to the two buttons, the list and the refresh container of the
 * activity_not_handle_data layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout. Each bind overload casts the binding found for an existing view. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent(). The constructor just stores views that a
 * subclass has already located.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityNotHandleDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btNotHandleDeleteData;

  @NonNull
  public final Button btNotHandleGiveAccount;

  @NonNull
  public final RecyclerView rcyWeightNotHandle;

  @NonNull
  public final SmartRefreshLayout swprlNotHandleData;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing in this layout is observed.
   */
  public ActivityNotHandleDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btNotHandleDeleteData, Button btNotHandleGiveAccount,
      RecyclerView rcyWeightNotHandle, SmartRefreshLayout swprlNotHandleData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNotHandleDeleteData = btNotHandleDeleteData;
    this.btNotHandleGiveAccount = btNotHandleGiveAccount;
    this.rcyWeightNotHandle = rcyWeightNotHandle;
    this.swprlNotHandleData = swprlNotHandleData;
  }

  @NonNull
  public static ActivityNotHandleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotHandleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotHandleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as it is created.
    return ViewDataBinding.<ActivityNotHandleDataBinding>inflateInternal(inflater, R.layout.activity_not_handle_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNotHandleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<ActivityNotHandleDataBinding>inflateInternal(inflater, R.layout.activity_not_handle_data, null, false, component);
  }

  public static ActivityNotHandleDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotHandleDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to this type.
    return (ActivityNotHandleDataBinding)bind(component, view, R.layout.activity_not_handle_data);
  }
}
