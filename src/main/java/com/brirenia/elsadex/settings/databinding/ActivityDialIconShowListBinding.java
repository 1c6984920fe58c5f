/*
 * Gives typed access to the single list view of the activity_dial_icon_show_list layout, and
 * declares no bindable variables. The inflate overloads end in inflateInternal with that layout,
 * and the bind overloads end in ViewDataBinding.bind with it. The short forms pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.ListViewForScrollView;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityDialIconShowListBinding extends ViewDataBinding {
  @NonNull
  public final ListViewForScrollView dialIconList;

  /**
   * The subclass passes bindings[1], which holds the view with id lsv_dial_icon_list.
   */
  public ActivityDialIconShowListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListViewForScrollView lsvDialIconList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialIconList = lsvDialIconList;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityDialIconShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDialIconShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialIconShowListBinding>inflateInternal(inflater, R.layout.activity_dial_icon_show_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached.
   */
  @NonNull
  public static ActivityDialIconShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDialIconShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialIconShowListBinding>inflateInternal(inflater, R.layout.activity_dial_icon_show_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_dial_icon_show_list layout.
   */
  public static ActivityDialIconShowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDialIconShowListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDialIconShowListBinding)bind(component, view, R.layout.activity_dial_icon_show_list);
  }
}
