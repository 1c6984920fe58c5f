/*
 * Describes what a bound device's dial and settings screens can offer, through public fields with
 * defaults and boolean capability methods that subclasses override. Fifteen abstract supports
 * methods have no default, so each concrete subclass must answer them; every other supports method
 * returns false here, so a subclass overrides only what its device has. The list builders return a
 * new collection on every call, filled with fixed dial faces, colors, battery levels, function
 * types and language codes. getDialUser is the one method that reads shared state: it takes the
 * stored clock dial from DeviceSetCache and the bound device type from DeviceCache.
 */
package app.settings.dial;

import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.BuildColorBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.clockdial.ClockFunctionType;
import com.hb.devices.bo.clockdial.ClockFunctionTypeBean;
import com.hb.devices.bo.clockdial.PhotoColorItem;
import com.hb.devices.bo.gps.GpsMatchBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.dial.HbCloudDialUser;

import app.device.enums.DialStyle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 设备表盘配置类;
 * 具体请查看{@link DefaultDialSettings}
 */
public abstract class DialSettings {
    /**
     * 时间显示开关
     */
    public boolean showSeconds, showDate, showTime;
    /**
     * Default of 15000. Like the other public fields, it is a plain mutable per-instance value
     * that callers or subclasses may overwrite.
     */
    public int timeoutMillis = 15000;
    /**
     * The display switches for battery, steps, heart rate and calories start off, while weather
     * starts on.
     */
    public boolean showBattery = false;
    public boolean showSteps = false;
    public boolean showHeartRate = false;
    public boolean showCalories = false;
    public boolean showWeather = true;

    /**
     * Defaults to 10, the same as maxAlarmCount, but the two are separate fields and can be set
     * independently.
     */
    public int maxItemCount = 10;
    public boolean showMessages = true;

    /**
     * Each instance gets its own GpsMatchBean, so changing one configuration's match settings does
     * not affect another's.
     */
    public GpsMatchBean gpsMatchConfig = new GpsMatchBean();
    public boolean supportsPhotoDial = true;
    /** Sport types the device offers as workouts, by position. */
    public SparseArray<Integer> sportTypes = new SparseArray<>();
    /** The device can be given a reminder time for menstrual-period notices. */
    public boolean notifyTimeSupported = false;
    /** The device supports smart raise-to-wake. */
    public boolean supportSmart = false;
    /** The most alarms the device keeps. */
    public int maxAlarmCount = 10;
    /** Installed dials may be reordered (dragEnabled) or deleted (deleteEnabled) in the dial list. */
    public boolean dragEnabled = true;
    public boolean deleteEnabled = true;
    /**
     * The device keeps the switches of each inserted face apart (true), or one set for all of them
     * (false).
     */
    public boolean insertFaceList = true;
    /**
     * Starts true. getBuildColors and getPhotoColors build their lists whatever this flag holds.
     */
    public boolean supportsCustomColor = true;
    /** The device does not sync the steps of its trainings (so their distance needs the stride). */
    public boolean stepSyncDisabled = false;

    /**
     * Reports stepSyncDisabled as is. isStepSyncEnabled below returns its negation, so for any
     * instance exactly one of the two is true.
     */
    public boolean isSyncDisabled() {
        return stepSyncDisabled;
    }

    public boolean isStepSyncEnabled() {
        return !stepSyncDisabled;
    }

    /**
     * False at this level. A subclass that has dials must override it, because nothing here
     * derives the answer from the dial lists below.
     */
    public boolean isDialSupported() {
        return false;
    }

    /**
     * These fifteen abstract capabilities have no default, so every concrete subclass must answer
     * each of them or fail to compile.
     */
    public abstract boolean supportsSleep();

    public abstract boolean supportsStress();

    public abstract boolean supportsOxygen();

    public abstract boolean supportsLowPower();

    public abstract boolean supportsMusic();

    public abstract boolean supportsPressure();

    public abstract boolean supportsCompass();

    public abstract boolean supportsWeatherSync();

    public abstract boolean supportsRemind();

    public abstract boolean supportsTemperature();

    public abstract boolean supportsFindPhone();

    public abstract boolean supportsBrightness();

    public abstract boolean supportsVibration();

    public abstract boolean supportsNotify();

    public abstract boolean supportsCamera();

    /** Styled dial families: none unless a subclass says so. */
    public boolean supportsSimpleDial() { return false; }

    public boolean supportsGemDial() { return false; }

