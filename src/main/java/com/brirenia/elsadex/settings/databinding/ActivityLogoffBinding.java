/*
 * Declares the views of the logoff screen binding, its account variable, and static ways to create
 * it from R.layout.activity_logoff. Overloads without a component get the default one and forward
 * to the deprecated overloads, which inflate or bind through ViewDataBinding and cast the result.
 * The account sits in the public mAccount field. getAccount reads that field. setAccount is left
 * to the concrete subclass, which stores the value, marks it dirty and asks for a rebind.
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

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * txtEmail is a ListItemView rather than a TextView, so its text is set through that view's own
 * setter.
 */
public abstract class ActivityLogoffBinding extends ViewDataBinding {
    @NonNull
    public final HbButton btnNext;
    @NonNull
    public final TextView txtAccount;
    @NonNull
    public final ListItemView txtEmail;
    @NonNull
    public final TextView txtNotice;

    /**
     * Stores each view reference as given; _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HbButton btnNext
        , TextView txtAccount
        , ListItemView txtEmail
        , TextView txtNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.txtAccount = txtAccount;
        this.txtEmail = txtEmail;
        this.txtNotice = txtNotice;
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so no parent layout params apply and the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through; with attachToRoot true, the inflated view joins
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
        root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only when activity_logoff maps to this binding type.
        return (ActivityLogoffBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_logoff, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityLogoffBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_logoff, null, false, component);
    }

    public static ActivityLogoffBinding bind(@NonNull View view) {
        // For a view already inflated from activity_logoff.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLogoffBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding looks up the binding by layout id; the result is cast to this type.
        return (ActivityLogoffBinding)ViewDataBinding.bind(component, view, R.layout.activity_logoff);
    }

    /**
     * Bind item AccountBean to layout variable {@code account}.
     *
     * @param account The AccountBean used for data binding layout.
     */
    public abstract void setAccount(@Nullable AccountBean account);


    /**
     * Get AccountBean item bind to layout variable {@code account}.
     *
     * @return item AccountBean for layout variable {@code account}.
     */
    @Nullable
    public AccountBean getAccount() {
        // Returns whatever setAccount stored last, which may be null; it does not read from the
        // views.
        return mAccount;
    }




    @Bindable
    public AccountBean mAccount;
}
