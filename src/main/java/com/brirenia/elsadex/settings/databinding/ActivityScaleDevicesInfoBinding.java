/*
 * Exposes ten views of the scale device info layout, plus two bindable variables: a
 * DeviceInfoConfig and a Boolean line flag. The getters return the stored fields directly, and the
 * setters are abstract. In ActivityScaleDevicesInfoBindingImpl, setDeviceInfo marks the binding
 * dirty and schedules a rebind that sets the recover and upgrade items' visibility. Every inflate
 * and bind overload resolves to R.layout.activity_scale_devices_info, and the component defaults
 * through DataBindingUtil.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.base.device.config.DeviceInfoConfig;

public abstract class ActivityScaleDevicesInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final LinearLayout deviceLayout;
    @NonNull
    public final ProgressBar energyBar;
    @NonNull
    public final TextView energyText;
    @NonNull
    public final TextView macText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Button unbindButton;
    @NonNull
    public final TextView versionText;
    /**
     * Holds the last value passed to setDeviceInfo. It may be null; executeBindings then treats it
     * as not connected, no device and not enabled.
     */
    @Bindable
    public DeviceInfoConfig mDeviceInfo;
    @NonNull
    public final ListItemView recoverItem;
    @NonNull
    public final ListItemView upgradeItem;
    /**
     * Holds the last value passed to setShowLineFlag, returned as-is by getShowLineFlag. It may be
     * null.
     */
    @Bindable
    public Boolean mShowLineFlag;

    /**
     * Views arrive in a fixed order and are stored under shorter field names. For example,
     * activityDevicesInfoEnergeBar becomes energyBar and devicesInfoItemUpgradeItem becomes
     * upgradeItem. The Impl's super call supplies them from its bindings array in this same order,
     * so several TextView parameters depend on position alone.
     */
    public ActivityScaleDevicesInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView activityDevicesInfoDeviceImg,
            LinearLayout activityDevicesInfoDeviceLl, ProgressBar activityDevicesInfoEnergeBar,
            TextView activityDevicesInfoEnergeTv, TextView activityDevicesInfoMacTv,
            TextView activityDevicesInfoNameTv, Button activityDevicesInfoUnbindBtn,
            TextView activityDevicesInfoVersionTv, ListItemView devicesInfoItemRecoverItem,
            ListItemView devicesInfoItemUpgradeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceImage = activityDevicesInfoDeviceImg;
        this.deviceLayout = activityDevicesInfoDeviceLl;
        this.energyBar = activityDevicesInfoEnergeBar;
        this.energyText = activityDevicesInfoEnergeTv;
        this.macText = activityDevicesInfoMacTv;
        this.nameText = activityDevicesInfoNameTv;
        this.unbindButton = activityDevicesInfoUnbindBtn;
        this.versionText = activityDevicesInfoVersionTv;
        this.recoverItem = devicesInfoItemRecoverItem;
        this.upgradeItem = devicesInfoItemUpgradeItem;
    }

    /**
     * The Impl stores the value, sets dirty bit 0x2, notifies BR.deviceInfo and requests a rebind.
     */
    public abstract void setDeviceInfo(@Nullable DeviceInfoConfig deviceInfo);

    @Nullable
    public DeviceInfoConfig getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * The Impl stores the value in mShowLineFlag.
     */
    public abstract void setShowLineFlag(@Nullable Boolean showLineFlag);

    @Nullable
    public Boolean getShowLineFlag() {
        return mShowLineFlag;
    }

    @NonNull
    public static ActivityScaleDevicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the component-only overload and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScaleDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot and defaults only the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScaleDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All parent-aware inflation ends here with this layout id.
        return ViewDataBinding.<ActivityScaleDevicesInfoBinding>inflateInternal(inflater, R.layout.activity_scale_devices_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityScaleDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityScaleDevicesInfoBinding>inflateInternal(inflater, R.layout.activity_scale_devices_info, null, false, component);
    }

    public static ActivityScaleDevicesInfoBinding bind(@NonNull View view) {
        // Binds an already inflated view and defaults the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScaleDevicesInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind creates or returns the binding for this layout id, and the result is cast
        // to this type.
        return (ActivityScaleDevicesInfoBinding)bind(component, view, R.layout.activity_scale_devices_info);
    }
}
