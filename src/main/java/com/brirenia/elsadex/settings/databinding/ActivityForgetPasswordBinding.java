/*
 * Exposes the forget-password screen's login button and email text box as typed fields, along with
 * a bindable email string. Its static methods either inflate the activity_forget_password layout
 * or attach to a view already inflated from it. Each inflate or bind path uses the library's
 * default component unless the caller passes one. The email setter is left to
 * ActivityForgetPasswordBindingImpl, which pushes the value into the text box.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final HbButton loginButton;

  @NonNull
  public final EditText emailInput;

  /**
   * Holds the last value given to setEmail, and getEmail returns it unchanged, so it is null until
   * a value has been set.
   */
  @Bindable
  public String email;

  /**
   * _localFieldCount is the number of observable objects this binding watches, and
   * ActivityForgetPasswordBindingImpl passes 0. The two views are stored by position.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbButton btnLogin, EditText edtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = btnLogin;
    this.emailInput = edtEmail;
  }

  /**
   * Implementations store the value and schedule a rebind, so the text box later shows it.
   */
  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return email;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is neither attached nor given layout params by
    // a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload, with the default component filled in.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated root is added to
    // it.
    return (ActivityForgetPasswordBinding)ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityForgetPasswordBinding)ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_forget_password instead of inflating a new tree.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
