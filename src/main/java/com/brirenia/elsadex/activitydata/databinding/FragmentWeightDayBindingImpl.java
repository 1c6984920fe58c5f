/*
 * Locates the views of fragment_weight_day through a fourteen-slot array and passes them to
 * FragmentWeightDayBinding. The static table gives each child view id a slot from 1 to 13. Slot 0
 * is the root NestedScrollView, which the superclass keeps as nsvpWeightDayParent, so this class
 * holds no separate root field. Binding state is one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and there are no variables or observed fields to
 * apply.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public class FragmentWeightDayBindingImpl extends FragmentWeightDayBinding {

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
        viewIdSparseArray.put(R.id.tv_fg_check_weight_day_value, 6);
        viewIdSparseArray.put(R.id.tv_fg_check_weight_day_unit, 7);
        viewIdSparseArray.put(R.id.tv_weight_bmi, 8);
        viewIdSparseArray.put(R.id.siv_weight_day_weight, 9);
        viewIdSparseArray.put(R.id.siv_weight_day_bmi, 10);
        viewIdSparseArray.put(R.id.rl_weight_day_record, 11);
        viewIdSparseArray.put(R.id.tv_fg_weight_day_more, 12);
        viewIdSparseArray.put(R.id.rcy_weight_day, 13);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    public FragmentWeightDayBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 14 is the root slot plus the 13 table entries; a new id needs both an entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdSparseArray));
    }

    private FragmentWeightDayBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow superclass order: sivWeightDayBmi comes first and reads slot 10
        // (siv_weight_day_bmi), then sivWeightDayWeight reads slot 9.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2],
            (LeftRightPlusMinusView) bindings[4], (NestedScrollView) bindings[0],
            (RecyclerView) bindings[13], (RelativeLayout) bindings[1],
            (RelativeLayout) bindings[11], (SegmentedIndicatorView) bindings[10],
            (SegmentedIndicatorView) bindings[9], (TextView) bindings[7], (TextView) bindings[6],
            (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[8]);
        // Nonzero means a rebind is pending; invalidateAll below sets 1.
        mDirtyFlags = -1;

        // The root's plain tag is cleared after mapping, before setRootTag links the root to this
        // binding.
        nsvpWeightDayParent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings and hasPendingBindings read or write the same flag.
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
            // Clearing the flag is the whole pass, since nothing is bound.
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
        // Returns false for every input, so no observed change triggers a rebind.
        return false;
    }

}
