/*
 * Concrete binding for the day layout. The constructor collects the tagged root and nine
 * id-bearing views into an array and hands them to the abstract parent. It then tracks a single
 * dirty flag, because no variable or observed field is stored here. invalidateAll raises that flag
 * and schedules a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class FragmentStepsDetailDayBindingImpl extends FragmentStepsDetailDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the tagged
        // root, so the ids start at 1, and the size passed to mapBindings (10) is the highest slot
        // plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_steps_detail_day, 1);
        sViewsWithIds.put(R.id.ll_fg_steps_detail_day_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_day_time_hour_value, 3);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_day_time_hour_unit, 4);
        sViewsWithIds.put(R.id.bc_steps_detail_day, 5);
        sViewsWithIds.put(R.id.rl_hourly_actv_to_set, 6);
        sViewsWithIds.put(R.id.tv_steps_detail_nums, 7);
        sViewsWithIds.put(R.id.tv_steps_detail_target, 8);
        sViewsWithIds.put(R.id.iv_hourly_actv_to_set, 9);
    }

    public FragmentStepsDetailDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStepsDetailDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. bindings[0] is the root
        // LinearLayout, which becomes fragmentLayout.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag that marked the root during mapping. setRootTag then records this binding
        // on the root view, so later lookups on that view return this instance.
        this.fragmentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but executeBindings has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing else to apply, and clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
