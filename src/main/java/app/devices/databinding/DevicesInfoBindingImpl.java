/*
 * Drives the visibility of the device settings screen from three inputs. The constructor maps 46
 * view slots, passes most of them to DeviceSettingsBinding, keeps extra references to the views it
 * toggles, tags the root and calls initDirtyFlags() last. setDeviceModel, setEnabledFlag and
 * setConnectedFlag each store a value, set one dirty bit, notify their property id and request a
 * rebind; setVariable routes ids to them. executeBindings() takes and clears mDirtyFlags under the
 * lock, then rewrites only the groups whose bits are pending. The model's feature checks drive the
 * settings rows, enabledFlag drives view, and connectedFlag drives recyclerView1.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.settings.dial.DialSettings;
import androidx.databinding.DataBindingComponent;

public class DevicesInfoBindingImpl extends DeviceSettingsBinding {

    /**
     * Maps layout id to slot for slots 23 to 45; slots 0 to 22 have no entry in this map. The
     * highest slot, 45, sets the array size of 46 passed to mapBindings.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.activity_devices_info_device_ll, 23);
        indexByViewId.put(R.id.ll_devices_info, 24);
        indexByViewId.put(R.id.activity_devices_info_device_img, 25);
        indexByViewId.put(R.id.ll_devices_info_name_tv, 26);
        indexByViewId.put(R.id.activity_devices_info_name_tv, 27);
        indexByViewId.put(R.id.activity_devices_info_version_tv, 28);
        indexByViewId.put(R.id.activity_devices_info_mac_tv, 29);
        indexByViewId.put(R.id.ll_devices_info_energe_tv, 30);
        indexByViewId.put(R.id.activity_devices_info_energe_tv, 31);
        indexByViewId.put(R.id.view_empty, 32);
        indexByViewId.put(R.id.fl_frame_view, 33);
        indexByViewId.put(R.id.tv_status_content, 34);
        indexByViewId.put(R.id.iv_connect_progress, 35);
        indexByViewId.put(R.id.ll_devices_all_item, 36);
        indexByViewId.put(R.id.layout_watch, 37);
        indexByViewId.put(R.id.devices_info_item_dial_market, 38);
        indexByViewId.put(R.id.device_info_top_layout, 39);
        indexByViewId.put(R.id.devices_info_item_my_dial, 40);
        indexByViewId.put(R.id.devices_info_item_sedentary_alert, 41);
        indexByViewId.put(R.id.devices_info_item_handup_item, 42);
        indexByViewId.put(R.id.devices_info_item_music_control_item, 43);
        indexByViewId.put(R.id.ll_devices_all_bt, 44);
        indexByViewId.put(R.id.activity_devices_info_unbind_btn, 45);
    }

    // dirty flags
    public long mDirtyFlags = -1L;

    // views
    public final TextView mboundView2;
    /**
     * executeBindings() gives mboundView2 (slot 12) the same visibility as the oxygen row
     * mboundView25. It gives this view (slot 17) the same visibility as the quick-mode row
     * mboundView13.
     */
    public final TextView mboundView4;
    /**
     * The other tag-bound rows (slots 3 to 21); each is placed on the row whose feature gates its
     * visibility (alarm, find phone, brightness, vibration, blood oxygen, notifications, ...).
     */
    public final View mboundView3;
    public final View mboundView10;
    public final View mboundView11;
    public final View mboundView12;
    public final View mboundView13;
    public final View mboundView15;
    public final View mboundView16;
    public final View mboundView17;
    public final View mboundView18;
    public final View mboundView19;
    public final View mboundView21;
    public final View mboundView22;
    public final View mboundView23;
    public final View mboundView25;
    public final View mboundView27;
    public final View mboundView30;
    /**
     * Slot 2, the same RecyclerView the superclass receives. It is hidden while connectedFlag is
     * true and shown while it is false or null.
     */
    public final RecyclerView recyclerView1;
    /**
     * Slot 0, also passed to the superclass; no binding changes it after its tag is cleared.
     */
    public final ScrollView scrollView2;
    /**
     * Slot 15, also passed to the superclass; it is shown and hidden together with the alarm row
     * mboundView27.
     */
    public final TextView tvStatusTitle;
    /**
     * Slot 1; it is visible only while enabledFlag is true, and gone while it is false or null.
     */
    public final View view;

    public DevicesInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: one more than the highest index, 45, in indexByViewId.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, indexByViewId));
    }
    private DevicesInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast runs once here; a slot holding a view of another type throws
        // ClassCastException and no binding is built. A local field count of 0 means no observable
        // is watched, which fits onFieldChange() returning false. Several slots also go into the
        // fields below, so a superclass field and an mbound field can refer to one view. Slot 4,
        // for example, is passed here as a ListItemView and kept again as mboundView10.
        super(bindingComponent, root, 0
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[31]
            , (TextView) bindings[29]
            , (AppCompatTextView) bindings[27]
            , (Button) bindings[22]
            , (Button) bindings[45]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[39]
            , (ListItemView) bindings[9]
            , (ListItemView) bindings[18]
            , (ListItemView) bindings[8]
            , (ListItemView) bindings[38]
            , (ListItemView) bindings[16]
            , (ListItemView) bindings[42]
            , (ListItemView) bindings[13]
            , (ListItemView) bindings[19]
            , (ListItemView) bindings[6]
            , (ListItemView) bindings[43]
            , (ListItemView) bindings[40]
            , (ListItemView) bindings[5]
            , (ListItemView) bindings[4]
            , (ListItemView) bindings[3]
            , (ListItemView) bindings[21]
            , (ListItemView) bindings[41]
            , (ListItemView) bindings[7]
            , (ListItemView) bindings[11]
            , (ListItemView) bindings[14]
            , (ListItemView) bindings[20]
            , (ListItemView) bindings[10]
            , (FrameLayout) bindings[33]
            , (ImageView) bindings[35]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[36]
            , (RelativeLayout) bindings[24]
            , (LinearLayout) bindings[30]
            , (ConstraintLayout) bindings[26]
            , (RecyclerView) bindings[2]
            , (ScrollView) bindings[0]
            , (TextView) bindings[34]
            , (TextView) bindings[15]
            , (View) bindings[1]
            , (View) bindings[32]
            );
        // The number in each mbound name is not its slot: mboundView3 is slot 18 and mboundView10
        // is slot 4. Look views up by the slot in the assignment.
        this.mboundView3 = (View) bindings[18];
        this.mboundView10 = (View) bindings[4];
        this.mboundView11 = (View) bindings[8];
        this.mboundView12 = (View) bindings[5];
        this.mboundView13 = (View) bindings[7];
        this.mboundView15 = (View) bindings[13];
        this.mboundView16 = (View) bindings[6];
        this.mboundView17 = (View) bindings[10];
        this.mboundView18 = (View) bindings[16];
        this.mboundView19 = (View) bindings[3];
        this.mboundView21 = (View) bindings[14];
        this.mboundView22 = (View) bindings[19];
        this.mboundView23 = (View) bindings[21];
        this.mboundView25 = (View) bindings[11];
        this.mboundView27 = (View) bindings[9];
        this.mboundView30 = (View) bindings[20];
        this.recyclerView1 = (RecyclerView) bindings[2];
        this.scrollView2 = (ScrollView) bindings[0];
        this.tvStatusTitle = (TextView) bindings[15];
        this.view = (View) bindings[1];
        // Clears the plain tag on leftButton and on each view this class keeps. The keyed
        // dataBinding tag set on the root below is a separate tag and is not affected.
        this.leftButton.setTag(null);
        this.mboundView10.setTag(null);
        this.mboundView11.setTag(null);
        this.mboundView12.setTag(null);
        this.mboundView13.setTag(null);
        this.mboundView15.setTag(null);
        this.mboundView16.setTag(null);
        this.mboundView17.setTag(null);
        this.mboundView18.setTag(null);
        this.mboundView19.setTag(null);
        this.mboundView21.setTag(null);
        this.mboundView22.setTag(null);
        this.mboundView23.setTag(null);
        this.mboundView25.setTag(null);
        this.mboundView27.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView30.setTag(null);
        this.mboundView2 = (TextView) bindings[12];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[17];
        this.mboundView4.setTag(null);
        this.recyclerView1.setTag(null);
        this.scrollView2.setTag(null);
        this.tvStatusTitle.setTag(null);
        this.view.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must run last. It replaces the -1 initial value of mDirtyFlags with 0x100, so the first
        // executeBindings() pass writes every visibility.
        initDirtyFlags();
    }
    /**
     * Sets only the initial-bind bit 0x100, which every mask in executeBindings() (0x108, 0x140, 0x180)
     * includes, then calls requestRebind().
     */
    public void initDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is pending, including 0x100 until the first executeBindings() pass clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Handles eight ids and returns false for any other, so a caller can tell that an id is
        // unknown. A value of the wrong type throws ClassCastException from the cast; null passes
        // every cast.
        boolean variableSet = true;
        if (10 == variableId) {
            // Id 10 only stores deviceInfo: it sets no dirty bit and requests no rebind, and
            // executeBindings() does not read it.
            this.deviceInfo = (DeviceBaseInfo) variable;
        }
        else if (26 == variableId) {
            // not read by any binding, the value is only cast
            Boolean ignored = (Boolean) variable;
        }
        else if (6 == variableId) {
            Boolean ignored = (Boolean) variable;
        }
        else if (5 == variableId) {
            // Ids 5, 33 and 29 go through the setters, which raise a dirty bit and rebind. Each
            // setter notifies the same id it is routed from.
            setDeviceModel((DialSettings) variable);
        }
        else if (28 == variableId) {
            Boolean ignored = (Boolean) variable;
        }
        else if (40 == variableId) {
            String ignored = (String) variable;
        }
        else if (33 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (29 == variableId) {
            setConnectedFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets bit 0x8, so the next executeBindings() recomputes every feature
     * row. Null is accepted and hides all of those rows. The method then notifies property 5 and
     * schedules a rebind.
     */
    @Override
    public void setDeviceModel(@Nullable DialSettings deviceModel) {
        this.deviceViewModel = deviceModel;
        synchronized(this) {
            // OR keeps the bits other setters left pending. With 0x40 waiting, this gives 0x48,
            // and the next pass rewrites both the feature rows and view.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged only informs property listeners; the views change through the
        // requestRebind() that follows.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, so the next pass rewrites only view, through mask 0x140.
     */
    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, so the next pass rewrites only recyclerView1, through mask 0x180.
     */
    @Override
    public void setConnectedFlag(@Nullable Boolean connectedFlag) {
        this.connectedFlag = connectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bits: 0x8 is the device model, 0x40 enabledFlag, 0x80 connectedFlag and 0x100 the initial
     * bind. Each group's mask pairs its bit with 0x100, so the first pass writes everything and
     * later passes write only what changed. Example: after setConnectedFlag(true) alone,
     * dirtyFlags is 0x80. Then 0x80 & 0x108 and 0x80 & 0x140 are 0 but 0x80 & 0x180 is not, so
     * only recyclerView1 is written, set to GONE.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one synchronized block. A setter that runs during
            // this pass sets its bit on the cleared field, so its change waits for the next pass
            // and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DialSettings deviceModel = this.deviceViewModel;
        Boolean enabledFlag = this.enabledFlag;
        Boolean connectedFlag = this.connectedFlag;
        // These start at 0, the value of View.VISIBLE. Each is written to a view only under the
        // same mask that computes it, so this default never reaches a view.
        int deviceModelShowsMboundView30ViewVISIBLEViewGONE = 0;
        int deviceModelShowsMboundView10ViewVISIBLEViewGONE = 0;
        int deviceModelSupportsOxygenViewVISIBLEViewGONE = 0;
        int deviceModelSupportsStressViewVISIBLEViewGONE = 0;
        int deviceModelShowsMboundView19ViewVISIBLEViewGONE = 0;
        int deviceModelSupportsFindPhoneViewVISIBLEViewGONE = 0;
        int deviceModelSupportsVibrationViewVISIBLEViewGONE = 0;
        int deviceModelSupportsPressureViewVISIBLEViewGONE = 0;
        int deviceModelShowsMboundView12ViewVISIBLEViewGONE = 0;
        int deviceModelSupportsCamerasViewVISIBLEViewGONE = 0;
        int deviceModelSupportsWeatherSyncViewVISIBLEViewGONE = 0;
        int deviceModelSupportsBrightnessViewVISIBLEViewGONE = 0;
        int deviceModelSupportsMusicViewVISIBLEViewGONE = 0;
        int deviceModelShowsMboundView21ViewVISIBLEViewGONE = 0;
        int deviceModelSupportsAlarmViewVISIBLEViewGONE = 0;
        int deviceModelShowsMboundView22ViewVISIBLEViewGONE = 0;
        int deviceModelShowsLeftButtonViewVISIBLEViewGONE = 0;

        // Hit by the initial bind or by setDeviceModel.
        if ((dirtyFlags & 0x108L) != 0) {
            boolean deviceModelShowsMboundView30 = false;
            boolean deviceModelShowsMboundView10 = false;
            boolean deviceModelSupportsOxygen = false;
            boolean deviceModelSupportsStress = false;
            boolean deviceModelShowsMboundView19 = false;
            boolean deviceModelSupportsFindPhone = false;
            boolean deviceModelSupportsVibration = false;
            boolean deviceModelSupportsPressure = false;
            boolean deviceModelShowsMboundView12 = false;
            boolean deviceModelSupportsCameras = false;
            boolean deviceModelSupportsWeatherSync = false;
            boolean deviceModelSupportsBrightness = false;
            boolean deviceModelSupportsMusic = false;
            boolean deviceModelShowsMboundView21 = false;
            boolean deviceModelSupportsAlarm = false;
            boolean deviceModelShowsMboundView22 = false;
            boolean deviceModelShowsLeftButton = false;

            // With a null model every flag stays false, so every row written under this mask is
            // set to GONE.
            if (deviceModel != null) {
                // This row and mboundView10, like mboundView12, mboundView21, mboundView22 and
                // leftButton below, are shown whenever a model is set, whatever the model
                // supports.
                deviceModelShowsMboundView30 = true;
                deviceModelShowsMboundView10 = true;
                deviceModelSupportsOxygen = deviceModel.supportsOxygen();
                deviceModelSupportsStress = deviceModel.supportsStress();
                // supportsNotify() decides mboundView19.
                deviceModelShowsMboundView19 = deviceModel.supportsNotify();
                deviceModelSupportsFindPhone = deviceModel.supportsFindPhone();
                deviceModelSupportsVibration = deviceModel.supportsVibration();
                deviceModelSupportsPressure = deviceModel.supportsPressure();
                deviceModelShowsMboundView12 = true;
                // the shortcut row (settingsItem15) and its header: shown where the device has quick modes
                deviceModelSupportsCameras = deviceModel.supportsQuickMode();
                deviceModelSupportsWeatherSync = deviceModel.supportsWeatherSync();
                deviceModelSupportsBrightness = deviceModel.supportsBrightness();
                deviceModelSupportsMusic = deviceModel.supportsMusic();
                deviceModelShowsMboundView21 = true;
                deviceModelSupportsAlarm = deviceModel.supportsAlarm();
                deviceModelShowsMboundView22 = true;
                deviceModelShowsLeftButton = true;
            }

            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelShowsMboundView30) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelShowsMboundView10) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsOxygen) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsStress) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelShowsMboundView19) {
                    dirtyFlags |= 0x10000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsFindPhone) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsVibration) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsPressure) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelShowsMboundView12) {
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsCameras) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsWeatherSync) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsBrightness) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsMusic) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelShowsMboundView21) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelSupportsAlarm) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelShowsMboundView22) {
                    dirtyFlags |= 0x100000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(deviceModelShowsLeftButton) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // GONE takes a row out of layout entirely rather than leaving a gap. Example:
            // supportsOxygen() returning false gives GONE for both mboundView25 and mboundView2.
            deviceModelShowsMboundView30ViewVISIBLEViewGONE = ((deviceModelShowsMboundView30) ? (View.VISIBLE) : (View.GONE));
            deviceModelShowsMboundView10ViewVISIBLEViewGONE = ((deviceModelShowsMboundView10) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsOxygenViewVISIBLEViewGONE = ((deviceModelSupportsOxygen) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsStressViewVISIBLEViewGONE = ((deviceModelSupportsStress) ? (View.VISIBLE) : (View.GONE));
            deviceModelShowsMboundView19ViewVISIBLEViewGONE = ((deviceModelShowsMboundView19) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsFindPhoneViewVISIBLEViewGONE = ((deviceModelSupportsFindPhone) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsVibrationViewVISIBLEViewGONE = ((deviceModelSupportsVibration) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsPressureViewVISIBLEViewGONE = ((deviceModelSupportsPressure) ? (View.VISIBLE) : (View.GONE));
            deviceModelShowsMboundView12ViewVISIBLEViewGONE = ((deviceModelShowsMboundView12) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsCamerasViewVISIBLEViewGONE = ((deviceModelSupportsCameras) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsWeatherSyncViewVISIBLEViewGONE = ((deviceModelSupportsWeatherSync) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsBrightnessViewVISIBLEViewGONE = ((deviceModelSupportsBrightness) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsMusicViewVISIBLEViewGONE = ((deviceModelSupportsMusic) ? (View.VISIBLE) : (View.GONE));
            deviceModelShowsMboundView21ViewVISIBLEViewGONE = ((deviceModelShowsMboundView21) ? (View.VISIBLE) : (View.GONE));
            deviceModelSupportsAlarmViewVISIBLEViewGONE = ((deviceModelSupportsAlarm) ? (View.VISIBLE) : (View.GONE));
            deviceModelShowsLeftButtonViewVISIBLEViewGONE = ((deviceModelShowsLeftButton) ? (View.VISIBLE) : (View.GONE));
            deviceModelShowsMboundView22ViewVISIBLEViewGONE = ((deviceModelShowsMboundView22) ? (View.VISIBLE) : (View.GONE));
        }

        // enabledFlag ? View.VISIBLE : View.GONE
        int enabledFlagViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x140L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null enabledFlag hides view.
            boolean enabledFlagUnboxed = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0x140L) != 0) {
                if(enabledFlagUnboxed) {
                    dirtyFlags |= 0x400000000000L;
                }
                else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            enabledFlagViewVISIBLEViewGONE = ((enabledFlagUnboxed) ? (View.VISIBLE) : (View.GONE));
        }

        // connectedFlag ? View.GONE : View.VISIBLE
        int connectedFlagViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x180L) != 0) {
            // A null connectedFlag unboxes to false, which shows recyclerView1.
            boolean connectedFlagUnboxed = ViewDataBinding.safeUnbox(connectedFlag);
            if ((dirtyFlags & 0x180L) != 0) {
                if(connectedFlagUnboxed) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Inverted compared with enabledFlag: true gives GONE and false gives VISIBLE.
            connectedFlagViewGONEViewVISIBLE = ((connectedFlagUnboxed) ? (View.GONE) : (View.VISIBLE));
        }

        // Uses the same mask as the computation above, so every value written here was computed in
        // this pass.
        if ((dirtyFlags & 0x108L) != 0) {
            this.leftButton.setVisibility(deviceModelShowsLeftButtonViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(deviceModelShowsMboundView10ViewVISIBLEViewGONE);
            // mboundView11 follows stress support, mboundView13 quick mode, mboundView15 weather
            // sync and mboundView16 brightness.
            this.mboundView11.setVisibility(deviceModelSupportsStressViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(deviceModelShowsMboundView12ViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(deviceModelSupportsCamerasViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(deviceModelSupportsWeatherSyncViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(deviceModelSupportsBrightnessViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(deviceModelSupportsVibrationViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(deviceModelSupportsFindPhoneViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(deviceModelShowsMboundView19ViewVISIBLEViewGONE);
            this.mboundView21.setVisibility(deviceModelShowsMboundView21ViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(deviceModelShowsMboundView22ViewVISIBLEViewGONE);
            // mboundView23 follows pressure, mboundView25 oxygen and mboundView27 alarm.
            this.mboundView23.setVisibility(deviceModelSupportsPressureViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(deviceModelSupportsOxygenViewVISIBLEViewGONE);
            this.mboundView27.setVisibility(deviceModelSupportsAlarmViewVISIBLEViewGONE);
            // mboundView3 follows music support.
            this.mboundView3.setVisibility(deviceModelSupportsMusicViewVISIBLEViewGONE);
            this.mboundView30.setVisibility(deviceModelShowsMboundView30ViewVISIBLEViewGONE);
            // mboundView2 shares the oxygen value, mboundView4 the quick-mode value and
            // tvStatusTitle the alarm value, so each appears and disappears with its row.
            this.mboundView2.setVisibility(deviceModelSupportsOxygenViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(deviceModelSupportsCamerasViewVISIBLEViewGONE);
            this.tvStatusTitle.setVisibility(deviceModelSupportsAlarmViewVISIBLEViewGONE);
        }
        // Checked apart from 0x108, so a connection change alone leaves the feature rows
        // untouched.
        if ((dirtyFlags & 0x180L) != 0) {
            this.recyclerView1.setVisibility(connectedFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.view.setVisibility(enabledFlagViewVISIBLEViewGONE);
        }
    }

    /**
     * The super call registers 0 local fields, so no observed field can change and need a rebind;
     * the method returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
