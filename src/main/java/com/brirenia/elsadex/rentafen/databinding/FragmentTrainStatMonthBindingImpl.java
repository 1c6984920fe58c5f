/*
 * Concrete holder for fragment_train_stat_month. A static table gives each of six child view ids a
 * slot, the root LinearLayout takes slot 0, and the constructor hands the slots to the parent in
 * its parameter order. With no variables, setVariable stores nothing. executeBindings only clears
 * the dirty flag after construction has requested a full rebind.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

public class FragmentTrainStatMonthBindingImpl extends FragmentTrainStatMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers decide which array entry each parent field receives in the
        // constructor below, so changing one means changing the matching cast.
        sViewsWithIds.put(R.id.lrpm_train_stat_month, 1);
        sViewsWithIds.put(R.id.ll_fg_train_stat_month, 2);
        sViewsWithIds.put(R.id.tv_fg_train_stat_month_value, 3);
        sViewsWithIds.put(R.id.tv_fg_train_stat_month_unit, 4);
        sViewsWithIds.put(R.id.bc_train_stat_month, 5);
        sViewsWithIds.put(R.id.rcv_train_stat_month, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTrainStatMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six table entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTrainStatMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: tv_fg_train_stat_month_value was put at 3, so bindings[3] becomes fgValueMonth,
        // while slot 4 becomes fgUnitMonth. Both are TextViews, so swapping those two here would
        // not fail at runtime.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept privately and not exposed as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
