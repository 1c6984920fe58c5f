/*
 * Binds a month layout that holds five views found by id and one included total layout, and keeps
 * that include in step with its own refresh cycle. The static tables tell mapBindings which slot
 * of a seven-slot array each view goes to, and the constructor casts those slots into the parent's
 * fields. Invalidation, lifecycle and execution are then passed on to the include. The layout has
 * no variables or expressions of its own, so a dirty flag here only means the include needs
 * rebinding.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.binding.ids.BindingVariables;

public class FragmentDynamicConsumeMonthBindingImpl extends FragmentDynamicConsumeMonthBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the include, and 2 to 6 are the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 0 contains one include of the week/month total layout,
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_activity_data_week_month_total"},
            new int[] {1},
            new int[] {com.brirenia.elsadex.activitydata.R.layout.fragment_activity_data_week_month_total});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot; the private constructor reads the same slot
        // numbers, so a change here must also be made there.
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.lrpm_dynamic_consume_month, 2);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.ll_fg_dynamic_consume_month_time_hour_value, 3);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_dynamic_consume_month_time_hour_value, 4);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_dynamic_consume_month_time_hour_unit, 5);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.bc_dynamic_consume_month, 6);
    }

    public FragmentDynamicConsumeMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the root's view tree before the private constructor
        // casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicConsumeMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches weekMonthTotal, and onFieldChange case 0 depends
        // on that numbering.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding) bindings[1]
            );
        // Clears the tag that mapping left on the root view; setRootTag below then links the root
        // to this binding.
        this.fragmentLayout.setTag(null);
        // Makes this binding the container of the include, so a rebind request from the include
        // goes through this binding.
        setContainedBinding(this.weekMonthTotal);
        setRootTag(root);
        // Marks everything dirty so that the first pass runs executeBindings, which also binds the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x2 alone means full invalidation and replaces a pending
                // include bit.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        weekMonthTotal.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the same lock that every writer takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, because executeBindings passes on to
        // it.
        if (weekMonthTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the include observes the same lifecycle as this binding.
        this.weekMonthTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeekMonthTotalLayout((com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeekMonthTotalLayout(com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding WeekMonthTotalLayout, int fieldId) {
        // Only a whole-include change sets bit 0x1; any other field id is ignored and returns
        // false.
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
            // Cleared before the include runs, so a change raised during that run sets a new flag
            // instead of being wiped out.
            mDirtyFlags = 0;
        }
        // The only binding work here: runs the include's pending bindings.
        executeBindingsOn(weekMonthTotal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weekMonthTotal changed
        flag 1 (0x2L): everything invalidated
    flag mapping end*/
}
