package app.common.base.device.config;

import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;

import app.device2.DeviceManager;
import app.settings.dial.DialSettings;

/**
 * What the bound device offers, as the settings screens and their bindings read it: one flag per
 * row or option. current() fills it from the device's DialSettings (the driver's own answer); the
 * flags the drivers do not report stay off.
 */
public class DeviceInfoConfig {
    public boolean connected;
    public boolean existDevice;
    public boolean enable;

    public boolean spo2Supported;
    public boolean vibrateSupported;
    public boolean notDisturbSupported;
    public boolean onlyHeartMode;
    public boolean nightSupported;
    public boolean batterySupported;
    public boolean quickModeSupported;
    public boolean heartRateSupported;
    public boolean watchNotifySupported;
    public boolean sedentarySupported;
    public boolean handUpAlertSupported;
    public boolean weatherSupported;
    public boolean notifyListSupported;
    public boolean alarmSupported;
    public boolean upgradeSupported;
    public boolean recoverSupported;
    public boolean languageSupported;
    public boolean customDialSupported;
    public boolean alexaSupported;

    public boolean findWatchSupported;
    public boolean handUpSupported;
    public boolean drinkWaterSupported;
    public boolean remSupported;
    public boolean sportMonitorSupported;
    public boolean sportMonitorShow;
    public boolean weatherItemSupported;
    public boolean takePhotoSupported;
    public boolean isMenstrualVisible;
    public boolean supportsPositionNotice;

    // dial list and limits
    public boolean supportDialDelete;
    public boolean supportDialSort;
    public boolean cloudFaceEnabled;
    public boolean customFaceEnabled;
    public int maxReminders;
    public int maxQuickReplies;
    public int maxContracts;

    // reminder and alarm editing
    public boolean showDate;
    public boolean showVibrationMode;
    public boolean isShowVibrationMode;
    public boolean isSupportCustomTitle;
    public boolean supportCustomTitle;
    public boolean isSupportShallow;
    public boolean isSupportSleepLater;
    public boolean supportVibrateDuration;
    public boolean lightSleepWakeSupported;
    public boolean smallSleepSupported;

    /** The flags of the bound device, from the dial settings of its driver. */
    public static DeviceInfoConfig current() {
        DialSettings settings = DeviceManager.getInstance().getDeviceView();
        DeviceInfoConfig config = new DeviceInfoConfig();
        config.connected = ConnectCache.isConnected();
        config.existDevice = DeviceCache.isBinded();
        config.enable = config.connected;
        if (settings == null) {
            return config;
        }
        config.spo2Supported = settings.supportsOxygen();
        config.vibrateSupported = settings.supportsVibration();
        config.notDisturbSupported = settings.supportsQuietMode();
        config.nightSupported = settings.supportsNightItem();
        config.batterySupported = settings.supportsBrightness();
        config.quickModeSupported = settings.supportsQuickMode();
        config.heartRateSupported = settings.supportsHeartRate();
        config.watchNotifySupported = settings.supportsFindPhone();
        config.sedentarySupported = settings.supportsRemind();
        config.weatherSupported = settings.supportsWeatherSync();
        config.weatherItemSupported = settings.supportsWeatherSync();
        config.notifyListSupported = settings.supportsNotifyList();
        config.alarmSupported = settings.supportsAlarm();
        config.takePhotoSupported = settings.supportsCamera();
        config.recoverSupported = settings.supportsFactoryReset();
        config.customDialSupported = settings.supportsPhotoDial;
        config.supportDialDelete = settings.deleteEnabled;
        config.supportDialSort = settings.dragEnabled;
        config.cloudFaceEnabled = settings.isDialSupported();
        config.customFaceEnabled = settings.supportsPhotoDial;
        config.maxReminders = settings.maxAlarmCount;
        config.maxQuickReplies = settings.maxItemCount;
        config.maxContracts = settings.maxItemCount;
        config.upgradeSupported = true;
        config.languageSupported = true;
        // every driver writes an alarm's title to the device
        config.supportCustomTitle = config.isSupportCustomTitle = true;
        return config;
    }

    public boolean isConnect() { return connected; }
    public boolean isExistDevice() { return existDevice; }
    public boolean isEnable() { return enable; }

    public boolean isSpo2Supported() { return spo2Supported; }
    public boolean isVibrateSupported() { return vibrateSupported; }
    public boolean isNotDisturbSupported() { return notDisturbSupported; }
    public boolean isOnlyHeartMode() { return onlyHeartMode; }
    public boolean isNightSupported() { return nightSupported; }
    public boolean isBatterySupported() { return batterySupported; }
    public boolean isQuickModeSupported() { return quickModeSupported; }
    public boolean isHeartRateSupported() { return heartRateSupported; }
    public boolean isWatchNotifySupported() { return watchNotifySupported; }
    public boolean isSedentarySupported() { return sedentarySupported; }
    public boolean isHandUpAlertSupported() { return handUpAlertSupported; }
    public boolean isWeatherSupported() { return weatherSupported; }
    public boolean isNotifyListSupported() { return notifyListSupported; }

    // the rows of the device page
    public boolean isAlarmShow() { return alarmSupported; }
    public boolean isAlexaShow() { return alexaSupported; }
    public boolean isCustomDialShow() { return customDialSupported; }
    public boolean isFindPhoneShow() { return watchNotifySupported; }
    public boolean isHeartNotifyShow() { return heartRateSupported; }
    public boolean isLanguageShow() { return languageSupported; }
    public boolean isLightShow() { return batterySupported; }
    public boolean isNightShow() { return nightSupported; }
    public boolean isNotDisturbShow() { return notDisturbSupported; }
    public boolean isNotifyShow() { return notifyListSupported; }
    public boolean isRecoverShow() { return recoverSupported; }
    public boolean isShortcutShow() { return quickModeSupported; }
    public boolean isSp02hShow() { return spo2Supported; }
    public boolean isUpgradeShow() { return upgradeSupported; }
    public boolean isVibrateShow() { return vibrateSupported; }

    public boolean isSleepLaterSupported() { return isSupportSleepLater; }
    public boolean isSupportSleepLater() { return isSupportSleepLater; }
    public boolean isSleepShallowSupported() { return isSupportShallow; }
    public boolean isSupportShallow() { return isSupportShallow; }
    public boolean isLightSleepWakeSupported() { return lightSleepWakeSupported; }
    public boolean isSmallSleepSupported() { return smallSleepSupported; }
}
