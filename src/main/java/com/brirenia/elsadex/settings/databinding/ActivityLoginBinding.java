/*
 * Declares the typed view fields of the login screen binding and the static ways to obtain one,
 * either by inflating R.layout.activity_login or by binding a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * it to a deprecated overload that takes the component explicitly. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. The concrete
 * subclass locates the views and hands them to the constructor.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

/**
 * Abstract, so a subclass decides how views are found; every field is final and set once in the
 * constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final HbButton btnLogin;
    @NonNull
    public final ImageButton btnPwdSwitch;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final TextView edtEmailTips;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final TextView edtPasswordTips;
    @NonNull
    public final TextView txtLoginTitle;
    @NonNull
    public final TextView txtNotice;

    /**
     * Stores each view reference as given; _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HbButton btnLogin
        , ImageButton btnPwdSwitch
        , EditText edtEmail
        , TextView edtEmailTips
        , EditText edtPassword
        , TextView edtPasswordTips
        , TextView txtLoginTitle
        , TextView txtNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnPwdSwitch = btnPwdSwitch;
        this.edtEmail = edtEmail;
        this.edtEmailTips = edtEmailTips;
        this.edtPassword = edtPassword;
        this.edtPasswordTips = edtPasswordTips;
        this.txtLoginTitle = txtLoginTitle;
        this.txtNotice = txtNotice;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass straight through; when attachToRoot is true, the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
        root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only when activity_login maps to this binding type; component may be
        // null.
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above, with root null and attachToRoot false.
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_login rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can pick the matching binding class before the
        // cast.
        return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
    }

}
