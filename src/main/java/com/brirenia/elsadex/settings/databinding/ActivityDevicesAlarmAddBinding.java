/*
 * Holds typed references to the views of the activity_devices_alarm_add layout, including three
 * WheelView pickers, plus one bindable DeviceInfoConfig. It also provides static entry points that
 * inflate that layout or bind a view that is already inflated. Overloads without a component
 * argument fetch the default binding component and forward to versions that give the layout id to
 * the data binding runtime. The runtime then creates the concrete binding, which fills the final
 * fields through the constructor and reacts to setConfig.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.base.device.config.DeviceInfoConfig;

public abstract class ActivityDevicesAlarmAddBinding extends ViewDataBinding {

    @NonNull
    public final ListItemView customTitle;

    @NonNull
    public final ListItemView date;

    @NonNull
    public final LinearLayout clockLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout delayLayout;

    @NonNull
    public final WheelView firstWheel;

    @NonNull
    public final WheelView secondWheel;

    @NonNull
    public final WheelView thirdWheel;

    /**
     * Holds the last configuration given to setConfig and stays null until then. Assigning this
     * field directly skips the dirty flag and rebind request that setConfig raises in the
     * implementation.
     */
    @Bindable
    public DeviceInfoConfig mConfig;
    @NonNull
    public final ListItemView repeat;
    @NonNull
    public final ListItemView sleepLater;
    @NonNull
    public final ListItemView sleepShallow;
    @NonNull
    public final ListItemView sleepShallowAwake;
    @NonNull
    public final ListItemView vibrateDuration;
    @NonNull
    public final ListItemView vibrationMode;

    /**
     * Views are assigned by position, and this parameter order differs from the field order:
     * repeat comes second and date eighth. Swapping two ListItemView arguments would still compile
     * but would wire the wrong view.
     */
    public ActivityDevicesAlarmAddBinding(Object _bindingComponent,
                                             View _root,
                                             int _localFieldCount,
                                             ListItemView customTitle,
                                             ListItemView repeat,
                                             ListItemView sleepLater,
                                             ListItemView sleepShallow,
                                             ListItemView sleepShallowAwake,
                                             ListItemView vibrateDuration,
                                             ListItemView vibrationMode,
                                             ListItemView date,
                                             LinearLayout clockLayout, LinearLayout contentLayout, LinearLayout delayLayout, WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitle = customTitle;
        this.repeat = repeat;
        this.sleepLater = sleepLater;
        this.sleepShallow = sleepShallow;
        this.sleepShallowAwake = sleepShallowAwake;
        this.vibrateDuration = vibrateDuration;
        this.vibrationMode = vibrationMode;
        this.date = date;
        this.clockLayout = clockLayout;
        this.contentLayout = contentLayout;
        this.delayLayout = delayLayout;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }

    /**
     * ActivityDevicesAlarmAddBindingImpl stores the value in mConfig and schedules a pass that
     * shows or hides the feature-dependent items. Passing null hides all of them.
     */
    public abstract void setConfig(@Nullable DeviceInfoConfig config);

    @Nullable
    public DeviceInfoConfig getConfig() {
        // Reads the field as it stands, so the result is null before any configuration is set.
        return mConfig;
    }

    @NonNull
    public static ActivityDevicesAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached and its layout parameters
        // are not resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDevicesAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root immediately. The result is
        // still the binding, and getRoot gives the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDevicesAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates the layout by id and returns the binding class registered for that
        // layout.
        return ViewDataBinding.<ActivityDevicesAlarmAddBinding>inflateInternal(inflater, R.layout.activity_devices_alarm_add, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDevicesAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivityDevicesAlarmAddBinding>inflateInternal(inflater, R.layout.activity_devices_alarm_add, null, false, component);
    }

    public static ActivityDevicesAlarmAddBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_devices_alarm_add layout, because the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDevicesAlarmAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDevicesAlarmAddBinding)bind(component, view, R.layout.activity_devices_alarm_add);
    }
}
