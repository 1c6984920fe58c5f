/*
 * Holds typed references to the views of the activity_weight_record layout, so callers can reach
 * them without findViewById. The static inflate overloads create the views and the binding
 * together, and the bind overloads wrap a view that is already inflated. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its twin that takes one, and
 * those twins call ViewDataBinding with R.layout.activity_weight_record. The concrete subclass
 * passes the views into the constructor by position, so the parameter order here and that
 * subclass's super call must stay in step.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public abstract class ActivityWeightRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteDataButton;

  @NonNull
  public final Button giveAccountButton;

  @NonNull
  public final SegmentedIndicatorView bmiIndicator;

  @NonNull
  public final SegmentedIndicatorView weightIndicator;

  @NonNull
  public final TextView dayUnitText;

  @NonNull
  public final TextView dayValueText;

  @NonNull
  public final TextView dayTimeText;

  @NonNull
  public final TextView bmiText;

  /**
   * Stores each view under a field name that differs from its parameter name, for example
   * btWeightRecordDeleteData becomes deleteDataButton. Swapping two parameters of the same type
   * would still compile but would wire the wrong view.
   */
  public ActivityWeightRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWeightRecordDeleteData, Button btWeightRecordGiveAccount,
      SegmentedIndicatorView sivWeightDayBmi, SegmentedIndicatorView sivWeightDayWeight,
      TextView tvFgCheckWeightDayUnit, TextView tvFgCheckWeightDayValue,
      TextView tvFgWeightDayTime, TextView tvWeightBmi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDataButton = btWeightRecordDeleteData;
    this.giveAccountButton = btWeightRecordGiveAccount;
    this.bmiIndicator = sivWeightDayBmi;
    this.weightIndicator = sivWeightDayWeight;
    this.dayUnitText = tvFgCheckWeightDayUnit;
    this.dayValueText = tvFgCheckWeightDayValue;
    this.dayTimeText = tvFgWeightDayTime;
    this.bmiText = tvWeightBmi;
  }

  @NonNull
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the root's layout_
    // attributes are not resolved against a container until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWeightRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_record, null, false, component);
  }

  @NonNull
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWeightRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weight_record, root, attachToRoot, component);
  }

  public static ActivityWeightRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding result to this type.
    return (ActivityWeightRecordBinding)ViewDataBinding.bind(component, view, R.layout.activity_weight_record);
  }
}
