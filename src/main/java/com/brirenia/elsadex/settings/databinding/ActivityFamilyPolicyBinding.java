/*
 * Gives typed access to four views of the activity_family_policy layout through AndroidX data
 * binding. These are two HbButton views, a TextView for the content and a plain View for the line.
 * The inflateView overloads all end in the four-argument form, which inflates through
 * inflateInternal. The bindView overloads wrap an existing view with bind. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

/**
 * The constructor's parameter order is btnDisagree, btnLogin, policyContent, policyLine, and
 * subclasses must pass views in that order, or the casts there place the wrong view in a field.
 */
public abstract class ActivityFamilyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final HbButton btnDisagree;

  @NonNull
  public final HbButton btnLogin;

  @NonNull
  public final TextView policyContent;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View policyLine;

  public ActivityFamilyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbButton btnDisagree, HbButton btnLogin, TextView policyContent, View policyLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisagree = btnDisagree;
    this.btnLogin = btnLogin;
    this.policyContent = policyContent;
    this.policyLine = policyLine;
  }

  @NonNull
  public static ActivityFamilyPolicyBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyPolicyBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag give back a detached tree for the caller to attach.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static ActivityFamilyPolicyBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyPolicyBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the inflated tree, and inflateInternal returns it typed as this class.
    return ViewDataBinding.<ActivityFamilyPolicyBinding>inflateInternal(inflater, R.layout.activity_family_policy, root, attachToRoot, component);
  }

  public static ActivityFamilyPolicyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyPolicyBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view from activity_family_policy, since bind matches on that layout id.
    return (ActivityFamilyPolicyBinding)bind(component, view, R.layout.activity_family_policy);
  }
}
