/*
 * Gives typed access to the four ListItemView rows of the account safety layout: change mail,
 * change password, log off and clear cloud data. It declares no bindable variables and holds
 * nothing beyond these view references. Every inflate overload ends in inflateInternal with
 * R.layout.activity_safe, and bind attaches to a view that is already inflated. Overloads that
 * take no component use DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class ActivitySafeBinding extends ViewDataBinding {
    @NonNull
    public final ListItemView clearCloudDataItem;
    @NonNull
    public final ListItemView logoffItem;
    @NonNull
    public final ListItemView modifyMailItem;
    @NonNull
    public final ListItemView modifyPwdItem;

    /**
     * Parameters are all ListItemView and are matched only by position. userClearCloudData becomes
     * clearCloudDataItem and userModifyPwd becomes modifyPwdItem. If the order shifts, the code
     * still compiles but the wrong rows are wired.
     */
    public ActivitySafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListItemView userClearCloudData, ListItemView userLogoff, ListItemView userModifyMail,
            ListItemView userModifyPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearCloudDataItem = userClearCloudData;
        this.logoffItem = userLogoff;
        this.modifyMailItem = userModifyMail;
        this.modifyPwdItem = userModifyPwd;
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment by way of the component-only overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot are passed through unchanged, so attaching is the caller's choice.
        return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, null, false, component);
    }

    public static ActivitySafeBinding bind(@NonNull View view) {
        // Fills in the default component, then defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySafeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for R.layout.activity_safe, and the result
        // is cast to this type.
        return (ActivitySafeBinding)bind(component, view, R.layout.activity_safe);
    }
}
