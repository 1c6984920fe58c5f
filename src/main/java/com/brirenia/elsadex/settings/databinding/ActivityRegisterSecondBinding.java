/*
 * Gives typed access to the second registration screen: eight public views and three bindable
 * values (isRegister, a ProfileViewModel and a height string) that drive the text on those views.
 * The setters are abstract so the subclass can mark what changed and schedule a rebind. The
 * getters here only return the last value set. The static inflate and bind overloads take their
 * default component from DataBindingUtil and load R.layout.activity_register_second.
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

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import user.profile.ProfileViewModel;

public abstract class ActivityRegisterSecondBinding extends ViewDataBinding {
  @NonNull
  public final HbButton btnLogin;

  @NonNull
  public final ListItemView registerBirthday;

  @NonNull
  public final ListItemView registerHeight;

  @NonNull
  public final ListItemView registerSex;

  @NonNull
  public final ListItemView registerWeight;

  @NonNull
  public final TextView txtLoginTitle;

  @NonNull
  public final TextView txtLoginWhy;

  @NonNull
  public final TextView txtNotice;

  /**
   * Change this only through setIsRegister; assigning the public field directly sets no dirty bit,
   * so no rebind follows.
   */
  @Bindable
  public Boolean isRegister;

  @Bindable
  public ProfileViewModel viewModel;

  /**
   * This value goes to the height row's description unchanged, null included.
   */
  @Bindable
  public String height;

  /**
   * The views arrive in the order the subclass pulls them from the mapped array. Swapping two
   * arguments of the same type would still compile but would bind the wrong views.
   */
  public ActivityRegisterSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HbButton btnLogin, ListItemView registerBirthday,
      ListItemView registerHeight, ListItemView registerSex, ListItemView registerWeight,
      TextView txtLoginTitle, TextView txtLoginWhy, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.registerBirthday = registerBirthday;
    this.registerHeight = registerHeight;
    this.registerSex = registerSex;
    this.registerWeight = registerWeight;
    this.txtLoginTitle = txtLoginTitle;
    this.txtLoginWhy = txtLoginWhy;
    this.txtNotice = txtNotice;
  }

  /**
   * Implementations must record the change and request a rebind. A null value counts as false when
   * the title and button text are chosen.
   */
  public abstract void setIsRegister(@Nullable Boolean isRegister);

  @Nullable
  public Boolean getIsRegister() {
    return isRegister;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setHeight(@Nullable String height);

  @Nullable
  public String getHeight() {
    return height;
  }

  @NonNull
  public static ActivityRegisterSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityRegisterSecondBinding)inflateInternal(inflater, R.layout.activity_register_second, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityRegisterSecondBinding)inflateInternal(inflater, R.layout.activity_register_second, null, false, bindingComponent);
  }

  public static ActivityRegisterSecondBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSecondBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRegisterSecondBinding)bind(bindingComponent, view, R.layout.activity_register_second);
  }
}
