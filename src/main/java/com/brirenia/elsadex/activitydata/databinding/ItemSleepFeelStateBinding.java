/*
 * Binds the item_sleep_feel_state layout to typed references for its LinearLayout container and
 * its title TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout resource, and both bind overloads end in ViewDataBinding.bind. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public abstract class ItemSleepFeelStateBinding extends ViewDataBinding {
  /**
   * Container view of the item; the concrete binding fills it from slot 0 of its view array, which
   * is the layout's root.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView txtSleepFeelTitle;

  public ItemSleepFeelStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, TextView txtSleepFeelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.txtSleepFeelTitle = txtSleepFeelTitle;
  }

  /**
   * Inflates the view detached by routing through the component overload, which passes a null
   * parent and attachToRoot false, so the caller must add the root view to a parent itself.
   */
  @NonNull
  public static ItemSleepFeelStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. When root is non-null, the root's
   * layout params come from it even if the view is not attached.
   */
  @NonNull
  public static ItemSleepFeelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSleepFeelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSleepFeelStateBinding>inflateInternal(inflater, R.layout.item_sleep_feel_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSleepFeelStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSleepFeelStateBinding>inflateInternal(inflater, R.layout.item_sleep_feel_state, null, false, component);
  }

  public static ItemSleepFeelStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_sleep_feel_state; the cast assumes
   * ViewDataBinding.bind returns a binding of this type for that layout.
   */
  @Deprecated
  public static ItemSleepFeelStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSleepFeelStateBinding) ViewDataBinding.bind(component, view, R.layout.item_sleep_feel_state);
  }
}
