/*
 * Concrete binding for the weekly summary layout. A static table maps each view id to a slot,
 * mapBindings fills a 47-slot array from the inflated tree, and the private constructor passes
 * those slots, cast to their types, to the parent's fields. Slot 0 is the root scroll view and
 * slot 1 an inner LinearLayout kept privately; slots 2 to 46 come from the id table. A long of
 * dirty flags tracks pending work: construction marks it and requests a rebind, and
 * executeBindings only clears it, because no variable or expression is bound.
 */
package com.brirenia.trend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.trend.R;

public class ActivityWeeklyMainBindingImpl extends ActivityWeeklyMainBinding {

    /**
     * With no included layouts, mapBindings only collects views declared directly in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slots 2 to 46 are keyed by view id; slots 0 and 1 are absent from the table, and
        // mapBindings locates them through their tags instead.
        viewIdToIndex = new android.util.SparseIntArray();
        // Each index is the slot the constructor later reads; share_view_logo fills slot 2, which
        // becomes shareViewLogo.
        viewIdToIndex.put(R.id.share_view_logo, 2);
        viewIdToIndex.put(R.id.weekly_share_title, 3);
        viewIdToIndex.put(R.id.weekly_time_tv, 4);
        viewIdToIndex.put(R.id.txt_medal_title, 5);
        viewIdToIndex.put(R.id.weekly_medal_list, 6);
        viewIdToIndex.put(R.id.weekly_standard_day_num, 7);
        viewIdToIndex.put(R.id.weekly_target_list, 8);
        viewIdToIndex.put(R.id.activity_over_last_week_tv, 9);
        viewIdToIndex.put(R.id.line_one_layout, 10);
        viewIdToIndex.put(R.id.ll_acvt_exercize, 11);
        viewIdToIndex.put(R.id.tv_acdata_exercise_value, 12);
        viewIdToIndex.put(R.id.ll_standby_times, 13);
        viewIdToIndex.put(R.id.tv_acdata_sports_value, 14);
        viewIdToIndex.put(R.id.ll_steps_nums, 15);
        viewIdToIndex.put(R.id.tv_acdata_steps_value, 16);
        viewIdToIndex.put(R.id.ll_standby_dynamic, 17);
        viewIdToIndex.put(R.id.tv_acdata_calories_value, 18);
        viewIdToIndex.put(R.id.tv_acdata_calories_unit, 19);
        viewIdToIndex.put(R.id.ll_acvt_distance, 20);
        viewIdToIndex.put(R.id.tv_acdata_distance_value, 21);
        viewIdToIndex.put(R.id.tv_acdata_distance_unit, 22);
        viewIdToIndex.put(R.id.workout_over_last_week_tv, 23);
        viewIdToIndex.put(R.id.hourly_activity_over_last_week_tv, 24);
        viewIdToIndex.put(R.id.steps_over_last_week_tv, 25);
        viewIdToIndex.put(R.id.dynamic_over_last_week_tv, 26);
        viewIdToIndex.put(R.id.dis_over_last_week_tv, 27);
        viewIdToIndex.put(R.id.weight_over_last_week_tv, 28);
        viewIdToIndex.put(R.id.ll_physical_time_exercize, 29);
        viewIdToIndex.put(R.id.tv_acdata_physical_time_value, 30);
        viewIdToIndex.put(R.id.ll_physical_duration_times, 31);
        viewIdToIndex.put(R.id.tv_physical_duration_value, 32);
        viewIdToIndex.put(R.id.ll_physical_dynamic_nums, 33);
        viewIdToIndex.put(R.id.tv_physical_dynamic_value, 34);
        viewIdToIndex.put(R.id.weekly_traing_list, 35);
        viewIdToIndex.put(R.id.times_physical_training_last_week_tv, 36);
        viewIdToIndex.put(R.id.duration_physical_training_last_week_tv, 37);
        viewIdToIndex.put(R.id.dynamic_physical_training_last_week_tv, 38);
        viewIdToIndex.put(R.id.heart_static_day_num, 39);
        viewIdToIndex.put(R.id.bmp_over_last_week_tv, 40);
        viewIdToIndex.put(R.id.regular_sleep_day_num, 41);
        viewIdToIndex.put(R.id.weekly_sleep_list, 42);
        viewIdToIndex.put(R.id.regular_sleep_last_week_tv, 43);
        viewIdToIndex.put(R.id.regular_weight_day_num, 44);
        viewIdToIndex.put(R.id.tv_weight_unit, 45);
        viewIdToIndex.put(R.id.regular_weight_last_week_tv, 46);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityWeeklyMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count, one past the largest index 46 in the table; a newly mapped view
        // needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includedLayouts, viewIdToIndex));
    }

    private ActivityWeeklyMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched. The casts follow the
        // parent constructor's order, not slot order: bindings[9], the activity_over_last_week_tv
        // view, becomes activityOverLastWeek, and bindings[37], the
        // duration_physical_training_last_week_tv view, becomes durationRentaFenLastWeek.
        super(bindingComponent, root, 0
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[9]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[40]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[27]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[37]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[26]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[24]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[41]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[46]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.view.View) bindings[2]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[25]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[36]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[28]
                , (com.brirenia.weekly.view.DrawableTopLeftTextView) bindings[23]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the tags that located slots 1 and 0 once mapping is done.
        this.rootLayout.setTag(null);
        this.rootScrollView.setTag(null);
        // Links the binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags from their all-ones starting value to bit 0; the lock is
                // shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only clears the flags, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
