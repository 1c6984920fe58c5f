/*
 * Connects fragment_weight_month_summary to its binding. A static table assigns slots to nine
 * child view ids, mapBindings fills a ten-slot array from the inflated tree, and the private
 * constructor casts each slot and hands it to the parent. No separate root field is kept, since
 * slot 0 becomes contentLayout. One dirty-flag word under the instance lock tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightMonthSummaryBindingImpl extends FragmentWeightMonthSummaryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Slots follow this table, not the parent's field order. chart_month is slot 9 and becomes
        // monthChart, the first argument to the parent, while slot 0 stays for the root.
        viewIdToIndex.put(R.id.lrpm_fg_weight_month, 1);
        viewIdToIndex.put(R.id.layout_weight, 2);
        viewIdToIndex.put(R.id.tv_weight_text, 3);
        viewIdToIndex.put(R.id.tv_fg_check_weight_month_value, 4);
        viewIdToIndex.put(R.id.tv_fg_check_weight_month_unit, 5);
        viewIdToIndex.put(R.id.vertical_divider2, 6);
        viewIdToIndex.put(R.id.tv_fg_check_weight_pbf_month_value, 7);
        viewIdToIndex.put(R.id.tv_fg_check_weight_pbf_month_unit, 8);
        viewIdToIndex.put(R.id.chart_month, 9);
    }

    public FragmentWeightMonthSummaryBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, (Object[])mapBindings(_bindingComponent, _root, 10, includedLayouts, viewIdToIndex));
    }
    private FragmentWeightMonthSummaryBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the root's plain tag once mapBindings has used it, and setRootTag then ties _root
        // to this binding. invalidateAll runs last so the requested rebind finds the parent's
        // fields assigned.
        this.contentLayout.setTag(null);
        setRootTag(_root);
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
            // Any nonzero value counts as pending, including the all-ones start value and the 0x1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing the value and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the parent was given 0 local fields, so no change ever
        // requests a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, because nothing in this layout is bound to
            // an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
