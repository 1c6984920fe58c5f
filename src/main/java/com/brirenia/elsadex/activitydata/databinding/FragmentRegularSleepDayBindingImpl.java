/*
 * Finds the views of an inflated layout and passes them, cast to their concrete types, to the
 * FragmentRegularSleepDayBinding constructor so callers can reach them as fields. A static table
 * gives each view id a slot. mapBindings fills a 45-slot array starting from the root, with slot 0
 * holding the root ScrollView, and the private constructor passes the slots to the parent by
 * position. The binding has no layout variables and no observed fields, so rebinding only sets and
 * clears one dirty flag: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it without writing to any view.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.activitydata.R;

public class FragmentRegularSleepDayBindingImpl extends FragmentRegularSleepDayBinding {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 44 with no repeats, because slot 0 belongs to the root; that is why
        // 45 is passed to mapBindings below. Adding a view needs the next free slot, a size one
        // larger and a cast at the matching position in the private constructor. For example,
        // R.id.btn_edit maps to 8, so the view found under that id lands in bindings[8], which is
        // cast to Button and passed as the second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.lrpm_regular_sleep_day, 2);
        sViewsWithIds.put(R.id.sleep_day_date_layout, 3);
        sViewsWithIds.put(R.id.tv_fg_sleep_day_time_hour_value, 4);
        sViewsWithIds.put(R.id.tv_fg_sleep_day_time_hour_unit, 5);
        sViewsWithIds.put(R.id.tv_fg_sleep_day_time_minute_value, 6);
        sViewsWithIds.put(R.id.tv_fg_sleep_day_time_minute_unit, 7);
        sViewsWithIds.put(R.id.btn_edit, 8);
        sViewsWithIds.put(R.id.bc_regular_sleep_day_chart, 9);
        sViewsWithIds.put(R.id.regular_sleep_day_line, 10);
        sViewsWithIds.put(R.id.regular_sleep_day_start, 11);
        sViewsWithIds.put(R.id.regular_sleep_day_center, 12);
        sViewsWithIds.put(R.id.regular_sleep_day_end, 13);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_day_anylze_value, 14);
        sViewsWithIds.put(R.id.iv_sleep_stage, 15);
        sViewsWithIds.put(R.id.ll_fg_regular_sleep_start_and_end_time, 16);
        sViewsWithIds.put(R.id.iv_fg_regular_sleep_day_left, 17);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_start_and_end_time, 18);
        sViewsWithIds.put(R.id.iv_fg_regular_sleep_day_right, 19);
        sViewsWithIds.put(R.id.ll_sleep_percent_old, 20);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_light_time, 21);
        sViewsWithIds.put(R.id.txt_sleep_light, 22);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_light_percent, 23);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_deep_time, 24);
        sViewsWithIds.put(R.id.txt_sleep_deep, 25);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_deep_percent, 26);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_awake_time, 27);
        sViewsWithIds.put(R.id.txt_sleep_awake, 28);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_awake_percent, 29);
        sViewsWithIds.put(R.id.ll_sleep_percent_new, 30);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_deep_time1, 31);
        sViewsWithIds.put(R.id.tv_deep_sleep, 32);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_deep_percent1, 33);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_light_time1, 34);
        sViewsWithIds.put(R.id.tv_light_sleep, 35);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_light_percent1, 36);
        sViewsWithIds.put(R.id.ll_fg_regular_sleep_eyes_time, 37);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_eyes_time, 38);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_eyes_percent, 39);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_awake_time1, 40);
        sViewsWithIds.put(R.id.tv_fg_regular_sleep_awake_percent1, 41);
        sViewsWithIds.put(R.id.layout_sleep_blood, 42);
        sViewsWithIds.put(R.id.layout_sleep_quality, 43);
        sViewsWithIds.put(R.id.layout_sleep_feel, 44);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Takes a root that is already inflated; mapBindings walks its tree once, and the filled array
     * is forwarded to the private constructor, since a constructor cannot compute a local before
     * calling this(...).
     */
    public FragmentRegularSleepDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentRegularSleepDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slots are matched to parent parameters
        // only by position. A slot whose view has another type throws ClassCastException here,
        // while swapping two slots of the same type, such as bindings[12] and bindings[13], goes
        // unnoticed and puts each view in the other's field.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.activitydata.view.sleepchart.SleepChartView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brirenia.elsadex.activitydata.view.SleepBloodView) bindings[42]
            , (com.brirenia.elsadex.activitydata.view.SleepFeelView) bindings[44]
            , (com.brirenia.elsadex.activitydata.view.SleepQualityView) bindings[43]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the root itself, which has no entry in the id table. Its tag is cleared, and
        // setRootTag then stores this binding on the root so the binding can be looked up from the
        // view later.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because bit 0x1 is the only flag used. The lock keeps
                // this write from interleaving with executeBindings clearing the flag on another
                // thread.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept: the id and value are ignored, and true is returned for every
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is written, so each view keeps whatever state other code
        // gives it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
