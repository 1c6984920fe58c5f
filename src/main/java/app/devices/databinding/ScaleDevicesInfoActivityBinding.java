package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.settings.dial.DialSettings;

/**
 * Binds layout activity_scale_devices_info for the scale info screen: the upgrade row (top item)
 * always shows; the restore row (bottom item) shows when the device's state offers a factory
 * reset. The device's picture, texts and unbind button are found by id.
 */
public class ScaleDevicesInfoActivityBinding extends SettingsItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_devices_info_device_ll, 3);
        sViewsWithIds.put(R.id.activity_devices_info_device_img, 4);
        sViewsWithIds.put(R.id.activity_devices_info_name_tv, 5);
        sViewsWithIds.put(R.id.activity_devices_info_version_tv, 6);
        sViewsWithIds.put(R.id.activity_devices_info_mac_tv, 7);
        sViewsWithIds.put(R.id.activity_devices_info_energe_bar, 8);
        sViewsWithIds.put(R.id.activity_devices_info_energe_tv, 9);
        sViewsWithIds.put(R.id.activity_devices_info_unbind_btn, 10);
    }

    private long mDirtyFlags = -1L;

    public ScaleDevicesInfoActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ScaleDevicesInfoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[3], (ProgressBar) bindings[8],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (Button) bindings[10],
                (TextView) bindings[9], (ListItemView) bindings[1], (ListItemView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        topItem.setTag(null);
        bottomItem.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setState(DialSettings state) {
        this.itemState = state;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DialSettings state = itemState;
        topItem.setVisibility(View.VISIBLE);
        bottomItem.setVisibility(state != null && state.supportsFactoryReset() ? View.VISIBLE : View.GONE);
    }
}
