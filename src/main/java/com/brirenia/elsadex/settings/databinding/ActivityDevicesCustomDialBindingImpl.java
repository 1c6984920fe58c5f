/*
 * Holds the views of the custom-dial settings screen and hands each one, cast to its widget type,
 * to the parent binding's constructor. The static table maps each view id to a slot in the array
 * that mapBindings fills from the inflated root. Slot 0 is the root LinearLayout, so 38 slots
 * cover ids 1 to 37 plus the root. The only variable it accepts is deviceType, which is stored but
 * not applied to any view, so executeBindings only clears the dirty flags, which are always read
 * and written under the instance lock.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ActivityDevicesCustomDialBindingImpl extends ActivityDevicesCustomDialBinding {

    /**
     * Stays null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once per class load and shared by every instance; read only by the public
     * constructor's mapBindings call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its index in the bindings array; indices must be unique
        // and below the 38 slots passed to mapBindings, or that view would be dropped or overwrite
        // another.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_devices_custom_dial_clock_face_view, 1);
        sViewsWithIds.put(R.id.activity_devices_normal_title, 2);
        sViewsWithIds.put(R.id.layout_normal, 3);
        sViewsWithIds.put(R.id.activity_devices_week, 4);
        sViewsWithIds.put(R.id.activity_devices_power, 5);
        sViewsWithIds.put(R.id.activity_devices_step, 6);
        sViewsWithIds.put(R.id.layout_color, 7);
        sViewsWithIds.put(R.id.txt_title, 8);
        sViewsWithIds.put(R.id.txt_bg, 9);
        sViewsWithIds.put(R.id.img_1, 10);
        sViewsWithIds.put(R.id.img_2, 11);
        sViewsWithIds.put(R.id.img_3, 12);
        sViewsWithIds.put(R.id.img_4, 13);
        sViewsWithIds.put(R.id.img_5, 14);
        sViewsWithIds.put(R.id.img_6, 15);
        sViewsWithIds.put(R.id.img_7, 16);
        sViewsWithIds.put(R.id.img_8, 17);
        sViewsWithIds.put(R.id.txt_font, 18);
        sViewsWithIds.put(R.id.img_text_1, 19);
        sViewsWithIds.put(R.id.img_text_2, 20);
        sViewsWithIds.put(R.id.img_text_3, 21);
        sViewsWithIds.put(R.id.layout_dynamic, 22);
        sViewsWithIds.put(R.id.txt_dynamic, 23);
        sViewsWithIds.put(R.id.txt_dynamic_content, 24);
        sViewsWithIds.put(R.id.layout_custom, 25);
        sViewsWithIds.put(R.id.txt_custom, 26);
        sViewsWithIds.put(R.id.rcv_more_dial, 27);
        sViewsWithIds.put(R.id.layout_wallpaper, 28);
        sViewsWithIds.put(R.id.custom_paper, 29);
        sViewsWithIds.put(R.id.choose_new_paper, 30);
        sViewsWithIds.put(R.id.edit_paper_history, 31);
        sViewsWithIds.put(R.id.tv_dial_time_position, 32);
        sViewsWithIds.put(R.id.lsv_time_text_position, 33);
        sViewsWithIds.put(R.id.tv_dial_time_color, 34);
        sViewsWithIds.put(R.id.rcv_dial_time_color, 35);
        sViewsWithIds.put(R.id.tv_dial_today_date, 36);
        sViewsWithIds.put(R.id.liv_time_position_date_week, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and places each view whose id is in the table at
     * its mapped index, giving a 38-element array for the private constructor.
     */
    public ActivityDevicesCustomDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesCustomDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not index order: for example
        // bindings[5] (the power item) is passed before bindings[4] (the week item). The 0 means
        // no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[37]
            , (com.brirenia.control.customview.ListViewForScrollView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            );
        // The root is not in the id table; mapBindings puts it at index 0. Its tag is cleared once
        // the root has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind at the end of construction, after
        // all view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the single full-rebind bit before requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending; executeBindings is what resets this to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deviceType id is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BindingVariables.deviceType == variableId) {
            setDeviceType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceType(@Nullable java.lang.String DeviceType) {
        // Only stores the value; it sets no dirty bit and does not call requestRebind.
        this.mDeviceType = DeviceType;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, since no view takes a value from a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
