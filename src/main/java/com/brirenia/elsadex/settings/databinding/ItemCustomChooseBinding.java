/*
 * Holds the ListItemView of the item_custom_choose layout and a bindable CustomChooseBean, with
 * static factories to inflate or bind the layout. Factories without a component use
 * DataBindingUtil's default component and delegate to a component-taking overload. That overload
 * passes R.layout.item_custom_choose to ViewDataBinding and casts the result. A subclass
 * implements setCustomChoose and maps the bean's fields onto listItem.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ItemCustomChooseBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView listItem;

  /**
   * getCustomChoose reads this field; the subclass's setCustomChoose writes it before scheduling a
   * rebind.
   */
  @Bindable
  public CustomChooseBean mCustomChoose;

  /**
   * listItem is the layout's only bound view, resolved by the subclass and passed in here.
   */
  public ItemCustomChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemView listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
  }

  public abstract void setCustomChoose(@Nullable CustomChooseBean customChoose);

  @Nullable
  public CustomChooseBean getCustomChoose() {
    return mCustomChoose;
  }

  @NonNull
  public static ItemCustomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to item_custom_choose, and the cast relies
    // on that match.
    return (ItemCustomChooseBinding)bind(component, view, R.layout.item_custom_choose);
  }

  @NonNull
  @Deprecated
  public static ItemCustomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout params are applied to the inflated view.
    return (ItemCustomChooseBinding)inflateInternal(inflater, R.layout.item_custom_choose, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCustomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCustomChooseBinding)inflateInternal(inflater, R.layout.item_custom_choose, root, attachToRoot, component);
  }

  public static ItemCustomChooseBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads resolve the view the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
