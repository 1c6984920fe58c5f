/*
 * Binds the device information settings screen to two variables, a nullable Boolean and a
 * DeviceInfoConfig, turning their values into view visibility and row separator settings. Each
 * setter stores its value, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the object lock and recomputes only the views whose
 * inputs changed. Each row follows one config flag, shown as VISIBLE or GONE, while the divider
 * follows the Boolean inverted. Two rows get a show-line value chained from several flags, with
 * the find-phone flag as the last fallback.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;

import app.common.base.device.config.DeviceInfoConfig;
import app.common.binding.ids.BindingVariables;

/**
 * Every view is located once in the constructor, and no observable fields are tracked, so only the
 * two setters and invalidateAll ever schedule a pass.
 */
public class ActivityDevicesInfoBindingImpl extends ActivityDevicesInfoBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 21 hold the views that the layout marks for binding. This map gives the
        // thirteen views found only by id the slots 22 to 34, for 35 slots in all. Moving a view
        // to another slot here requires changing the matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_devices_info_device_ll, 22);
        sViewsWithIds.put(R.id.activity_devices_info_device_img, 23);
        sViewsWithIds.put(R.id.activity_devices_info_name_tv, 24);
        sViewsWithIds.put(R.id.activity_devices_info_version_tv, 25);
        sViewsWithIds.put(R.id.activity_devices_info_mac_tv, 26);
        sViewsWithIds.put(R.id.activity_devices_info_energe_bar, 27);
        sViewsWithIds.put(R.id.activity_devices_info_energe_tv, 28);
        sViewsWithIds.put(R.id.devices_info_item_dial_market, 29);
        sViewsWithIds.put(R.id.devices_info_item_my_dial, 30);
        sViewsWithIds.put(R.id.devices_info_item_handup_item, 31);
        sViewsWithIds.put(R.id.devices_info_item_music_control_item, 32);
        sViewsWithIds.put(R.id.activity_devices_info_reboot_btn, 33);
        sViewsWithIds.put(R.id.activity_devices_info_unbind_btn, 34);
    }
    // dirty flags: bit 0 is205s, bit 1 config, bit 2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    /**
     * Held here instead of passed to the base class; shown only while the config's Sp02h flag is
     * true.
     */
    @NonNull
    private final android.widget.TextView subtitleTv;
    /**
     * Hidden when the Boolean variable is true, and shown when it is false or null.
     */
    @NonNull
    private final android.view.View dividerView;
    /**
     * Follows the config's find-phone flag.
     */
    @NonNull
    private final android.widget.TextView footerTv;

    public ActivityDevicesInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count and must be one more than the highest slot index used, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor, not slot order, and each
        // must match the view class at that slot in the layout, or construction fails with a
        // ClassCastException. The 0 is the count of observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[7]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[15]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[29]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[19]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[31]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[12]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[17]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[32]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[30]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[21]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[11]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[9]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[13]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[18]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Each tagged view's tag held the marker that mapBindings used to locate it, and it is
        // reset to null once the view sits in its slot.
        this.alarmItem.setTag(null);
        this.alexaItem.setTag(null);
        this.customDialItem.setTag(null);
        this.findPhoneItem.setTag(null);
        this.heartNotifyItem.setTag(null);
        this.languageItem.setTag(null);
        this.lightItem.setTag(null);
        this.nightItem.setTag(null);
        this.notDisturbItem.setTag(null);
        this.notifyItem.setTag(null);
        this.recoverItem.setTag(null);
        this.sedentaryAlertItem.setTag(null);
        this.shortcutItem.setTag(null);
        this.sp02hItem.setTag(null);
        this.sportMonitorItem.setTag(null);
        this.upgradeItem.setTag(null);
        this.vibrateItem.setTag(null);
        // Slots 0, 10, 16 and 20 are kept as private fields, while the other tagged views reach
        // the base class.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.subtitleTv = (android.widget.TextView) bindings[10];
        this.subtitleTv.setTag(null);
        this.dividerView = (android.view.View) bindings[16];
        this.dividerView.setTag(null);
        this.footerTv = (android.widget.TextView) bindings[20];
        this.footerTv.setTag(null);
        this.userSubscribeText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate-all bit and
        // schedules the first pass. This gives every view its initial visibility even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough here because the invalidate-all bit alone selects
                // every branch in executeBindings, since both the 0x5 and 0x6 masks include it.
                mDirtyFlags = 0x4L;
        }
        // The update is scheduled rather than run here; executeBindings applies it on a later
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been consumed by a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, so a caller can tell this layout has no such
        // variable. A value of the wrong type for a known id makes the cast throw
        // ClassCastException.
        if (BindingVariables.is205s == variableId) {
            setIs205s((Boolean) variable);
        }
        else if (BindingVariables.config == variableId) {
            setConfig((DeviceInfoConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIs205s(@Nullable Boolean Is205s) {
        // Null is allowed; executeBindings unboxes it to false, which shows the divider.
        this.is205s = Is205s;
        synchronized(this) {
            // OR keeps any bits set by other setters that no pass has consumed yet.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear of the new value first, and then the view update is
        // scheduled.
        notifyPropertyChanged(BindingVariables.is205s);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable DeviceInfoConfig Config) {
        // A null config is allowed and hides every config-driven row on the next pass.
        this.config = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit afresh and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot.
        java.lang.Boolean is205s = this.is205s;
        int is205sViewGONEViewVISIBLE = 0;
        DeviceInfoConfig deviceInfo = this.config;

        int deviceInfoVibrateIsShowViewVISIBLEViewGONE = 0;
        int deviceInfoAlarmIsShowViewVISIBLEViewGONE = 0;
        int deviceInfoSp02hIsShowViewVISIBLEViewGONE = 0;
        int deviceInfoAlexaIsShowViewVISIBLEViewGONE = 0;
        int deviceInfoNotDisturbIsShowViewVISIBLEViewGONE = 0;
        int deviceInfoNightViewVISIBLEViewGONE = 0;
        int deviceInfoLightIsShowViewVISIBLEViewGONE = 0;
        int deviceInfoShortcutViewVISIBLEViewGONE = 0;
        int deviceInfoCustomDialViewVISIBLEViewGONE = 0;
        int deviceInfoFindPhoneViewVISIBLEViewGONE = 0;
        int deviceInfoHeartNotifyViewVISIBLEViewGONE = 0;
        int deviceInfoLanguageViewVISIBLEViewGONE = 0;
        int deviceInfoUpgradeViewVISIBLEViewGONE = 0;
        int deviceInfoNotifyViewVISIBLEViewGONE = 0;
        int deviceInfoSportMonitorViewVISIBLEViewGONE = 0;
        int deviceInfoRecoverViewVISIBLEViewGONE = 0;
        boolean deviceInfoRecoverDeviceInfoFindPhone = false;
        boolean deviceInfoSportMonitorDeviceInfoFindPhone = false;
        boolean deviceInfoHeartNotifyDeviceInfoSportMonitorDeviceInfoFindPhone = false;

        // Every flag starts false, which is also its value when the config is null. A null config
        // therefore yields GONE for every row and false for both show-line values.
        boolean androidxDatabindingViewDataBindingSafeUnboxIs205s = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoVibrateIsShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSp02hIsShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoUpgrade = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoHeartNotify = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoRecover = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSportMonitor = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotDisturbIsShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlexaIsShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLanguage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlarmIsShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNight = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLightIsShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoShortcut = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoCustomDial = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotify = false;

        // 0x5 is bit 0 or the invalidate-all bit, so this runs when the Boolean changed or on a
        // full pass.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into false.
                androidxDatabindingViewDataBindingSafeUnboxIs205s = androidx.databinding.ViewDataBinding.safeUnbox(is205s);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIs205s) {
                        // Bits above 0x4 are set only on the local copy, as branch markers for
                        // this pass, and are never written back to mDirtyFlags. Of these, only
                        // 0x200, 0x800000 and 0x20000000000 are tested later.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // The mapping is inverted: true gives GONE, and false or null gives VISIBLE.
                is205sViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIs205s) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x6 is the config bit or the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null config the flags keep their false defaults.
            if(deviceInfo != null) {
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoVibrateIsShow = deviceInfo.isVibrateShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlarmIsShow = deviceInfo.isAlarmShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSp02hIsShow = deviceInfo.isSp02hShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlexaIsShow = deviceInfo.isAlexaShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotDisturbIsShow = deviceInfo.isNotDisturbShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNight = deviceInfo.isNightShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLightIsShow = deviceInfo.isLightShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoShortcut = deviceInfo.isShortcutShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoCustomDial = deviceInfo.isCustomDialShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone = deviceInfo.isFindPhoneShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoHeartNotify = deviceInfo.isHeartNotifyShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLanguage = deviceInfo.isLanguageShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoUpgrade = deviceInfo.isUpgradeShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotify = deviceInfo.isNotifyShow();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSportMonitor = deviceInfo.sportMonitorShow;
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoRecover = deviceInfo.isRecoverShow();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoVibrateIsShow) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlarmIsShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSp02hIsShow) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlexaIsShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotDisturbIsShow) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNight) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLightIsShow) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoShortcut) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoCustomDial) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x800200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // A false heart-notify flag sets 0x20000000000, which later lets the sport-monitor
            // fallback be computed. A true flag makes that fallback unneeded.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoHeartNotify) {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLanguage) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoUpgrade) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotify) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // Reached only when heart notify was false. A false sport-monitor flag then sets
            // 0x800000, one of the markers that cause find-phone to be read again.
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSportMonitor) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSportMonitor) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // A false recover flag sets 0x200, the other marker that causes the find-phone flag to
            // be read again below.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoRecover) {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000000000L;
                }
            }
                // Each row becomes VISIBLE when its flag is true and GONE otherwise; for example,
                // isAlarmShow() returning false gives GONE for the alarm row.
                deviceInfoVibrateIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoVibrateIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoAlarmIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlarmIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoSp02hIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSp02hIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoAlexaIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoAlexaIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoNotDisturbIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotDisturbIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoNightViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoLightIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLightIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoShortcutViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoShortcut) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoCustomDialViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoCustomDial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoFindPhoneViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoHeartNotifyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoHeartNotify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoLanguageViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoUpgradeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoUpgrade) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoNotifyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoNotify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoSportMonitorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSportMonitor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceInfoRecoverViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoRecover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // the find-phone flag is read again only when one of the show-line expressions below falls through to it
        if ((dirtyFlags & 0x800200L) != 0) {

            if(deviceInfo != null) {
                    androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone = deviceInfo.isFindPhoneShow();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x800200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }

        // Worked example: recover false and find-phone true give true, while recover true gives
        // true without looking at find-phone.
        if ((dirtyFlags & 0x6L) != 0) {
                deviceInfoRecoverDeviceInfoFindPhone = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoRecover) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone));
        }

        // Needed only when heart notify was false: sport monitor true gives true, and otherwise
        // the find-phone flag decides.
        if ((dirtyFlags & 0x20000000000L) != 0) {
                deviceInfoSportMonitorDeviceInfoFindPhone = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoSportMonitor) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxDeviceInfoFindPhone));
        }

        // With heart notify, sport monitor and find-phone all false, this is false and
        // setItemShowLine on the sedentary alert row receives false; any one of the three being
        // true gives true.
        if ((dirtyFlags & 0x6L) != 0) {
                deviceInfoHeartNotifyDeviceInfoSportMonitorDeviceInfoFindPhone = ((androidxDatabindingViewDataBindingSafeUnboxDeviceInfoHeartNotify) ? (true) : (deviceInfoSportMonitorDeviceInfoFindPhone));
        }

        // All config-driven views are updated together, so a config change or a full pass
        // refreshes every row even if only one flag changed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.alarmItem.setVisibility(deviceInfoAlarmIsShowViewVISIBLEViewGONE);
            this.alexaItem.setVisibility(deviceInfoAlexaIsShowViewVISIBLEViewGONE);
            this.customDialItem.setVisibility(deviceInfoCustomDialViewVISIBLEViewGONE);
            this.findPhoneItem.setVisibility(deviceInfoFindPhoneViewVISIBLEViewGONE);
            this.heartNotifyItem.setVisibility(deviceInfoHeartNotifyViewVISIBLEViewGONE);
            this.languageItem.setVisibility(deviceInfoLanguageViewVISIBLEViewGONE);
            this.lightItem.setVisibility(deviceInfoLightIsShowViewVISIBLEViewGONE);
            this.nightItem.setVisibility(deviceInfoNightViewVISIBLEViewGONE);
            this.notDisturbItem.setVisibility(deviceInfoNotDisturbIsShowViewVISIBLEViewGONE);
            this.notifyItem.setVisibility(deviceInfoNotifyViewVISIBLEViewGONE);
            this.recoverItem.setVisibility(deviceInfoRecoverViewVISIBLEViewGONE);
            this.sedentaryAlertItem.setItemShowLine(deviceInfoHeartNotifyDeviceInfoSportMonitorDeviceInfoFindPhone);
            this.shortcutItem.setVisibility(deviceInfoShortcutViewVISIBLEViewGONE);
            this.sp02hItem.setVisibility(deviceInfoSp02hIsShowViewVISIBLEViewGONE);
            this.sportMonitorItem.setVisibility(deviceInfoSportMonitorViewVISIBLEViewGONE);
            this.upgradeItem.setItemShowLine(deviceInfoRecoverDeviceInfoFindPhone);
            this.upgradeItem.setVisibility(deviceInfoUpgradeViewVISIBLEViewGONE);
            this.vibrateItem.setVisibility(deviceInfoVibrateIsShowViewVISIBLEViewGONE);
            // Three views outside the rows reuse row flags: the subtitle follows Sp02h, the footer
            // follows find-phone, and the subscribe text follows sport monitor.
            this.subtitleTv.setVisibility(deviceInfoSp02hIsShowViewVISIBLEViewGONE);
            this.footerTv.setVisibility(deviceInfoFindPhoneViewVISIBLEViewGONE);
            this.userSubscribeText.setVisibility(deviceInfoSportMonitorViewVISIBLEViewGONE);
        }
        // The divider updates only for bit 0 or a full pass, so a config change alone leaves it as
        // it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.dividerView.setVisibility(is205sViewGONEViewVISIBLE);
        }
    }
}
