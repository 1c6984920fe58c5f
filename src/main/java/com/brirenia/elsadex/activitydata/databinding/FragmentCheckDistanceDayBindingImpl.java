/*
 * Builds the concrete binding for the day distance layout. It maps five view ids to slots 1 to 5
 * of a six-slot array filled by mapBindings, and the root takes slot 0. The root is passed to the
 * superclass as fragmentLayout, not kept in a private field. No variables are bound, so the only
 * state is a dirty flag that executeBindings clears.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.activitydata.R;

public class FragmentCheckDistanceDayBindingImpl extends FragmentCheckDistanceDayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_check_distance_day, 1);
        sViewsWithIds.put(R.id.ll_fg_check_distance_day_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_check_distance_day_time_hour_value, 3);
        sViewsWithIds.put(R.id.tv_fg_check_distance_day_time_hour_unit, 4);
        sViewsWithIds.put(R.id.bc_check_distance_day, 5);
    }

    public FragmentCheckDistanceDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers root slot 0 plus the five id slots. The highest id slot is
        // bc_check_distance_day at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCheckDistanceDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. Slot 5 is the chart and goes first,
        // slot 0 (the root) lands in fragmentLayout, and slot 1 becomes plusMinusView.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the inherited fragmentLayout field, which the super call has
        // already assigned at this point.
        this.fragmentLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used because nothing but the pending rebind is tracked.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated from a variable, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
