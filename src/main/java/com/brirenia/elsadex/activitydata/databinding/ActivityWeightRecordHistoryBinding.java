/*
 * Holds typed references to the two views of the activity_weight_record_history layout: a
 * RecyclerView and the SmartRefreshLayout that forms the layout's root. The inflate overloads
 * create the views along with the binding, and the bind overloads wrap an existing view. Variants
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their twins, which
 * cast the ViewDataBinding result to this type.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityWeightRecordHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * refreshLayout receives the layout root itself rather than a child, so anything applied to it
   * acts on the whole inflated tree.
   */
  public ActivityWeightRecordHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyWeightRecordHistory,
      SmartRefreshLayout swprlWeightRecordHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rcyWeightRecordHistory;
    this.refreshLayout = swprlWeightRecordHistory;
  }

  @NonNull
  public static ActivityWeightRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, which leaves the caller to add getRoot() to a
    // container.
    return (ActivityWeightRecordHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_record_history, null, false, component);
  }

  @NonNull
  public static ActivityWeightRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWeightRecordHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_record_history, root, attachToRoot, component);
  }

  public static ActivityWeightRecordHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightRecordHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWeightRecordHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_weight_record_history);
  }
}
