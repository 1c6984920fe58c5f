/*
 * Drives the row visibility of the reminder-add screen from a DeviceInfoConfig. The constructor
 * maps the layout's 17 views into a bindings array, hands the slots to the parent's fields and
 * calls invalidateAll, so the first pass runs even before any config is set. setConfig stores the
 * config, sets bit 0x1 of mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the object lock and, when either bit is set,
 * turns each boolean of the config into VISIBLE or GONE for the views that boolean governs.
 * Methods that touch mDirtyFlags do so inside synchronized(this).
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.common.base.device.config.DeviceInfoConfig;
import app.common.binding.ids.BindingVariables;

public class ActivityDevicesReminderAddBindingImpl extends ActivityDevicesReminderAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no binding expression get an entry here, at slots 8 to
        // 16. Slot 0 is the root, and slots 1 to 7 are the views whose visibility executeBindings
        // sets; mapBindings finds those by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.activity_devices_repeat, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.activity_devices_vibration_mode, 11);
        sViewsWithIds.put(R.id.layout_delay, 12);
        sViewsWithIds.put(R.id.layout_clock, 13);
        sViewsWithIds.put(R.id.options1, 14);
        sViewsWithIds.put(R.id.options2, 15);
        sViewsWithIds.put(R.id.options3, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Text view without an id, at slot 5; it follows the shallow-sleep flag together with
     * sleepShallow and sleepShallowAwake.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Text view without an id, at slot 7; it follows the sleep-later flag together with the
     * sleepLater row.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityDevicesReminderAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots: the root at 0, the tagged views at 1 to 7 and the id-mapped views at
        // 8 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesReminderAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, bindings[9] becomes repeat (R.id.activity_devices_repeat) and bindings[13]
        // becomes clockLayout (R.id.layout_clock).
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[9]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[11]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.brirenia.control.customview.pickerview.view.WheelView) bindings[14]
            , (com.brirenia.control.customview.pickerview.view.WheelView) bindings[15]
            , (com.brirenia.control.customview.pickerview.view.WheelView) bindings[16]
            );
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // free for other code.
        this.customTitle.setTag(null);
        this.sleepLater.setTag(null);
        this.sleepShallow.setTag(null);
        this.sleepShallowAwake.setTag(null);
        this.vibrateDuration.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that a later bind or DataBindingUtil.getBinding
        // on that root can find it.
        setRootTag(root);
        // Forces the first pass; with mConfig still null, that pass hides every config-driven
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x2 alone already makes executeBindings
                // recompute everything.
                mDirtyFlags = 0x2L;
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
        // Only the config variable is accepted; any other id leaves the binding untouched and
        // returns false. A value of another type makes the cast throw ClassCastException.
        if (BindingVariables.config == variableId) {
            setConfig((DeviceInfoConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable DeviceInfoConfig Config) {
        // The field is written before the dirty bit and the notification, so observers and the
        // coming pass see the new value. requestRebind only schedules the pass;
        // executePendingBindings runs it at once.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a setConfig that arrives during
        // this pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean configIsSupportShallow = false;
        boolean configIsSupportSleepLater = false;
        boolean configIsShowVibrationMode = false;
        boolean configIsSupportCustomTitle = false;
        int configIsSupportShallowViewVISIBLEViewGONE = 0;
        int configIsSupportSleepLaterViewVISIBLEViewGONE = 0;
        int configIsShowVibrationModeViewVISIBLEViewGONE = 0;
        int configIsSupportCustomTitleViewVISIBLEViewGONE = 0;
        // The mask 0x3 covers both the config bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // read config
            DeviceInfoConfig config = mConfig;
            // With a null config all four booleans stay false, so every governed view becomes
            // GONE.
            if (config != null) {
                // read config.isSupportShallow
                configIsSupportShallow = config.isSupportShallow();
                // read config.isSupportSleepLater
                configIsSupportSleepLater = config.isSupportSleepLater();
                // read config.isShowVibrationMode
                configIsShowVibrationMode = config.isShowVibrationMode;
                // read config.isSupportCustomTitle
                configIsSupportCustomTitle = config.isSupportCustomTitle;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (configIsSupportShallow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (configIsSupportSleepLater) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (configIsShowVibrationMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (configIsSupportCustomTitle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // A false flag yields GONE, so a hidden row takes no space in the layout, where
            // INVISIBLE would leave a gap.
            configIsSupportShallowViewVISIBLEViewGONE = configIsSupportShallow ? android.view.View.VISIBLE : android.view.View.GONE;
            configIsSupportSleepLaterViewVISIBLEViewGONE = configIsSupportSleepLater ? android.view.View.VISIBLE : android.view.View.GONE;
            configIsShowVibrationModeViewVISIBLEViewGONE = configIsShowVibrationMode ? android.view.View.VISIBLE : android.view.View.GONE;
            configIsSupportCustomTitleViewVISIBLEViewGONE = configIsSupportCustomTitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The shallow flag drives three views and the sleep-later flag two. For example, a config
        // with only isSupportShallow true shows sleepShallow, sleepShallowAwake and mboundView5,
        // and hides customTitle, sleepLater, mboundView7 and vibrateDuration. vibrateDuration
        // follows isShowVibrationMode and has no flag of its own.
        if ((dirtyFlags & 0x3L) != 0) {
            this.customTitle.setVisibility(configIsSupportCustomTitleViewVISIBLEViewGONE);
            this.sleepLater.setVisibility(configIsSupportSleepLaterViewVISIBLEViewGONE);
            this.sleepShallow.setVisibility(configIsSupportShallowViewVISIBLEViewGONE);
            this.sleepShallowAwake.setVisibility(configIsSupportShallowViewVISIBLEViewGONE);
            this.vibrateDuration.setVisibility(configIsShowVibrationModeViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(configIsSupportShallowViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(configIsSupportSleepLaterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
        flag 2 (0x4L): config.isShowVibrationMode ? View.VISIBLE : View.GONE
        flag 3 (0x8L): config.isShowVibrationMode ? View.VISIBLE : View.GONE
        flag 4 (0x10L): config.isSupportShallow ? View.VISIBLE : View.GONE
        flag 5 (0x20L): config.isSupportShallow ? View.VISIBLE : View.GONE
        flag 6 (0x40L): config.isSupportSleepLater ? View.VISIBLE : View.GONE
        flag 7 (0x80L): config.isSupportSleepLater ? View.VISIBLE : View.GONE
        flag 8 (0x100L): config.isSupportCustomTitle ? View.VISIBLE : View.GONE
        flag 9 (0x200L): config.isSupportCustomTitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
