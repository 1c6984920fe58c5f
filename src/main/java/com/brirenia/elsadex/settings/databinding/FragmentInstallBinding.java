/*
 * Declares typed handles for six id-bearing views of the install layout. It also provides static
 * entry points that either inflate R.layout.fragment_install or bind to an existing tree. A
 * subclass fills the handles through the constructor in parameter order. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads, which call
 * the ViewDataBinding helpers.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public abstract class FragmentInstallBinding extends ViewDataBinding {

    /**
     * Each handle is final and assigned once in the constructor. Note that the parameter names
     * differ from the field names.
     */
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView installList;
    @NonNull
    public final android.widget.RelativeLayout downloadDialLayout;
    @NonNull
    public final TextView downloadedText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView numText;

    /**
     * A subclass must pass the views in this order. For example, layoutTitle comes first and fills
     * titleLayout, and tvFgInstallNum comes last and fills numText. Swapping TextViews of the same
     * type would compile but bind the wrong view.
     */
    public FragmentInstallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutTitle, androidx.recyclerview.widget.RecyclerView rcvFgInstall, android.widget.RelativeLayout rlDownloadDial
        , TextView tvFgInstallDownloaded, TextView tvFgInstallEdit, TextView tvFgInstallNum) {
        // Must run before the fields are assigned, as the Java language requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = layoutTitle;
        this.installList = rcvFgInstall;
        this.downloadDialLayout = rlDownloadDial;
        this.downloadedText = tvFgInstallDownloaded;
        this.editText = tvFgInstallEdit;
        this.numText = tvFgInstallNum;
    }

    @NonNull
    public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the root
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. In that case the inflated root gets no layout parameters from a
        // parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, which throws ClassCastException if the binding made for
        // fragment_install is of another type.
        return (FragmentInstallBinding)inflateInternal(inflater, R.layout.fragment_install, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentInstallBinding)inflateInternal(inflater, R.layout.fragment_install, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentInstallBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInstallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the fragment_install layout id so the view is bound as that layout.
        return (FragmentInstallBinding)bind(bindingComponent, view, R.layout.fragment_install);
    }
}
