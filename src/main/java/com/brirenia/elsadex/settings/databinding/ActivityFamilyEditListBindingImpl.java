/*
 * Builds the edit-list binding by letting mapBindings fill a three-slot array from the id table.
 * It passes slots 2 and 1 to the base class as the Button and RecyclerView and keeps slot 0, the
 * NestedScrollView root, in a private field. There are no variables or observed fields, so the
 * dirty flag only records whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityFamilyEditListBindingImpl extends ActivityFamilyEditListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings reserves slot 0 for the root. The two entries plus
        // the root give the array size of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcv_accounts, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityFamilyEditListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyEditListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag has been read by mapBindings by this point, so it is cleared.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with one rebind pending. executeBindings has no values to set, so running it only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written and read only under the instance lock, so hasPendingBindings and
        // executeBindings see a consistent value.
        synchronized(this) {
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
        // Nothing is stored, and true is returned for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can mark this binding dirty.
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
