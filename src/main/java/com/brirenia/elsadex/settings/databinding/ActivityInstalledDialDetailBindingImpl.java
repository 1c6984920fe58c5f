/*
 * Implements the installed-dial detail binding. The constructor walks the inflated tree into a
 * 44-slot array, hands slots 1 to 43 to the base constructor as typed views and keeps slot 0 as
 * the root LinearLayout. No view depends on a variable, so the dirty bits only record whether a
 * pass is pending: invalidateAll sets a bit, executeBindings clears the bits, and
 * hasPendingBindings reports them. deviceType is stored on the base field but feeds no view and
 * schedules nothing.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ActivityInstalledDialDetailBindingImpl extends ActivityInstalledDialDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to a slot in the bindings array. The slots run from 1 to 43 with no gaps,
        // and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_devices_custom_dial_clock_face_view, 1);
        sViewsWithIds.put(R.id.activity_devices_normal_title, 2);
        sViewsWithIds.put(R.id.layout_normal, 3);
        sViewsWithIds.put(R.id.activity_devices_week, 4);
        sViewsWithIds.put(R.id.activity_devices_power, 5);
        sViewsWithIds.put(R.id.activity_devices_step, 6);
        sViewsWithIds.put(R.id.layout_complex_function_top_bottom, 7);
        sViewsWithIds.put(R.id.liv_complex_function_top, 8);
        sViewsWithIds.put(R.id.liv_complex_function_down, 9);
        sViewsWithIds.put(R.id.layout_color, 10);
        sViewsWithIds.put(R.id.ll_digital_dial_round_color, 11);
        sViewsWithIds.put(R.id.rcv_digital_dial_color, 12);
        sViewsWithIds.put(R.id.ll_digital_dial_rect_color, 13);
        sViewsWithIds.put(R.id.txt_title, 14);
        sViewsWithIds.put(R.id.txt_bg, 15);
        sViewsWithIds.put(R.id.img_1, 16);
        sViewsWithIds.put(R.id.img_2, 17);
        sViewsWithIds.put(R.id.img_3, 18);
        sViewsWithIds.put(R.id.img_4, 19);
        sViewsWithIds.put(R.id.img_5, 20);
        sViewsWithIds.put(R.id.img_6, 21);
        sViewsWithIds.put(R.id.img_7, 22);
        sViewsWithIds.put(R.id.img_8, 23);
        sViewsWithIds.put(R.id.txt_font, 24);
        sViewsWithIds.put(R.id.img_text_1, 25);
        sViewsWithIds.put(R.id.img_text_2, 26);
        sViewsWithIds.put(R.id.img_text_3, 27);
        sViewsWithIds.put(R.id.layout_dynamic, 28);
        sViewsWithIds.put(R.id.txt_dynamic, 29);
        sViewsWithIds.put(R.id.txt_dynamic_content, 30);
        sViewsWithIds.put(R.id.layout_custom, 31);
        sViewsWithIds.put(R.id.txt_custom, 32);
        sViewsWithIds.put(R.id.rcv_more_dial, 33);
        sViewsWithIds.put(R.id.layout_wallpaper, 34);
        sViewsWithIds.put(R.id.custom_paper, 35);
        sViewsWithIds.put(R.id.choose_new_paper, 36);
        sViewsWithIds.put(R.id.edit_paper_history, 37);
        sViewsWithIds.put(R.id.tv_dial_time_position, 38);
        sViewsWithIds.put(R.id.lsv_time_text_position, 39);
        sViewsWithIds.put(R.id.tv_dial_time_color, 40);
        sViewsWithIds.put(R.id.rcv_dial_time_color, 41);
        sViewsWithIds.put(R.id.tv_dial_today_date, 42);
        sViewsWithIds.put(R.id.liv_time_position_date_week, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInstalledDialDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 44 is the root plus the 43 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityInstalledDialDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Each cast picks a slot
        // by number, not by argument position. For example, slot 5 (activity_devices_power) is the
        // third argument and lands in power, while slot 4 (activity_devices_week) is the fifth and
        // lands in week.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[9]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[8]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[43]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.brirenia.control.customview.ListViewForScrollView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding, which later bind calls on the same view rely on to find
        // it.
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with the single full-refresh bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which for this layout only clears the bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings has run.
            // setDeviceType never sets a bit, so it cannot make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the deviceType id, and other ids return false with nothing changed. A
        // non-String value throws ClassCastException at the cast.
        if (BindingVariables.deviceType == variableId) {
            setDeviceType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceType(@Nullable String DeviceType) {
        // Only stores the value. It raises no dirty bit, calls no notifyPropertyChanged and
        // requests no rebind, so observers of this binding are not told of the change.
        this.deviceType = DeviceType;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so a pass only resets the bits under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
