/*
 * Concrete binding for activity_function_description with no variables or observed fields, so
 * rebinding only sets and clears a single dirty bit. The public constructor maps the view tree
 * once into an eight-slot array: the root LinearLayout at index 0, and each view from
 * sViewsWithIds at its listed index. The private constructor casts those slots into the parent's
 * fields in the parent's argument order. invalidateAll marks the binding dirty and requests a
 * rebind; executeBindings then only resets the flag.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class ActivityFunctionDescriptionBindingImpl extends ActivityFunctionDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices must agree with the bindings[] casts below; for example, the RecyclerView is
        // registered at 7 and read back from bindings[7].
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 1);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 2);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 3);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence2, 4);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle1, 5);
        sViewsWithIds.put(R.id.tv_fun_desc_tip1, 6);
        sViewsWithIds.put(R.id.rl_fun_desc_list, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFunctionDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root, so a later
        // bind on the view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the read uses the same lock as the writes in
            // invalidateAll and executeBindings.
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
            // No expressions exist, so executing the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
