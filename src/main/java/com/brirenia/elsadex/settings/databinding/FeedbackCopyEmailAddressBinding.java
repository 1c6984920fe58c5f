/*
 * Exposes a Button and a TextView from R.layout.feedback_copy_email_address through Android data
 * binding. The bind methods attach to a view tree that already exists, and the inflate methods
 * create one from the layout. Each path reaches ViewDataBinding, which builds the concrete binding
 * and fills the two final fields through the constructor. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public abstract class FeedbackCopyEmailAddressBinding extends ViewDataBinding {

    /**
     * Neither field is the root; the concrete class holds the root LinearLayout privately.
     */
    @NonNull
    public final Button copyEmailButton;
    @NonNull
    public final TextView copyEmailTipsText;

    /**
     * btCopyEmailAddressTips fills copyEmailButton and tvCopyEmailAddressTips fills
     * copyEmailTipsText.
     */
    public FeedbackCopyEmailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btCopyEmailAddressTips, TextView tvCopyEmailAddressTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyEmailButton = btCopyEmailAddressTips;
        this.copyEmailTipsText = tvCopyEmailAddressTips;
    }

    /**
     * Uses the default component; the deprecated overload does the lookup.
     */
    public static FeedbackCopyEmailAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind picks the binding by layout id, and the result is cast to this type.
     */
    @Deprecated
    public static FeedbackCopyEmailAddressBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FeedbackCopyEmailAddressBinding)bind(component, view, R.layout.feedback_copy_email_address);
    }

    /**
     * The result has no parent and is not attached.
     */
    @NonNull
    public static FeedbackCopyEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * true adds the tree to root; false only uses root for layout parameters.
     */
    @NonNull
    public static FeedbackCopyEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackCopyEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FeedbackCopyEmailAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_copy_email_address, root, attachToRoot, component);
    }

    /**
     * Same as passing a null root and false to the four-argument form.
     */
    @Deprecated
    @NonNull
    public static FeedbackCopyEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FeedbackCopyEmailAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_copy_email_address, null, false, component);
    }
}
