/*
 * Builds the concrete binding for the activity data screen. A static table maps 28 view ids to
 * slots 2 through 29 of a 30-slot array that mapBindings fills from the inflated tree. The private
 * constructor casts each slot to its view type and passes them in the superclass's parameter
 * order. It also keeps slots 0 and 1, two LinearLayouts with no ids, as private fields. No
 * variables are bound, so the dirty flag only records a pending rebind, which executeBindings
 * clears.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.activitydata.R;

public class FragmentActivitydataBindingImpl extends FragmentActivitydataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are left out of this table because those two layouts have no ids. The
        // numbering starts at 2 for that reason.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_training, 2);
        sViewsWithIds.put(R.id.layout_medal, 3);
        sViewsWithIds.put(R.id.iv_acdata_back, 4);
        sViewsWithIds.put(R.id.tv_acdata_tittle, 5);
        sViewsWithIds.put(R.id.iv_actv_share, 6);
        sViewsWithIds.put(R.id.iv_actv_total, 7);
        sViewsWithIds.put(R.id.ll_acdata_normal, 8);
        sViewsWithIds.put(R.id.wc_acvt, 9);
        sViewsWithIds.put(R.id.nsv_fg_acdt, 10);
        sViewsWithIds.put(R.id.health_circle_view, 11);
        sViewsWithIds.put(R.id.iv_acdata_flag, 12);
        sViewsWithIds.put(R.id.ll_acvt_exercize, 13);
        sViewsWithIds.put(R.id.tv_acvt_exercize, 14);
        sViewsWithIds.put(R.id.tv_acdata_exercise_value, 15);
        sViewsWithIds.put(R.id.ll_steps_nums, 16);
        sViewsWithIds.put(R.id.tv_steps_nums, 17);
        sViewsWithIds.put(R.id.tv_acdata_steps_value, 18);
        sViewsWithIds.put(R.id.ll_standby_times, 19);
        sViewsWithIds.put(R.id.tv_standby_times, 20);
        sViewsWithIds.put(R.id.tv_acdata_sports_value, 21);
        sViewsWithIds.put(R.id.rl_acdata_dynamic_consume, 22);
        sViewsWithIds.put(R.id.tv_acdata_dynamic_consume, 23);
        sViewsWithIds.put(R.id.tv_acdata_calories_value, 24);
        sViewsWithIds.put(R.id.tv_acdata_energy_consume_unit, 25);
        sViewsWithIds.put(R.id.rl_acdata_check_distance, 26);
        sViewsWithIds.put(R.id.tv_acdata_check_distance, 27);
        sViewsWithIds.put(R.id.tv_acdata_distance_value, 28);
        sViewsWithIds.put(R.id.tv_acdata_distance_unit, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentActivitydataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 covers slots 0 through 29. A smaller count would leave no room for the highest
        // slot, tv_acdata_distance_unit at 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentActivitydataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. For example,
        // health_circle_view is slot 11 and goes first, and layout_medal (slot 3) comes before
        // layout_training (slot 2). Reordering a cast would put a view in the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HealthCircleView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (com.haibin.calendarview.CalendarView) bindings[9]
            );
        // Neither of the two untagged LinearLayouts has a public field, so they are kept here.
        // Their tags are then cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to track but one pending rebind, a single bit is the only flag
                // used.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is set from a variable, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
