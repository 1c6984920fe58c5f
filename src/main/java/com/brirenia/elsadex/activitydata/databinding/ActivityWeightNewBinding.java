/*
 * Binds the activity_weight_new layout and exposes a FrameLayout and a dividing view. The static
 * inflate overloads create the layout and return the binding, while bind attaches to a tree that
 * is already inflated. Overloads without a component pass DataBindingUtil's default component to
 * the @Deprecated forms, which call ViewDataBinding.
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

public abstract class ActivityWeightNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final View dividingView;

  /**
   * flWeightFragmentLayout is stored as fragmentLayout and vWeightDividing as dividingView; the
   * frame layout comes first, so a caller passes it before the divider.
   */
  public ActivityWeightNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWeightFragmentLayout, View vWeightDividing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = flWeightFragmentLayout;
    this.dividingView = vWeightDividing;
  }

  @NonNull
  public static ActivityWeightNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeightNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightNewBinding>inflateInternal(inflater, R.layout.activity_weight_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWeightNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightNewBinding>inflateInternal(inflater, R.layout.activity_weight_new, null, false, component);
  }

  public static ActivityWeightNewBinding bind(@NonNull View view) {
    // Uses the default component, the same one the component-free inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightNewBinding)bind(component, view, R.layout.activity_weight_new);
  }
}
