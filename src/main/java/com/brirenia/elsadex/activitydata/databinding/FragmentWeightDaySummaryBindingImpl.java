/*
 * Locates the views of fragment_weight_day_summary through a twelve-slot array and passes them to
 * FragmentWeightDaySummaryBinding. Table slots 1 to 11 hold child views. Slot 0 is the root
 * ScrollView, kept in a private field because the superclass has none for it. A single dirty flag
 * records a pending rebind: invalidateAll sets it, executeBindings clears it, and there are no
 * variables or observed fields to apply.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public class FragmentWeightDaySummaryBindingImpl extends FragmentWeightDaySummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdSparseArray;

    static {
        includedLayouts = null;
        viewIdSparseArray = new SparseIntArray();
        viewIdSparseArray.put(R.id.rl_weight_day_not_auth_data, 1);
        viewIdSparseArray.put(R.id.iv_weight_day_tips, 2);
        viewIdSparseArray.put(R.id.iv_weight_day_item, 3);
        viewIdSparseArray.put(R.id.lrpm_check_weight_day, 4);
        viewIdSparseArray.put(R.id.tv_fg_weight_day_time, 5);
        viewIdSparseArray.put(R.id.layout_weight, 6);
        viewIdSparseArray.put(R.id.tv_fg_check_weight_day_value, 7);
        viewIdSparseArray.put(R.id.tv_fg_check_weight_day_unit, 8);
        viewIdSparseArray.put(R.id.btn_edit, 9);
        viewIdSparseArray.put(R.id.tv_bmi, 10);
        viewIdSparseArray.put(R.id.siv_weight_day_weight, 11);
    }

    // views
    @NonNull
    private final ScrollView rootScrollView;
    // non-zero while a rebind is pending
    private long mDirtyFlags;

    public FragmentWeightDaySummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 12 is the root slot plus the 11 table entries; each new id needs both an entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdSparseArray));
    }

    private FragmentWeightDaySummaryBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow superclass order: btnEdit reads slot 9 (btn_edit) first, while tvBmi
        // reads slot 10 and sivWeightDayWeight reads slot 11.
        super(bindingComponent, root, 0, (Button) bindings[9], (ImageView) bindings[3],
            (ImageView) bindings[2], (LinearLayout) bindings[6],
            (LeftRightPlusMinusView) bindings[4], (RelativeLayout) bindings[1],
            (SegmentedIndicatorView) bindings[11], (TextView) bindings[10], (TextView) bindings[8],
            (TextView) bindings[7], (TextView) bindings[5]);
        // Nonzero means a rebind is pending; invalidateAll below replaces -1 with 1.
        mDirtyFlags = -1;

        rootScrollView = (ScrollView) bindings[0];
        // Clears the plain tag after mapping; setRootTag then links the root view to this binding.
        rootScrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag shared with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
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
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input, so no observed change ever requests a rebind.
        return false;
    }

}
