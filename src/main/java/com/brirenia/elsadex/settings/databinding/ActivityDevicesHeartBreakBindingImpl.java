/*
 * Fills the heart-rate screen binding by finding its four views by id under the root and passing
 * them up. The layout has no variables or observable fields, so binding only clears a dirty flag
 * that is guarded by the instance lock.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

public class ActivityDevicesHeartBreakBindingImpl extends ActivityDevicesHeartBreakBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 4 are the mapped views; index 0 is left for the root layout, giving the 5
        // slots used below.
        sViewsWithIds.put(R.id.activity_devices_heart_break, 1);
        sViewsWithIds.put(R.id.activity_devices_heart_title, 2);
        sViewsWithIds.put(R.id.activity_devices_heart_max, 3);
        sViewsWithIds.put(R.id.activity_devices_heart_text, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDevicesHeartBreakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 5-element array whose slots follow the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesHeartBreakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: break item, max item, text, then title, so
        // indices run 1, 3, 4, 2.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Index 0 holds the root LinearLayout, which is not in the id table; its tag is cleared
        // once mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone full-rebind bit, replacing any earlier value, and then schedules a
                // bind.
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
        // Reports any variable id as set without storing it, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; clearing the flags makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
