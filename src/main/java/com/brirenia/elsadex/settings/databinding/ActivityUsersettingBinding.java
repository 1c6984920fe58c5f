/*
 * Declares the binding for the activity_usersetting layout: four ListItemView fields for views
 * looked up by id, five bindable variable fields with getters, and abstract setters that the
 * implementation class overrides. The static inflate and bind methods pick a data binding
 * component, by default DataBindingUtil.getDefaultComponent(), and hand the layout id to
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

public abstract class ActivityUsersettingBinding extends ViewDataBinding {

    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView appLanguage;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView weekStartItem;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView userTarget;
    @NonNull
    public final com.brirenia.elsadex.settings.customview.ListItemView userUnit;
    /**
     * The variable fields are public and their setters abstract, so whether a value ever reaches a
     * view depends only on the subclass's setter and executeBindings.
     */
    @Bindable
    public UserInfoViewModel mViewModel;
    @Bindable
    public String mDesc;
    @Bindable
    public Boolean mSupportStride;
    @Bindable
    public Boolean mWeightEnable;
    @Bindable
    public Boolean mOfflineAccount;

    /**
     * The subclass passes views in this parameter order; the week-start item arrives as
     * devicesInfoUnitItemWeekStartItem and is stored as weekStartItem.
     */
    public ActivityUsersettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brirenia.elsadex.settings.customview.ListItemView appLanguage
        , com.brirenia.elsadex.settings.customview.ListItemView devicesInfoUnitItemWeekStartItem
        , com.brirenia.elsadex.settings.customview.ListItemView userTarget
        , com.brirenia.elsadex.settings.customview.ListItemView userUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLanguage = appLanguage;
        this.weekStartItem = devicesInfoUnitItemWeekStartItem;
        this.userTarget = userTarget;
        this.userUnit = userUnit;
    }


    /**
     * The overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
     * the deprecated overloads that take one.
     */
    @NonNull
    public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null, as
        // the overload below passes together with false.
        return ViewDataBinding.<ActivityUsersettingBinding>inflateInternal(inflater, R.layout.activity_usersetting, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent means the root's layout params are not resolved against any
        // container.
        return ViewDataBinding.<ActivityUsersettingBinding>inflateInternal(inflater, R.layout.activity_usersetting, null, false, component);
    }


    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

    @Nullable
    public UserInfoViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Wraps a view tree already inflated from activity_usersetting instead of inflating a new one;
     * the cast assumes the layout id maps to this binding type.
     */
    public static ActivityUsersettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUsersettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUsersettingBinding)bind(component, view, R.layout.activity_usersetting);
    }
    @Nullable
    public String getDesc() {
        return mDesc;
    }

    public abstract void setDesc(@Nullable String Desc);
    @Nullable
    public Boolean getOfflineAccount() {
        return mOfflineAccount;
    }

    public abstract void setOfflineAccount(@Nullable Boolean OfflineAccount);
    @Nullable
    public Boolean getSupportStride() {
        return mSupportStride;
    }

    public abstract void setSupportStride(@Nullable Boolean SupportStride);
    @Nullable
    public Boolean getWeightEnable() {
        return mWeightEnable;
    }

    public abstract void setWeightEnable(@Nullable Boolean WeightEnable);

}
