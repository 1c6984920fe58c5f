/*
 * Declares the typed binding for the item_weekly_training layout: two view fields, a bindable
 * country bean, and static inflate and bind factories. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads without a component supply
 * DataBindingUtil's default component. Callers get the concrete binding that the data binding
 * runtime creates for that layout.
 */
package com.brirenia.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.trend.R;

public abstract class ItemWeeklyTrainingBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView weeklySleepListDate;

  @NonNull
  public final ImageView weeklySleepListIv;

  // variables
  @Bindable
  public CountryBean country;

  /**
   * The subclass resolves the views from the inflated layout before calling this. _localFieldCount
   * is the number of observable fields that the subclass tracks.
   */
  public ItemWeeklyTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView weeklySleepListDate, ImageView weeklySleepListIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weeklySleepListDate = weeklySleepListDate;
    this.weeklySleepListIv = weeklySleepListIv;
  }

  /**
   * The subclass implements this by assigning the country field, which getCountry then returns.
   */
  public abstract void setCountry(@Nullable CountryBean country);

  @Nullable
  public CountryBean getCountry() {
    return country;
  }

  @NonNull
  public static ItemWeeklyTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeeklyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeeklyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemWeeklyTrainingBinding>inflateInternal(inflater, R.layout.item_weekly_training, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWeeklyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item view has no parent layout parameters until it is
    // attached somewhere.
    return ViewDataBinding.<ItemWeeklyTrainingBinding>inflateInternal(inflater, R.layout.item_weekly_training, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_weekly_training layout for the cast in the
   * overload below to hold.
   */
  public static ItemWeeklyTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeeklyTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWeeklyTrainingBinding)bind(component, view, R.layout.item_weekly_training);
  }
}
