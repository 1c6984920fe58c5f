/*
 * Concrete binding for activity_wash_hand that only locates views. sViewIds gives each of the 21
 * view ids its own slot from 1 to 21, mapBindings fills a 22-slot array with the root LinearLayout
 * at slot 0, and the private constructor passes the slots to the base class in its parameter
 * order. With no variables, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one bit.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityWashHandBindingImpl extends ActivityWashHandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Slot numbers follow this list, not the base-class field order:
        // R.id.sb_sedentary_settings is slot 1 and becomes sbSedentarySettings, the twelfth view
        // argument, while slot 13 becomes sbNotDisturbTime, the eleventh.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.sb_sedentary_settings, 1);
        sViewIds.put(R.id.rl_sedentary_reminder_begin, 2);
        sViewIds.put(R.id.tv_sedentary_settings_begin_noon, 3);
        sViewIds.put(R.id.tv_sedentary_settings_begin_value, 4);
        sViewIds.put(R.id.iv_sedentary_reminder_begin, 5);
        sViewIds.put(R.id.rl_sedentary_reminder_end, 6);
        sViewIds.put(R.id.tv_sedentary_settings_end_noon, 7);
        sViewIds.put(R.id.tv_sedentary_settings_end_value, 8);
        sViewIds.put(R.id.iv_sedentary_reminder_end, 9);
        sViewIds.put(R.id.tv_sedentary_settings_start_time, 10);
        sViewIds.put(R.id.fl_sedentary_settings_decorview, 11);
        sViewIds.put(R.id.layout_do_not_disturb_time, 12);
        sViewIds.put(R.id.sb_not_disturb_time, 13);
        sViewIds.put(R.id.rl_not_disturb_time_start, 14);
        sViewIds.put(R.id.tv_not_disturb_time_start, 15);
        sViewIds.put(R.id.tv_not_disturb_time_start_value, 16);
        sViewIds.put(R.id.iv_not_disturb_time_start, 17);
        sViewIds.put(R.id.rl_not_disturb_time_end, 18);
        sViewIds.put(R.id.tv_not_disturb_time_end, 19);
        sViewIds.put(R.id.tv__not_disturb_time_end_value, 20);
        sViewIds.put(R.id.iv__not_disturb_time_end, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWashHandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root at index 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludedLayouts, sViewIds));
    }
    private ActivityWashHandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, so a layout change that moves or retypes
        // a view needs matching edits to both sViewIds and this argument list.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag from mapping before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the whole bind step; it ends the pending state that invalidateAll
        // started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
