/*
 * Declares the typed view references and bindable variables for the sub-account add layout, plus
 * static entry points that either inflate that layout or attach to an already-inflated view. Every
 * bind and inflate overload ends in the library's bind or inflateInternal with this layout id,
 * uses the default component when none is given, and casts the result to this type. The four
 * variables are public fields with getters here. Storing them and scheduling view updates is left
 * to the abstract setters' implementation.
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
import user.profile.ProfileViewModel;

public abstract class ActivitySubAccountAddBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final ListItemView userBirthday;
    @NonNull
    public final ListItemView userHeight;
    @NonNull
    public final ListItemView userName;
    @NonNull
    public final ListItemView userSex;
    /**
     * setUserInfo stores the object here and marks it dirty; executeBindings reads it to fill the
     * name, sex, birthday and height items.
     */
    @Bindable
    public ProfileViewModel userInfo;
    /**
     * Shown in the height item only while userInfo.saving is true; otherwise the item gets an
     * empty string.
     */
    @Bindable
    public String height;
    @Bindable
    public Boolean supportGps;
    @Bindable
    public Boolean weightEnable;

    public ActivitySubAccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnDelete
            , Button btnLogout
            , ListItemView userBirthday
            , ListItemView userHeight
            , ListItemView userName
            , ListItemView userSex
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnLogout = btnLogout;
        this.userBirthday = userBirthday;
        this.userHeight = userHeight;
        this.userName = userName;
        this.userSex = userSex;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil, which is null unless one has
     * been set.
     */
    public static ActivitySubAccountAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubAccountAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already-inflated view of this layout; the cast relies on the
        // layout id naming this binding type.
        return (ActivitySubAccountAddBinding) bind(component, view, R.layout.activity_sub_account_add);
    }

    @NonNull
    public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still supplies layout parameters, but the returned view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySubAccountAddBinding) inflateInternal(inflater, R.layout.activity_sub_account_add, root, attachToRoot, component);
    }

    public abstract void setUserInfo(@Nullable ProfileViewModel Bean);

    @Deprecated
    @NonNull
    public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return (ActivitySubAccountAddBinding) inflateInternal(inflater, R.layout.activity_sub_account_add, null, false, component);
    }

    @Nullable
    public ProfileViewModel getUserInfo() {
        return userInfo;
    }

    public abstract void setHeight(@Nullable String Height);

    public abstract void setSupportGps(@Nullable Boolean SupportGPS);

    @Nullable
    public String getHeight() {
        return height;
    }

    public abstract void setWeightEnable(@Nullable Boolean WeightEnable);

    @Nullable
    public Boolean getSupportGps() {
        return supportGps;
    }

    @Nullable
    public Boolean getWeightEnable() {
        return weightEnable;
    }
}
