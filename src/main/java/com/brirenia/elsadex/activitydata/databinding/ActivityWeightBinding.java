/*
 * Holds typed references to the views of the activity_weight layout: four tab items, the tab
 * layout, a view pager that wraps its content height, and four divider views. The static inflate
 * and bind methods get a binding for that layout through ViewDataBinding, and a subclass finds
 * each view and supplies it to the constructor. The overloads without a component argument pass
 * DataBindingUtil's default component and forward to the @Deprecated versions, which do the work.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityWeightBinding extends ViewDataBinding {
  @NonNull
  public final TabItem dayTab;

  @NonNull
  public final TabItem monthTab;

  @NonNull
  public final TabItem weekTab;

  @NonNull
  public final TabItem yearTab;

  @NonNull
  public final View dividingView;

  @NonNull
  public final TabLayout tabLayoutWeight;

  @NonNull
  public final WrapContentHeightViewPager viewPagerWeight;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  @NonNull
  public final View verticalDivider3;

  /**
   * The parameter order differs from both the field order and the field names: nsvpWeight becomes
   * viewPagerWeight and vWeightDividing becomes dividingView. Callers must therefore pass the
   * views in exactly this sequence. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  public ActivityWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapContentHeightViewPager nsvpWeight, TabItem tiWeightDay, TabItem tiWeightMonth,
      TabItem tiWeightWeek, TabItem tiWeightYear, TabLayout tlWeight, View vWeightDividing,
      View verticalDivider1, View verticalDivider2, View verticalDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPagerWeight = nsvpWeight;
    this.dayTab = tiWeightDay;
    this.monthTab = tiWeightMonth;
    this.weekTab = tiWeightWeek;
    this.yearTab = tiWeightYear;
    this.tabLayoutWeight = tlWeight;
    this.dividingView = vWeightDividing;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
    this.verticalDivider3 = verticalDivider3;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and attachToRoot false,
    // so the returned root is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_weight and returns its binding. When attachToRoot is true and
    // root is non-null, the inflated views are added to root, as LayoutInflater does.
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, null, false, component);
  }

  public static ActivityWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightBinding)bind(component, view, R.layout.activity_weight);
  }
}
