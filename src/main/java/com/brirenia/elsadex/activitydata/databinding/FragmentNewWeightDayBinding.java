/*
 * Holds typed references to the views of the fragment_new_weight_day layout, so callers reach them
 * as final fields instead of looking them up by id. The constructor receives every view already
 * resolved and copies each one into a field under a new name. The Impl subclass supplies those
 * views from its bindings array. The static methods are the entry points: the inflate variants
 * build a fresh view tree from the layout, bind attaches to a tree that already exists, and each
 * form without a component argument forwards to its deprecated sibling with the default binding
 * component.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentNewWeightDayBinding extends ViewDataBinding {
  /**
   * Set from the lrpmCheckWeightDay argument, which the Impl fills from bindings slot 4, the view
   * with id lrpm_check_weight_day.
   */
  @NonNull
  public final LeftRightPlusMinusView checkWeightDayPlusMinus;

  @NonNull
  public final TextView checkWeightDayPbfUnitText;

  @NonNull
  public final TextView checkWeightDayUnitText;

  @NonNull
  public final TextView checkWeightDayValueText;

  @NonNull
  public final TextView checkWeightPbfDayValueText;

  @NonNull
  public final RecyclerView weightDayRecycler;

  @NonNull
  public final RelativeLayout weightDayRecordLayout;

  @NonNull
  public final TextView weightDayMoreText;

  @NonNull
  public final RecyclerView weightDetailRecycler;

  @NonNull
  public final ImageView weightDayItemIcon;

  @NonNull
  public final ImageView weightDayTipsIcon;

  /**
   * Set from rlWeightDayNotAuthData, which the Impl takes from bindings slot 1 (id
   * rl_weight_day_not_auth_data).
   */
  @NonNull
  public final RelativeLayout weightDayNotAuthLayout;

  @NonNull
  public final ImageView weightImageView;

  /**
   * Declared as a plain View rather than a widget subclass, so only View methods are available; it
   * comes from the argument named line.
   */
  @NonNull
  public final View weightDividerLine;

  @NonNull
  public final TextView weightDayTimeText;

  @NonNull
  public final TextView weightTagText;

  @NonNull
  public final TextView weightTagMessageText;

  @NonNull
  public final TextView weightTagMessageValueText;

  @NonNull
  public final TextView weightTagUnitText;

  @NonNull
  public final RelativeLayout weightTagContainer;

  @NonNull
  public final LinearLayout weightTagLayout;

  @NonNull
  public final LinearLayout weightTagMessageLayout;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final View verticalDividerView;

  /**
   * Parameter order differs from field order, so each argument is matched to its field by name in
   * the body, not by position; for example, ivWeightDayTips lands in weightDayTipsIcon and
   * llWeightTagMassage lands in weightTagMessageLayout.
   */
  public FragmentNewWeightDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWeightDayItem, ImageView ivWeightDayTips, ImageView ivWeightImage, View line,
      LinearLayout llWeightTagLayout, LinearLayout llWeightTagMassage,
      LeftRightPlusMinusView lrpmCheckWeightDay, RecyclerView rcyWeightDay,
      RecyclerView rcyWeightDetail, RelativeLayout rlWeightDayNotAuthData,
      RelativeLayout rlWeightDayRecord, RelativeLayout rlWeightTagLayout,
      TextView tvFgCheckWeightDayPbfUnit, TextView tvFgCheckWeightDayUnit,
      TextView tvFgCheckWeightDayValue, TextView tvFgCheckWeightPbfDayValue,
      TextView tvFgWeightDayMore, TextView tvFgWeightDayTime, TextView tvWeightTag,
      TextView tvWeightTagMassage, TextView tvWeightTagMassageValue, TextView tvWeightTagUnit,
      TextView tvWeightText, View verticalDivider2) {
    // Hands the root and the count of observed local fields to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkWeightDayPlusMinus = lrpmCheckWeightDay;
    this.checkWeightDayPbfUnitText = tvFgCheckWeightDayPbfUnit;
    this.checkWeightDayUnitText = tvFgCheckWeightDayUnit;
    this.checkWeightDayValueText = tvFgCheckWeightDayValue;
    this.checkWeightPbfDayValueText = tvFgCheckWeightPbfDayValue;
    this.weightDayRecycler = rcyWeightDay;
    this.weightDayRecordLayout = rlWeightDayRecord;
    this.weightDayMoreText = tvFgWeightDayMore;
    this.weightDetailRecycler = rcyWeightDetail;
    this.weightDayItemIcon = ivWeightDayItem;
    this.weightDayTipsIcon = ivWeightDayTips;
    this.weightDayNotAuthLayout = rlWeightDayNotAuthData;
    this.weightImageView = ivWeightImage;
    this.weightDividerLine = line;
    this.weightDayTimeText = tvFgWeightDayTime;
    this.weightTagText = tvWeightTag;
    this.weightTagMessageText = tvWeightTagMassage;
    this.weightTagMessageValueText = tvWeightTagMassageValue;
    this.weightTagUnitText = tvWeightTagUnit;
    this.weightTagContainer = rlWeightTagLayout;
    this.weightTagLayout = llWeightTagLayout;
    this.weightTagMessageLayout = llWeightTagMassage;
    this.weightText = tvWeightText;
    this.verticalDividerView = verticalDivider2;
  }

  @NonNull
  public static FragmentNewWeightDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewWeightDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add binding.getRoot() to a container itself.
    return (FragmentNewWeightDayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_new_weight_day, null, false, component);
  }

  @NonNull
  public static FragmentNewWeightDayBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewWeightDayBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; with false, parent only
    // supplies layout parameters to the root.
    return (FragmentNewWeightDayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_new_weight_day, parent, attachToParent, component);
  }

  public static FragmentNewWeightDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewWeightDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_new_weight_day; if the returned
    // binding is of another type, the cast throws ClassCastException.
    return (FragmentNewWeightDayBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_new_weight_day);
  }
}
