/*
 * Produces the concrete binding for activity_weight_record_new. mapBindings collects seven slots,
 * with the root LinearLayout at 0 and the six views of sViewsWithIds at 1 to 6, and the
 * constructor hands them to the parent in its parameter order. A single long of dirty flags,
 * guarded by the instance lock, tracks whether a rebind is pending. There is nothing to bind, so
 * executeBindings just sets it to zero.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;

public class ActivityWeightRecordNewBindingImpl extends ActivityWeightRecordNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots here differ from ActivityWeightRecordBindingImpl even for the same ids:
        // tv_fg_weight_day_time is slot 3 here but slot 4 there. The two tables therefore cannot
        // be copied between classes.
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 2);
        sViewsWithIds.put(R.id.tv_fg_weight_day_time, 3);
        sViewsWithIds.put(R.id.rcy_weight_detail, 4);
        sViewsWithIds.put(R.id.bt_weight_record_delete_data, 5);
        sViewsWithIds.put(R.id.bt_weight_record_give_account, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityWeightRecordNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus six mapped ids. Adding an id to the table without
        // raising this count would place the new slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWeightRecordNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
