/*
 * Concrete binding for the weekly exercise layout that only looks up views. The constructor maps
 * twelve slots, hands them to the base class and schedules one pass. With no included layouts and
 * no observed fields, the dirty flag is the only state, and executeBindings merely clears it.
 */
package com.brirenia.elsadex.activitydata.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class FragmentExerciseWeekBindingImpl extends FragmentExerciseWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // This 'static {}' block is used to initialize the static properties declared above.
    static {
        // No included layouts, so mapBindings needs no include table.
        sIncludes = null;
        // Slot numbers must agree with the casts in the constructor; for example
        // R.id.rl_hourly_actv_to_set goes to slot 8, which becomes the RelativeLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_exercise_week, 1);
        sViewsWithIds.put(R.id.ll_fg_exercise_week_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_hour_value, 3);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_hour_unit, 4);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_minute_value, 5);
        sViewsWithIds.put(R.id.tv_fg_exercise_week_time_minute_unit, 6);
        sViewsWithIds.put(R.id.bc_exercise_week, 7);
        sViewsWithIds.put(R.id.rl_hourly_actv_to_set, 8);
        sViewsWithIds.put(R.id.tv_exercise_detail_nums, 9);
        sViewsWithIds.put(R.id.tv_exercise_detail_target, 10);
        sViewsWithIds.put(R.id.iv_hourly_actv_to_set, 11);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets this to 0x1, so
     * hasPendingBindings is true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    public FragmentExerciseWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twelve slots: slot 0 for the root and slots 1 to 11 for the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentExerciseWeekBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means this binding observes no fields, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.fragmentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; since that only clears the flag, the views themselves are
        // left unchanged.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, because no local fields exist to report changes.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
