/*
 * Binds the week layout, which has five views found by id and one included total layout, and keeps
 * that include in step with its own refresh cycle. The static tables give mapBindings the slot of
 * each view in a seven-slot array, and the private constructor casts those slots into the fields
 * declared by FragmentDynamicConsumeWeekBinding. Invalidation, lifecycle, pending checks and
 * execution are all passed on to the include. With no variables or expressions, the two dirty bits
 * only track whether the include needs rebinding.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.binding.ids.BindingVariables;

public class FragmentDynamicConsumeWeekBindingImpl extends FragmentDynamicConsumeWeekBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the include, and slots 2 to 6 the views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 0 and is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_activity_data_week_month_total"},
            new int[] {1},
            new int[] {com.brirenia.elsadex.activitydata.R.layout.fragment_activity_data_week_month_total});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices the private constructor casts.
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.lrpm_dynamic_consume_week, 2);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.ll_fg_dynamic_consume_week_value, 3);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_dynamic_consume_week_value, 4);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_dynamic_consume_week_unit, 5);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.bc_dynamic_consume_week, 6);
    }

    public FragmentDynamicConsumeWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills all seven slots before the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicConsumeWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, which onFieldChange handles as the include.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding) bindings[1]
            );
        // Clears the mapping tag on the root before setRootTag links the root to this binding.
        this.llFragment1.setTag(null);
        // Routes rebind requests from the include to this binding.
        setContainedBinding(this.weekMonthTotalLayout);
        setRootTag(root);
        // Runs after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit, because full invalidation covers it.
                mDirtyFlags = 0x2L;
        }
        // The include's flags are separate and must be reset as well.
        weekMonthTotalLayout.invalidateAll();
        // Defers work to the next rebind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the include has work, since executeBindings runs it.
        if (weekMonthTotalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though this layout declares no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include under the same lifecycle owner.
        this.weekMonthTotalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the include's slot; other ids fall through to false.
                return onChangeWeekMonthTotalLayout((com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeekMonthTotalLayout(com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding WeekMonthTotalLayout, int fieldId) {
        // Only a change to the whole include, BindingVariables._all, marks it dirty.
        if (fieldId == BindingVariables._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset first, so changes made while the include runs raise new flags.
            mDirtyFlags = 0;
        }
        // The include is the only thing to bind.
        executeBindingsOn(weekMonthTotalLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weekMonthTotalLayout changed
        flag 1 (0x2L): everything invalidated
    flag mapping end*/
}
