/*
 * Gives typed access to the activity_family_userinfo views through AndroidX data binding: a next
 * Button and five ListItemView rows. It also holds four @Bindable variables (weightEnable,
 * supportStride, height and a UserInfoViewModel) behind plain getters and abstract setters. The
 * inflateView overloads all end in inflateInternal. The bindView overloads call bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Because the setters are abstract,
 * the concrete subclass decides which variable changes mark the binding dirty and lead to a
 * rebind.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

/**
 * Each row field is set once in the constructor from views the subclass has found; the variable
 * fields change only through setters.
 */
public abstract class ActivityFamilyUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ListItemView userBirthday;

  @NonNull
  public final ListItemView userHeight;

  @NonNull
  public final ListItemView userName;

  @NonNull
  public final ListItemView userSex;

  @NonNull
  public final ListItemView userWeight;

  /**
   * Boxed Boolean, so null is a legal value distinct from false; readers must handle all three
   * states.
   */
  @Bindable
  public Boolean mWeightEnable;

  @Bindable
  public Boolean mSupportStride;

  /**
   * Held as a String rather than a number, so any unit or formatting lives in the text itself.
   */
  @Bindable
  public String mHeight;

  @Bindable
  public UserInfoViewModel mViewModel;

  /**
   * Views arrive in the order btnNext, userBirthday, userHeight, userName, userSex, userWeight. A
   * subclass that passes them out of that order puts rows in the wrong fields without any type
   * error, because five of them share one type.
   */
  public ActivityFamilyUserinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ListItemView userBirthday, ListItemView userHeight,
      ListItemView userName, ListItemView userSex, ListItemView userWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.userBirthday = userBirthday;
    this.userHeight = userHeight;
    this.userName = userName;
    this.userSex = userSex;
    this.userWeight = userWeight;
  }

  @NonNull
  public static ActivityFamilyUserinfoBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyUserinfoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return a detached tree that the caller adds itself.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static ActivityFamilyUserinfoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyUserinfoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_family_userinfo chooses the layout, and inflateInternal types the result
    // as this binding.
    return ViewDataBinding.<ActivityFamilyUserinfoBinding>inflateInternal(inflater, R.layout.activity_family_userinfo, root, attachToRoot, component);
  }

  public static ActivityFamilyUserinfoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyUserinfoBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_family_userinfo, since bind matches
    // on that layout id.
    return (ActivityFamilyUserinfoBinding)bind(component, view, R.layout.activity_family_userinfo);
  }

  /**
   * Implementations must store the value in mWeightEnable, because getWeightEnable reads that
   * field directly.
   */
  public abstract void setWeightEnable(@Nullable Boolean weightEnable);

  @Nullable
  public Boolean getWeightEnable() {
    return mWeightEnable;
  }

  public abstract void setSupportStride(@Nullable Boolean supportStride);

  @Nullable
  public Boolean getSupportStride() {
    return mSupportStride;
  }

  public abstract void setHeight(@Nullable String height);

  @Nullable
  public String getHeight() {
    return mHeight;
  }

  /**
   * Implementations must store the model in mViewModel, because the getter returns that field.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }
}
