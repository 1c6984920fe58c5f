/*
 * Declares the user-info screen's views and five bindable variables: a UserInfoViewModel, a title
 * string and three nullable Boolean flags. The abstract setters leave it to the concrete subclass
 * how each value reaches the views, and the getters only return the last stored value. inflate and
 * bind both resolve to activity_userinfo, with the shorter overloads filling in the default
 * binding component.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

/**
 * Thirteen view fields are fixed at construction; all but btnLogout, btnUpgrade and
 * userSubscribeText are ListItemView rows.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ListItemView userBirthday;

  @NonNull
  public final ListItemView userEmail;

  @NonNull
  public final ListItemView userHeight;

  @NonNull
  public final ListItemView userName;

  @NonNull
  public final ListItemView userSafe;

  @NonNull
  public final ListItemView userSex;

  @NonNull
  public final ListItemView userStepLength;

  @NonNull
  public final ListItemView userSubAccount;

  @NonNull
  public final ListItemView userSubscribe;

  /**
   * This is a plain TextView, unlike the ListItemView rows around it.
   */
  @NonNull
  public final TextView userSubscribeText;

  @NonNull
  public final ListItemView userWeight;

  /**
   * Set only through setViewModel and null until then.
   */
  @Bindable
  public UserInfoViewModel mViewModel;

  @Bindable
  public String mTitle;

  /**
   * The three flags are boxed, so each can be null as well as true or false, and their getters
   * return null before the first set.
   */
  @Bindable
  public Boolean mSubscribed;

  @Bindable
  public Boolean mSubAccount;

  @Bindable
  public Boolean mSafeSet;

  /**
   * Parameters share their field names, and their order must match the argument order used by the
   * subclass's call to this constructor.
   */
  public ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, Button btnUpgrade, ListItemView userBirthday, ListItemView userEmail,
      ListItemView userHeight, ListItemView userName, ListItemView userSafe, ListItemView userSex,
      ListItemView userStepLength, ListItemView userSubAccount, ListItemView userSubscribe,
      TextView userSubscribeText, ListItemView userWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnUpgrade = btnUpgrade;
    this.userBirthday = userBirthday;
    this.userEmail = userEmail;
    this.userHeight = userHeight;
    this.userName = userName;
    this.userSafe = userSafe;
    this.userSex = userSex;
    this.userStepLength = userStepLength;
    this.userSubAccount = userSubAccount;
    this.userSubscribe = userSubscribe;
    this.userSubscribeText = userSubscribeText;
    this.userWeight = userWeight;
  }

  /**
   * Each setter is implemented by the subclass, which stores the value; whether a rebind follows
   * depends on that implementation.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubscribed(@Nullable Boolean subscribed);

  public abstract void setSubAccount(@Nullable Boolean subAccount);

  public abstract void setSafeSet(@Nullable Boolean safeSet);

  /**
   * The getters are plain field reads, with no rebind and no change notification.
   */
  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Boolean getSubscribed() {
    return mSubscribed;
  }

  @Nullable
  public Boolean getSubAccount() {
    return mSubAccount;
  }

  @Nullable
  public Boolean getSafeSet() {
    return mSafeSet;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels into this layout id.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_userinfo layout.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