    public boolean supportsPerlaDial() { return false; }

    public boolean supportsStatusDial() { return false; }

    public boolean supportsAstrologyDial() { return false; }

    public boolean supportsNatureDial() { return false; }

    public boolean supportsCardDial() { return false; }

    public boolean supportsTimeDial() { return false; }

    public boolean supportsDreamDial() { return false; }

    public boolean supportsConstellationDial() { return false; }

    public boolean supportsCelebrationDial() { return false; }

    public boolean supportsStarWordsDial() { return false; }

    /** Further capabilities the driver configurations report; none unless a configuration says so. */
    public boolean supportsAutoConnect() { return false; }
    /**
     * Each of these returns false here, and a subclass turns a feature on by overriding that one
     * method. Similar names such as supportsSedentary, supportsSedentaryRemind and
     * supportsSedentaryReminder are independent methods, so each must be overridden on its own.
     */
    public boolean supportsBatteryDisplay() { return false; }
    public boolean supportsBloodPressure() { return false; }
    public boolean supportsCalorieDisplay() { return false; }
    public boolean supportsCloudDial() { return false; }
    public boolean supportsDateDisplay() { return false; }
    public boolean supportsDayNight() { return false; }
    public boolean supportsDayNightMode() { return false; }
    public boolean supportsDeviceSetting() { return false; }
    public boolean supportsDialPreview() { return false; }
    public boolean supportsDistanceDisplay() { return false; }
    public boolean supportsDoNotDisturb() { return false; }
    public boolean supportsDrinkReminder() { return false; }
    public boolean supportsEcg() { return false; }
    public boolean supportsEngineMode() { return false; }
    public boolean supportsFemaleHealth() { return false; }
    public boolean supportsFrame() { return false; }
    public boolean supportsGps() { return false; }
    public boolean supportsHandRaise() { return false; }
    public boolean supportsHeartRateAlarm() { return false; }
    public boolean supportsHeartRateMonitor() { return false; }
    public boolean supportsHeartRateWarn() { return false; }
    public boolean supportsLanguage() { return false; }
    public boolean supportsLanguageSetting() { return false; }
    public boolean supportsLockScreen() { return false; }
    public boolean supportsLongSit() { return false; }
    public boolean supportsLongSitRemind() { return false; }
    public boolean supportsMenstrualCycle() { return false; }
    public boolean supportsNfc() { return false; }
    public boolean supportsNightMode() { return false; }
    public boolean supportsNotDisturb() { return false; }
    public boolean supportsQuickReply() { return false; }
    public boolean supportsRaiseToWake() { return false; }
    public boolean supportsRemind2() { return false; }
    public boolean supportsScreenTimeout() { return false; }
    public boolean supportsSedentary() { return false; }
    public boolean supportsSedentaryRemind() { return false; }
    public boolean supportsSedentaryReminder() { return false; }
    public boolean supportsSignalLevel() { return false; }
    public boolean supportsSportGoal() { return false; }
    public boolean supportsSportMode() { return false; }
    public boolean supportsSportModes() { return false; }
    public boolean supportsSportRecord() { return false; }
    public boolean supportsStepDisplay() { return false; }
    public boolean supportsStepGoal() { return false; }
    public boolean supportsStepTarget() { return false; }
    public boolean supportsStopwatch() { return false; }
    public boolean supportsTimer() { return false; }
    public boolean supportsUnit() { return false; }
    public boolean supportsUnitSetting() { return false; }
    public boolean supportsUnitSwitch() { return false; }
    public boolean supportsWallpaper() { return false; }
    public boolean supportsWearMode() { return false; }
    public boolean supportsWeather() { return false; }
    public boolean supportsWomenHealth() { return false; }
    public boolean supportsWorldClock() { return false; }
    public boolean supportsWristRaise() { return false; }
    public boolean supportsWristWake() { return false; }
    /**
     * The device speaks the newer (V3) data protocol: days with the three rings (stored with
     * configType 1), heart-rate zones in its trainings, settings it can be asked for.
     */
    public boolean supportsV3() { return false; }

    /**
     * These base answers are false as well. supportsHeartRate, for example, does not depend on the
     * showHeartRate field, which separately starts false.
     */
    public boolean supportsAlarm() {
        return false;
    }

    public boolean supportsContacts() {
        return false;
    }

    public boolean supportsHeartRate() {
        return false;
    }

    public boolean supportsQuickMode() {
        return false;
    }

