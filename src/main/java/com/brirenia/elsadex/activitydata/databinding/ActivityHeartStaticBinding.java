/*
 * Exposes the views of the activity_heart_static layout as typed fields: a tab strip with a pager,
 * a divider, and a description block of title, tip and reference text. Static factories inflate
 * that layout or bind to a view already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. A
 * subclass locates the views and passes them to the constructor, which only stores them.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityHeartStaticBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout funDescLayout;

  @NonNull
  public final WrapContentHeightViewPager regularSleepPager;

  @NonNull
  public final TabLayout regularSleepTabs;

  @NonNull
  public final TextView funDescReference;

  @NonNull
  public final TextView funDescTip;

  @NonNull
  public final TextView funDescTitle;

  @NonNull
  public final View verticalDivider1;

  /**
   * Arguments are matched by position, so a subclass must keep this order; for example,
   * tlRegularSleep becomes regularSleepTabs and tvFunDescTittle becomes funDescTitle.
   */
  public ActivityHeartStaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAcvtSleepFunDesc, WrapContentHeightViewPager nsvpRegularSleep,
      TabLayout tlRegularSleep, TextView tvFunDescRefrence, TextView tvFunDescTip,
      TextView tvFunDescTittle, View verticalDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funDescLayout = llAcvtSleepFunDesc;
    this.regularSleepPager = nsvpRegularSleep;
    this.regularSleepTabs = tlRegularSleep;
    this.funDescReference = tvFunDescRefrence;
    this.funDescTip = tvFunDescTip;
    this.funDescTitle = tvFunDescTittle;
    this.verticalDivider1 = verticalDivider1;
  }

  @NonNull
  public static ActivityHeartStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityHeartStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root; with false, root only supplies
    // layout parameters, and a null root supplies neither.
    return ViewDataBinding.<ActivityHeartStaticBinding>inflateInternal(inflater, R.layout.activity_heart_static, root, attachToRoot, component);
  }

   @Deprecated
  @NonNull
  public static ActivityHeartStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityHeartStaticBinding>inflateInternal(inflater, R.layout.activity_heart_static, null, false, component);
  }

  @NonNull
  public static ActivityHeartStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHeartStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeartStaticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_heart_static, since the lookup is keyed
    // by that layout id.
    return (ActivityHeartStaticBinding)bind(component, view, R.layout.activity_heart_static);
  }
}
