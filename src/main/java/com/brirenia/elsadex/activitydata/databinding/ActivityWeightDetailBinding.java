/*
 * Exposes typed references to the views of activity_weight_detail. These are two text views for a
 * day's weight value and unit, a SegmentedIndicatorView, and a LinearLayout alongside title, tip
 * and reference text views. The static inflate methods create the layout and its binding in one
 * step, while bind attaches to views that already exist; both go through ViewDataBinding with
 * R.layout.activity_weight_detail. Overloads without a component argument substitute
 * DataBindingUtil's default component.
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

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public abstract class ActivityWeightDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFunDesc;

  @NonNull
  public final TextView tvCheckWeightDayUnit;

  @NonNull
  public final TextView tvCheckWeightDayValue;

  @NonNull
  public final TextView tvFunDescReference;

  @NonNull
  public final TextView tvFunDescTip;

  @NonNull
  public final TextView tvFunDescTitle;

  @NonNull
  public final SegmentedIndicatorView weightIndicator;

  /**
   * The parameters carry names such as llAcvtSleepFunDesc, tvFunDescRefrence and tvFunDescTittle
   * and are stored under different field names. A caller therefore passes views by position in
   * this exact order: container, indicator, unit, value, reference, tip, title.
   */
  public ActivityWeightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAcvtSleepFunDesc, SegmentedIndicatorView sivWeightDayWeight,
      TextView tvFgCheckWeightDayUnit, TextView tvFgCheckWeightDayValue,
      TextView tvFunDescRefrence, TextView tvFunDescTip, TextView tvFunDescTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFunDesc = llAcvtSleepFunDesc;
    this.weightIndicator = sivWeightDayWeight;
    this.tvCheckWeightDayUnit = tvFgCheckWeightDayUnit;
    this.tvCheckWeightDayValue = tvFgCheckWeightDayValue;
    this.tvFunDescReference = tvFunDescRefrence;
    this.tvFunDescTip = tvFunDescTip;
    this.tvFunDescTitle = tvFunDescTittle;
  }

  @NonNull
  public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still handed to the inflater, so its layout parameters can
    // apply to the inflated root without adding it as a child.
    return ViewDataBinding.<ActivityWeightDetailBinding>inflateInternal(inflater, R.layout.activity_weight_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightDetailBinding>inflateInternal(inflater, R.layout.activity_weight_detail, null, false, component);
  }

  public static ActivityWeightDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightDetailBinding)bind(component, view, R.layout.activity_weight_detail);
  }
}
