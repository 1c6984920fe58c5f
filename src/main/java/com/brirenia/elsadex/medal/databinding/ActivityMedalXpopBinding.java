/*
 * Gives typed access to the content container, image, info text and two action texts of the
 * activity_medal_xpop layout, with static inflate and bind entry points. Inflating calls
 * ViewDataBinding.inflateInternal and binding calls ViewDataBinding.bind, both with
 * R.layout.activity_medal_xpop. The library supplies the concrete binding, which sets the five
 * final fields once. The overloads without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking variants.
 */
package com.brirenia.elsadex.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.medal.R;

public abstract class ActivityMedalXpopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView medalPopImg;

  @NonNull
  public final TextView medalPopInfo;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtShare;

  /**
   * Holds the views found in the layout. The root itself is not one of these fields.
   */
  public ActivityMedalXpopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, ImageView medalPopImg, TextView medalPopInfo,
      TextView txtDismiss, TextView txtShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.medalPopImg = medalPopImg;
    this.medalPopInfo = medalPopInfo;
    this.txtDismiss = txtDismiss;
    this.txtShare = txtShare;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static ActivityMedalXpopBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
      return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root is allowed. attachToRoot true adds the new view to root; false uses root only for
   * layout params.
   */
  @NonNull
  public static ActivityMedalXpopBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalXpopBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMedalXpopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_xpop, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_medal_xpop.
   */
  public static ActivityMedalXpopBinding bindView(@NonNull View view) {
      return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalXpopBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMedalXpopBinding)ViewDataBinding.bind(component, view, R.layout.activity_medal_xpop);
  }

  @Deprecated
  @NonNull
  public static ActivityMedalXpopBinding inflateDetachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return (ActivityMedalXpopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_xpop, null, false, component);
  }
}
