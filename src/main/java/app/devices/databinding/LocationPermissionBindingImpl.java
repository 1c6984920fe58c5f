/*
 * Binds a layout of two buttons in a LinearLayout, with no variables. The constructor maps three
 * slots, root at 0 and the buttons at 1 and 2, passes the buttons to LocationPermissionBinding,
 * and calls i() to set bit 0 and request a rebind. executeBindings then only zeroes the flags, so
 * hasPendingBindings is true from construction until the first rebind.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

public class LocationPermissionBindingImpl extends LocationPermissionBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.bt_request_backgroud_location_cancel, 1);
        // Slot 1 holds the cancel button and slot 2 the ok button, the order in which the
        // constructor passes them up.
        viewIndexes.put(R.id.bt_request_backgroud_location_ok, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View itemView) {
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 3, viewIndexes));
    }

    private LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        super(bindingComponent, itemView, 0, (Button) bindings[1], (Button) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        i();
    }

    /**
     * Replaces the -1 from the field initializer with bit 0, so c() is true until executeBindings() runs.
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
        // Accepts any id by returning true while keeping nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
