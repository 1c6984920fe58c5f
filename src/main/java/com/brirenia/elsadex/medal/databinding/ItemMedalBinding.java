/*
 * Gives typed access to the description, image, name and container of the item_medal layout, and
 * offers static inflate and bind entry points. Inflating calls ViewDataBinding.inflateInternal and
 * binding calls ViewDataBinding.bind, both with R.layout.item_medal. The concrete binding from the
 * library sets the four final fields once. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemMedalBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Keeps the views located for the layout. _localFieldCount is handed to ViewDataBinding.
   */
  public ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDesc, ImageView itemImg, TextView itemName, ConstraintLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDesc = itemDesc;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.layoutContent = layoutContent;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemMedalBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
      return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. attachToRoot true adds the view to it; false uses root only for layout
   * params.
   */
  @NonNull
  public static ItemMedalBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMedalBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_medal, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from item_medal instead of inflating a new one.
   */
  public static ItemMedalBinding bindView(@NonNull View view) {
      return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedalBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemMedalBinding)ViewDataBinding.bind(component, view, R.layout.item_medal);
  }

  @Deprecated
  @NonNull
  public static ItemMedalBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attachToRoot give a detached tree.
    return (ItemMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_medal, null, false, component);
  }
}
