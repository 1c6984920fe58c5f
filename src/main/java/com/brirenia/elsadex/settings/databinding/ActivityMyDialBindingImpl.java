/*
 * Finds the three views of the dial layout by id under a LinearLayout root: a relative layout, a
 * tab strip and a pager. It hands them to the parent binding. With no variables or observed
 * fields, binding comes down to one dirty bit, which the constructor sets through invalidateAll
 * and executeBindings clears.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityMyDialBindingImpl extends ActivityMyDialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 belong to these ids and slot 0 to the root, so mapBindings below needs 4
        // slots.
        sViewsWithIds.put(R.id.rl_my_dial, 1);
        sViewsWithIds.put(R.id.tl_my_dial_detail, 2);
        sViewsWithIds.put(R.id.nsvp_my_dial_detail, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: the pager from slot 3 comes first, then
        // the relative layout from slot 1 and the tabs from slot 2.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.NoScrollViewPager) bindings[3]
            , (com.brirenia.control.customview.InterceptRelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
