/*
 * Holds typed references to the views of the fragment_weight_summary layout and offers static
 * factories that either inflate that layout or bind to a copy that is already inflated.
 * FragmentWeightSummaryBindingImpl finds each view in the hierarchy and hands them to the
 * constructor here, which keeps them in public final fields for callers to read. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both keyed by R.layout.fragment_weight_summary.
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

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.HbButton;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

/**
 * Abstract, so callers get instances through the static inflate and bind methods rather than by
 * constructing one.
 */
public abstract class FragmentWeightSummaryBinding extends ViewDataBinding {
  @NonNull
  public final HbButton btnEdit;

  @NonNull
  public final ImageView ivSdExtra;

  @NonNull
  public final ImageView ivWeightImage;

  @NonNull
  public final LinearLayout llWeightTagLayout;

  @NonNull
  public final LinearLayout llWeightTagMassage;

  @NonNull
  public final WrapContentHeightViewPager nsvpWeight;

  @NonNull
  public final RelativeLayout rlWeightFragmentTitle;

  @NonNull
  public final RelativeLayout rlWeightTagLayout;

  @NonNull
  public final ImageView sdIvLeft;

  @NonNull
  public final ImageView sdIvRight;

  @NonNull
  public final TextView sdTvRight;

  @NonNull
  public final TabLayout tlWeight;

  @NonNull
  public final TextView tvAcdataTittle;

  @NonNull
  public final TextView tvFunDescTittle;

  @NonNull
  public final TextView tvWeightTag;

  @NonNull
  public final TextView tvWeightTagMassage;

  @NonNull
  public final TextView tvWeightTagMassageValue;

  @NonNull
  public final TextView tvWeightTagUnit;

  @NonNull
  public final TextView txtContent;

  /**
   * The parameter order is the contract with the subclass, which passes each view by its slot in
   * the mapped array. Swapping two arguments of the same type, such as the ImageViews, would still
   * compile but would leave fields pointing at the wrong views.
   */
  public FragmentWeightSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbButton btnEdit, ImageView ivSdExtra, ImageView ivWeightImage,
      LinearLayout llWeightTagLayout, LinearLayout llWeightTagMassage,
      WrapContentHeightViewPager nsvpWeight, RelativeLayout rlWeightFragmentTitle,
      RelativeLayout rlWeightTagLayout, ImageView sdIvLeft, ImageView sdIvRight, TextView sdTvRight,
      TabLayout tlWeight, TextView tvAcdataTittle, TextView tvFunDescTittle, TextView tvWeightTag,
      TextView tvWeightTagMassage, TextView tvWeightTagMassageValue, TextView tvWeightTagUnit,
      TextView txtContent) {
    // The subclass passes 0 as the local field count because this layout observes nothing. The
    // base must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.ivSdExtra = ivSdExtra;
    this.ivWeightImage = ivWeightImage;
    this.llWeightTagLayout = llWeightTagLayout;
    this.llWeightTagMassage = llWeightTagMassage;
    this.nsvpWeight = nsvpWeight;
    this.rlWeightFragmentTitle = rlWeightFragmentTitle;
    this.rlWeightTagLayout = rlWeightTagLayout;
    this.sdIvLeft = sdIvLeft;
    this.sdIvRight = sdIvRight;
    this.sdTvRight = sdTvRight;
    this.tlWeight = tlWeight;
    this.tvAcdataTittle = tvAcdataTittle;
    this.tvFunDescTittle = tvFunDescTittle;
    this.tvWeightTag = tvWeightTag;
    this.tvWeightTagMassage = tvWeightTagMassage;
    this.tvWeightTagMassageValue = tvWeightTagMassageValue;
    this.tvWeightTagUnit = tvWeightTagUnit;
    this.txtContent = txtContent;
  }

  /**
   * Uses the default component and no parent, so the returned root is not attached to any
   * ViewGroup.
   */
  @NonNull
  public static FragmentWeightSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies the layout params for the inflated tree. attachToRoot decides whether
   * that tree is also added to root.
   */
  @NonNull
  public static FragmentWeightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_weight_summary and returns the binding tied to the
   * new tree.
   */
  @Deprecated
  @NonNull
  public static FragmentWeightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightSummaryBinding>inflateInternal(inflater, R.layout.fragment_weight_summary, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot set to false.
   */
  @Deprecated
  @NonNull
  public static FragmentWeightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightSummaryBinding>inflateInternal(inflater, R.layout.fragment_weight_summary, null, false, component);
  }

  public static FragmentWeightSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to be the root of a fragment_weight_summary tree. The layout id tells
   * ViewDataBinding.bind which binding to produce.
   */
  @Deprecated
  public static FragmentWeightSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightSummaryBinding)bind(component, view, R.layout.fragment_weight_summary);
  }
}
