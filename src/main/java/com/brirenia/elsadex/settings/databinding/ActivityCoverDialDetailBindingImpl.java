/*
 * Concrete cover dial detail binding: mapBindings fills an eleven-slot array from the root. The
 * private constructor casts the ten identified views into the parent's fields and keeps the
 * RelativeLayout root privately. One dirty-flag word tracks pending rebinds; with no variables or
 * observed fields, executeBindings only clears it.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityCoverDialDetailBindingImpl extends ActivityCoverDialDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slots run from 1 to 10 in the order listed, and slot 0 is the root RelativeLayout;
        // for example, apb_cover_dial_detail sits at 9 and tv_no_network at 10.
        sViewsWithIds.put(R.id.v_tittle_divider, 1);
        sViewsWithIds.put(R.id.rl_cover_dial_detail, 2);
        sViewsWithIds.put(R.id.rl_cover_dial_detail_parent, 3);
        sViewsWithIds.put(R.id.iv_cover_dial_detail, 4);
        sViewsWithIds.put(R.id.iv_cover_dial_detail_placeholer, 5);
        sViewsWithIds.put(R.id.tv_cover_dial_detail_name, 6);
        sViewsWithIds.put(R.id.tv_cover_dial_detail_desc, 7);
        sViewsWithIds.put(R.id.tv_cover_dial_detail_tips, 8);
        sViewsWithIds.put(R.id.apb_cover_dial_detail, 9);
        sViewsWithIds.put(R.id.tv_no_network, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCoverDialDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is one more than the largest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCoverDialDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: the button from slot 9
        // comes first and the View from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.AnimDownloadProgressButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's marker tag after mapping, and then calling setRootTag, lets the
        // binding be found from root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit over the all-ones start keeps hasPendingBindings true until
                // executeBindings zeros the word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, which matches the local field count of 0 passed to
        // the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
