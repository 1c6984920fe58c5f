/*
 * Exposes the password field and the HbButton of the activity_password_confirm layout, and
 * supplies the static inflate and bind factories for it. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * inflateInternal or bind with this layout's id, and the views are set through the constructor.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

/**
 * LayoutBinding class for layout: activity_password_confirm.xml
 */
public abstract class ActivityPasswordConfirmBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final HbButton confirmButton;

    @NonNull
    public final EditText passwordInput;

    /**
     * btnNext is stored as confirmButton and edtPassword as passwordInput, so callers read the
     * fields rather than the id names.
     */
    public ActivityPasswordConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HbButton btnNext
        , EditText edtPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = btnNext;
        this.passwordInput = edtPassword;
    }

    @NonNull
    public static ActivityPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // Passing a null root with attachToRoot false returns the inflated tree without a parent.
        return ViewDataBinding.<ActivityPasswordConfirmBinding>inflateInternal(inflater, R.layout.activity_password_confirm, null, false, component);
    }

    @NonNull
    public static ActivityPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPasswordConfirmBinding>inflateInternal(inflater, R.layout.activity_password_confirm, root, attachToRoot, component);
    }

    public static ActivityPasswordConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the base result to this type.
        return (ActivityPasswordConfirmBinding)bind(component, view, R.layout.activity_password_confirm);
    }
}
