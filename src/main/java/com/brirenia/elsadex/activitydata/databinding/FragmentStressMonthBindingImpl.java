/*
 * Concrete binding for fragment_stress_month. A static id-to-slot table and mapBindings fill a
 * 13-entry array from the root view, and the private constructor casts each slot into the parent's
 * typed fields. The included stress map layout is the only nested binding. This binding passes its
 * lifecycle owner, invalidation, pending check and execution on to it. A single long of dirty bits
 * tracks owed work: the constructor sets it through invalidateAll, executeBindings resets it, and
 * hasPendingBindings checks it along with the nested binding.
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

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

import app.common.binding.ids.BindingVariables;

public class FragmentStressMonthBindingImpl extends FragmentStressMonthBinding  {

    /**
     * Has the same 13 slots as the bindings array and marks which slots hold included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0 (0x1) marks a stress map change and bit 1 (0x2) a full rebind, read and written under
     * this object's lock. The initial -1 is overwritten with 0x2 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The include lives under root slot 0, and its binding is placed in slot 1 using
        // layout_stress_map. This is why the constructor casts slot 1 to LayoutStressMapBinding.
        sIncludes.setIncludes(0, new String[] {"layout_stress_map"}, new int[] {1}, new int[] {R.layout.layout_stress_map});
        // Slots 2 to 12 come from view ids. For example, R.id.bc_exercise_day maps to 11, which
        // the constructor casts to LineChart and stores as exerciseDayChart. Any slot number
        // changed here needs the matching cast changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_exercise_day, 2);
        sViewsWithIds.put(R.id.ll_min_value, 3);
        sViewsWithIds.put(R.id.txt_min_value, 4);
        sViewsWithIds.put(R.id.txt_min_unit, 5);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_unit, 6);
        sViewsWithIds.put(R.id.txt_max_unit, 7);
        sViewsWithIds.put(R.id.ll_min_title, 8);
        sViewsWithIds.put(R.id.txt_min_title, 9);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_value, 10);
        sViewsWithIds.put(R.id.bc_exercise_day, 11);
        sViewsWithIds.put(R.id.txt_stress_range, 12);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the owner, so its lifecycle-bound observation follows this
        // fragment.
        this.stressRangeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; it ignores the id and value and reports every id as set.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Sets bit 0 and returns true only for the stressMap field id; every other id returns false
     * and changes nothing.
     */
    private boolean onStressMapFieldChange(com.brirenia.elsadex.activitydata.databinding.LayoutStressMapBinding StressMap_, int fieldId) {
        switch (fieldId) {
            case BindingVariables.stressMap: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting under the lock before running means a change made during execution leaves
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work is executing the included layout's pending
        // bindings.
        executeBindingsOn(stressRangeBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are zero, so pending work in either binding
        // gives true.
        if (stressRangeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so any earlier bits are replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // Marks the include dirty before the rebind request, so it has work when that rebind runs.
        stressRangeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of 1 given to the parent constructor means 0 is the only local field, the
        // included stress map binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onStressMapFieldChange((com.brirenia.elsadex.activitydata.databinding.LayoutStressMapBinding) object, fieldId);
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): StressMap
        flag 1 (0x2L): _all
        flag mapping end*/
    public FragmentStressMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 13 slots: slot 0 is the root, slot 1 the include, and slots 2 to 12 the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStressMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parent's parameter order. For example, slot 0 is
        // fragmentContainer and slot 12 is the stressRange TextView.
        super(bindingComponent, root, 1
            , (LineChart) bindings[11]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (LeftRightPlusMinusView) bindings[2]
            , (LayoutStressMapBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            );
        // Removes the root's plain tag after mapBindings has used it; setRootTag keeps this
        // binding on the root in a separate slot.
        this.fragmentContainer.setTag(null);
        // Makes the include a child of this binding, so this binding can drive its execution.
        setContainedBinding(this.stressRangeBinding);
        setRootTag(root);
        // Ends construction dirty with a rebind requested, so the included layout runs without the
        // caller doing anything.
        invalidateAll();
    }

}
