/*
 * Holds typed references for the activity_check_distance layout: an included highlights section
 * exposed as its own LayoutHighlightsBinding, a NoScrollViewPager with its TabLayout, and two
 * vertical dividers. The static inflate overloads build the layout with this binding, and bind
 * attaches to a view that is already inflated. Overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated versions.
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

public abstract class ActivityCheckDistanceBinding extends ViewDataBinding {
  /**
   * The included layout appears as a nested binding, so its own views are reached through this
   * object and not as direct fields here.
   */
  @NonNull
  public final LayoutHighlightsBinding layoutHighlights;

  @NonNull
  public final NoScrollViewPager checkDistancePager;

  @NonNull
  public final TabLayout checkDistanceTabs;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Parameters map to fields by position; nsvpCheckDistance becomes checkDistancePager and
   * tlCheckDistance becomes checkDistanceTabs.
   */
  public ActivityCheckDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHighlightsBinding layoutHighlights, NoScrollViewPager nsvpCheckDistance,
      TabLayout tlCheckDistance, View verticalDivider1, View verticalDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHighlights = layoutHighlights;
    this.checkDistancePager = nsvpCheckDistance;
    this.checkDistanceTabs = tlCheckDistance;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @NonNull
  public static ActivityCheckDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the root view unattached, and the caller must
    // place it.
    return (ActivityCheckDistanceBinding)inflateInternal(inflater, R.layout.activity_check_distance, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCheckDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityCheckDistanceBinding)inflateInternal(inflater, R.layout.activity_check_distance, root, attachToRoot, bindingComponent);
  }

  public static ActivityCheckDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckDistanceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed with the view so the returned binding can be cast to this type.
    return (ActivityCheckDistanceBinding)bind(bindingComponent, view, R.layout.activity_check_distance);
  }
}
