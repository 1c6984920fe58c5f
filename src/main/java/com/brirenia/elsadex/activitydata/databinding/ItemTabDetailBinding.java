/*
 * Binds the item_tab_detail layout to typed references for an icon ImageView and a label TextView.
 * The root view gets no public field here. Inflate overloads pass R.layout.item_tab_detail to
 * ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind.
 * DataBindingUtil's default component is filled in whenever none is given.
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

import com.brirenia.elsadex.activitydata.R;

public abstract class ItemTabDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTab;

  public ItemTabDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView txtTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtTab = txtTab;
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the returned
   * root view is not attached anywhere.
   */
  @NonNull
  public static ItemTabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when root is null, the view is
   * created without parent layout params.
   */
  @NonNull
  public static ItemTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabDetailBinding>inflateInternal(inflater, R.layout.item_tab_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTabDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTabDetailBinding>inflateInternal(inflater, R.layout.item_tab_detail, null, false, component);
  }

  /**
   * Only valid on a view inflated from item_tab_detail, because the returned binding is cast to
   * this class.
   */
  public static ItemTabDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTabDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_tab_detail);
  }
}
