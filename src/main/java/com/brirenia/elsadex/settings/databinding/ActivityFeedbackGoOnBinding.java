/*
 * Gives typed access to four views of the activity_feedback_go_on layout through AndroidX data
 * binding: an HbButton, an ImageView and two TextViews. The inflateView overloads all end in
 * inflateInternal with this layout id. The bindView overloads wrap an existing view through bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityFeedbackGoOnBinding extends ViewDataBinding {
  @NonNull
  public final HbButton feedbackGoOnButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView thanksText;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameter names differ from field names: hbFeedbackGoOn fills feedbackGoOnButton,
   * ivFeedbackGoOnLogo fills logoImage, ivFeedbackGoOnThanks fills thanksText and
   * ivFeedbackGoOnTips fills tipsText. The last two are TextViews despite their prefix, and the
   * views must arrive in this order.
   */
  public ActivityFeedbackGoOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbButton hbFeedbackGoOn, ImageView ivFeedbackGoOnLogo, TextView ivFeedbackGoOnThanks,
      TextView ivFeedbackGoOnTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackGoOnButton = hbFeedbackGoOn;
    this.logoImage = ivFeedbackGoOnLogo;
    this.thanksText = ivFeedbackGoOnThanks;
    this.tipsText = ivFeedbackGoOnTips;
  }

  @NonNull
  public static ActivityFeedbackGoOnBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackGoOnBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns the inflated tree detached for the caller to attach.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackGoOnBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackGoOnBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_feedback_go_on decides what is inflated, and inflateInternal returns it
    // typed as this binding.
    return ViewDataBinding.<ActivityFeedbackGoOnBinding>inflateInternal(inflater, R.layout.activity_feedback_go_on, root, attachToRoot, component);
  }

  public static ActivityFeedbackGoOnBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackGoOnBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_feedback_go_on, since bind looks it up by that
    // layout id.
    return (ActivityFeedbackGoOnBinding)bind(component, view, R.layout.activity_feedback_go_on);
  }
}
