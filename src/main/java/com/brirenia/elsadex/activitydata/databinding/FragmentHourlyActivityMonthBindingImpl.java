/*
 * Backs the hourly activity month binding with a seven-slot bindings array. Slot 0 is the root,
 * slot 1 holds the binding of the included week/month total layout, and slots 2 to 6 come from the
 * id table. The included binding is wired in as a child: invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it. A change it reports through local field 0
 * sets bit 0x1, while bit 0x2 marks a full invalidation. executeBindings clears both bits and runs
 * only the child's bindings.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class FragmentHourlyActivityMonthBindingImpl extends FragmentHourlyActivityMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexMap;
    private long dirtyFlags = -1L;

    static {
        // The size 7 matches the bindings array length that the constructor passes to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The week/month total layout is included at bindings index 1
        includedLayouts.setIncludes(0,
            new String[]{"fragment_activity_data_week_month_total"},
            new int[]{1}, new int[]{R.layout.fragment_activity_data_week_month_total});
        // The id table starts at index 2 because slot 0 is the root and slot 1 is taken by the
        // include.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.lrpm_hourly_activity_month, 2);
        viewIdIndexMap.put(R.id.ll_fg_hourly_month_time_hour_value, 3);
        viewIdIndexMap.put(R.id.tv_fg_hourly_month_time_hour_value_text, 4);
        viewIdIndexMap.put(R.id.tv_fg_hourly_month_time_hour_unit, 5);
        viewIdIndexMap.put(R.id.bc_hourly_activity_month, 6);
    }

    public FragmentHourlyActivityMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the included binding and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexMap));
    }

    private FragmentHourlyActivityMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0, which onFieldChange matches to the
        // included binding. bindings[1] is already a binding object, because mapBindings builds it
        // for the include.
        super(bindingComponent, root, 1
            , (BarChart) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (LeftRightPlusMinusView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (FragmentActivityDataWeekMonthTotalBinding) bindings[1]
        );
        // Removes the tag that mapBindings used to find the root view.
        this.fragmentLayout.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.weekMonthTotal);
        // Stores this binding on the root view so a later lookup for that view returns it.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; 0x1 is kept for changes reported by the included
            // binding.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the whole tree is rebound on the next pass.
        weekMonthTotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here, so callers see the
        // state of the whole tree.
        if (weekMonthTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything; the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        weekMonthTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeWeekMonthTotal((FragmentActivityDataWeekMonthTotalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeekMonthTotal(FragmentActivityDataWeekMonthTotalBinding WeekMonthTotalLayout, int fieldId) {
        // Only a change reported with BindingVariables.all sets bit 0x1 and returns true; any
        // other field id returns false and leaves the flags as they were.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the child runs, so a change the child reports during
            // its pass sets a bit that survives until the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(weekMonthTotal);
    }
}
