/*
 * Concrete binding for the week layout, which also drives the binding of the included week/month
 * total layout. The constructor fills a seven-slot array with the root, the include and five
 * id-bearing views, and makes the included binding its child. Bit 0x1 records a whole-binding
 * change reported by the child, and bit 0x2 records invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child, so the two
 * bindings move together.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class FragmentStepsDetailWeekBindingImpl extends FragmentStepsDetailWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, which is stored in slot 1 under the given include
        // name and layout id. 7 is the array size.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_activity_data_week_month_total"},
            new int[] {1},
            new int[] {com.brirenia.elsadex.activitydata.R.layout.fragment_activity_data_week_month_total});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 6, after the root and the include.
        sViewsWithIds.put(R.id.lrpm_steps_detail_week, 2);
        sViewsWithIds.put(R.id.ll_fg_steps_detail_week_value, 3);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_week_value, 4);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_week_unit, 5);
        sViewsWithIds.put(R.id.bc_steps_detail_week, 6);
    }

    public FragmentStepsDetailWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStepsDetailWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding) bindings[1]
            );
        this.fragmentLayout.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.weekMonthTotalLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Raises the child's state as well before the shared rebind is scheduled.
        weekMonthTotalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts here, since it only executes from this binding's
        // executeBindings.
        if (weekMonthTotalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included layout.
        weekMonthTotalLayout.setLifecycleOwner(lifecycleOwner);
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
        // Only BindingVariables._all sets 0x1 and reports a change. Other field ids return false
        // with no flag set.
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
            mDirtyFlags = 0;
        }
        // There are no views of its own to update, so the only work is clearing the flags and
        // executing the child's bindings.
        executeBindingsOn(weekMonthTotalLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weekMonthTotalLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
