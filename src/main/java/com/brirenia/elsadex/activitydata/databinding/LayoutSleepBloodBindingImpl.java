/*
 * Builds a LayoutSleepBloodBinding from an inflated R.layout.layout_sleep_blood tree and tracks
 * whether a rebind is pending. The static table assigns each view id a slot in the array that
 * mapBindings fills. The private constructor hands those slots, cast to their view types, to the
 * superclass. A single dirty bit then passes from invalidateAll through hasPendingBindings to
 * executeBindings.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.elsadex.activitydata.R;

public class LayoutSleepBloodBindingImpl extends LayoutSleepBloodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 come from this table, and slot 0 is reserved for the root. For example,
        // R.id.lc_regular_sleep maps to 9, which the constructor casts to LineChart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_sleep_blood, 1);
        sViewsWithIds.put(R.id.iv_sleep_blood, 2);
        sViewsWithIds.put(R.id.layout_sleep_blood, 3);
        sViewsWithIds.put(R.id.ll_fg_regular_sleep_blood_start_and_end_time, 4);
        sViewsWithIds.put(R.id.iv_regular_sleep_day_left, 5);
        sViewsWithIds.put(R.id.tv_regular_sleep_start_and_end_time, 6);
        sViewsWithIds.put(R.id.iv_regular_sleep_day_right, 7);
        sViewsWithIds.put(R.id.tv_acdata_sleep_average_oxgen, 8);
        sViewsWithIds.put(R.id.lc_regular_sleep, 9);
    }
    @NonNull
    private final ConstraintLayout rldDataLoading;

    public LayoutSleepBloodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine mapped ids; adding an id to the table needs this
        // count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSleepBloodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so the indices jump around: 5 and
        // 7 are the day arrows, and 2 is the icon.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LineChart) bindings[9]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rldDataLoading = (ConstraintLayout) bindings[0];
        // The root tag is cleared first, then setRootTag attaches this binding to the root view.
        this.rldDataLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the binding machinery to schedule executeBindings later instead of running it
        // immediately.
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
        // Accepts any variable id and stores nothing, since this class has no variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 1 before the
     * constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
