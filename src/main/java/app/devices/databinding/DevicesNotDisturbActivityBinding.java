package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import lib.app.settings.devices.databinding.DeviceNotDisturbBinding;

/**
 * Binds layout activity_devices_not_disturb: its views are found by id.
 */
public class DevicesNotDisturbActivityBinding extends DeviceNotDisturbBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.not_disturb_open, 1);
        sViewsWithIds.put(R.id.not_disturb_open_line, 2);
        sViewsWithIds.put(R.id.not_disturb_timed, 3);
        sViewsWithIds.put(R.id.activity_devices_start, 4);
        sViewsWithIds.put(R.id.activity_devices_end, 5);
        sViewsWithIds.put(R.id.not_disturb_no_switch, 6);
    }

    private long mDirtyFlags = -1L;

    public DevicesNotDisturbActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private DevicesNotDisturbActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListItemView) bindings[1], (TextView) bindings[2], (ListItemView) bindings[3], (ListItemView) bindings[4], (ListItemView) bindings[5], (TextView) bindings[6]);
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
    }
}
