/*
 * Binds the item_sleep_statistics layout to typed references for its ConstraintLayout container, a
 * RecyclerView and a title TextView. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout resource, and each bind overload in ViewDataBinding.bind. The overloads without
 * a component argument supply DataBindingUtil's default one. The fields are final and set once in
 * the constructor, so they stay tied to the views found when the binding was created.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;

public abstract class ItemSleepStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * List view inside the item. Nothing in this binding sets an adapter or layout manager on it,
   * and the concrete executeBindings leaves it untouched.
   */
  @NonNull
  public final RecyclerView rclSleepItem;

  @NonNull
  public final TextView txtSleepItemTitle;

  public ItemSleepStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, RecyclerView rclSleepItem, TextView txtSleepItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.rclSleepItem = rclSleepItem;
    this.txtSleepItemTitle = txtSleepItemTitle;
  }

  /**
   * Inflates without a parent and without attaching, via the overload that takes a component.
   */
  @NonNull
  public static ItemSleepStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSleepStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSleepStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSleepStatisticsBinding>inflateInternal(inflater, R.layout.item_sleep_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSleepStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSleepStatisticsBinding>inflateInternal(inflater, R.layout.item_sleep_statistics, null, false, component);
  }

  /**
   * Expects a view inflated from item_sleep_statistics; the result of ViewDataBinding.bind is cast
   * to this type.
   */
  public static ItemSleepStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSleepStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSleepStatisticsBinding) ViewDataBinding.bind(component, view, R.layout.item_sleep_statistics);
  }
}
