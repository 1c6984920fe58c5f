/*
 * Declares typed handles for the ten id-bearing views of the downloaded-dial layout. It also
 * provides static methods that inflate that layout or bind to a tree that is already inflated. The
 * subclass fills the handles by calling the constructor with its looked-up views in parameter
 * order. The overloads that take no component use DataBindingUtil's default component and forward
 * to the deprecated overloads. Those load R.layout.fragment_downloaded_dial through the
 * ViewDataBinding helpers.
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

public abstract class FragmentDownloadedDialBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dialList;
    @NonNull
    public final android.widget.RelativeLayout dialListLayout;
    @NonNull
    public final android.widget.RelativeLayout allCheckLayout;
    /**
     * Declared as a LinearLayout even though the parameter that fills it is named
     * rlFgDownloadDialParent. Code that uses this handle must treat it as a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout dialParentLayout;
    /**
     * This view's type comes from com.brirenia.control. The constructor only stores the reference.
     */
    @NonNull
    public final com.brirenia.control.customview.smartrefresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView allCheckText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView noDialText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView dialNumText;

    /**
     * The ten views must arrive in this exact order. For example, the subclass passes its slot 6
     * first, and that becomes dialList. Swapping two arguments of the same type, such as two
     * TextViews, would compile but wire the wrong view to a field.
     */
    public FragmentDownloadedDialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcvFgDownloadedDial, android.widget.RelativeLayout rlFgDownloadDial, android.widget.RelativeLayout rlFgDownloadDialAllCheck
        , android.widget.LinearLayout rlFgDownloadDialParent, com.brirenia.control.customview.smartrefresh.SmartRefreshLayout srlDownloadedDialList, TextView tvFgDownloadDialAllCheck
        , TextView tvFgDownloadDialDel, TextView tvFgDownloadNoDial, TextView tvFgDownloadedDialEdit
        , TextView tvFgDownloadedDialNum) {
        // The parent is initialised first. The final fields below are then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialList = rcvFgDownloadedDial;
        this.dialListLayout = rlFgDownloadDial;
        this.allCheckLayout = rlFgDownloadDialAllCheck;
        this.dialParentLayout = rlFgDownloadDialParent;
        this.refreshLayout = srlDownloadedDialList;
        this.allCheckText = tvFgDownloadDialAllCheck;
        this.deleteText = tvFgDownloadDialDel;
        this.noDialText = tvFgDownloadNoDial;
        this.editText = tvFgDownloadedDialEdit;
        this.dialNumText = tvFgDownloadedDialNum;
    }

    @NonNull
    public static FragmentDownloadedDialBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back without a parent and without parent layout parameters, because no
        // container is given and attachToRoot is false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDownloadedDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is non-null and attachToRoot is false, root is used only to work out layout
        // parameters, and the tree is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDownloadedDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the binding resolved for fragment_downloaded_dial being of this
        // type. Otherwise it throws ClassCastException.
        return (FragmentDownloadedDialBinding)inflateInternal(inflater, R.layout.fragment_downloaded_dial, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentDownloadedDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentDownloadedDialBinding)inflateInternal(inflater, R.layout.fragment_downloaded_dial, null, false, bindingComponent);
    }
    /**
     * Uses the default component, so callers do not need the deprecated two-argument form.
     */
    public static FragmentDownloadedDialBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDownloadedDialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so that fragment_downloaded_dial is the layout the existing view
        // is matched against.
        return (FragmentDownloadedDialBinding)bind(bindingComponent, view, R.layout.fragment_downloaded_dial);
    }
}
