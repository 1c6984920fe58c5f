/*
 * Concrete binding for the not-handle-data layout. The static table gives mapBindings a slot for
 * each id'd view, and the constructor hands slots 1 to 4 to the parent's fields and keeps slot 0
 * as the root layout. With no include and no observed field, the dirty flag is the only state:
 * invalidateAll sets it to 0x1 and executeBindings clears it, with no views to update.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNotHandleDataBindingImpl extends ActivityNotHandleDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other layout is included here, so no nested bindings are built.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.swprl_not_handle_data, 1);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.rcy_weight_not_handle, 2);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.bt_not_handle_delete_data, 3);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.bt_not_handle_give_account, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityNotHandleDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNotHandleDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Each cast reads the slot given to its id; for example,
        // bt_not_handle_delete_data is at 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.brirenia.control.customview.smartrefresh.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Stores nothing and reports any id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, so no change can make these views dirty.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
