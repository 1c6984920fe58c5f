/*
 * Concrete binding for activity_exercise_function that holds no variables and no observed fields,
 * so its rebind cycle only sets and clears one dirty bit. The public constructor walks the view
 * tree once with mapBindings into a six-slot array. Each view listed in sViewsWithIds goes to its
 * index, and the root goes to index 0. The private constructor then casts those slots into the
 * parent's fields. invalidateAll marks the binding dirty and requests a rebind; executeBindings
 * later just clears the flag. The flag starts with all bits set and becomes 0x1 once the
 * constructor runs invalidateAll.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class ActivityExerciseFunctionBindingImpl extends ActivityExerciseFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match the bindings[] index cast in the private constructor; index 0
        // is kept for the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 1);
        sViewsWithIds.put(R.id.ll_exer_detail_img_tips, 2);
        sViewsWithIds.put(R.id.tv_fun_desc_tip1, 3);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 4);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 5);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityExerciseFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there is nothing observable to register.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on root so a later bind
        // on the same view can find it.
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
            // Pending whenever any bit is set; the flag is read under the same lock that
            // invalidateAll and executeBindings write it under.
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
        // With no expressions to evaluate, running the bindings amounts to marking them clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
