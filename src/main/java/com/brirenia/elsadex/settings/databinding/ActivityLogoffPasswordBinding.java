/*
 * Declares the views of the logoff-password screen binding, its account variable, and static ways
 * to create it from R.layout.activity_logoff_password. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind and cast the result. mAccount holds the bound bean for
 * getAccount. setAccount, left to the concrete subclass, stores it and schedules a rebind.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

/**
 * Only three views are exposed; edtPassword is the one that takes a bound value in the subclass.
 */
public abstract class ActivityLogoffPasswordBinding extends ViewDataBinding {
    @NonNull
    public final HbButton btnSubmit;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final TextView txtNotice;

    /**
     * Stores each view reference as given; _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityLogoffPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HbButton btnSubmit
        , EditText edtPassword
        , TextView txtNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtPassword = edtPassword;
        this.txtNotice = txtNotice;
    }

    @NonNull
    public static ActivityLogoffPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLogoffPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLogoffPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only when activity_logoff_password maps to this binding type; component
        // may be null.
        return (ActivityLogoffPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_logoff_password, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLogoffPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above, with root null and attachToRoot false.
        return (ActivityLogoffPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_logoff_password, null, false, component);
    }

    public static ActivityLogoffPasswordBinding bind(@NonNull View view) {
        // For a view already inflated from activity_logoff_password.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLogoffPasswordBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding picks the binding by layout id before the cast.
        return (ActivityLogoffPasswordBinding)ViewDataBinding.bind(component, view, R.layout.activity_logoff_password);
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
        // Returns the bean last given to setAccount, or null if none was set.
        return mAccount;
    }




    @Bindable
    public AccountBean mAccount;
}
