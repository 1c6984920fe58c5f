package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.R;
import com.hb.devices.bo.HbBleDevice;

/**
 * Binds layout item_device: its views are found by id; DataBindingAdapter hands the row its HbBleDevice as variable 22: image, name, address and signal.
 */
public class DeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final TextView deviceMac;
    @NonNull
    public final ImageView signalIcon;
    @Nullable
    public HbBleDevice mDevice;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_device_icon, 1);
        sViewsWithIds.put(R.id.item_device_name, 2);
        sViewsWithIds.put(R.id.item_device_mac, 3);
        sViewsWithIds.put(R.id.item_device_signal, 4);
    }

    private long mDirtyFlags = -1L;

    public DeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.deviceIcon = (ImageView) bindings[1];
        this.deviceName = (TextView) bindings[2];
        this.deviceMac = (TextView) bindings[3];
        this.signalIcon = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setDevice(@Nullable HbBleDevice device) {
        this.mDevice = device;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        HbBleDevice device = mDevice;
        deviceName.setText(device != null ? device.getDeviceName() : null);
        deviceMac.setText(device != null ? device.getDeviceAddress() : null);
        if (device != null && device.iconId != 0) {
            deviceIcon.setImageResource(device.iconId);
        } else {
            deviceIcon.setImageDrawable(null);
        }
        if (device != null && device.rSSILevelBgId != 0) {
            signalIcon.setImageResource(device.rSSILevelBgId);
        } else {
            signalIcon.setImageDrawable(null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 22 && (value == null || value instanceof HbBleDevice)) {
            setDevice((HbBleDevice) value);
            return true;
        }
        return false;
    }
}
