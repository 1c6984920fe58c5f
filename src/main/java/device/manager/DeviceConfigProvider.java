/*
 * Describes what one watch model offers to the settings screens. The constructor sets display and
 * limit defaults, mostly inherited from DialSettings. The overrides build fixed lists: three
 * battery levels, five built-in round dials, a square photo spec, six language codes and the
 * notification sources. The remaining overrides return feature flags. Each list getter builds a
 * new object per call, except getCloudClockFaces, which hands out the clockFaces field itself.
 * That field is the one piece of mutable shared state: DeviceHub creates the single configInstance
 * through getDeviceView, and its cloud-wallpaper callback clears and refills clockFaces in place.
 */
package device.manager;

import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.CustomChooseBean;
import com.selrovik.idoo.R;
import com.brirenia.common.bean.LanguageType;

import app.settings.dial.DialSettings;
import app.device.enums.DialStyle;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * EW4 dial and feature settings. The shared instance lives in configInstance and is created by
 * DeviceHub.getDeviceView().
 */
public class DeviceConfigProvider extends DialSettings {

    /**
     * Starts empty, so getCloudClockFaces returns an empty list until DeviceHub's wallpaper
     * callback fills it. The list object is never replaced, only cleared and refilled, so a
     * reference taken earlier stays current.
     */
    public List<ClockFaceItem> clockFaces = new LinkedList<>();

    /**
     * Set lazily by DeviceHub.getDeviceView and not cleared by DeviceHub.resetState, so the same
     * config, with its cloud dial list, outlives a hub reset.
     */
    public static DeviceConfigProvider configInstance;

    /**
     * Assigns fields inherited from DialSettings plus supportsAlarm, which is declared below.
     * Field initializers such as clockFaces have already run when this body starts. The timeout is
     * 45000 ms (45 s) and maxItemCount is 10. Steps are hidden while battery, heart rate and
     * calories are shown.
     */
    public DeviceConfigProvider() {
        timeoutMillis = 45000;
        showBattery = true;
        showSteps = false;
        showHeartRate = true;
        showCalories = true;
        supportsAlarm = true;
        supportsPhotoDial = false;
        maxItemCount = 10;
        supportsCustomColor = true;
    }

    @Override
    public List<CustomChooseBean> getBatteryLevels() {
        // Builds three unselected choices: 20, 60 and 100. Each AppUtils.addChooseBean call takes
        // the bean just filled and returns the bean the following lines fill. The last bean is
        // appended by charts.add directly and is the only one given hasNext = false here.
        ArrayList<CustomChooseBean> charts = new ArrayList<>();
        CustomChooseBean chartBean1 = new CustomChooseBean();
        chartBean1.title = "20%";
        chartBean1.value = 20;
        chartBean1.selected = false;
        CustomChooseBean chartBean2 = AppUtils.addChooseBean(charts, chartBean1);
        chartBean2.title = "60%";
        chartBean2.value = 60;
        chartBean2.selected = false;
        CustomChooseBean chartBean3 = AppUtils.addChooseBean(charts, chartBean2);
        chartBean3.title = "100%";
        chartBean3.value = 100;
        chartBean3.selected = false;
        chartBean3.hasNext = false;
        charts.add(chartBean3);
        return charts;
    }

