/*
 * Holds the views of activity_family_edit_account and four bindable variables: a user-info view
 * model, a height string, and stride and weight flags. The views are list items for the user's
 * name, sex, birthday, height, weight, and activity, health and chaperone status, plus three
 * layouts, two texts and a next button. The getters read the m-fields directly, while the setters
 * are abstract, so the subclass decides which variables mark the binding dirty and trigger a
 * rebind. Inflation and binding route through ViewDataBinding with this layout's id.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

public abstract class ActivityFamilyEditAccountBinding extends ViewDataBinding {
  @NonNull
  public final ListItemView activityStatus;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ListItemView chaperoneStatus;

  @NonNull
  public final ListItemView healthStatus;

  @NonNull
  public final LinearLayout layoutChaperone;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final TextView chaperoneLabel;

  @NonNull
  public final TextView normalActivityTitle;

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
   * Set this through setUserInfo rather than by assigning the field, because in the subclass only
   * the setter flags a rebind.
   */
  @Bindable
  public UserInfoViewModel mUserInfo;

  /**
   * Nullable String; a null value is passed through unchanged.
   */
  @Bindable
  public String mHeight;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  public Boolean mSupportStride;

  @Bindable
  public Boolean mWeightEnable;

  /**
   * Eight of the parameters are ListItemView, so an argument in the wrong position compiles but
   * binds the wrong row.
   */
  public ActivityFamilyEditAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemView activityStatus, Button nextButton,
      ListItemView chaperoneStatus, ListItemView healthStatus, LinearLayout layoutChaperone,
      LinearLayout layoutContent, LinearLayout layoutSwitch, TextView chaperoneLabel,
      TextView normalActivityTitle, ListItemView userBirthday, ListItemView userHeight,
      ListItemView userName, ListItemView userSex, ListItemView userWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityStatus = activityStatus;
    this.nextButton = nextButton;
    this.chaperoneStatus = chaperoneStatus;
    this.healthStatus = healthStatus;
    this.layoutChaperone = layoutChaperone;
    this.layoutContent = layoutContent;
    this.layoutSwitch = layoutSwitch;
    this.chaperoneLabel = chaperoneLabel;
    this.normalActivityTitle = normalActivityTitle;
    this.userBirthday = userBirthday;
    this.userHeight = userHeight;
    this.userName = userName;
    this.userSex = userSex;
    this.userWeight = userWeight;
  }

  /**
   * The subclass stores the model and decides whether to refresh the bound views.
   */
  public abstract void setUserInfo(@Nullable UserInfoViewModel userInfo);

  @Nullable
  public UserInfoViewModel getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract like the other setters; the getter below returns whatever the setter last stored.
   */
  public abstract void setHeight(@Nullable String height);

  @Nullable
  public String getHeight() {
    return mHeight;
  }

  /**
   * Takes a nullable Boolean; callers must not assume a default value.
   */
  public abstract void setSupportStride(@Nullable Boolean supportStride);

  @Nullable
  public Boolean getSupportStride() {
    return mSupportStride;
  }

  /**
   * The subclass implements this setter, and the getter below reads the stored field.
   */
  public abstract void setWeightEnable(@Nullable Boolean weightEnable);

  @Nullable
  public Boolean getWeightEnable() {
    return mWeightEnable;
  }

  /**
   * Inflates detached, using the default binding component.
   */
  @NonNull
  public static ActivityFamilyEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root view.
    return ViewDataBinding.<ActivityFamilyEditAccountBinding>inflateInternal(inflater, R.layout.activity_family_edit_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyEditAccountBinding>inflateInternal(inflater, R.layout.activity_family_edit_account, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout.
   */
  public static ActivityFamilyEditAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyEditAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view's layout is activity_family_edit_account.
    return (ActivityFamilyEditAccountBinding)ViewDataBinding.bind(component, view, R.layout.activity_family_edit_account);
  }
}
