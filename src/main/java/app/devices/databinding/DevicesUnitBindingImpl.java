/*
 * Binds a device unit layout made of a root LinearLayout, a device layout and four list items,
 * with no variables. The constructor maps six slots, passes slots 1 to 5 to DevicesUnitBinding,
 * and calls i() to set bit 0 and request a rebind. executeBindings then only zeroes the flags, so
 * hasPendingBindings turns false after the first rebind.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import androidx.databinding.DataBindingComponent;

public class DevicesUnitBindingImpl extends DevicesUnitBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.activity_devices_info_device_ll, 1);
        viewIndexes.put(R.id.devices_info_unit_item_distance_item, 2);
        viewIndexes.put(R.id.devices_info_unit_item_week_start_item, 3);
        viewIndexes.put(R.id.devices_info_unit_item_wight_item, 4);
        // Slots follow this put order, not the constructor's: the height item is slot 5 but the
        // third constructor argument.
        viewIndexes.put(R.id.devices_info_unit_item_hight_item, 5);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public DevicesUnitBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 6, viewIndexes));
    }

    private DevicesUnitBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (LinearLayout) bindings[1], (ListItemView) bindings[2],
                (ListItemView) bindings[5], (ListItemView) bindings[3], (ListItemView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the keyed tag set next is a separate slot and points the
        // view back to this binding.
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    /**
     * Leaves bit 0 set, so c() stays true until executeBindings() clears it.
     */
    public void i() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id and value without storing it.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
