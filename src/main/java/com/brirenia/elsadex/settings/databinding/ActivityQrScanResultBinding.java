/*
 * Gives typed access to the content and title text views of the activity_qr_scan_result layout,
 * with static factories that create the binding. Each inflate or bind overload without a component
 * takes DataBindingUtil's default one and forwards to the overload that takes it. That overload
 * hands R.layout.activity_qr_scan_result to inflateInternal or bind and returns this abstract
 * type.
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

import com.brirenia.elsadex.settings.R;

/**
 * LayoutBinding class for layout: activity_qr_scan_result.xml
 */
public abstract class ActivityQrScanResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * tvQrScanResultContent is stored as contentText and tvQrScanResultTittle as titleText, so
     * callers use the field names.
     */
    public ActivityQrScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvQrScanResultContent
        , TextView tvQrScanResultTittle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = tvQrScanResultContent;
        this.titleText = tvQrScanResultTittle;
    }

    @NonNull
    public static ActivityQrScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQrScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // No parent is given and attachToRoot is false, so the caller gets a detached root to add
        // where needed.
        return ViewDataBinding.<ActivityQrScanResultBinding>inflateInternal(inflater, R.layout.activity_qr_scan_result, null, false, component);
    }

    @NonNull
    public static ActivityQrScanResultBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQrScanResultBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, the inflated view is also added to root. With
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityQrScanResultBinding>inflateInternal(inflater, R.layout.activity_qr_scan_result, root, attachToRoot, component);
    }

    public static ActivityQrScanResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrScanResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout, then casts the base binding to this
        // type.
        return (ActivityQrScanResultBinding)bind(component, view, R.layout.activity_qr_scan_result);
    }
}
