/*
 * Holds typed references to the views of the fragment_userinfo layout plus ten nullable bindable
 * values, an account and two DeviceBaseInfo objects with their flags and status strings, and
 * offers static ways to get an instance. The inflate overloads build the view tree from
 * R.layout.fragment_userinfo and the bind overloads wrap a tree that already exists. The short
 * overloads supply the default component and hand off to the deprecated ones, which do the work
 * through ViewDataBinding. Getters return their m-field directly, while setters are abstract, so
 * the subclass decides whether storing a value also refreshes any view.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Abstract: a concrete subclass supplies the setters, executeBindings and the view lookup whose
 * results fill the final fields below.
 */
public abstract class FragmentUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView appAbout;

  @NonNull
  public final ListItemView appSetting;

  @NonNull
  public final ListItemView authorData;

  @NonNull
  public final ListItemView backgroundProcess;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ListItemView clearCache;

  @NonNull
  public final ListItemView feedbackHelp;

  @NonNull
  public final ListItemView itemTarget;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutTarget;

  /**
   * Filled from the constructor argument rlUserinfoTittle; the field and argument names differ, so
   * keep them paired when the argument list changes.
   */
  @NonNull
  public final RelativeLayout userinfoTitle;

  @NonNull
  public final ListItemView speech;

  @NonNull
  public final TextView txtCompanyUrl;

  /**
   * Filled from the constructor argument txtFeebback rather than from a parameter of the same
   * name.
   */
  @NonNull
  public final ListItemView feedbackText;

  @NonNull
  public final ListItemView txtHelp;

  @NonNull
  public final ListItemView txtOffice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ListItemView userFamily;

  @NonNull
  public final TextView userLoginStatus;

  @NonNull
  public final ListItemView userName;

  /**
   * Bindable values start as null and are public, so code can read or write them directly; a
   * direct write bypasses the setter and whatever the subclass does in it.
   */
  @Bindable
  public AccountBean mAccount;

  /**
   * The highlight and connection flags are boxed Booleans with three states: true, false, and null
   * before anything is set.
   */
  @Bindable
  public Boolean mConnectHighlight;

  @Bindable
  public Boolean mConnectWeightHighlight;

  @Bindable
  public DeviceBaseInfo mDevice;

  @Bindable
  public Boolean mIsBind;

  @Bindable
  public Boolean mIsConnected;

  @Bindable
  public String mStatusContent;

  @Bindable
  public DeviceBaseInfo mWeight;

  @Bindable
  public Boolean mWeightConnected;

  @Bindable
  public String mWeightStatusContent;

  /**
   * A subclass must pass the views in exactly this order; the three leading arguments go to
   * ViewDataBinding and the rest are stored one to one in the view fields.
   */
  public FragmentUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemView appAbout, ListItemView appSetting, ListItemView authorData,
      ListItemView backgroundProcess, Button btnLogin, ListItemView clearCache,
      ListItemView feedbackHelp, ListItemView itemTarget, LinearLayout layoutHelp,
      LinearLayout layoutSetting, LinearLayout layoutTarget, RelativeLayout rlUserinfoTittle,
      ListItemView speech, TextView txtCompanyUrl, ListItemView txtFeebback, ListItemView txtHelp,
      ListItemView txtOffice, TextView txtTitle, ListItemView userFamily, TextView userLoginStatus,
      ListItemView userName) {
    // The superclass is built first; _localFieldCount tells it how many observable local fields
    // this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appAbout = appAbout;
    this.appSetting = appSetting;
    this.authorData = authorData;
    this.backgroundProcess = backgroundProcess;
    this.btnLogin = btnLogin;
    this.clearCache = clearCache;
    this.feedbackHelp = feedbackHelp;
    this.itemTarget = itemTarget;
    this.layoutHelp = layoutHelp;
    this.layoutSetting = layoutSetting;
    this.layoutTarget = layoutTarget;
    this.userinfoTitle = rlUserinfoTittle;
    this.speech = speech;
    this.txtCompanyUrl = txtCompanyUrl;
    this.feedbackText = txtFeebback;
    this.txtHelp = txtHelp;
    this.txtOffice = txtOffice;
    this.txtTitle = txtTitle;
    this.userFamily = userFamily;
    this.userLoginStatus = userLoginStatus;
    this.userName = userName;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component by way of the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_userinfo, attaching it to root only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentUserinfoBinding>inflateInternal(inflater, R.layout.fragment_userinfo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentUserinfoBinding>inflateInternal(inflater, R.layout.fragment_userinfo, null, false, component);
  }

  public static FragmentUserinfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for the given layout id; the cast holds
    // only when the view was inflated from fragment_userinfo.
    return (FragmentUserinfoBinding)bind(component, view, R.layout.fragment_userinfo);
  }

  @Nullable
  public AccountBean getAccount() {
    return mAccount;
  }

  /**
   * Whether a setter call also leads to a view update depends on the subclass, so callers cannot
   * rely on one from this type alone.
   */
  public abstract void setAccount(@Nullable AccountBean account);

  @Nullable
  public Boolean getConnectHighlight() {
    return mConnectHighlight;
  }

  public abstract void setConnectHighlight(@Nullable Boolean connectHighlight);

  @Nullable
  public Boolean getConnectWeightHighlight() {
    return mConnectWeightHighlight;
  }

  public abstract void setConnectWeightHighlight(@Nullable Boolean connectWeightHighlight);

  @Nullable
  public DeviceBaseInfo getDevice() {
    return mDevice;
  }

  public abstract void setDevice(@Nullable DeviceBaseInfo device);

  @Nullable
  public Boolean getIsBind() {
    return mIsBind;
  }

  public abstract void setIsBind(@Nullable Boolean isBind);

  @Nullable
  public Boolean getIsConnected() {
    return mIsConnected;
  }

  public abstract void setIsConnected(@Nullable Boolean isConnected);

  @Nullable
  public Boolean getWeightConnected() {
    return mWeightConnected;
  }

  public abstract void setWeightConnected(@Nullable Boolean weightConnected);

  @Nullable
  public String getStatusContent() {
    return mStatusContent;
  }

  public abstract void setStatusContent(@Nullable String statusContent);

  @Nullable
  public DeviceBaseInfo getWeight() {
    return mWeight;
  }

  public abstract void setWeight(@Nullable DeviceBaseInfo weight);

  @Nullable
  public String getWeightStatusContent() {
    return mWeightStatusContent;
  }

  /**
   * Like the other status string, this may be null; the getter returns it unchanged.
   */
  public abstract void setWeightStatusContent(@Nullable String weightStatusContent);
}
