/*
 * Concrete binding for the stress map layout. It collects the seven views into an index array,
 * passes them up in the parent's parameter order, and runs an empty binding pass since the layout
 * has no variables.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class LayoutStressMapBindingImpl extends LayoutStressMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 6 and slot 0 is the root, so mapBindings gets a size of 7.
        sViewsWithIds.put(R.id.heart_area_tv, 1);
        sViewsWithIds.put(R.id.heart_pie_chart, 2);
        sViewsWithIds.put(R.id.type_one, 3);
        sViewsWithIds.put(R.id.type_two, 4);
        sViewsWithIds.put(R.id.type_three, 5);
        sViewsWithIds.put(R.id.type_four, 6);
    }

    public LayoutStressMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutStressMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, fills heartIntervalLayout. That is why this field, and not a separate
        // root field, has its tag cleared below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.heartIntervalLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of the field with 1, scheduling one empty pass
        // through executeBindings.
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clearing the flag is needed, after which hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
