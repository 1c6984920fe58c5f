/*
 * Gives typed access to the views of fragment_weight_new_month. The layout holds two
 * WeightLineChart views, under ids lc_fg_weight_month and lc_fg_weight_pbf_month, each with its
 * own value and unit texts, plus a picker, a BMI text, a label and a divider. Static factories
 * inflate the layout or wrap an existing view through ViewDataBinding.inflateInternal and bind,
 * and these create FragmentWeightNewMonthBindingImpl. That constructor locates the fourteen views
 * and passes them here to be kept in final fields. No variables are declared, so callers work with
 * the views directly.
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

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class FragmentWeightNewMonthBinding extends ViewDataBinding {
  /**
   * Chart under id lc_fg_weight_month. pbfMonthChart below is the one under
   * lc_fg_weight_pbf_month.
   */
  @NonNull
  public final WeightLineChart monthChart;

  @NonNull
  public final WeightLineChart pbfMonthChart;

  @NonNull
  public final LeftRightPlusMinusView weightPicker;

  /**
   * The four check texts come from ids starting with tv_fg_check_, while monthValueText and the
   * texts after it come from tv_weight_ ids, so keep the two groups apart when mapping to the
   * layout.
   */
  @NonNull
  public final TextView checkMonthUnitText;

  @NonNull
  public final TextView checkMonthValueText;

  @NonNull
  public final TextView checkPbfMonthUnitText;

  @NonNull
  public final TextView checkPbfMonthValueText;

  @NonNull
  public final TextView monthBmiText;

  @NonNull
  public final TextView monthValueText;

  @NonNull
  public final TextView monthValueUnitText;

  @NonNull
  public final TextView pbfMonthValueText;

  @NonNull
  public final TextView pbfMonthValueUnitText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final View verticalDivider;

  /**
   * Fourteen views arrive by position from the subclass, so any change to this list must be
   * mirrored in that call. Parameter names follow the layout ids rather than the field names.
   */
  public FragmentWeightNewMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WeightLineChart lcFgWeightMonth, WeightLineChart lcFgWeightPbfMonth,
      LeftRightPlusMinusView lrpmFgWeightMonth, TextView tvFgCheckWeightMonthUnit,
      TextView tvFgCheckWeightMonthValue, TextView tvFgCheckWeightPbfMonthUnit,
      TextView tvFgCheckWeightPbfMonthValue, TextView tvWeightMonthBmi, TextView tvWeightMonthValue,
      TextView tvWeightMonthValueUnit, TextView tvWeightPbfMonthValue,
      TextView tvWeightPbfMonthValueUnit, TextView tvWeightText, View verticalDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthChart = lcFgWeightMonth;
    this.pbfMonthChart = lcFgWeightPbfMonth;
    this.weightPicker = lrpmFgWeightMonth;
    this.checkMonthUnitText = tvFgCheckWeightMonthUnit;
    this.checkMonthValueText = tvFgCheckWeightMonthValue;
    this.checkPbfMonthUnitText = tvFgCheckWeightPbfMonthUnit;
    this.checkPbfMonthValueText = tvFgCheckWeightPbfMonthValue;
    this.monthBmiText = tvWeightMonthBmi;
    this.monthValueText = tvWeightMonthValue;
    this.monthValueUnitText = tvWeightMonthValueUnit;
    this.pbfMonthValueText = tvWeightPbfMonthValue;
    this.pbfMonthValueUnitText = tvWeightPbfMonthValueUnit;
    this.weightText = tvWeightText;
    this.verticalDivider = verticalDivider2;
  }

  @NonNull
  public static FragmentWeightNewMonthBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless one is registered. The
    // result has no parent and is not attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeightNewMonthBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated tree to root.
    // Otherwise it is returned unattached.
    return inflateViewInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightNewMonthBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller pass a component of its own, or null, straight through to inflateInternal
    // with this layout's id.
    return (FragmentWeightNewMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_new_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeightNewMonthBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeightNewMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_new_month, null, false, component);
  }

  public static FragmentWeightNewMonthBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from fragment_weight_new_month instead of inflating a new one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightNewMonthBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWeightNewMonthBinding)bind(component, view, R.layout.fragment_weight_new_month);
  }
}