    /** Notifications are chosen per app (a list) rather than by one switch. */
    public boolean supportsNotifyList() {
        return false;
    }

    public boolean supportsVibrationLevel() {
        return false;
    }

    public boolean supportsQuietMode() {
        return false;
    }

    /** The device has the night-mode row with its own switch. */
    public boolean supportsNightItem() {
        return false;
    }

    public boolean supportsFactoryReset() {
        return false;
    }

    /** The device shows the account row in its settings. */
    public boolean supportsAccountFeature() {
        return false;
    }

    /** The device shows the extra settings row. */
    public boolean supportsExtraItem() {
        return false;
    }

    /**
     * The user record of the dial on the device: a cloud face keeps its skin id as its sub-style.
     */
    public HbCloudDialUser getDialUser() {
        // Builds a new record on each call. Example: a cached dial with subStyle 3001 gives
        // skin_id "3001"; when DeviceSetCache returns no clock dial, skin_id is set to an empty
        // string instead of failing on null.
        HbCloudDialUser user = new HbCloudDialUser();
        ClockDialBean dial = DeviceSetCache.getClockDial();
        user.skin_id = dial != null ? String.valueOf(dial.subStyle) : "";
        // The device type is read from DeviceCache at call time, so the record reflects whichever
        // device is bound when this runs.
        user.deviceType = DeviceCache.getBindDeviceType();
        return user;
    }

    /**
     * The same DialStyle for every subclass that does not override it.
     */
    public DialStyle getCloudDial() {
        return DialStyle.DialPeaceCloud;
    }

    /**
     * 支持的表盘
     */
    public List<ClockFaceItem> getClockFaces() {
        // Five built-in faces in a fixed order. The LinkedList is new on each call, so a caller
        // may add or remove entries without affecting later calls; the two numbers after each
        // style are passed to ClockFaceItem as they stand.
        List<ClockFaceItem> items = new LinkedList<>();
        items.add(new ClockFaceItem(DialStyle.DialPeace1, 1, 1001));
        items.add(new ClockFaceItem(DialStyle.DialPeace2, 1, 5000));
        items.add(new ClockFaceItem(DialStyle.DialPeace3, 1, 1002));
        items.add(new ClockFaceItem(DialStyle.DialPeace4, 4, 7000));
        items.add(new ClockFaceItem(DialStyle.DialPeace5, 3, 3001));
        return items;
    }

    public List<ClockFaceItem> getCloudClockFaces() {
        List<ClockFaceItem> items = new LinkedList<>();
        // Eight cloud entries, all built with the two-argument ClockFaceItem constructor, the same
        // first value 3 and no DialStyle.
        items.add(new ClockFaceItem(3, 3001));
        items.add(new ClockFaceItem(3, 3002));
        items.add(new ClockFaceItem(3, 4001));
        items.add(new ClockFaceItem(3, 4002));
        items.add(new ClockFaceItem(3, 2001));
        items.add(new ClockFaceItem(3, 2002));
        items.add(new ClockFaceItem(3, 6001));
        items.add(new ClockFaceItem(3, 6002));
        return items;
    }

    public BaseImageParamBean getImageParam() {
        // A new default-constructed bean on each call; a subclass may override this to supply
        // other parameters.
        return new BaseImageParamBean();
    }

    /**
     * 表盘相关的颜色参数；
     */
    public List<PhotoColorItem> getPhotoColors() {
        /**
         * 白、黑、红、橙、黄、绿、青、蓝、靛、紫、粉
         * #FFFFFF #000000 #FF453A #FF9F0A #FFD60A #32D74B #64D2FF #0A84FF #5E5CE6 #BF5AF2 #FF375F
         */
        LinkedList<PhotoColorItem> items = new LinkedList<>();
        // The first argument runs from 0 to 10 and matches each item's position in the list.
        // Inserting an entry anywhere but the end would break that match.
        items.add(new PhotoColorItem(0, "#FFFFFF"));
        items.add(new PhotoColorItem(1, "#000000"));
        items.add(new PhotoColorItem(2, "#FF453A"));
        items.add(new PhotoColorItem(3, "#FF9F0A"));
        items.add(new PhotoColorItem(4, "#FFD60A"));
        items.add(new PhotoColorItem(5, "#32D74B"));
        items.add(new PhotoColorItem(6, "#64D2FF"));
        items.add(new PhotoColorItem(7, "#0A84FF"));
        items.add(new PhotoColorItem(8, "#5E5CE6"));
        items.add(new PhotoColorItem(9, "#BF5AF2"));
        items.add(new PhotoColorItem(10, "#FF375F"));
        return items;
    }

