/*
 * Describes one bracelet model's settings for the app. The constructor sets default display flags
 * and a 45000 timeout, and getClockFaces describes its built-in 134 by 134 round faces tagged
 * "IW4". getPendingItems supplies a default list of app package names, and each supports method
 * returns a fixed answer for one feature. The face list is built fresh on each call, while the
 * package list is filled once and then reused.
 */
package app.bracelet;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.melteto.zh.R;

import app.device.enums.DialStyle;
import app.settings.dial.DialSettings;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DialCatalog extends DialSettings {
    public static DialCatalog instance;
    public boolean showSleep;
    public List<String> appPackages;
    public static DialCatalog instance10;

    /**
     * Steps and calories are shown by default, while battery, heart rate and sleep are hidden;
     * timeoutMillis and every show flag except showSleep come from DialSettings.
     */
    public DialCatalog() {
        appPackages = new ArrayList<String>();
        timeoutMillis = 45000;
        showBattery = false;
        showSteps = true;
        showHeartRate = false;
        showCalories = true;
        showSleep = false;
    }

    @Override
    public List<ClockFaceItem> getClockFaces() {
        // A new LinkedList is built on every call, so callers never share the returned list.
        List<ClockFaceItem> clockFacesList = new LinkedList<ClockFaceItem>();

        // One item object is filled and passed to AppUtils.addFaceItem, and the item it returns is
        // filled for the next face; faces one to three share clockType 5 and differ only in index
        // and background image.
        ClockFaceItem clockFrace1 = new ClockFaceItem();
        clockFrace1.photoClockMargin = 0;
        clockFrace1.width = 134;
        clockFrace1.height = 134;
        clockFrace1.isRound = true;
        clockFrace1.deviceType = "IW4";
        clockFrace1.index = DialStyle.DialPeace1;
        clockFrace1.clockType = 5;
        clockFrace1.bgImgId = R.mipmap.built_in_one;
        clockFrace1 = AppUtils.addFaceItem(clockFacesList, clockFrace1);

        clockFrace1.photoClockMargin = 0;
        clockFrace1.width = 134;
        clockFrace1.height = 134;
        clockFrace1.isRound = true;
        clockFrace1.deviceType = "IW4";
        clockFrace1.index = DialStyle.DialPeace2;
        clockFrace1.clockType = 5;
        clockFrace1.bgImgId = R.mipmap.built_in_two;
        clockFrace1 = AppUtils.addFaceItem(clockFacesList, clockFrace1);

        clockFrace1.photoClockMargin = 0;
        clockFrace1.width = 134;
        clockFrace1.height = 134;
        clockFrace1.isRound = true;
        clockFrace1.deviceType = "IW4";
        clockFrace1.index = DialStyle.DialPeace3;
        clockFrace1.clockType = 5;
        clockFrace1.bgImgId = R.mipmap.built_in_three;
        clockFrace1 = AppUtils.addFaceItem(clockFacesList, clockFrace1);


        // The fourth face uses index DialPeace4 with clockType 4.
        clockFrace1.photoClockMargin = 0;
        clockFrace1.width = 134;
        clockFrace1.height = 134;
        clockFrace1.isRound = true;

        clockFrace1.deviceType = "IW4";
        clockFrace1.index = DialStyle.DialPeace4;
        clockFrace1.bgImgId = R.mipmap.built_in_four;
        clockFrace1.clockType = 4;
        clockFrace1 = AppUtils.addFaceItem(clockFacesList, clockFrace1);


        // The last entry repeats index DialPeace4 with clockType 3, sets no bgImgId of its own and
        // is added straight to the list rather than through addFaceItem.
        clockFrace1.photoClockMargin = 0;
        clockFrace1.width = 134;
        clockFrace1.height = 134;
        clockFrace1.isRound = true;

        clockFrace1.deviceType = "IW4";
        clockFrace1.index = DialStyle.DialPeace4;
        clockFrace1.clockType = 3;
        clockFacesList.add(clockFrace1);

        return clockFacesList;
    }

    @Override
    public List<String> getPendingItems() {
        // When the list is empty, fourteen fixed package names are appended; since the same list
        // is kept and returned, later calls find it filled and add nothing.
        if (appPackages == null || appPackages.size() == 0) {
            appPackages.add("com.tencent.mm");
            appPackages.add("com.tencent.mobileqq");
            appPackages.add("com.skype.raider");
            appPackages.add("com.whatsapp");
            appPackages.add("com.facebook.orca");
            appPackages.add("com.linkedin.android");
            appPackages.add("com.twitter.android");
            appPackages.add("org.telegram.messenger");
            appPackages.add("jp.naver.line.android");
            appPackages.add("com.google.android.gm");
            appPackages.add("com.microsoft.office.outlook");
            appPackages.add("com.instagram.android");
            appPackages.add("com.snapchat.android");
            appPackages.add("com.facebook.katana");
        }
        return appPackages;
    }

    /**
     * Of the capability queries, only sedentary, drink reminder, heart rate monitor, sport mode,
     * unit setting, low power, temperature, music and brightness return true.
     */
    @Override
    public boolean supportsAlarm() {
        return false;
    }

    @Override
    public boolean supportsSedentary() {
        return true;
    }

    @Override
    public boolean supportsDrinkReminder() {
        return true;
    }

    @Override
    public boolean supportsHandRaise() {
        return false;
    }

    @Override
    public boolean supportsDoNotDisturb() {
        return false;
    }

    @Override
    public boolean supportsHeartRateMonitor() {
        return true;
    }

    @Override
    public boolean supportsBloodPressure() {
        return false;
    }

    @Override
    public boolean supportsSportMode() {
        return true;
    }

    @Override
    public boolean supportsContacts() {
        return false;
    }

    @Override
    public boolean supportsUnitSetting() {
        return true;
    }

    @Override
    public boolean supportsLanguageSetting() {
        return false;
    }

    @Override
    public boolean supportsWomenHealth() {
        return false;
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
        return false;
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
        return false;
    }

    @Override
    public boolean supportsCompass() {
        return false;
    }

    @Override
    public boolean supportsTemperature() {
        return true;
    }

    @Override
    public boolean supportsFindPhone() {
        return false;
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
        return false;
    }

    @Override
    public boolean supportsBrightness() {
        return true;
    }

    @Override
    public boolean supportsVibration() {
        return false;
    }
}
