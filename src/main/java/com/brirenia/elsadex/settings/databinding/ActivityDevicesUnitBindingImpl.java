/*
 * Completes the unit binding, which has no variables and no expressions. The constructor maps the
 * layout's five views into an array by id, passes slots 1 to 4 to the parent's fields and keeps
 * the root at slot 0. invalidateAll sets the single dirty bit and requests a rebind;
 * executeBindings only clears that bit, which is the value hasPendingBindings reads.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

public class ActivityDevicesUnitBindingImpl extends ActivityDevicesUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the puts, not the field order: wight_item takes slot 3 and
        // hight_item slot 4, with slot 0 reserved for the root.
        sViewsWithIds.put(R.id.activity_devices_info_device_ll, 1);
        sViewsWithIds.put(R.id.devices_info_unit_item_distance_item, 2);
        sViewsWithIds.put(R.id.devices_info_unit_item_wight_item, 3);
        sViewsWithIds.put(R.id.devices_info_unit_item_hight_item, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDevicesUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] goes to the height parameter and bindings[3] to the weight parameter,
        // matching the ids registered above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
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
        // Accepts any id, ignores the value and returns true; there is no variable to store.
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
            // There is nothing to apply; zeroing the flags makes hasPendingBindings return false
            // until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
