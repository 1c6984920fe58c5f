/*
 * Declares the device picker screen's views as public final fields: a NestedScrollView, the device
 * RecyclerView and a feedback TextView. Static factories inflate R.layout.activity_choose_device
 * or bind a view that already exists from it. Each variant without a component forwards
 * DataBindingUtil's default component to the variant that takes one, which calls ViewDataBinding.
 * The subclass constructor fills the fields once, so callers can use them as soon as a factory
 * returns.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityChooseDeviceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView feedbackText;

  /**
   * Unlike in the card screen's binding, the scroll view passed here is not the root; it sits
   * inside the layout, and the RelativeLayout root stays private to the subclass.
   */
  public ActivityChooseDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView chooseScrollLayout, RecyclerView rvChooseDeviceList,
      TextView tvChooseDeviceFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollLayout = chooseScrollLayout;
    this.deviceList = rvChooseDeviceList;
    this.feedbackText = tvChooseDeviceFeedback;
  }

  @NonNull
  public static ActivityChooseDeviceBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseDeviceBinding inflateViewWithoutRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes unapplied and returns a tree that
    // is not attached to anything.
    return ViewDataBinding.<ActivityChooseDeviceBinding>inflateInternal(inflater, R.layout.activity_choose_device, null, false, component);
  }

  @NonNull
  public static ActivityChooseDeviceBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies the layout
    // parameters.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseDeviceBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseDeviceBinding>inflateInternal(inflater, R.layout.activity_choose_device, root, attachToRoot, component);
  }

  public static ActivityChooseDeviceBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseDeviceBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_choose_device.
    return (ActivityChooseDeviceBinding)bind(component, view, R.layout.activity_choose_device);
  }
}
