/*
 * Holds the four views of the item_card_edit layout plus a bindable CountryBean, and offers static
 * factories that inflate or bind that layout. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to an overload that takes one. That overload
 * passes R.layout.item_card_edit to ViewDataBinding's inflateInternal or bind, then casts the
 * result to this type. A concrete subclass fills the view fields through the constructor and
 * implements setCountry.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.elsadex.settings.R;

public abstract class ItemCardEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSequence;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Read by getCountry; the subclass's setCountry writes it.
   */
  @Bindable
  public CountryBean mCountry;

  /**
   * The views arrive already resolved by the subclass, which takes them from its mapped bindings
   * array; the first three arguments go straight to ViewDataBinding.
   */
  public ItemCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSequence, ImageView imgTick, LinearLayout layoutContent, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSequence = btnSequence;
    this.imgTick = imgTick;
    this.layoutContent = layoutContent;
    this.txtTitle = txtTitle;
  }

  public abstract void setCountry(@Nullable CountryBean country);

  @Nullable
  public CountryBean getCountry() {
    return mCountry;
  }

  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated component overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to this layout, and the cast relies on the
    // view having been inflated from item_card_edit.
    return (ItemCardEditBinding)bind(component, view, R.layout.item_card_edit);
  }

  @NonNull
  @Deprecated
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent layout params are applied; callers that
    // need them use the root-taking overload.
    return (ItemCardEditBinding)inflateInternal(inflater, R.layout.item_card_edit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCardEditBinding)inflateInternal(inflater, R.layout.item_card_edit, root, attachToRoot, component);
  }

  public static ItemCardEditBinding bind(@NonNull View view) {
    // Uses the default component, so calls without one behave the same as bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
