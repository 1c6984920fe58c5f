/*
 * Holds typed references to the tab strip, pager, dividers and included highlights binding of the
 * activity_regular_sleep layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout, and every bind overload recovers the binding from a view that already shows
 * it. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views a subclass supplies.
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
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityRegularSleepBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View. Its pending work is run and invalidated through the
   * subclass together with this binding.
   */
  @NonNull
  public final LayoutHighlightsBinding layoutHighlights;

  @NonNull
  public final WrapContentHeightViewPager nsvpRegularSleep;

  @NonNull
  public final TabLayout tlRegularSleep;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * _localFieldCount sets how many observed slots the base reserves; the subclass passes 1, for
   * the include.
   */
  public ActivityRegularSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHighlightsBinding layoutHighlights, WrapContentHeightViewPager nsvpRegularSleep,
      TabLayout tlRegularSleep, View verticalDivider1, View verticalDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHighlights = layoutHighlights;
    this.nsvpRegularSleep = nsvpRegularSleep;
    this.tlRegularSleep = tlRegularSleep;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @NonNull
  public static ActivityRegularSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegularSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegularSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityRegularSleepBinding>inflateInternal(inflater, R.layout.activity_regular_sleep, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegularSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegularSleepBinding>inflateInternal(inflater, R.layout.activity_regular_sleep, null, false, component);
  }

  public static ActivityRegularSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegularSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding stored for this layout id on the view and casts it to this type.
    return (ActivityRegularSleepBinding)bind(component, view, R.layout.activity_regular_sleep);
  }
}