    /**
     * 表盘电量需求列表参数；
     */
    public List<CustomChooseBean> getBatteryLevels() {
        // Five choices from 20 to 100 in steps of 20. None is pre-selected, so the caller decides
        // which one starts checked.
        List<CustomChooseBean> list = new ArrayList<>();
        CustomChooseBean bean = new CustomChooseBean();
        bean.title = "20%";
        bean.value = 20;
        bean.selected = false;
        list.add(bean);
        CustomChooseBean bean1 = new CustomChooseBean();
        bean1.title = "40%";
        bean1.value = 40;
        bean1.selected = false;
        list.add(bean1);
        CustomChooseBean bean2 = new CustomChooseBean();
        bean2.title = "60%";
        bean2.value = 60;
        bean2.selected = false;
        list.add(bean2);
        CustomChooseBean bean3 = new CustomChooseBean();
        bean3.title = "80%";
        bean3.value = 80;
        bean3.selected = false;
        list.add(bean3);
        CustomChooseBean customChooseBean = new CustomChooseBean();
        customChooseBean.title = "100%";
        customChooseBean.value = 100;
        customChooseBean.selected = false;
        // Only this last choice sets hasNext to false explicitly; the first four keep whatever
        // default CustomChooseBean gives that field.
        customChooseBean.hasNext = false;
        list.add(customChooseBean);
        return list;
    }

    /**
     * 背景颜色组合
     */
    public List<BuildColorBean> getBuildColors() {
        LinkedList<BuildColorBean> list = new LinkedList<>();
        // Nine pairs, indexed 0 to 8 in list order. The first six pair white with another color
        // (index 0 is white with white); the last three pair two non-white colors.
        list.add(new BuildColorBean(0, "#FFFFFF", "#FFFFFF"));
        list.add(new BuildColorBean(1, "#FFFFFF", "#EEB95A"));
        list.add(new BuildColorBean(2, "#FFFFFF", "#F37736"));
        list.add(new BuildColorBean(3, "#FFFFFF", "#66C7C5"));
        list.add(new BuildColorBean(4, "#FFFFFF", "#5090CC"));
        list.add(new BuildColorBean(5, "#FFFFFF", "#5BD03C"));
        list.add(new BuildColorBean(6, "#EEB95A", "#F37736"));
        list.add(new BuildColorBean(7, "#F37736", "#66C7C5"));
        list.add(new BuildColorBean(8, "#66C7C5", "#5090CC"));
        return list;
    }

    public List<ClockFunctionTypeBean> getFunctionTypes(boolean showWeather) {
        // Seven function types, each wrapped in its own ClockFunctionTypeBean, in a fixed order
        // from dayAndWeek to step.
        LinkedList<ClockFunctionTypeBean> list = new LinkedList<>();
        list.add(new ClockFunctionTypeBean(ClockFunctionType.dayAndWeek));
        list.add(new ClockFunctionTypeBean(ClockFunctionType.mouth));
        list.add(new ClockFunctionTypeBean(ClockFunctionType.energy));
        list.add(new ClockFunctionTypeBean(ClockFunctionType.heartValue));
        list.add(new ClockFunctionTypeBean(ClockFunctionType.execMin));
        list.add(new ClockFunctionTypeBean(ClockFunctionType.activeHour));
        list.add(new ClockFunctionTypeBean(ClockFunctionType.step));
        return list;
    }

    /**
     * 空列表
     */
    public List getDefaultList() {
        // A new, mutable, empty ArrayList on each call, so callers never share one list.
        List list = new ArrayList<>();
        return list;
    }

    public List getPendingItems() {
        // Also a new empty list on each call, independent of the one getDefaultList returns.
        return new ArrayList<>();
    }

    /***
     * 各表盘支持的语言列表
     */
    public SparseArray getLanguageNames() {
        // Six language codes keyed 0 to 5. A SparseArray keeps its keys in ascending order, so
        // iterating by index gives "en" first and "it" last. DefaultDialSettings replaces this
        // with only keys 0 and 1.
        SparseArray<String> languageNames = new SparseArray<>();
        languageNames.put(0, "en");
        languageNames.put(1, "de");
        languageNames.put(2, "ja");
        languageNames.put(3, "es");
        languageNames.put(4, "fr");
        languageNames.put(5, "it");
        return languageNames;
    }

}
