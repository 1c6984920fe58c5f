/*
 * Concrete binding for fragment_weight_week_summary. It finds the fourteen id'd views plus the
 * root in one mapBindings pass over the view tree and hands them to
 * FragmentWeightWeekSummaryBinding's constructor. No variable is stored and no field is observed,
 * so binding state comes down to mDirtyFlags. Construction and invalidateAll set the flag and
 * request a rebind, and executeBindings only clears it without touching any view.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightWeekSummaryBindingImpl extends FragmentWeightWeekSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null  ;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_week, 1);
        sViewsWithIds.put(R.id.tv_weight_text, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_value, 3);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_unit, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_week_value, 6);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_pbf_unit, 7);
        sViewsWithIds.put(R.id.tv_weight_week_value, 8);
        sViewsWithIds.put(R.id.tv_weight_week_value_unit, 9);
        sViewsWithIds.put(R.id.tv_weight_week_bmi, 10);
        sViewsWithIds.put(R.id.chart_week, 11);
        sViewsWithIds.put(R.id.tv_weight_pbf_week_value, 12);
        sViewsWithIds.put(R.id.tv_weight_pbf_week_value_unit, 13);
        sViewsWithIds.put(R.id.lc_fg_weight_pbf_week, 14);
    }

    public FragmentWeightWeekSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: fourteen mapped ids in slots 1 to 14 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeightWeekSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. bindings[0], the root, is cast to LinearLayout and becomes
        // llContent.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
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
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root so it can be looked up from the view. invalidateAll runs last so
        // every field is set before a rebind is requested.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this), so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value and the 0x1L
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag; no view is written. The flag starts with all bits set,
            // and the constructor's invalidateAll replaces that with 0x1L before any rebind runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
