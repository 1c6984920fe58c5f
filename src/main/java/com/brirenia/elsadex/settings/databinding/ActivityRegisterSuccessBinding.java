/*
 * Gives typed access to the registration-success layout: the login button, the success image and
 * three text views. Static factories either inflate R.layout.activity_register_success or wrap an
 * existing view from it, and the overloads without a component use DataBindingUtil's default one.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView txtEmailNotice;

  @NonNull
  public final TextView txtSuccess;

  @NonNull
  public final TextView txtSuccessNotice;

  /**
   * The local field count passed up is the number of observable fields this binding watches; the
   * subclass passes 0.
   */
  public ActivityRegisterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, ImageView imgSuccess, TextView txtEmailNotice,
      TextView txtSuccess, TextView txtSuccessNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.imgSuccess = imgSuccess;
    this.txtEmailNotice = txtEmailNotice;
    this.txtSuccess = txtSuccess;
    this.txtSuccessNotice = txtSuccessNotice;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityRegisterSuccessBinding)inflateInternal(inflater, R.layout.activity_register_success, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ActivityRegisterSuccessBinding)inflateInternal(inflater, R.layout.activity_register_success, null, false, bindingComponent);
  }

  public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
    // Does not inflate anything; the view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRegisterSuccessBinding)bind(bindingComponent, view, R.layout.activity_register_success);
  }
}
