/*
 * Declares the typed handle for the daily-summary layout, exposing its single DailySummaryView,
 * and offers static factories that inflate or bind that layout. The short overloads fill in
 * DataBindingUtil's default component and delegate to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_daily_summary.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.DailySummaryView;

public abstract class ActivityDailySummaryBinding extends ViewDataBinding {
  @NonNull
  public final DailySummaryView dailySummaryView;

  public ActivityDailySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DailySummaryView dailySummaryView) {
    // The local field count is passed straight to ViewDataBinding; the Impl subclass passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.dailySummaryView = dailySummaryView;
  }

  @NonNull
  public static ActivityDailySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the usual LayoutInflater meaning: attach to root, or only use it
    // for layout params.
    return ViewDataBinding.<ActivityDailySummaryBinding>inflateInternal(inflater, R.layout.activity_daily_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDailySummaryBinding>inflateInternal(inflater, R.layout.activity_daily_summary, null, false, component);
  }

  public static ActivityDailySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_daily_summary, because the
    // layout id selects the binding class.
    return (ActivityDailySummaryBinding)bind(component, view, R.layout.activity_daily_summary);
  }
}
