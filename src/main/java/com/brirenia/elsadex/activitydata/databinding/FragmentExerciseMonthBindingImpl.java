/*
 * Connects the monthly exercise layout's views to typed fields and keeps one included summary
 * binding in step with this one. The constructor maps the inflated views into nine slots, passes
 * them to the base class, links the included binding and marks everything dirty. A single
 * dirty-flag word, guarded by synchronizing on this object, records pending work. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the included
 * binding, so both rebind, report pending work and observe together.
 */
package com.brirenia.elsadex.activitydata.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class FragmentExerciseMonthBindingImpl extends FragmentExerciseMonthBinding {

    /**
     * Tells mapBindings that slot 0 holds an included layout whose binding goes into slot 1; the
     * size 9 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so R.id.bc_exercise_month lands in slot
     * 8 and is cast to the BarChart below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // This 'static {}' block is used to initialize the static properties declared above.
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"fragment_activity_data_week_month_total"}
            , new int[] {1}
            , new int[] {R.layout.fragment_activity_data_week_month_total});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_exercise_month, 2);
        sViewsWithIds.put(R.id.ll_fg_exercise_month_time_hour_value, 3);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_hour_value, 4);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_hour_unit, 5);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_minute_value, 6);
        sViewsWithIds.put(R.id.tv_fg_exercise_month_time_minute_unit, 7);
        sViewsWithIds.put(R.id.bc_exercise_month, 8);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 0x2; bit 0x1 is set when the included binding reports a
     * change.
     */
    private long mDirtyFlags = -1;
    public FragmentExerciseMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExerciseMonthBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding) bindings[1]
            );
        // Clears the tag that located the root layout during mapping.
        this.llFragment.setTag(null);
        // Makes the included binding treat this one as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.weekMonthTotalLayout);
        setRootTag(root);
        // Forces a first full bind for this binding and the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (weekMonthTotalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included summary binding, is routed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlFragment((com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlFragment(FragmentActivityDataWeekMonthTotalBinding LlFragment, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        weekMonthTotalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the included binding runs, so a change reported during that
        // run sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(weekMonthTotalLayout);
    }
}
