/*
 * Declares the typed handle for the dynamic-consumption layout. It exposes the included highlights
 * binding, a NoScrollViewPager, a TabLayout and two divider views. Static factories inflate or
 * bind R.layout.activity_dynamic_consumption; the short overloads add DataBindingUtil's default
 * component and delegate to the overloads that take a component.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityDynamicConsumptionBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHighlightsBinding layoutHighlights;

  @NonNull
  public final NoScrollViewPager nsvpDynamicConsume;

  @NonNull
  public final TabLayout tlDynamicConsume;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * The parameter order is fixed by this constructor, not by view order in the layout; the Impl
   * maps slots 2, 6, 3, 4 and 5 onto these parameters in that order.
   */
  public ActivityDynamicConsumptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHighlightsBinding layoutHighlights,
      NoScrollViewPager nsvpDynamicConsume, TabLayout tlDynamicConsume, View verticalDivider1,
      View verticalDivider2) {
    // The local field count tells ViewDataBinding how many observed fields to track; the Impl
    // passes 1 for the nested highlights binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHighlights = layoutHighlights;
    this.nsvpDynamicConsume = nsvpDynamicConsume;
    this.tlDynamicConsume = tlDynamicConsume;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @NonNull
  public static ActivityDynamicConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false by going through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDynamicConsumptionBinding>inflateInternal(inflater, R.layout.activity_dynamic_consumption, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicConsumptionBinding>inflateInternal(inflater, R.layout.activity_dynamic_consumption, null, false, component);
  }

  public static ActivityDynamicConsumptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicConsumptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id selects the binding class, so the view must
    // come from this layout.
    return (ActivityDynamicConsumptionBinding)bind(component, view, R.layout.activity_dynamic_consumption);
  }
}
