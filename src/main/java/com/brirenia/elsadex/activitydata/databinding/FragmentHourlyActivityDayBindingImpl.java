/*
 * Supplies the views of the hourly activity day binding. The constructor walks the inflated tree
 * once with mapBindings into a 16-slot array: slot 0 is the root, and slots 1 to 15 are filled
 * through the id-to-index table. It then casts each slot into the parent constructor. The layout
 * declares no variables and observes no fields, so the dirty flags only record whether a rebind is
 * pending. invalidateAll sets them and schedules a rebind, and executeBindings clears them without
 * writing to any view.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public class FragmentHourlyActivityDayBindingImpl extends FragmentHourlyActivityDayBinding {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexMap;
    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs; invalidateAll then narrows the value to bit 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Maps each view id to its index in the bindings array
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.lrpm_hourly_activity_day, 1);
        viewIdIndexMap.put(R.id.ll_fg_hourly_day_time_hour_value, 2);
        viewIdIndexMap.put(R.id.tv_fg_hourly_day_time_hour_value, 3);
        viewIdIndexMap.put(R.id.tv_fg_hourly_day_time_hour_unit, 4);
        viewIdIndexMap.put(R.id.bc_hourly_activity_day, 5);
        viewIdIndexMap.put(R.id.tv_activity_detail_layout, 6);
        viewIdIndexMap.put(R.id.tv_activity_detail_nums, 7);
        viewIdIndexMap.put(R.id.tv_activity_detail_target, 8);
        viewIdIndexMap.put(R.id.ll_hourly_acdt, 9);
        viewIdIndexMap.put(R.id.tv_fun_desc_tittle, 10);
        viewIdIndexMap.put(R.id.tv_fun_desc_tip, 11);
        viewIdIndexMap.put(R.id.tv_fun_desc_refrence, 12);
        viewIdIndexMap.put(R.id.rl_hourly_actv_to_set, 13);
        viewIdIndexMap.put(R.id.tv_iv_hourly_actv_up, 14);
        viewIdIndexMap.put(R.id.iv_hourly_actv_to_set, 15);
    }

    public FragmentHourlyActivityDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 must be one more than the largest index in viewIdIndexMap (15), because slot
        // 0 holds the root; a new id added to the table needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdIndexMap));
    }

    private FragmentHourlyActivityDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real type of the view at that index. For example, bindings[5]
        // comes from bc_hourly_activity_day through the table and becomes barChart. A mismatch
        // throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (BarChart) bindings[5]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (LeftRightPlusMinusView) bindings[1]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
        );
        // Clears the tag on the root view (slot 0) that mapBindings read to locate it.
        this.fragmentLayout.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so the value is exactly 0x1 whatever it held before; the
            // rebind is requested after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1L, means executeBindings has not run
            // since the last invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with a local field count of 0, so no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view is written here, so the views keep whatever values
            // the calling code sets on them directly.
            this.dirtyFlags = 0;
        }
    }
}
