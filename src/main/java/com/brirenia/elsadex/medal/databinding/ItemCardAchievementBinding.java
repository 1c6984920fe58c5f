/*
 * Gives typed access to the image, container and three texts of the item_card_achievement layout,
 * and offers static inflate and bind entry points. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with
 * R.layout.item_card_achievement. The library returns the concrete binding, which fills the five
 * final fields in its constructor. Overloads without a component read
 * DataBindingUtil.getDefaultComponent() and delegate.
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

public abstract class ItemCardAchievementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views found in the layout. _localFieldCount is forwarded to ViewDataBinding for
   * observer tracking.
   */
  public ItemCardAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLevel, ConstraintLayout layoutContent, TextView txtCount, TextView txtTime,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLevel = imgLevel;
    this.layoutContent = layoutContent;
    this.txtCount = txtCount;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  /**
   * No parent and no attaching, so the returned root is detached until the caller adds it.
   */
  @NonNull
  public static ItemCardAchievementBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
      return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true the view is added to root. Otherwise a non-null root only shapes the
   * layout params.
   */
  @NonNull
  public static ItemCardAchievementBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardAchievementBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that inflateInternal is declared to return.
    return (ItemCardAchievementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_achievement, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from item_card_achievement.
   */
  public static ItemCardAchievementBinding bindView(@NonNull View view) {
      return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardAchievementBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemCardAchievementBinding)ViewDataBinding.bind(component, view, R.layout.item_card_achievement);
  }

  @Deprecated
  @NonNull
  public static ItemCardAchievementBinding inflateDetachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with a null parent and attachToRoot false.
    return (ItemCardAchievementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_achievement, null, false, component);
  }
}
