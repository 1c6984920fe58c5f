/*
 * Concrete binding for fragment_weight_year. It finds eight id'd views and the LinearLayout root
 * in one mapBindings pass and passes the eight to FragmentWeightYearBinding's constructor. It
 * keeps only a dirty flag: construction and invalidateAll set it and request a rebind, and
 * executeBindings clears it without writing to any view, since no variable is stored and no field
 * is observed.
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

public class FragmentWeightYearBindingImpl extends FragmentWeightYearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null  ;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_year, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_year_value, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_year_unit, 3);
        sViewsWithIds.put(R.id.rl_weight_week, 4);
        sViewsWithIds.put(R.id.tv_weight_year_value, 5);
        sViewsWithIds.put(R.id.v_fg_weight_mid_dividing, 6);
        sViewsWithIds.put(R.id.tv_weight_year_bmi, 7);
        sViewsWithIds.put(R.id.lc_fg_weight_year, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWeightYearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the eight mapped ids in slots 1 to 8 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWeightYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[8]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The base class has no field for the root, so the LinearLayout in slot 0 is kept here.
        // Its tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags is inside synchronized(this). requestRebind runs after the
        // lock is released and only schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the all-ones start value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag set by invalidateAll; no view content is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
