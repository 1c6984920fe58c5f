/*
 * Binds the sedentary reminder settings layout to the typed view fields of its base binding, with
 * no bound variables or expressions. The static table gives each view with an id a slot in the
 * array that mapBindings fills from the inflated root. The private constructor casts those slots
 * into the base constructor's parameters in that constructor's order and keeps slot 0 as the root.
 * After that, the dirty-flag methods only move one bit between set and clear: the constructor's
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivitySedentaryReminderSettingsBindingImpl extends ActivitySedentaryReminderSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // casts in the private constructor, and the count passed to mapBindings (22) must be one
        // more than the highest slot (21), since slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sb_sedentary_settings, 1);
        sViewsWithIds.put(R.id.rl_sedentary_reminder_begin, 2);
        sViewsWithIds.put(R.id.tv_sedentary_settings_begin_noon, 3);
        sViewsWithIds.put(R.id.tv_sedentary_settings_begin_value, 4);
        sViewsWithIds.put(R.id.iv_sedentary_reminder_begin, 5);
        sViewsWithIds.put(R.id.rl_sedentary_reminder_end, 6);
        sViewsWithIds.put(R.id.tv_sedentary_settings_end_noon, 7);
        sViewsWithIds.put(R.id.tv_sedentary_settings_end_value, 8);
        sViewsWithIds.put(R.id.iv_sedentary_reminder_end, 9);
        sViewsWithIds.put(R.id.tv_sedentary_settings_start_time, 10);
        sViewsWithIds.put(R.id.fl_sedentary_settings_decorview, 11);
        sViewsWithIds.put(R.id.layout_do_not_disturb_time, 12);
        sViewsWithIds.put(R.id.sb_not_disturb_time, 13);
        sViewsWithIds.put(R.id.rl_not_disturb_time_start, 14);
        sViewsWithIds.put(R.id.tv_not_disturb_time_start, 15);
        sViewsWithIds.put(R.id.tv_not_disturb_time_start_value, 16);
        sViewsWithIds.put(R.id.iv_not_disturb_time_start, 17);
        sViewsWithIds.put(R.id.rl_not_disturb_time_end, 18);
        sViewsWithIds.put(R.id.tv_not_disturb_time_end, 19);
        sViewsWithIds.put(R.id.tv__not_disturb_time_end_value, 20);
        sViewsWithIds.put(R.id.iv__not_disturb_time_end, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySedentaryReminderSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array before the private
        // constructor runs, so views are looked up only here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySedentaryReminderSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are watched and onFieldChange
        // never has work. The casts follow the base constructor's parameter order, not slot order;
        // for example, slot 11 comes first and slot 21 second.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.CustomFrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The root's own tag is cleared first, and then setRootTag attaches this binding to the
        // root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by the single invalidate bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because only one bit is defined; requestRebind then
                // schedules the pass that reaches executeBindings.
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
        // The layout has no variables, so any id and value are accepted, nothing is stored and
        // true is reported.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression depends on a flag, so the pass only clears the bits;
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
