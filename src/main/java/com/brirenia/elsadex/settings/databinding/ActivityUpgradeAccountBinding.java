/*
 * Holds typed references to the eight views of the upgrade-account layout and provides the inflate
 * and bind entry points for it. There are no bindable variables. The abstract class only fixes the
 * view fields, and the concrete subclass supplies the views in constructor order once the layout
 * has been mapped.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityUpgradeAccountBinding extends ViewDataBinding {
  @NonNull
  public final HbButton loginButton;

  @NonNull
  public final HbButton nextButton;

  @NonNull
  public final ImageButton pwdSwitch;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordTips;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListItemView emailItem;

  @NonNull
  public final TextView subscribeText;

  /**
   * Parameter names follow the layout ids while the fields use other names: btnLogin ends up in
   * loginButton and text in titleText. Callers must pass the views in exactly this order.
   */
  public ActivityUpgradeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbButton btnLogin, HbButton btnNext, ImageButton btnPwdSwitch, EditText edtPassword,
      TextView edtPasswordTips, TextView text, ListItemView txtEmail, TextView userSubscribeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = btnLogin;
    this.nextButton = btnNext;
    this.pwdSwitch = btnPwdSwitch;
    this.passwordEdit = edtPassword;
    // Despite the parameter's name, the password tips view is a TextView, not an EditText.
    this.passwordTips = edtPasswordTips;
    this.titleText = text;
    this.emailItem = txtEmail;
    this.subscribeText = userSubscribeText;
  }

  @NonNull
  public static ActivityUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params from the XML are not applied to the
    // returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels into this layout id.
    return ViewDataBinding.<ActivityUpgradeAccountBinding>inflateInternal(inflater, R.layout.activity_upgrade_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpgradeAccountBinding>inflateInternal(inflater, R.layout.activity_upgrade_account, null, false, component);
  }

  public static ActivityUpgradeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_upgrade_account layout.
    return (ActivityUpgradeAccountBinding)bind(component, view, R.layout.activity_upgrade_account);
  }
}
