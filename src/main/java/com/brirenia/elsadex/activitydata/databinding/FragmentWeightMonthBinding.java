/*
 * Gives typed access to the views of the fragment_weight_month layout, through static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind, and these build the concrete
 * FragmentWeightMonthBindingImpl. That constructor finds the eight views in the tree and passes
 * them to the constructor here, which keeps them in final fields. No binding variables are
 * declared, so callers read and change the views directly through the public fields.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

public abstract class FragmentWeightMonthBinding extends ViewDataBinding {
  /**
   * Chart found under id lc_fg_weight_month. Field names here differ from the layout ids, so match
   * the two through the constructor parameter names.
   */
  @NonNull
  public final WeightLineChart weightMonthChart;

  @NonNull
  public final LeftRightPlusMinusView weightPicker;

  @NonNull
  public final RelativeLayout weekLayout;

  @NonNull
  public final TextView checkMonthUnitText;

  @NonNull
  public final TextView checkMonthValueText;

  @NonNull
  public final TextView monthBmiText;

  @NonNull
  public final TextView monthValueText;

  @NonNull
  public final View verticalDivider;

  /**
   * The subclass passes views by position in this exact order, so adding or reordering a view
   * means changing this signature and that call together.
   */
  public FragmentWeightMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightLineChart lcFgWeightMonth, LeftRightPlusMinusView lrpmFgWeightMonth,
      RelativeLayout rlWeightWeek, TextView tvFgCheckWeightMonthUnit,
      TextView tvFgCheckWeightMonthValue, TextView tvWeightMonthBmi, TextView tvWeightMonthValue,
      View vFgWeightMidDividing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightMonthChart = lcFgWeightMonth;
    this.weightPicker = lrpmFgWeightMonth;
    this.weekLayout = rlWeightWeek;
    this.checkMonthUnitText = tvFgCheckWeightMonthUnit;
    this.checkMonthValueText = tvFgCheckWeightMonthValue;
    this.monthBmiText = tvWeightMonthBmi;
    this.monthValueText = tvWeightMonthValue;
    this.verticalDivider = vFgWeightMidDividing;
  }

  @NonNull
  public static FragmentWeightMonthBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which stays null unless one has been
    // registered. The new view gets no parent and is not attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeightMonthBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated tree to root.
    // Otherwise the tree is returned unattached.
    return inflateViewInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightMonthBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWeightMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeightMonthBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeightMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_month, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_weight_month instead of inflating a new one.
   */
  public static FragmentWeightMonthBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightMonthBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightMonthBinding)bind(component, view, R.layout.fragment_weight_month);
  }
}
