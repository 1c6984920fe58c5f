/*
 * Holds typed references to the views of the activity_hourly_activity_detail layout, so callers
 * reach the tab strip, pager, tip texts, image and dividers without looking them up by id. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout, and every bind
 * overload attaches to a view that already shows it. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is given,
 * so the concrete subclass decides which view fills which field.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;
import com.brirenia.elsadex.activitydata.R;

public abstract class ActivityHourlyActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avoidSedentaryImg;

  @NonNull
  public final TextView avoidSedentaryTwoContent;

  /**
   * A nested binding for the included highlights layout rather than a plain View. It keeps its own
   * pending bindings, which the subclass must run and invalidate together with this one.
   */
  @NonNull
  public final LayoutHighlightsBinding layoutHighlights;

  @NonNull
  public final WrapContentHeightViewPager nsvpHourlyActivityDetail;

  @NonNull
  public final TabLayout tlHourlyActivityDetail;

  @NonNull
  public final TextView tvFunDescTip;

  @NonNull
  public final TextView tvFunDescTittle;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Called by the subclass with views already found in the inflated tree. _localFieldCount tells
   * the base class how many observed slots to reserve; the subclass passes one, for the included
   * binding.
   */
  public ActivityHourlyActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avoidSedentaryImg, TextView avoidSedentaryTwoContent,
      LayoutHighlightsBinding layoutHighlights,
      WrapContentHeightViewPager nsvpHourlyActivityDetail, TabLayout tlHourlyActivityDetail,
      TextView tvFunDescTip, TextView tvFunDescTittle, View verticalDivider1,
      View verticalDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avoidSedentaryImg = avoidSedentaryImg;
    this.avoidSedentaryTwoContent = avoidSedentaryTwoContent;
    this.layoutHighlights = layoutHighlights;
    this.nsvpHourlyActivityDetail = nsvpHourlyActivityDetail;
    this.tlHourlyActivityDetail = tlHourlyActivityDetail;
    this.tvFunDescTip = tvFunDescTip;
    this.tvFunDescTittle = tvFunDescTittle;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @NonNull
  public static ActivityHourlyActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHourlyActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHourlyActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. When attachToRoot is false, root
    // only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityHourlyActivityDetailBinding>inflateInternal(inflater, R.layout.activity_hourly_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHourlyActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent.
    return ViewDataBinding.<ActivityHourlyActivityDetailBinding>inflateInternal(inflater, R.layout.activity_hourly_activity_detail, null, false, component);
  }

  public static ActivityHourlyActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHourlyActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding for this layout id on the view, and the cast narrows it to
    // this type.
    return (ActivityHourlyActivityDetailBinding)bind(component, view, R.layout.activity_hourly_activity_detail);
  }
}
