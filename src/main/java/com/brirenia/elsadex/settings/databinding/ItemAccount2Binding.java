/*
 * Typed binding for the item_account2 layout, whose single view is a ListItemView, with two
 * bindable values: a display name and a switch flag. It extends TextItemBinding, so the same
 * instance can be driven through that parent's setValue, which this class routes to setName. The
 * static inflate and bind overloads mirror the ones in the other bindings here: the short forms
 * supply the default component and the deprecated forms call ViewDataBinding with
 * R.layout.item_account2.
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

import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.R;

public abstract class ItemAccount2Binding extends app.devices.databinding.TextItemBinding {
  @NonNull
  public final ListItemView item;

  @Bindable
  public Boolean mEnableSwitch;

  @Bindable
  public String mName;

  public ItemAccount2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemView item) {
    // The same ListItemView goes to the parent constructor as its fourth argument and into item
    // here.
    super(_bindingComponent, _root, _localFieldCount, item);
    this.item = item;
  }

  /** The account list (AccountListAdapter) shows a name through TextItemBinding. */
  @Override
  public void setValue(String value) {
    // Sends the value through the abstract setName, so the subclass's dirty bit, property notice
    // and rebind request apply to it too.
    setName(value);
  }

  @NonNull
  public static ItemAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccount2Binding>inflateInternal(inflater, R.layout.item_account2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccount2Binding>inflateInternal(inflater, R.layout.item_account2, null, false, component);
  }

  public static ItemAccount2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccount2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_account2.
    return (ItemAccount2Binding)bind(component, view, R.layout.item_account2);
  }

  @Nullable
  public Boolean getEnableSwitch() {
    return mEnableSwitch;
  }

  public abstract void setEnableSwitch(@Nullable Boolean enableSwitch);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);
}
