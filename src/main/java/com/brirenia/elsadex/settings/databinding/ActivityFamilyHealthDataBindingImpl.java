/*
 * Creates the health-data binding. mapBindings walks the inflated tree and places each view listed
 * in the id table into a 46-slot array, and the constructor casts every slot to its view type and
 * hands all of them to the base constructor. The root at slot 0 becomes the public llAcdataNormal
 * field. setVariable stores nothing and onFieldChange never reports a change, so the dirty flag
 * only tracks whether a rebind was requested. executeBindings writes no view values and just
 * clears it.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityFamilyHealthDataBindingImpl extends ActivityFamilyHealthDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbers follow table order from 1 to 45, and 0 is kept for the root. Adding an id means
        // extending the numbering and raising the array size passed to mapBindings, which is 46
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wc_acvt, 1);
        sViewsWithIds.put(R.id.tv_normal_activity_title, 2);
        sViewsWithIds.put(R.id.rl_card_activity, 3);
        sViewsWithIds.put(R.id.line_one_layout, 4);
        sViewsWithIds.put(R.id.ll_acvt_exercize, 5);
        sViewsWithIds.put(R.id.tv_acdata_exercise_value, 6);
        sViewsWithIds.put(R.id.ll_standby_times, 7);
        sViewsWithIds.put(R.id.tv_acdata_sports_value, 8);
        sViewsWithIds.put(R.id.ll_steps_nums, 9);
        sViewsWithIds.put(R.id.tv_acdata_steps_value, 10);
        sViewsWithIds.put(R.id.ll_standby_dynamic, 11);
        sViewsWithIds.put(R.id.tv_acdata_calories_value, 12);
        sViewsWithIds.put(R.id.tv_acdata_calories_unit, 13);
        sViewsWithIds.put(R.id.ll_acvt_distance, 14);
        sViewsWithIds.put(R.id.tv_acdata_distance_value, 15);
        sViewsWithIds.put(R.id.tv_acdata_distance_unit, 16);
        sViewsWithIds.put(R.id.tv_normal_heart_title, 17);
        sViewsWithIds.put(R.id.rl_card_heart, 18);
        sViewsWithIds.put(R.id.card_heart_data_layout, 19);
        sViewsWithIds.put(R.id.card_heart_img, 20);
        sViewsWithIds.put(R.id.day_heart_rate, 21);
        sViewsWithIds.put(R.id.tv_acdata_heart_all_day, 22);
        sViewsWithIds.put(R.id.tv_acdata_heart_all_day_unit, 23);
        sViewsWithIds.put(R.id.tv_acdata_heart_all_day_unit_center, 24);
        sViewsWithIds.put(R.id.tv_acdata_heart_all_day_time, 25);
        sViewsWithIds.put(R.id.card_silent_heart_layout, 26);
        sViewsWithIds.put(R.id.card_silent_heart_img, 27);
        sViewsWithIds.put(R.id.day_silent_heart_rate, 28);
        sViewsWithIds.put(R.id.day_silent_heart_data, 29);
        sViewsWithIds.put(R.id.day_silent_heart_unit, 30);
        sViewsWithIds.put(R.id.day_silent_heart_unit_center, 31);
        sViewsWithIds.put(R.id.card_silent_heart_time, 32);
        sViewsWithIds.put(R.id.tv_normal_sleep_title, 33);
        sViewsWithIds.put(R.id.rl_card_sleep, 34);
        sViewsWithIds.put(R.id.card_sleep_layout, 35);
        sViewsWithIds.put(R.id.card_sleep_img, 36);
        sViewsWithIds.put(R.id.card_sleep_tv, 37);
        sViewsWithIds.put(R.id.card_sleep_nodata_info, 38);
        sViewsWithIds.put(R.id.card_sleep_time_layout, 39);
        sViewsWithIds.put(R.id.card_sleep_time_hour_value, 40);
        sViewsWithIds.put(R.id.tv_fg_sleep_day_time_hour_unit, 41);
        sViewsWithIds.put(R.id.card_sleep_time_minute_value, 42);
        sViewsWithIds.put(R.id.tv_fg_sleep_day_time_minute_unit, 43);
        sViewsWithIds.put(R.id.card_sleep_start_end_time, 44);
        sViewsWithIds.put(R.id.txt_sleep_start_end_2, 45);
    }

    public ActivityFamilyHealthDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: one per table entry (45) plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyHealthDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameter order, not slot order. The
        // first argument is slot 19 (cardHeartDataLayout), the twentieth is slot 0
        // (llAcdataNormal) and the last is slot 1 (wcAcvt). A wrong slot of the same view type
        // still compiles, so check each index against the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[45]
            , (com.haibin.calendarview.CalendarView) bindings[1]
            );
        // The root's tag is cleared after mapBindings has read it. The root is reached through its
        // public field, so no private root field is kept.
        this.llAcdataNormal.setTag(null);
        // Links this binding to the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Leaves one rebind pending. Since no values are bound, the first executeBindings only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only, replacing the all-ones start value. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. hasPendingBindings stays true until
        // that runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending. The check runs under the same lock as
            // the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to. Returning false requests no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole binding pass; no view properties are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
