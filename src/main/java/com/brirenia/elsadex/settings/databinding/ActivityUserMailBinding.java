/*
 * Exposes the user-mail layout's two text views and a bindable AccountBean variable. Instances
 * come from inflate or bind on activity_user_mail, and the concrete subclass decides what
 * setAccount does with the value.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityUserMailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtEmailPassword;

  /**
   * Holds the last account passed to setAccount and is null until then; getAccount returns it
   * unchanged.
   */
  @Bindable
  public AccountBean mAccount;

  /**
   * The title view is passed in as text and stored as titleText, so argument order must match the
   * subclass's call.
   */
  public ActivityUserMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, TextView txtEmailPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = text;
    this.txtEmailPassword = txtEmailPassword;
  }

  /**
   * Implementations accept null.
   */
  public abstract void setAccount(@Nullable AccountBean account);

  @Nullable
  public AccountBean getAccount() {
    return mAccount;
  }

  @NonNull
  public static ActivityUserMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next overload, all with the same layout id.
    return ViewDataBinding.<ActivityUserMailBinding>inflateInternal(inflater, R.layout.activity_user_mail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMailBinding>inflateInternal(inflater, R.layout.activity_user_mail, null, false, component);
  }

  public static ActivityUserMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_mail layout.
    return (ActivityUserMailBinding)bind(component, view, R.layout.activity_user_mail);
  }
}
