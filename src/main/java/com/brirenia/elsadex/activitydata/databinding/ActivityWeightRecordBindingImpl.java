/*
 * Builds the concrete binding for activity_weight_record. mapBindings walks the inflated tree into
 * a nine-slot array: slot 0 holds the root LinearLayout and slots 1 to 8 hold the views listed in
 * sViewsWithIds. The private constructor then hands those slots to the abstract parent. Its only
 * state is one long of dirty flags guarded by the instance lock. invalidateAll marks the flags and
 * asks for a rebind, and executeBindings clears them, because no variables or observable fields
 * are bound.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public class ActivityWeightRecordBindingImpl extends ActivityWeightRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. For example,
        // tv_fg_check_weight_day_value goes to slot 1, which the constructor passes on as the
        // dayValueText view.
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 2);
        sViewsWithIds.put(R.id.tv_weight_bmi, 3);
        sViewsWithIds.put(R.id.tv_fg_weight_day_time, 4);
        sViewsWithIds.put(R.id.siv_weight_day_weight, 5);
        sViewsWithIds.put(R.id.siv_weight_day_bmi, 6);
        sViewsWithIds.put(R.id.bt_weight_record_delete_data, 7);
        sViewsWithIds.put(R.id.bt_weight_record_give_account, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll narrows it to 1.
     * hasPendingBindings therefore returns true until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeightRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWeightRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (SegmentedIndicatorView) bindings[6]
                , (SegmentedIndicatorView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag after mapping is done. setRootTag then stores this binding on
        // the root, so a later DataBindingUtil lookup on that view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
