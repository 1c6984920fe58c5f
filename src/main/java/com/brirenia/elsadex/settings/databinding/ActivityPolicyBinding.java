/*
 * Holds the two HbButtons, the text view and the divider view of the activity_policy layout, and
 * offers static ways to inflate or bind it. Overloads that omit a component add DataBindingUtil's
 * default one and forward. Those that take a component pass R.layout.activity_policy to
 * inflateInternal or bind, so every path returns this type for the policy layout.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.settings.R;

/**
 * LayoutBinding class for layout: activity_policy.xml
 */
public abstract class ActivityPolicyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final HbButton disagreeButton;

    @NonNull
    public final HbButton loginButton;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final View policyDivider;

    /**
     * policyContent becomes policyText and policyLine becomes policyDivider. The buttons arrive in
     * a fixed order, disagree before login.
     */
    public ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HbButton btnDisagree
        , HbButton btnLogin
        , TextView policyContent
        , View policyLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disagreeButton = btnDisagree;
        this.loginButton = btnLogin;
        this.policyText = policyContent;
        this.policyDivider = policyLine;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // A null root and attachToRoot false give back the inflated tree with no parent attached.
        return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, null, false, component);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, root, attachToRoot, component);
    }

    public static ActivityPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of the policy layout and casts the base binding to this type.
        return (ActivityPolicyBinding)bind(component, view, R.layout.activity_policy);
    }
}
