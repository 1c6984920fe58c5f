/*
 * Binds the exercise day layout, which has fifteen views found by id, no include and no variables.
 * The static table gives mapBindings the slot of each view in a sixteen-slot array, and the
 * private constructor casts those slots into FragmentExerciseDayBinding's fields. A single dirty
 * bit records full invalidation, and executeBindings only clears it, so the rebind cycle changes
 * no view.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExerciseDayBindingImpl extends FragmentExerciseDayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings gets null and only looks for ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 follow this order; the private constructor casts the same indices.
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.lrpm_exercise_day, 1);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.ll_fg_exercise_day_time_hour_value, 2);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_exercise_day_time_hour_value, 3);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_exercise_day_time_hour_unit, 4);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_exercise_day_time_minute_value, 5);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_exercise_day_time_minute_unit, 6);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_fg_exercise_day_time_hour_value_text, 7);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.rl_fg_exercise_day_time_hour_value_text, 8);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.ll_exer_day_nomal, 9);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.bc_exercise_day_sw, 10);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.bc_exercise_day, 11);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.rl_hourly_actv_to_set, 12);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_exercise_detail_nums, 13);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.tv_exercise_detail_target, 14);
        sViewsWithIds.put(com.brirenia.elsadex.activitydata.R.id.iv_hourly_actv_to_set, 15);
    }

    public FragmentExerciseDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 for the root and 1 to 15 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentExerciseDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[11]
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the mapping tag before setRootTag links the root to this binding.
        this.llFragment.setTag(null);
        setRootTag(root);
        // Sets the first flag so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since full invalidation is the only state to track.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next rebind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never called with a live slot, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): everything invalidated
    flag mapping end*/
}
