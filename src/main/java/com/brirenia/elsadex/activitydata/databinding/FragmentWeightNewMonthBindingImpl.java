/*
 * Connects fragment_weight_new_month to its binding. A static table assigns slots to fourteen
 * child view ids, mapBindings fills a fifteen-slot array from the inflated tree, and the private
 * constructor casts each slot for the parent and keeps slot 0 as the root LinearLayout. Pending
 * work is one dirty-flag word under the instance lock: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it for nonzero.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightNewMonthBindingImpl extends FragmentWeightNewMonthBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Fourteen ids fill slots 1 to 14 and slot 0 stays for the root, which gives the size of
        // 15 below. For instance, lc_fg_weight_pbf_month sits in slot 14 and is passed second,
        // becoming pbfMonthChart.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.lrpm_fg_weight_month, 1);
        viewIdToIndex.put(R.id.tv_weight_text, 2);
        viewIdToIndex.put(R.id.tv_fg_check_weight_month_value, 3);
        viewIdToIndex.put(R.id.tv_fg_check_weight_month_unit, 4);
        viewIdToIndex.put(R.id.vertical_divider2, 5);
        viewIdToIndex.put(R.id.tv_fg_check_weight_pbf_month_value, 6);
        viewIdToIndex.put(R.id.tv_fg_check_weight_pbf_month_unit, 7);
        viewIdToIndex.put(R.id.tv_weight_month_value, 8);
        viewIdToIndex.put(R.id.tv_weight_month_value_unit, 9);
        viewIdToIndex.put(R.id.tv_weight_month_bmi, 10);
        viewIdToIndex.put(R.id.lc_fg_weight_month, 11);
        viewIdToIndex.put(R.id.tv_weight_pbf_month_value, 12);
        viewIdToIndex.put(R.id.tv_weight_pbf_month_value_unit, 13);
        viewIdToIndex.put(R.id.lc_fg_weight_pbf_month, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWeightNewMonthBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, (Object[])mapBindings(_bindingComponent, _root, 15, includedLayouts, viewIdToIndex));
    }
    private FragmentWeightNewMonthBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[11]
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[14]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag mapBindings used to find the root, and setRootTag then links _root
        // to this binding. invalidateAll runs only after every field above is assigned.
        this.rootLayout.setTag(null);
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
            // The field starts as all ones and invalidateAll sets it to 0x1, so this is true until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, the value is dropped, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so nothing is observed and no change requests a
        // rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because no view in this layout is driven by a binding
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
