/*
 * Finds the 15 views of the month layout and passes them, cast to their types, to the
 * FragmentRegularSleepMonthBinding constructor. Ids map to slots 1 through 14 and the root
 * ScrollView takes slot 0. With no variables, rebinding only sets and clears a dirty flag.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.activitydata.R;

public class FragmentRegularSleepMonthBindingImpl extends FragmentRegularSleepMonthBinding {

    /**
     * No include tags are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 15 is these 14 slots plus the root. For example,
        // R.id.bc_regular_sleep_month maps to 8, so bindings[8] is cast to BarChart and passed
        // first, ending up in barChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.lrpm_regular_sleep_month, 2);
        sViewsWithIds.put(R.id.ll_fg_sleep_month_time_hour_value, 3);
        sViewsWithIds.put(R.id.tv_fg_sleep_month_time_hour_value, 4);
        sViewsWithIds.put(R.id.tv_fg_sleep_month_time_hour_unit, 5);
        sViewsWithIds.put(R.id.tv_fg_sleep_month_time_minute_value, 6);
        sViewsWithIds.put(R.id.tv_fg_sleep_month_time_minute_unit, 7);
        sViewsWithIds.put(R.id.bc_regular_sleep_month, 8);
        sViewsWithIds.put(R.id.rl_sleep_actv_to_set, 9);
        sViewsWithIds.put(R.id.tv_regualr_sleep_time, 10);
        sViewsWithIds.put(R.id.tv_regualr_sleep_time_tip, 11);
        sViewsWithIds.put(R.id.iv_sleep_actv_to_set, 12);
        sViewsWithIds.put(R.id.smv_month, 13);
        sViewsWithIds.put(R.id.smsv_month, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Expects an already-inflated root; mapBindings walks it once and the result goes to the
     * private constructor.
     */
    public FragmentRegularSleepMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegularSleepMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position. Swapping bindings[13] and bindings[14] would throw
        // ClassCastException, since the two views have different types, but swapping two TextView
        // slots would silently exchange fields.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.brirenia.elsadex.activitydata.view.SleepMonthStatisticsView) bindings[14]
            , (com.brirenia.elsadex.activitydata.view.SleepMonthView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root's tag is cleared, then setRootTag stores this binding on the root for later
        // lookup.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so a plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; nothing is stored and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clears the flag without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
