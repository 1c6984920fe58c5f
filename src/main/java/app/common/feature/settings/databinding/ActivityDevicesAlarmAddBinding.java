package app.common.feature.settings.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.settings.dial.DialSettings;
import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout activity_devices_alarm_add: the alarm time wheels and its settings rows.
 */
public abstract class ActivityDevicesAlarmAddBinding extends ViewDataBinding {
    @NonNull
    public final WheelView wheelLeft;
    @NonNull
    public final WheelView wheelCenter;
    @NonNull
    public final WheelView wheelRight;
    @NonNull
    public final ListItemView activityDevicesCustomTitle;
    @NonNull
    public final ListItemView activityDevicesRepeat;
    @NonNull
    public final ListItemView activityDevicesVibrateDuration;
    @NonNull
    public final ListItemView activityDevicesSleepShallowAwake;
    @NonNull
    public final ListItemView lightSleepSwitch;
    @NonNull
    public final ListItemView smallSleepSwitch;
    @Nullable
    public Boolean mBindFlag;
    @Nullable
    public DialSettings mDeviceFeatures;

    protected ActivityDevicesAlarmAddBinding(Object bindingComponent, View root, int localFieldCount, WheelView wheelLeft, WheelView wheelCenter, WheelView wheelRight, ListItemView activityDevicesCustomTitle, ListItemView activityDevicesRepeat, ListItemView activityDevicesVibrateDuration, ListItemView activityDevicesSleepShallowAwake, ListItemView lightSleepSwitch, ListItemView smallSleepSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.wheelLeft = wheelLeft;
        this.wheelCenter = wheelCenter;
        this.wheelRight = wheelRight;
        this.activityDevicesCustomTitle = activityDevicesCustomTitle;
        this.activityDevicesRepeat = activityDevicesRepeat;
        this.activityDevicesVibrateDuration = activityDevicesVibrateDuration;
        this.activityDevicesSleepShallowAwake = activityDevicesSleepShallowAwake;
        this.lightSleepSwitch = lightSleepSwitch;
        this.smallSleepSwitch = smallSleepSwitch;
    }

    public abstract void setBindFlag(@Nullable Boolean bindFlag);

    @Nullable
    public Boolean getBindFlag() {
        return mBindFlag;
    }

    public abstract void setDeviceFeatures(@Nullable DialSettings deviceFeatures);

    @Nullable
    public DialSettings getDeviceFeatures() {
        return mDeviceFeatures;
    }
}
