/*
 * Binds a device-info settings screen. Views from the inflated layout are handed to
 * SettingsBaseBinding, and two variables drive what is shown: a Boolean switch state and a
 * DialSettings device description. Each setter stores its value, sets its bit in dirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step, then recomputes only the groups whose bits were set. Each supportsX() answer of the
 * DialSettings shows or hides rows, and the switch shows or hides the divider.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.settings.dial.DialSettings;

public class DevicesInfoBinding extends SettingsBaseBinding  {
	 
	/**
	 * Maps layout view ids to slots 22 to 34 of the 35-entry array that mapBindings fills. The
	 * private constructor casts each slot to a fixed view type, so every id must stay paired with
	 * its index and with that cast.
	 */
	public static final SparseIntArray idToViewIndex;
	static {
        idToViewIndex = new SparseIntArray();
        idToViewIndex.put(R.id.activity_devices_info_device_ll, 22);
        idToViewIndex.put(R.id.activity_devices_info_device_img, 23);
        idToViewIndex.put(R.id.activity_devices_info_name_tv, 24);
        idToViewIndex.put(R.id.activity_devices_info_version_tv, 25);
        idToViewIndex.put(R.id.activity_devices_info_mac_tv, 26);
        idToViewIndex.put(R.id.activity_devices_info_energe_bar, 27);
        idToViewIndex.put(R.id.activity_devices_info_energe_tv, 28);
        idToViewIndex.put(R.id.devices_info_item_dial_market, 29);
        idToViewIndex.put(R.id.devices_info_item_my_dial, 30);
        idToViewIndex.put(R.id.devices_info_item_handup_item, 31);
        idToViewIndex.put(R.id.devices_info_item_music_control_item, 32);
        idToViewIndex.put(R.id.activity_devices_info_reboot_btn, 33);
        idToViewIndex.put(R.id.activity_devices_info_unbind_btn, 34);
    }
	/**
	 * These views are held only by this subclass: slot 0 is the root scroll view, and titleText,
	 * divider and sectionHeader come from slots 10, 16 and 20.
	 */
	public final ScrollView scrollRoot;
	public final TextView titleText;
	public final View divider;
	/** The heart-rate row and the alarm hint, both passed on to the base among its rows. */
	public final ListItemView topItem;
	public final TextView hintLabel;
	public final TextView sectionHeader;
     
	// 0x1: switch state, 0x2: device info, 0x4: full rebind
	public long dirtyFlags = -1L;

	public DevicesInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root) {
		// An array size of 35 covers slots 0 to 34, and the private constructor receives the
		// filled array.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, idToViewIndex));
	}

	private DevicesInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
		// Passes thirty-one views to the base in the order its constructor expects. Slots 21 and
		// 14 are also kept locally as topItem and hintLabel.
		super(bindingComponent, root, 0
			, (ImageView) bindings[23], (LinearLayout) bindings[22], (ProgressBar) bindings[27], (TextView) bindings[28], (TextView) bindings[26], (TextView) bindings[24], (Button) bindings[33], (Button) bindings[34], (TextView) bindings[25], (ListItemView) bindings[7], (ListItemView) bindings[15], (ListItemView) bindings[6], (ListItemView) bindings[29], (ListItemView) bindings[19], (ListItemView) bindings[31], (ListItemView) bindings[12], (ListItemView) bindings[17], (ListItemView) bindings[4], (ListItemView) bindings[32], (ListItemView) bindings[30], (ListItemView) bindings[3], (ListItemView) bindings[2], (ListItemView) bindings[1], (ListItemView) bindings[21], (ListItemView) bindings[11], (ListItemView) bindings[5], (ListItemView) bindings[9], (ListItemView) bindings[13], (ListItemView) bindings[18], (ListItemView) bindings[8], (TextView) bindings[14]);
		this.topItem = (ListItemView) bindings[21];
		this.hintLabel = (TextView) bindings[14];
		// Clears the tag each bound view carried so that mapBindings could find it.
		this.appLanguageItem.setTag(null);
		this.backgroundProcessItem.setTag(null);
		this.privacyItem.setTag(null);
		this.helpItem.setTag(null);
		this.termsItem.setTag(null);
		this.policyItem.setTag(null);
		this.aboutItem.setTag(null);
		this.feedbackItem.setTag(null);
		this.updateItem.setTag(null);
		this.topItem.setTag(null);
		this.logoutItem.setTag(null);
		this.deviceItem.setTag(null);
		this.notifyItem.setTag(null);
		this.cacheItem.setTag(null);
		this.versionItem.setTag(null);
		this.contactItem.setTag(null);
		this.rateItem.setTag(null);
		this.scrollRoot = (ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.titleText = (TextView) bindings[10];
		this.titleText.setTag(null);
		this.divider = (View) bindings[16];
		this.divider.setTag(null);
		this.sectionHeader = (TextView) bindings[20];
		this.sectionHeader.setTag(null);
		this.hintLabel.setTag(null);
		// Registers this binding on the root view under the data binding id, so the library can
		// look the binding up from the view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Schedules the first pass even if no variable is ever set. In that case the DialSettings
		// is null, so every feature row ends up GONE.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
				// Any remaining bit, including the initial -1, means bindings are still owed.
				if (dirtyFlags != 0) {
					return true;
				}
		}
		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than ORing into them. Bit 0x4 lies in both masks 5 and 6,
			// so the switch group and the device group are both recomputed.
			dirtyFlags = 0x4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
        // Ids 26 and 5 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (26 == variableId) {
            setSwitchState((Boolean) variable);
        }
        else if (5 == variableId) {
            setDeviceInfo((DialSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
	}

	public void setDeviceInfo(DialSettings DeviceInfo) {
		// Stores the value in the base field that executeBindings reads. The rebind is only
		// requested here, so the views change on the next pass, not during this call.
		this.mItemViewModel = DeviceInfo;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	public void setSwitchState(Boolean switchState) {
		this.mSwitchState = switchState;
		synchronized(this) {
			// Bit 0x1 falls only in mask 5, so on its own it refreshes just the divider.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing the flags in one locked step means a setter that runs during
			// this pass sets fresh bits for another pass, and its change is not lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean switchState = mSwitchState;
		DialSettings deviceInfo = mItemViewModel;
		long switchStateDirty = dirtyFlags & 5L;
		int switchStateAndroidViewViewGONEViewVISIBLE;
		if (switchStateDirty != 0L) {
			boolean switchStateUnboxed = ViewDataBinding.safeUnbox(switchState);
			if (switchStateDirty != 0L) {
				// Bits above 0x4, set here and below, only record which branch was taken. Of
				// these, only 0x200, 0x800000 and 0x20000000000 are tested later.
				dirtyFlags |= switchStateUnboxed ? 64L : 32L;
			}
			if (switchStateUnboxed) {
				// True hides the divider. False or null shows it, because safeUnbox turns null
				// into false.
				switchStateAndroidViewViewGONEViewVISIBLE = View.GONE;
			} else {
				switchStateAndroidViewViewGONEViewVISIBLE = View.VISIBLE;
			}
		} else {
			// This is a placeholder that is never applied, because the divider is only touched
			// when mask 5 is set.
			switchStateAndroidViewViewGONEViewVISIBLE = 0;
		}
		long deviceInfoDirty = dirtyFlags & 6L;
		boolean vibrationSupported;
		boolean sleepSupported;
		boolean alarmSupported;
		boolean pressureSupported;
		int musicVisibility;
		int lowPowerVisibility;
		int quietModeVisibility;
		int stressVisibility;
		int brightnessVisibility;
		int weatherSyncVisibility;
		int cameraVisibility;
		int findPhoneVisibility;
		int compassVisibility;
		int oxygenVisibility;
		int contactsVisibility;
		int heartRateVisibility;
		int pressureVisibility;
		int sleepVisibility;
		int vibrationVisibility;
		int alarmVisibility;
		if (deviceInfoDirty != 0L) {
			boolean musicSupported;
			boolean lowPowerSupported;
			boolean quietModeSupported;
			boolean stressSupported;
			boolean brightnessSupported;
			boolean weatherSyncSupported;
			boolean cameraSupported;
			boolean findPhoneSupported;
			boolean compassSupported;
			boolean oxygenSupported;
			boolean contactsSupported;
			boolean heartRateSupported;
			// A null DialSettings counts as supporting nothing, so every feature row becomes GONE
			// and both item lines below turn off.
			if (deviceInfo != null) {
				musicSupported = deviceInfo.supportsMusic();
				lowPowerSupported = deviceInfo.supportsLowPower();
				quietModeSupported = deviceInfo.supportsQuietMode();
				stressSupported = deviceInfo.supportsStress();
				brightnessSupported = deviceInfo.supportsBrightness();
				weatherSyncSupported = deviceInfo.supportsWeatherSync();
				cameraSupported = deviceInfo.supportsCamera();
				findPhoneSupported = deviceInfo.supportsFindPhone();
				compassSupported = deviceInfo.supportsCompass();
				vibrationSupported = deviceInfo.supportsVibration();
				sleepSupported = deviceInfo.supportsSleep();
				oxygenSupported = deviceInfo.supportsOxygen();
				contactsSupported = deviceInfo.supportsContacts();
				heartRateSupported = deviceInfo.supportsHeartRate();
				alarmSupported = deviceInfo.supportsAlarm();
				pressureSupported = deviceInfo.supportsPressure();
			} else {
				alarmSupported = false;
				musicSupported = false;
				lowPowerSupported = false;
				quietModeSupported = false;
				stressSupported = false;
				brightnessSupported = false;
				weatherSyncSupported = false;
				cameraSupported = false;
				findPhoneSupported = false;
				compassSupported = false;
				vibrationSupported = false;
				sleepSupported = false;
				oxygenSupported = false;
				contactsSupported = false;
				heartRateSupported = false;
				pressureSupported = false;
			}
			if (deviceInfoDirty != 0L) {
				dirtyFlags |= musicSupported ? 262144L : 131072L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= lowPowerSupported ? 65536L : 32768L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= quietModeSupported ? 4194304L : 2097152L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= stressSupported ? 4096L : 2048L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= brightnessSupported ? 274877906944L : 137438953472L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= weatherSyncSupported ? 1073741824L : 536870912L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= cameraSupported ? 1048576L : 524288L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= findPhoneSupported ? 16L : 8L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= compassSupported ? 1099511627776L : 549755813888L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				if (vibrationSupported) {
					dirtyFlags |= 0x100000000L;
				} else {
					dirtyFlags |= 0x80000000L;
				}
			}
			if ((dirtyFlags & 0x800200L) != 0L) {
				if (vibrationSupported) {
					dirtyFlags |= 0x400000000L;
				} else {
					dirtyFlags |= 0x200000000L;
				}
			}
			if ((dirtyFlags & 6L) != 0L) {
				if (sleepSupported) {
					dirtyFlags = dirtyFlags | 0x100L | 0x40000000000L;
				} else {
					dirtyFlags = dirtyFlags | 0x80L | 0x20000000000L;
				}
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= oxygenSupported ? 68719476736L : 34359738368L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= contactsSupported ? 16384L : 8192L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= heartRateSupported ? 268435456L : 134217728L;
			}
			// Bit 0x20000000000 was set just above when sleep is unsupported. Only in that case is
			// alarm support recorded, as 0x1000000 or 0x800000.
			if ((dirtyFlags & 0x20000000000L) != 0L) {
				dirtyFlags |= alarmSupported ? 16777216L : 8388608L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= alarmSupported ? 67108864L : 33554432L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				long withPressureFlag;
				long pressureLineFlag;
				if (pressureSupported) {
					// Bit 0x200 marks pressure as unsupported. Together with 0x800000, it decides
					// below whether vibration support is read again.
					withPressureFlag = dirtyFlags | 0x400L;
					pressureLineFlag = 17592186044416L;
				} else {
					withPressureFlag = dirtyFlags | 0x200L;
					pressureLineFlag = 8796093022208L;
				}
				dirtyFlags = withPressureFlag | pressureLineFlag;
			}
			musicVisibility = musicSupported ? View.VISIBLE : View.GONE;
			lowPowerVisibility = lowPowerSupported ? View.VISIBLE : View.GONE;
			quietModeVisibility = quietModeSupported ? View.VISIBLE : View.GONE;
			stressVisibility = stressSupported ? View.VISIBLE : View.GONE;
			brightnessVisibility = brightnessSupported ? View.VISIBLE : View.GONE;
			weatherSyncVisibility = weatherSyncSupported ? View.VISIBLE : View.GONE;
			cameraVisibility = cameraSupported ? View.VISIBLE : View.GONE;
			findPhoneVisibility = findPhoneSupported ? View.VISIBLE : View.GONE;
			compassVisibility = compassSupported ? View.VISIBLE : View.GONE;
			vibrationVisibility = vibrationSupported ? View.VISIBLE : View.GONE;
			sleepVisibility = sleepSupported ? View.VISIBLE : View.GONE;
			oxygenVisibility = oxygenSupported ? View.VISIBLE : View.GONE;
			contactsVisibility = contactsSupported ? View.VISIBLE : View.GONE;
			heartRateVisibility = heartRateSupported ? View.VISIBLE : View.GONE;
			alarmVisibility = alarmSupported ? View.VISIBLE : View.GONE;
			pressureVisibility = pressureSupported ? View.VISIBLE : View.GONE;
		} else {
			quietModeVisibility = 0;
			stressVisibility = 0;
			musicVisibility = 0;
			alarmSupported = false;
			lowPowerVisibility = 0;
			vibrationSupported = false;
			sleepSupported = false;
			pressureSupported = false;
			brightnessVisibility = 0;
			weatherSyncVisibility = 0;
			cameraVisibility = 0;
			findPhoneVisibility = 0;
			compassVisibility = 0;
			vibrationVisibility = 0;
			oxygenVisibility = 0;
			contactsVisibility = 0;
			heartRateVisibility = 0;
			pressureVisibility = 0;
			sleepVisibility = 0;
			alarmVisibility = 0;
		}
		// Runs when pressure is unsupported, or when sleep and alarm are both unsupported. In
		// every other case both line flags below come out true whatever vibration is, so resetting
		// vibrationSupported to false changes nothing.
		if ((dirtyFlags & 0x800200L) != 0L) {
			if (deviceInfo != null) {
				vibrationSupported = deviceInfo.supportsVibration();
			}
			if ((dirtyFlags & 6L) != 0L) {
				if (vibrationSupported) {
					dirtyFlags |= 0x100000000L;
				} else {
					dirtyFlags |= 0x80000000L;
				}
			}
			if ((dirtyFlags & 0x800200L) != 0L) {
				if (vibrationSupported) {
					dirtyFlags |= 0x400000000L;
				} else {
					dirtyFlags |= 0x200000000L;
				}
			}
		} else {
			vibrationSupported = false;
		}
		long deviceInfoBindingDirty = 6L & dirtyFlags;
		// Checked case by case, this equals pressure or vibration support. For example, pressure
		// false and vibration true gives true, so contactItem draws its line.
		boolean pressureOrVibrationSupported = deviceInfoBindingDirty != 0L ? pressureSupported ? true : vibrationSupported : false;
		// from here on vibrationSupported also holds when the alarm flag is set
		if ((dirtyFlags & 0x20000000000L) != 0L) {
			if (alarmSupported) {
				vibrationSupported = true;
			}
		} else {
			vibrationSupported = false;
		}
		// With the step above, this equals sleep, alarm or vibration support. Example with sleep
		// false, alarm false and vibration true: bits 0x20000000000 and 0x800000 are set,
		// vibration is read again as true and kept, so deviceItem shows its line.
		boolean sleepAlarmOrVibrationSupported = deviceInfoBindingDirty != 0L ? sleepSupported ? true : vibrationSupported : false;
		if (deviceInfoBindingDirty != 0L) {
			// Each row takes the visibility of the feature paired with it here. titleText shares
			// the quiet-mode flag with cacheItem, sectionHeader shares the vibration flag with
			// helpItem, and hintLabel shares the alarm flag with versionItem.
			this.appLanguageItem.setVisibility(lowPowerVisibility);
			this.backgroundProcessItem.setVisibility(stressVisibility);
			this.privacyItem.setVisibility(compassVisibility);
			this.helpItem.setVisibility(vibrationVisibility);
			this.termsItem.setVisibility(sleepVisibility);
			this.policyItem.setVisibility(oxygenVisibility);
			this.aboutItem.setVisibility(cameraVisibility);
			this.feedbackItem.setVisibility(weatherSyncVisibility);
			this.updateItem.setVisibility(brightnessVisibility);
			this.topItem.setVisibility(heartRateVisibility);
			this.logoutItem.setVisibility(pressureVisibility);
			this.deviceItem.setItemShowLine(sleepAlarmOrVibrationSupported);
			this.notifyItem.setVisibility(findPhoneVisibility);
			this.cacheItem.setVisibility(quietModeVisibility);
			this.versionItem.setVisibility(alarmVisibility);
			this.contactItem.setItemShowLine(pressureOrVibrationSupported);
			this.contactItem.setVisibility(contactsVisibility);
			this.rateItem.setVisibility(musicVisibility);
			this.titleText.setVisibility(quietModeVisibility);
			this.sectionHeader.setVisibility(vibrationVisibility);
			this.hintLabel.setVisibility(alarmVisibility);
		}
		if ((dirtyFlags & 5L) != 0L) {
			// Only the switch bit or a full rebind reaches this step, so a DialSettings change
			// alone leaves the divider as it was.
			this.divider.setVisibility(switchStateAndroidViewViewGONEViewVISIBLE);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
