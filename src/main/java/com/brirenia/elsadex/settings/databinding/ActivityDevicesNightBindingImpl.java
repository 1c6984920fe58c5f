/*
 * Concrete binding for the night settings layout. It locates its seven views once and has no
 * variables or expressions. invalidateAll schedules a pass, and executeBindings only clears the
 * pending flag.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityDevicesNightBindingImpl extends ActivityDevicesNightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout, and the six id-mapped views take slots 1 to 6, which is why
        // mapBindings gets a count of 7.
        sViewsWithIds.put(R.id.activity_devices_night, 1);
        sViewsWithIds.put(R.id.txt_night, 2);
        sViewsWithIds.put(R.id.activity_devices_night_auto, 3);
        sViewsWithIds.put(R.id.activity_devices_start, 4);
        sViewsWithIds.put(R.id.activity_devices_end, 5);
        sViewsWithIds.put(R.id.tv_night, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDevicesNightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesNightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: slot 5 comes first and slot
        // 1 second. A slot whose view class differs from the cast makes construction throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root is found by its binding tag rather than by id, and that tag is cleared once the
        // view is in its slot.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules a pass, which changes no views.
        invalidateAll();
    }

    @Override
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is nothing to report.
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is clearing the flags, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
