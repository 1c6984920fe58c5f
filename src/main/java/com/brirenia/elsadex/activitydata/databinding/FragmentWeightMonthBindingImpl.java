/*
 * Connects fragment_weight_month to its binding. A static table gives each child view id a slot,
 * mapBindings walks the inflated tree to fill an array of those slots, and the private constructor
 * casts each slot to its view type for the parent. Binding state is one dirty-flag word guarded by
 * the instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.activitydata.R;

public class FragmentWeightMonthBindingImpl extends FragmentWeightMonthBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Eight ids fill slots 1 to 8, and slot 0 is kept for the root LinearLayout, which gives
        // the array size of 9 below. For example, lc_fg_weight_month lands in slot 8, which
        // becomes weightMonthChart.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.lrpm_fg_weight_month, 1);
        viewIdToIndex.put(R.id.tv_fg_check_weight_month_value, 2);
        viewIdToIndex.put(R.id.tv_fg_check_weight_month_unit, 3);
        viewIdToIndex.put(R.id.rl_weight_week, 4);
        viewIdToIndex.put(R.id.tv_weight_month_value, 5);
        viewIdToIndex.put(R.id.v_fg_weight_mid_dividing, 6);
        viewIdToIndex.put(R.id.tv_weight_month_bmi, 7);
        viewIdToIndex.put(R.id.lc_fg_weight_month, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWeightMonthBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, (Object[])mapBindings(_bindingComponent, _root, 9, includedLayouts, viewIdToIndex));
    }
    private FragmentWeightMonthBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[8]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it, and setRootTag then links
        // _root to this binding. invalidateAll comes last so that any rebind it requests sees
        // every field set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, matching the 0 local fields passed to the parent, so
        // a change never asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag to zero, since no view is driven by an expression.
            // After that, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
