/*
 * Exposes the two list items of the third-party authorization layout as typed fields and provides
 * static helpers to inflate the layout or bind an existing view. All overloads route to the
 * library's bind or inflateInternal with this layout's id, substitute the default component when
 * none is given, and cast the result to this type. No bindable variables are declared.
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

public abstract class ActivityThirdAppAuthBinding extends ViewDataBinding {

    @NonNull
    public final ListItemView authGoogleFit;
    @NonNull
    public final ListItemView authStrava;

    public ActivityThirdAppAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListItemView authGoogleFit
            , ListItemView authStrava
    ) {
        // _localFieldCount is passed through to the base class; the implementation uses 0, since
        // nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.authGoogleFit = authGoogleFit;
        this.authStrava = authStrava;
    }

    public static ActivityThirdAppAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityThirdAppAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already-inflated view of this layout; the cast relies on the
        // layout id matching this type.
        return (ActivityThirdAppAuthBinding) bind(component, view, R.layout.activity_third_app_auth);
    }

    @NonNull
    public static ActivityThirdAppAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityThirdAppAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityThirdAppAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityThirdAppAuthBinding) inflateInternal(inflater, R.layout.activity_third_app_auth, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityThirdAppAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root has no parent layout
        // parameters.
        return (ActivityThirdAppAuthBinding) inflateInternal(inflater, R.layout.activity_third_app_auth, null, false, component);
    }
}
