/*
 * Provides typed references to four TextViews of the fragment_activity_data_week_month_total
 * layout, stored as totalDaysText, totalNumTagText, totalNumText and totalNumUnitText. The inflate
 * overloads build the views and the binding in one step. The bind overloads attach to a view
 * already inflated from that layout. Each variant without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates, and the delegates cast whatever
 * ViewDataBinding returns to this class.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentActivityDataWeekMonthTotalBinding extends ViewDataBinding {
  @NonNull
  public final TextView totalDaysText;

  @NonNull
  public final TextView totalNumTagText;

  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final TextView totalNumUnitText;

  /**
   * The four views arrive by position and all are TextViews. A reordered call would still compile
   * but would put each view in the wrong field.
   */
  public FragmentActivityDataWeekMonthTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView totalDaysTv, TextView totalNumTagTv, TextView totalNumTv,
      TextView totalNumUnitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalDaysText = totalDaysTv;
    this.totalNumTagText = totalNumTagTv;
    this.totalNumText = totalNumTv;
    this.totalNumUnitText = totalNumUnitTv;
  }

  @NonNull
  public static FragmentActivityDataWeekMonthTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): it gives a detached view whose root layout_
    // attributes wait for a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDataWeekMonthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentActivityDataWeekMonthTotalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_data_week_month_total, null, false, component);
  }

  @NonNull
  public static FragmentActivityDataWeekMonthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDataWeekMonthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentActivityDataWeekMonthTotalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_data_week_month_total, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  public static FragmentActivityDataWeekMonthTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDataWeekMonthTotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentActivityDataWeekMonthTotalBinding)ViewDataBinding.bind(component, view, R.layout.fragment_activity_data_week_month_total);
  }
}
