/*
 * Holds the three views of the item_tab layout (hotTab, imgIcon and txtTab) in final fields set
 * once by the constructor, and offers static bind and inflate entry points. The overloads without
 * a component pass DataBindingUtil's default component on to the component-taking forms. All of
 * them are tied to R.layout.item_tab, and each casts the base-class result to this type.
 */
package com.brirenia.elsadex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.R;

public abstract class ItemTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotTab;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTab;

  public ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hotTab, ImageView imgIcon, TextView txtTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotTab = hotTab;
    this.imgIcon = imgIcon;
    this.txtTab = txtTab;
  }

  public static ItemTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.item_tab and cast, so the view is expected to be the
    // root of a view laid out from that file.
    return (ItemTabBinding)bind(component, view, R.layout.item_tab);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemTabBinding)ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view to a parent itself.
    return (ItemTabBinding)ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, null, false, component);
  }
}
