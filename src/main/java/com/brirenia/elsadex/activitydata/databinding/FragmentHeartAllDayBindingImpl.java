/*
 * Concrete binding for the all-day heart layout that resolves its views once and holds no bound
 * expressions. The constructor maps thirteen slots, keeps the scroll view root for itself, passes
 * the other twelve to the base class and requests one pass. executeBindings then only clears the
 * dirty flag.
 */
package com.brirenia.elsadex.activitydata.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class FragmentHeartAllDayBindingImpl extends FragmentHeartAllDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root NestedScrollView from slot 0; it has no public field in the base class, whose
     * fragmentLayout is the LinearLayout in slot 1.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    // This 'static {}' block is used to initialize the static properties declared above.
    static {
        sIncludes = null;
        // Each id's slot must match a cast below; R.id.bc_exercise_day goes to slot 12, the
        // BarChart, and R.id.ll_min_value goes to slot 3, the minValueLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_fragment, 1);
        sViewsWithIds.put(R.id.lrpm_exercise_day, 2);
        sViewsWithIds.put(R.id.ll_min_value, 3);
        sViewsWithIds.put(R.id.txt_min_value, 4);
        sViewsWithIds.put(R.id.txt_min_unit, 5);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_unit, 6);
        sViewsWithIds.put(R.id.txt_max_unit, 7);
        sViewsWithIds.put(R.id.ll_min_title, 8);
        sViewsWithIds.put(R.id.txt_min_title, 9);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_value, 10);
        sViewsWithIds.put(R.id.txt_chart_unit, 11);
        sViewsWithIds.put(R.id.bc_exercise_day, 12);
    }

    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    public FragmentHeartAllDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Thirteen slots: the root at 0 plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHeartAllDayBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once mapping has placed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the base was given a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