    @Override
    public List<ClockFaceItem> getClockFaces() {
        // This local list shadows the clockFaces field, so built-in dials are rebuilt on every
        // call and never mixed with cloud dials. Five round 134x134 items for device type EW4 are
        // chained through AppUtils.addFaceItem the same way as the battery beans. Their styles run
        // in the order 1, 5, 4, 2, 3, with clockType 5, 4, 3, 5, 5.
        List<ClockFaceItem> clockFaces = new LinkedList<>();
        ClockFaceItem clockFaceItem1 = new ClockFaceItem();
        clockFaceItem1.photoClockMargin = 0;
        clockFaceItem1.width = 134;
        clockFaceItem1.height = 134;
        clockFaceItem1.isRound = true;
        clockFaceItem1.deviceType = "EW4";
        clockFaceItem1.index = DialStyle.DialPeace1;
        clockFaceItem1.clockType = 5;
        clockFaceItem1.bgImgId = R.mipmap.built_in_one;

        ClockFaceItem clockFaceItem2 = AppUtils.addFaceItem(clockFaces, clockFaceItem1);
        clockFaceItem2.photoClockMargin = 0;
        clockFaceItem2.width = 134;
        clockFaceItem2.height = 134;
        clockFaceItem2.isRound = true;
        clockFaceItem2.deviceType = "EW4";
        clockFaceItem2.index = DialStyle.DialPeace5;
        clockFaceItem2.bgImgId = R.mipmap.built_in_four;
        clockFaceItem2.clockType = 4;

        // The third item (DialPeace4) is the only one with no bgImgId assignment, so it keeps the
        // value ClockFaceItem's constructor gives it.
        ClockFaceItem clockFaceItem3 = AppUtils.addFaceItem(clockFaces, clockFaceItem2);
        clockFaceItem3.photoClockMargin = 0;
        clockFaceItem3.width = 134;
        clockFaceItem3.height = 134;
        clockFaceItem3.isRound = true;
        clockFaceItem3.deviceType = "EW4";
        clockFaceItem3.index = DialStyle.DialPeace4;
        clockFaceItem3.clockType = 3;

        ClockFaceItem clockFaceItem4 = AppUtils.addFaceItem(clockFaces, clockFaceItem3);
        clockFaceItem4.photoClockMargin = 0;
        clockFaceItem4.width = 134;
        clockFaceItem4.height = 134;
        clockFaceItem4.isRound = true;
        clockFaceItem4.deviceType = "EW4";
        clockFaceItem4.index = DialStyle.DialPeace2;
        clockFaceItem4.clockType = 5;
        clockFaceItem4.bgImgId = R.mipmap.built_in_two;

        ClockFaceItem clockFaceItem5 = AppUtils.addFaceItem(clockFaces, clockFaceItem4);
        clockFaceItem5.photoClockMargin = 0;
        clockFaceItem5.width = 134;
        clockFaceItem5.height = 134;
        clockFaceItem5.isRound = true;
        clockFaceItem5.deviceType = "EW4";
        clockFaceItem5.index = DialStyle.DialPeace3;
        clockFaceItem5.clockType = 5;
        clockFaceItem5.bgImgId = R.mipmap.built_in_three;

        // Only this last item is added directly; the earlier four are passed to the helper calls
        // above.
        clockFaces.add(clockFaceItem5);
        return clockFaces;
    }

    @Override
    public List<ClockFaceItem> getCloudClockFaces() {
        // Returns the live field rather than a copy. Callers therefore see later refills from
        // DeviceHub, and any change a caller makes lands in the shared list.
        return clockFaces;//云表盘-如果后台有的话，就可以放到这里
    }

    @Override
    public BaseImageParamBean getImageParam() {
        // A new bean per call describing a round 240x240 image with a 240:240 (square) aspect
        // ratio and no config. Date text size is 18 and time text size is 28.
        BaseImageParamBean baseImageParamBean = new BaseImageParamBean();
        baseImageParamBean.isRound = true;
        baseImageParamBean.aspectRatio = new int[]{240, 240};
        baseImageParamBean.config = null;
        baseImageParamBean.maxHeight = 240;
        baseImageParamBean.maxWidth = 240;
        baseImageParamBean.photoDateTextSize = 18;
        baseImageParamBean.photoTimeTextSize = 28;
        return baseImageParamBean;
    }

    /**
     * App-available language list ue when setting device language
     * 应用程序可用语言列表 当设置设备语言时
     */
    @Override
    public SparseArray<String> getLanguageNames() {
        // Keys run from 0 to 5 with no gaps and map, in order, to the codes en, de, ja, es, fr and
        // it.
        SparseArray<String> spArrays = new SparseArray<>();
        LanguageType en = LanguageType.en;
        spArrays.put(0, "en");
        LanguageType de = LanguageType.de;
        spArrays.put(1, "de");
        LanguageType ja = LanguageType.ja;
        spArrays.put(2, "ja");
        LanguageType es = LanguageType.es;
        spArrays.put(3, "es");
        LanguageType fr = LanguageType.fr;
        spArrays.put(4, "fr");
        LanguageType it = LanguageType.it;
        spArrays.put(5, "it");
        return spArrays;
    }

