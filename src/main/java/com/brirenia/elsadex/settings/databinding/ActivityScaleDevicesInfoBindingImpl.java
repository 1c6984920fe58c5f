/*
 * Binds a DeviceInfoConfig to the recover and upgrade list items of the scale device info layout.
 * setDeviceInfo and invalidateAll each set a dirty bit and request a rebind. executeBindings then
 * takes and clears the dirty word under a lock and reads isConnect and isExistDevice, plus
 * isEnable when no device exists. From these it sets both items' visibility and the upgrade item's
 * setItemShowLine state. setVariable routes the two BR ids to their setters for code that sets
 * variables by id.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.base.device.config.DeviceInfoConfig;
import app.module.binding.ids.BR;

public class ActivityScaleDevicesInfoBindingImpl extends ActivityScaleDevicesInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The eight views that have ids take slots 3 to 10, and slot 0 is the root. Slots 1 and 2
        // hold the upgrade and recover items, which receive bound values and are not in this id
        // map. That makes 11 slots in all.
        sViewsWithIds.put(R.id.activity_devices_info_device_ll, 3);
        sViewsWithIds.put(R.id.activity_devices_info_device_img, 4);
        sViewsWithIds.put(R.id.activity_devices_info_name_tv, 5);
        sViewsWithIds.put(R.id.activity_devices_info_version_tv, 6);
        sViewsWithIds.put(R.id.activity_devices_info_mac_tv, 7);
        sViewsWithIds.put(R.id.activity_devices_info_energe_bar, 8);
        sViewsWithIds.put(R.id.activity_devices_info_energe_tv, 9);
        sViewsWithIds.put(R.id.activity_devices_info_unbind_btn, 10);
    }
    /**
     * Bit 0x2 means deviceInfo changed and 0x4 means everything is invalid. The other bits are set
     * only on executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityScaleDevicesInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityScaleDevicesInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (Button) bindings[10]
            , (TextView) bindings[6]
            , (ListItemView) bindings[2]
            , (ListItemView) bindings[1]
            );
        // upgradeItem and recoverItem were already assigned by the super call, and their tags are
        // cleared just as the root's is.
        this.upgradeItem.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recoverItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask tested by executeBindings, so a full invalidation
                // recomputes both items even when deviceInfo has not changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id yields false, telling the caller that this layout has no such variable.
            // For a known id, a value of the wrong type fails at the cast with ClassCastException.
            if (BR.showLineFlag == variableId) {
                setShowLineFlag((Boolean) variable);
            }
            else if (BR.deviceInfo == variableId) {
                setDeviceInfo((DeviceInfoConfig) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable DeviceInfoConfig Config) {
        this.mDeviceInfo = Config;
        synchronized(this) {
            // This uses the same lock that executeBindings uses to snapshot and clear the flags. A
            // change that arrives after the snapshot leaves 0x2 set for the next pass.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners registered on this binding that deviceInfo
        // changed, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.deviceInfo);
        super.requestRebind();
    }
    @Override
    public void setShowLineFlag(@Nullable Boolean Is205s) {
        this.mShowLineFlag = Is205s;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting together means setters called during this pass start a fresh
            // dirty set, while this pass works from the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfoConfig deviceInfo = mDeviceInfo;
        boolean upgradeShowLine = false;
        boolean deviceInfoExistDevice;
        int recoverVisibility;
        int upgradeVisibility;

        // Only a deviceInfo change (0x2) or a full invalidation (0x4) leads to any view update. If
        // deviceInfo is null, both reads fall back to false, so both items become GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean deviceInfoConnect;
            if (deviceInfo != null) {
                deviceInfoConnect = deviceInfo.isConnect();
                deviceInfoExistDevice = deviceInfo.isExistDevice();
            }
            else {
                deviceInfoConnect = false;
                deviceInfoExistDevice = false;
            }
            // These bits record which branch was taken. Of them, only 0x8 is tested later, to
            // decide whether isEnable must be read.
            if(deviceInfoConnect) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(deviceInfoExistDevice) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
            }
            // Example: isExistDevice true and isConnect false give recoverItem VISIBLE and
            // upgradeItem GONE.
            recoverVisibility = ((deviceInfoExistDevice) ? (View.VISIBLE) : (View.GONE));
            upgradeVisibility = ((deviceInfoConnect) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            recoverVisibility = 0;
            upgradeVisibility = 0;
            deviceInfoExistDevice = false;
        }

        // the enable state is only read when no device exists
        boolean deviceInfoEnable = false;
        // 0x8 is set only inside the 0x6 branch when isExistDevice is false. Without a pending
        // change this block is skipped and deviceInfoEnable stays false.
        if ((dirtyFlags & 0x8L) != 0) {
            if (deviceInfo != null) {
                deviceInfoEnable = deviceInfo.isEnable();
            }
            if(deviceInfoEnable) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With no device, isEnable true gives true and isEnable false gives false. An existing
            // device gives true without isEnable being read.
            upgradeShowLine = ((deviceInfoExistDevice) ? (true) : (deviceInfoEnable));
            this.recoverItem.setVisibility(recoverVisibility);
            this.upgradeItem.setVisibility(upgradeVisibility);
            this.upgradeItem.setItemShowLine(upgradeShowLine);
        }
    }

}
