/*
 * Typed binding for the item_trendview layout, exposing its image, hot marker, delete text and
 * several text fields as final views, plus four bindable variables: a SpannableString content, two
 * Boolean display switches and a TrendMainBean. Each variable has a getter that returns its field
 * directly and an abstract setter left to a subclass. The short bind and inflate overloads add
 * DataBindingUtil's default component and forward to deprecated overloads that cast the
 * ViewDataBinding produced for this layout id.
 */
package com.brirenia.honfit.healthcard.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.honfit.healthcard.R;

public abstract class ItemTrendviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTrendviewImg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView trendItemHot;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvTrendviewMileage;

  @NonNull
  public final TextView tvTrendviewName;

  @NonNull
  public final TextView tvTrendviewUnit;

  @NonNull
  public final TextView txtDelete;

  /**
   * Styled text; a SpannableString lets spans such as colours or sizes cover parts of it.
   */
  @Bindable
  public SpannableString mContent;

  /**
   * Boxed Boolean, so it can be null as well as true or false; callers unboxing it must handle
   * null.
   */
  @Bindable
  public Boolean mShowDistance;

  /**
   * Same as mShowDistance: null until set.
   */
  @Bindable
  public Boolean mShowType;

  /**
   * Trend item data for this row; null until setTrendviewbean runs.
   */
  @Bindable
  public TrendMainBean mTrendviewbean;

  /**
   * Views arrive in alphabetical order of their field names; the subclass calling this must pass
   * them in that order, since six are TextViews and a swap would still compile.
   */
  public ItemTrendviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTrendviewImg, ConstraintLayout layoutContent, ImageView trendItemHot,
      TextView tvMinute, TextView tvMinuteUnit, TextView tvTrendviewMileage,
      TextView tvTrendviewName, TextView tvTrendviewUnit, TextView txtDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTrendviewImg = ivTrendviewImg;
    this.layoutContent = layoutContent;
    this.trendItemHot = trendItemHot;
    this.tvMinute = tvMinute;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvTrendviewMileage = tvTrendviewMileage;
    this.tvTrendviewName = tvTrendviewName;
    this.tvTrendviewUnit = tvTrendviewUnit;
    this.txtDelete = txtDelete;
  }

  /**
   * Binds to a view already inflated from item_trendview.
   */
  public static ItemTrendviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTrendviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public SpannableString getContent() {
    return mContent;
  }

  public abstract void setContent(@Nullable SpannableString content);

  @Nullable
  public Boolean getShowDistance() {
    return mShowDistance;
  }

  public abstract void setShowDistance(@Nullable Boolean showDistance);

  @Nullable
  public Boolean getShowType() {
    return mShowType;
  }

  public abstract void setShowType(@Nullable Boolean showType);

  @Nullable
  public TrendMainBean getTrendviewbean() {
    return mTrendviewbean;
  }

  public abstract void setTrendviewbean(@Nullable TrendMainBean trendviewbean);

  @Deprecated
  public static ItemTrendviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendviewBinding)ViewDataBinding.bind(component, view, R.layout.item_trendview);
  }

  @Deprecated
  @NonNull
  public static ItemTrendviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (ItemTrendviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trendview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the returned root.
    return (ItemTrendviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trendview, null, false, component);
  }
}
