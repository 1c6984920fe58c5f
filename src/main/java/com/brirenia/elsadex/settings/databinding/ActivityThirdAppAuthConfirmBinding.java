/*
 * Binds the third-app authorization confirm layout to typed view references and one nullable
 * Boolean variable, authChecked. Callers get an instance through inflate or bind, and each of them
 * resolves the layout activity_third_app_auth_confirm. The concrete subclass implements
 * setAuthChecked and pushes the value into itemAuth on the next binding pass.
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

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivityThirdAppAuthConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView itemAuth;

  @NonNull
  public final TextView txtNotice;

  /**
   * Holds the last value given to setAuthChecked and is null until then; getAuthChecked and the
   * subclass's binding pass both read it.
   */
  @Bindable
  public Boolean mAuthChecked;

  /**
   * Both views arrive already resolved from the inflated layout, so the final fields stay fixed
   * for the binding's life.
   */
  public ActivityThirdAppAuthConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemView itemAuth, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAuth = itemAuth;
    this.txtNotice = txtNotice;
  }

  /**
   * Subclasses store the value and schedule a rebind; null is accepted.
   */
  public abstract void setAuthChecked(@Nullable Boolean authChecked);

  @Nullable
  public Boolean getAuthChecked() {
    return mAuthChecked;
  }

  @NonNull
  public static ActivityThirdAppAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; pass attachToRoot as false when the caller adds the view
    // to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThirdAppAuthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdAppAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shorter inflate overloads all end here or in the next overload, so every path inflates
    // the same layout id.
    return ViewDataBinding.<ActivityThirdAppAuthConfirmBinding>inflateInternal(inflater, R.layout.activity_third_app_auth_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityThirdAppAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdAppAuthConfirmBinding>inflateInternal(inflater, R.layout.activity_third_app_auth_confirm, null, false, component);
  }

  public static ActivityThirdAppAuthConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdAppAuthConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_third_app_auth_confirm layout for this
    // lookup to yield this binding type.
    return (ActivityThirdAppAuthConfirmBinding)bind(component, view, R.layout.activity_third_app_auth_confirm);
  }
}