    /**
     * Returns the package names of the apps (and "sms") whose notifications are supported.
     */
    @Override
    public List<String> getPendingItems() {
        // A new list per call, so callers may change it freely. "sms" sits second, between two
        // package names. The final package is added on its own after four AppUtils.addFourStrings
        // calls of four names each.
        ArrayList<String> pendingItems = new ArrayList<>();
        pendingItems.add("com.tencent.mm");
        pendingItems.add("sms");
        pendingItems.add("com.tencent.mobileqq");
        pendingItems.add("com.google.android.youtube");
        pendingItems.add("com.facebook.katana");
        AppUtils.addFourStrings(pendingItems, "com.whatsapp", "com.twitter.android", "com.tumblr", "com.instagram.android");
        AppUtils.addFourStrings(pendingItems, "com.linkedin.android", "com.facebook.orca", "com.snapchat.android", "com.google.android.gm");
        AppUtils.addFourStrings(pendingItems, "com.google.android.calendar", "jp.naver.line.android", "com.vkontakte.android", "com.viber.voip");
        AppUtils.addFourStrings(pendingItems, "com.skype.raider", "com.kakao.talk", "com.pinterest", "org.telegram.messenger");
        pendingItems.add("com.zhiliaoapp.musically");
        return pendingItems;
    }

    /**
     * Every supportsX override from here down returns a constant, so these features cannot be
     * switched at runtime. supportsAlarm at the end is the one exception: it reads a field.
     */
    @Override
    public boolean supportsGps() {
        return false;
    }

    @Override
    public boolean supportsHeartRateWarn() {
        return true;
    }

    @Override
    public boolean supportsLongSitRemind() {
        return true;
    }

    @Override
    public boolean supportsContacts() {
        return false;
    }

    @Override
    public boolean supportsNotDisturb() {
        return true;
    }

    @Override
    public boolean supportsDayNightMode() {
        return true;
    }

    @Override
    public boolean supportsEcg() {
        return false;
    }

    @Override
    public boolean supportsWristRaise() {
        return true;
    }

    @Override
    public boolean supportsMenstrualCycle() {
        return false;
    }

    @Override
    public boolean supportsBloodPressure() {
        return false;
    }

    @Override
    public boolean supportsNfc() {
        return false;
    }

    @Override
    public boolean supportsUnitSetting() {
        return true;
    }

    @Override
    public boolean supportsLowPower() {
        return true;
    }

    @Override
    public boolean supportsRemind() {
        return false;
    }

    @Override
    public boolean supportsSleep() {
        return true;
    }

    @Override
    public boolean supportsStress() {
        return false;
    }

    @Override
    public boolean supportsOxygen() {
        return false;
    }

    @Override
    public boolean supportsPressure() {
        return true;
    }

    @Override
    public boolean supportsCompass() {
        return true;
    }

    @Override
    public boolean supportsTemperature() {
        return true;
    }

    @Override
    public boolean supportsFindPhone() {
        return true;
    }

    @Override
    public boolean supportsNotify() {
        return false;
    }

    @Override
    public boolean supportsCamera() {
        return false;
    }

    @Override
    public boolean supportsMusic() {
        return true;
    }

    @Override
    public boolean supportsWeatherSync() {
        return true;
    }

    @Override
    public boolean supportsBrightness() {
        return true;
    }

    @Override
    public boolean supportsVibration() {
        return true;
    }

    /** This device offers none of the styled dial families. */
    @Override
    public boolean supportsSimpleDial() {
        return false;
    }

    @Override
    public boolean supportsGemDial() {
        return false;
    }

    @Override
    public boolean supportsPerlaDial() {
        return false;
    }

    @Override
    public boolean supportsStatusDial() {
        return false;
    }

    @Override
    public boolean supportsAstrologyDial() {
        return false;
    }

    @Override
    public boolean supportsNatureDial() {
        return false;
    }

    @Override
    public boolean supportsCardDial() {
        return false;
    }

    @Override
    public boolean supportsTimeDial() {
        return false;
    }

    @Override
    public boolean supportsDreamDial() {
        return false;
    }

    @Override
    public boolean supportsConstellationDial() {
        return false;
    }

    @Override
    public boolean supportsCelebrationDial() {
        return false;
    }

    @Override
    public boolean supportsStarWordsDial() {
        return false;
    }

    /** Alarms are supported when set (the constructor sets it). */
    public boolean supportsAlarm;

    @Override
    public boolean supportsAlarm() {
        // Reads the public field, so a caller that clears supportsAlarm on the shared instance
        // turns alarms off for every later query.
        return supportsAlarm;
    }
}
