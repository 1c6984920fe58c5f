/*
 * Typed binding for the item_card_edit layout, exposing two ImageViews, a LinearLayout and a
 * TextView, plus one bindable variable, mCountry, of type CountryBean. getCountry reads the field
 * directly while setCountry is left to ItemCardEditBindingImpl. As in the other bindings, the
 * short bind and inflate overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones that cast the ViewDataBinding made for this layout id.
 */
package com.brirenia.honfit.healthcard.databinding;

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
import com.brirenia.honfit.healthcard.R;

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
   * Null until setCountry, or setVariable with BR.country, assigns it.
   */
  @Bindable
  public CountryBean mCountry;

  /**
   * Parameter order must match the casts in ItemCardEditBindingImpl, where btnSequence comes from
   * bindings[2] and txtTitle from bindings[3].
   */
  public ItemCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSequence, ImageView imgTick, LinearLayout layoutContent, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSequence = btnSequence;
    this.imgTick = imgTick;
    this.layoutContent = layoutContent;
    this.txtTitle = txtTitle;
  }

  public static ItemCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public CountryBean getCountry() {
    return mCountry;
  }

  /**
   * The implementation only stores the value; it does not schedule a rebind.
   */
  public abstract void setCountry(@Nullable CountryBean country);

  @Deprecated
  public static ItemCardEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardEditBinding)ViewDataBinding.bind(component, view, R.layout.item_card_edit);
  }

  @Deprecated
  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCardEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root gets no layout parameters from a parent and
    // the caller must attach it.
    return (ItemCardEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_edit, null, false, component);
  }
}
