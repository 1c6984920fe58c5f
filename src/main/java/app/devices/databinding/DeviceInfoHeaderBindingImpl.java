/*
 * Binds the device info header, which has no variables. The constructor maps nine slots through
 * indexByViewId and passes them in DeviceInfoHeaderBinding's parameter order. It then tags the
 * root with this binding and schedules a first pass, which only clears the dirty bit.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

public class DeviceInfoHeaderBindingImpl extends DeviceInfoHeaderBinding {

    /**
     * Maps layout id to slot for slots 1 to 8. Slot 0 is the RelativeLayout passed up as
     * rootLayout.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.activity_devices_info_device_img, 1);
        indexByViewId.put(R.id.ll_devices_info_name_tv, 2);
        indexByViewId.put(R.id.activity_devices_info_name_tv, 3);
        indexByViewId.put(R.id.activity_devices_info_version_tv, 4);
        indexByViewId.put(R.id.activity_devices_info_mac_tv, 5);
        indexByViewId.put(R.id.fl_frame_view, 6);
        indexByViewId.put(R.id.tv_status_content, 7);
        indexByViewId.put(R.id.iv_connect_progress, 8);
    }


    public DeviceInfoHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: one more than the highest mapped index, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, indexByViewId));
    }

    private DeviceInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the mac text from slot
        // 5 comes second, for example. The superclass must store rootLayout (slot 0) before the
        // tag on it is cleared just below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[7]
        );
        // views
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so
        // DataBindingUtil.getBinding(root) can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initDirtyFlags();
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // 0x1 marks the initial bind; executeBindings() clears it and writes nothing to the views.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though no variable exists to receive the value.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
