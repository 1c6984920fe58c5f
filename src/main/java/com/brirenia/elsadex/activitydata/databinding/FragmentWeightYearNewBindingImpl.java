/*
 * Concrete binding for fragment_weight_year_new. It finds fourteen id'd views and the LinearLayout
 * root in one mapBindings pass and hands the fourteen to FragmentWeightYearNewBinding's
 * constructor in its parameter order. Binding state is a single dirty flag: construction and
 * invalidateAll set it and request a rebind, and executeBindings clears it without writing to any
 * view, because no variable is stored and no field is observed.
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

public class FragmentWeightYearNewBindingImpl extends FragmentWeightYearNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null  ;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_year, 1);
        sViewsWithIds.put(R.id.tv_weight_text, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_year_value, 3);
        sViewsWithIds.put(R.id.tv_fg_check_weight_year_unit, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_year_value, 6);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_year_unit, 7);
        sViewsWithIds.put(R.id.tv_weight_year_value, 8);
        sViewsWithIds.put(R.id.tv_weight_year_value_unit, 9);
        sViewsWithIds.put(R.id.tv_weight_year_bmi, 10);
        sViewsWithIds.put(R.id.lc_fg_weight_year, 11);
        sViewsWithIds.put(R.id.tv_weight_pbf_year_value, 12);
        sViewsWithIds.put(R.id.tv_weight_pbf_year_value_unit, 13);
        sViewsWithIds.put(R.id.lc_fg_weight_pbf_year, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWeightYearNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 15 is the fourteen mapped ids in slots 1 to 14 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeightYearNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view type in the layout, or construction throws
        // ClassCastException. Slot order follows the base constructor's parameters, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[14]
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[11]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        // The base class has no root field, so slot 0 is kept here. Its tag is cleared before
        // setRootTag stores this binding on the root, and invalidateAll runs last so every field
        // is set first.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched inside synchronized(this). requestRebind is called after the
        // lock is released and schedules executeBindings rather than running it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending, including the all-ones start
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
