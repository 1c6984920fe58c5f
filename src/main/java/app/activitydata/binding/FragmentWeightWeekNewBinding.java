/*
 * Binds the weekly weight layout with no data expressions. mapBindings finds 14 views by id,
 * including two WeightLineChart views and a LeftRightPlusMinusView. The constructor passes them in
 * WeightWeekNewBinding's order and keeps the LinearLayout root. mDirtyFlags is the only mutable
 * state. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * changing views. Both use the lock on this object, as hasPendingBindings does.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import androidx.databinding.DataBindingComponent;

public class FragmentWeightWeekNewBinding extends WeightWeekNewBinding  {
    /**
     * Slots 1 to 14 are listed. Slot 0 belongs to the root, which mapBindings locates without an
     * id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_fg_weight_week, 1);
        sViewsWithIds.put(R.id.tv_weight_text, 2);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_value, 3);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_unit, 4);
        sViewsWithIds.put(R.id.vertical_divider2, 5);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_week_value, 6);
        sViewsWithIds.put(R.id.tv_fg_check_weight_week_pbf_unit, 7);
        sViewsWithIds.put(R.id.tv_weight_week_value, 8);
        sViewsWithIds.put(R.id.tv_weight_week_value_unit, 9);
        sViewsWithIds.put(R.id.tv_weight_week_bmi, 10);
        sViewsWithIds.put(R.id.lc_fg_weight_week, 11);
        sViewsWithIds.put(R.id.tv_weight_pbf_week_value, 12);
        sViewsWithIds.put(R.id.tv_weight_pbf_week_value_unit, 13);
        sViewsWithIds.put(R.id.lc_fg_weight_pbf_week, 14);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentWeightWeekNewBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the top slot, 14, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }

    private FragmentWeightWeekNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions, not ids, decide which field each view lands in. For example,
        // weightCheckValueText receives bindings[3] (tv_fg_check_weight_week_value) and bmiText
        // receives bindings[10]. Ten arguments are TextViews, so swapping two of their indexes
        // compiles and silently binds the wrong view.
        super(bindingComponent, root, 0, (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[14]
            , (com.brirenia.elsadex.activitydata.view.WeightLineChart) bindings[11]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1. requestRebind() runs outside the synchronized block.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // A rebind does nothing but reset the flag, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
