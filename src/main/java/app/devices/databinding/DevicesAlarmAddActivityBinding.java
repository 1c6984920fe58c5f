package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.common.feature.settings.databinding.ActivityDevicesAlarmAddBinding;
import app.settings.dial.DialSettings;
import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Binds layout activity_devices_alarm_add: its views are found by id; the sleep-wake rows show only for devices that wake in light sleep (bindFlag), the vibration duration only where the device vibrates.
 */
public class DevicesAlarmAddActivityBinding extends ActivityDevicesAlarmAddBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.options1, 1);
        sViewsWithIds.put(R.id.options2, 2);
        sViewsWithIds.put(R.id.options3, 3);
        sViewsWithIds.put(R.id.activity_devices_custom_title, 4);
        sViewsWithIds.put(R.id.activity_devices_repeat, 5);
        sViewsWithIds.put(R.id.activity_devices_vibrate_duration, 6);
        sViewsWithIds.put(R.id.activity_devices_sleep_shallow_awake, 7);
        sViewsWithIds.put(R.id.alarm_light_sleep_switch, 8);
        sViewsWithIds.put(R.id.alarm_small_sleep_switch, 9);
    }

    private long mDirtyFlags = -1L;

    public DevicesAlarmAddActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private DevicesAlarmAddActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WheelView) bindings[1], (WheelView) bindings[2], (WheelView) bindings[3], (ListItemView) bindings[4], (ListItemView) bindings[5], (ListItemView) bindings[6], (ListItemView) bindings[7], (ListItemView) bindings[8], (ListItemView) bindings[9]);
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
    public void setBindFlag(@Nullable Boolean bindFlag) {
        this.mBindFlag = bindFlag;
        invalidateAll();
    }

    @Override
    public void setDeviceFeatures(@Nullable DialSettings deviceFeatures) {
        this.mDeviceFeatures = deviceFeatures;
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
        boolean sleepWake = mBindFlag != null && mBindFlag;
        int sleepVisibility = sleepWake ? View.VISIBLE : View.GONE;
        lightSleepSwitch.setVisibility(sleepVisibility);
        smallSleepSwitch.setVisibility(sleepVisibility);
        activityDevicesSleepShallowAwake.setVisibility(sleepVisibility);
        activityDevicesVibrateDuration.setVisibility(mDeviceFeatures != null && mDeviceFeatures.supportsVibration() ? View.VISIBLE : View.GONE);
    }
}
