/*
 * Gives typed access to the four text views of activity_weight_measuring: a measured value, its
 * unit, and an upper and a lower tip line. inflate creates the view tree from that layout and
 * returns its binding, while bind wraps a tree that is already inflated. Every overload ends in a
 * ViewDataBinding call with R.layout.activity_weight_measuring. Overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class ActivityWeightMeasuringBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMeasureDownTips;

  @NonNull
  public final TextView tvMeasureUpTips;

  @NonNull
  public final TextView tvMeasuringUnit;

  @NonNull
  public final TextView tvMeasuringValue;

  /**
   * Parameters arrive in the order down tips, up tips, unit, value, and each is stored in the
   * field of the same meaning with Weight dropped from its name. A subclass must supply them in
   * that order.
   */
  public ActivityWeightMeasuringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvWeightMeasureDownTips, TextView tvWeightMeasureUpTips,
      TextView tvWeightMeasuringUnit, TextView tvWeightMeasuringValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMeasureDownTips = tvWeightMeasureDownTips;
    this.tvMeasureUpTips = tvWeightMeasureUpTips;
    this.tvMeasuringUnit = tvWeightMeasuringUnit;
    this.tvMeasuringValue = tvWeightMeasuringValue;
  }

  @NonNull
  public static ActivityWeightMeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeightMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightMeasuringBinding>inflateInternal(inflater, R.layout.activity_weight_measuring, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWeightMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes have no parent to apply to until
    // the caller adds it to a container.
    return ViewDataBinding.<ActivityWeightMeasuringBinding>inflateInternal(inflater, R.layout.activity_weight_measuring, null, false, component);
  }

  public static ActivityWeightMeasuringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightMeasuringBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightMeasuringBinding)bind(component, view, R.layout.activity_weight_measuring);
  }
}
