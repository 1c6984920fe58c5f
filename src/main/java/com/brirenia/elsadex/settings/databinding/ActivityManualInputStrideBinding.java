/*
 * Declares the typed view fields of the manual stride-input screen binding and the static ways to
 * get one from R.layout.activity_manual_input_stride. The constructor takes the views in its own
 * parameter order and assigns each to a field with a different name. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind and cast. No layout variable is declared.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

/**
 * Abstract, so a subclass locates the views; every field is final and set once in the constructor.
 */
public abstract class ActivityManualInputStrideBinding extends ViewDataBinding {
    @NonNull
    public final TextView autoCheckRunRecordTime;
    @NonNull
    public final TextView autoCheckWalkRecordTime;
    @NonNull
    public final TextView inputStrideRun;
    @NonNull
    public final RelativeLayout inputStrideRunLayout;
    @NonNull
    public final TextView inputStrideRunType;
    @NonNull
    public final TextView inputStrideWalk;
    @NonNull
    public final RelativeLayout inputStrideWalkLayout;
    @NonNull
    public final TextView inputStrideWalkType;
    @NonNull
    public final TextView notice;

    /**
     * Parameters are ordered with the two layouts first, then the text views, unlike the field
     * order. A subclass must pass them in this order, or the views land in the wrong fields.
     */
    public ActivityManualInputStrideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlInputStrideRun
        , RelativeLayout rlInputStrideWalk
        , TextView tvAutoCheckRunRecordTime
        , TextView tvAutoCheckWalkRecordTime
        , TextView tvInputStrideRun
        , TextView tvInputStrideRunType
        , TextView tvInputStrideWalk
        , TextView tvInputStrideWalkType
        , TextView txtNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Names change on assignment: rlInputStrideRun becomes inputStrideRunLayout, and
        // tvAutoCheckRunRecordTime becomes autoCheckRunRecordTime.
        this.inputStrideRunLayout = rlInputStrideRun;
        this.inputStrideWalkLayout = rlInputStrideWalk;
        this.autoCheckRunRecordTime = tvAutoCheckRunRecordTime;
        this.autoCheckWalkRecordTime = tvAutoCheckWalkRecordTime;
        this.inputStrideRun = tvInputStrideRun;
        this.inputStrideRunType = tvInputStrideRunType;
        this.inputStrideWalk = tvInputStrideWalk;
        this.inputStrideWalkType = tvInputStrideWalkType;
        // txtNotice is stored as notice.
        this.notice = txtNotice;
    }

    @NonNull
    public static ActivityManualInputStrideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManualInputStrideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through; with attachToRoot true, the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityManualInputStrideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only when activity_manual_input_stride maps to this binding type.
        return (ActivityManualInputStrideBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_manual_input_stride, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityManualInputStrideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above, with root null and attachToRoot false.
        return (ActivityManualInputStrideBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_manual_input_stride, null, false, component);
    }

    public static ActivityManualInputStrideBinding bind(@NonNull View view) {
        // For a view already inflated from activity_manual_input_stride, rather than a fresh
        // inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManualInputStrideBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding chooses the binding by layout id; the result is then cast to this type.
        return (ActivityManualInputStrideBinding)ViewDataBinding.bind(component, view, R.layout.activity_manual_input_stride);
    }

}
