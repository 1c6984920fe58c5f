/*
 * Gives typed access to the scroll container and list of the activity_medal_list layout, and
 * offers static inflate and bind entry points. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with
 * R.layout.activity_medal_list. The concrete binding the library returns sets both final fields in
 * its constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.medal.R;

public abstract class ActivityMedalListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView medalNest;

  @NonNull
  public final RecyclerView rcvMedalList;

  /**
   * Keeps the two views located for the layout. _localFieldCount goes to ViewDataBinding to size
   * its observer tracking.
   */
  public ActivityMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView medalNest, RecyclerView rcvMedalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medalNest = medalNest;
    this.rcvMedalList = rcvMedalList;
  }

  /**
   * Creates a detached view tree with no parent, so the caller attaches getRoot() later.
   */
  @NonNull
  public static ActivityMedalListBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
      return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with false a non-null root only provides
   * layout params.
   */
  @NonNull
  public static ActivityMedalListBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMedalListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_list, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view inflated from activity_medal_list rather than creating new views.
   */
  public static ActivityMedalListBinding bindView(@NonNull View view) {
      return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMedalListBinding)ViewDataBinding.bind(component, view, R.layout.activity_medal_list);
  }

  @Deprecated
  @NonNull
  public static ActivityMedalListBinding inflateDetachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, matching what inflateViewDefault needs.
    return (ActivityMedalListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_list, null, false, component);
  }
}
