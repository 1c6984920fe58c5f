/*
 * Declares the cover dial detail screen's views as public final fields: a download progress
 * button, cover and placeholder images, two nested RelativeLayouts, name, description, tips and
 * no-network texts, and a plain View. Static factories inflate R.layout.activity_cover_dial_detail
 * or bind a view already inflated from it. The variants without a component pass DataBindingUtil's
 * default component to the variants that take one, which call into ViewDataBinding. The subclass
 * fills every field once in its constructor, so all of them are usable when a factory returns.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.AnimDownloadProgressButton;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityCoverDialDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AnimDownloadProgressButton downloadButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final RelativeLayout detailParentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView noNetworkText;

  @NonNull
  public final View titleDivider;

  /**
   * Ten views arrive in field order, and the subclass takes each one from a different slot, so the
   * slot numbers and this parameter order must be changed together.
   */
  public ActivityCoverDialDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimDownloadProgressButton apbCoverDialDetail,
      ImageView ivCoverDialDetail, ImageView ivCoverDialDetailPlaceholer,
      RelativeLayout rlCoverDialDetail, RelativeLayout rlCoverDialDetailParent,
      TextView tvCoverDialDetailDesc, TextView tvCoverDialDetailName,
      TextView tvCoverDialDetailTips, TextView tvNoNetwork, View vTittleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = apbCoverDialDetail;
    this.coverImage = ivCoverDialDetail;
    this.placeholderImage = ivCoverDialDetailPlaceholer;
    this.detailLayout = rlCoverDialDetail;
    this.detailParentLayout = rlCoverDialDetailParent;
    this.descText = tvCoverDialDetailDesc;
    this.nameText = tvCoverDialDetailName;
    this.tipsText = tvCoverDialDetailTips;
    this.noNetworkText = tvNoNetwork;
    this.titleDivider = vTittleDivider;
  }

  @NonNull
  public static ActivityCoverDialDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoverDialDetailBinding inflateViewWithoutRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes unapplied, and the caller
    // attaches the returned root itself.
    return ViewDataBinding.<ActivityCoverDialDetailBinding>inflateInternal(inflater, R.layout.activity_cover_dial_detail, null, false, component);
  }

  @NonNull
  public static ActivityCoverDialDetailBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies the layout
    // parameters.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoverDialDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoverDialDetailBinding>inflateInternal(inflater, R.layout.activity_cover_dial_detail, root, attachToRoot, component);
  }

  public static ActivityCoverDialDetailBinding bindView(@NonNull View view) {
    // The default component is fetched here and passed on, so this call behaves like
    // bindViewWithComponent with that component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoverDialDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_cover_dial_detail.
    return (ActivityCoverDialDetailBinding)bind(component, view, R.layout.activity_cover_dial_detail);
  }
}
