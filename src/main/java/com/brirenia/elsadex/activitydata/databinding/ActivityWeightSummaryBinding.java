/*
 * Gives typed access to the single FrameLayout in the activity_weight_summary layout. The inflate
 * and bind overloads without a component argument forward to their component-taking versions,
 * passing DataBindingUtil.getDefaultComponent(). Those versions call ViewDataBinding with
 * R.layout.activity_weight_summary and cast the result to this type, so the returned object is a
 * subclass that fills the frameLayout field.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

/**
 * 体重摘要界面
 */
public abstract class ActivityWeightSummaryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * frameLayout comes from slot 1 of the subclass's mapped views, not from the root. The root is a
   * LinearLayout held only by the subclass.
   */
  public ActivityWeightSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flWeightFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = flWeightFragmentLayout;
  }

  @NonNull
  public static ActivityWeightSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWeightSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_summary, null, false, component);
  }

  @NonNull
  public static ActivityWeightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root with attachToRoot false gives the same result as the one-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWeightSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_summary, root, attachToRoot, component);
  }

  public static ActivityWeightSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWeightSummaryBinding)ViewDataBinding.bind(component, view, R.layout.activity_weight_summary);
  }
}
