/*
 * Describes the IW4 watch's features and dial choices for the settings layer. The constructor sets
 * display flags and the timeout, copies bundled IW4 faces from assets into the cloud face
 * directory, and asks BraceletManager to reload faces when the copy reports true. getClockFaces
 * builds one photo dial and five preset dials on every call. getCloudClockFaces returns the
 * clockFaces field itself. The supports methods return fixed values, and getPendingItems fills a
 * default notification package list on demand.
 */
package app.device.iw4;

import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.melteto.zh.R;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.file.FileUtil;

import app.device.enums.DialStyle;
import app.settings.dial.DialSettings;
import app.wallpaper.WallpaperManager;
import app.bracelet.BraceletManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Iw4DeviceConfig extends DialSettings {
    public static Iw4DeviceConfig instance;

    /**
     * Filled by getPendingItems the first time it is found empty.
     */
    public List<String> notifyPackages = new ArrayList<>();

    /**
     * Returned as it is by getCloudClockFaces, so every caller shares this one list.
     */
    public List<ClockFaceItem> clockFaces = new LinkedList<>();

    public Iw4DeviceConfig() {
        // 45 * 1000 gives a 45000 ms timeout.
        timeoutMillis = 45 * 1000;

        showBattery = true;
        showSteps = false;
        showHeartRate = true;
        showCalories = true;
        showWeather = false;
        showSeconds = true;

        // When the copy returns false, faces are not reloaded.
        boolean copy = FileUtil.checkCopyFilesFromAssets("IW4", WallpaperManager.getCloudFaceDir("IW4"));
        if (copy) {
            BraceletManager.getInstance().loadClockFaces();
        }
    }

    @Override
    public List<ClockFaceItem> getClockFaces() {
        // The items are new on every call, so changes to one returned list do not carry over to
        // the next.
        List<com.hb.devices.bo.clockdial.ClockFaceItem> clockFaceItemList = new LinkedList<>();

        ClockFaceItem clockFaceItem = new ClockFaceItem();

        // This is an alias of clockFaceItem, and that same object is what gets added.
        ClockFaceItem clockFaceBean = clockFaceItem;
        clockFaceBean.photoClockMargin = 0;
        clockFaceBean.width = 134;
        clockFaceBean.height = 134;
        clockFaceBean.isRound = true;
        clockFaceBean.deviceType = "IW4";
        clockFaceBean.index = DialStyle.DialPeace6;
        clockFaceBean.bgImgId = R.mipmap.iw4_photo_bg;
        // Only the photo dial uses clockType 4 and sets text sizes, and it keeps the default
        // subStyle.
        clockFaceBean.clockType = 4;
        clockFaceBean.photoDateTextSize = 8;
        clockFaceBean.photoTimeTextSize = 16;
        clockFaceItemList.add(clockFaceItem);

        ClockFaceItem item2 = new ClockFaceItem();
        item2.photoClockMargin = 0;
        item2.width = 134;
        item2.height = 134;
        item2.isRound = true;
        item2.deviceType = "IW4";
        item2.index = DialStyle.DialPeace1;
        // The presets share clockType 5 and the 134 x 134 round size, and differ only in DialStyle
        // index, preview and the consecutive subStyles 83886081 to 83886085.
        item2.clockType = 5;
        item2.bgImgId = R.mipmap.img_watchface_02_iw4;
        item2.subStyle = 83886081;
        clockFaceItemList.add(item2);

        ClockFaceItem item3 = new ClockFaceItem();
        item3.photoClockMargin = 0;
        item3.width = 134;
        item3.height = 134;
        item3.isRound = true;
        item3.deviceType = "IW4";
        item3.index = DialStyle.DialPeace2;
        item3.clockType = 5;
        item3.bgImgId = R.mipmap.img_watchface_03_iw4;
        item3.subStyle = 83886082;
        clockFaceItemList.add(item3);

        ClockFaceItem item4 = new ClockFaceItem();
        item4.photoClockMargin = 0;
        item4.width = 134;
        item4.height = 134;
        item4.isRound = true;
        item4.deviceType = "IW4";
        item4.index = DialStyle.DialPeace3;
        item4.clockType = 5;
        item4.bgImgId = R.mipmap.img_watchface_04_iw4;
        item4.subStyle = 83886083;

        clockFaceItemList.add(item4);

        ClockFaceItem item5 = new ClockFaceItem();
        item5.photoClockMargin = 0;
        item5.width = 134;
        item5.height = 134;
        item5.isRound = true;
        item5.deviceType = "IW4";
        item5.index = DialStyle.DialPeace4;
        item5.clockType = 5;
        item5.bgImgId = R.mipmap.img_watchface_05_iw4;
        item5.subStyle = 83886084;
        clockFaceItemList.add(item5);

        ClockFaceItem item6 = new ClockFaceItem();
        item6.photoClockMargin = 0;
        item6.width = 134;
        item6.height = 134;
        item6.isRound = true;
        item6.deviceType = "IW4";
        item6.index = DialStyle.DialPeace5;
        item6.clockType = 5;
        item6.bgImgId = R.mipmap.img_watchface_06_iw4;
        item6.subStyle = 83886085;
        clockFaceItemList.add(item6);
        // The order is the photo dial first, then DialPeace1 to DialPeace5.
        return clockFaceItemList;
    }

    @Override
    public List<ClockFaceItem> getCloudClockFaces() {
        return clockFaces;
    }

    /**
     * Each capability method returns a constant, and none reads device state.
     */
    @Override
    public boolean supportsAlarm() {
        return false;
    }

    @Override
    public boolean supportsSedentaryReminder() {
        return true;
    }

    @Override
    public boolean supportsDrinkReminder() {
        return true;
    }

    @Override
    public boolean supportsDoNotDisturb() {
        return false;
    }

    @Override
    public boolean supportsRaiseToWake() {
        return true;
    }

    @Override
    public boolean supportsHeartRateAlarm() {
        return true;
    }

    @Override
    public boolean supportsFemaleHealth() {
        return false;
    }

    @Override
    public boolean supportsSportModes() {
        return true;
    }

    @Override
    public boolean supportsStopwatch() {
        return true;
    }

    @Override
    public boolean supportsContacts() {
        return false;
    }

    @Override
    public boolean supportsTimer() {
        return true;
    }

    @Override
    public boolean supportsScreenTimeout() {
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
        return false;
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

    @Override
    public BaseImageParamBean getImageParam() {
        // Photo images are a round 360 x 360 square with text sizes of 25 and 60, larger than the
        // 8 and 16 used on the 134-pixel previews.
        BaseImageParamBean imageParamBean = new BaseImageParamBean();
        imageParamBean.isRound = true;
        imageParamBean.aspectRatio = new int[]{360, 360};
        imageParamBean.config = null;
        imageParamBean.maxHeight = 360;
        imageParamBean.maxWidth = 360;
        imageParamBean.photoDateTextSize = 25;
        imageParamBean.photoTimeTextSize = 60;
        return imageParamBean;
    }

    @Override
    public List<String> getPendingItems() {
        // When the list is empty, 14 default packages are appended. A non-empty list is returned
        // as it is, so callers' changes persist.
        if (notifyPackages == null || notifyPackages.size() == 0) {
            this.notifyPackages.add("com.tencent.mm");
            this.notifyPackages.add("com.tencent.mobileqq");
            this.notifyPackages.add("com.skype.raider");
            this.notifyPackages.add("com.whatsapp");
            this.notifyPackages.add("com.facebook.orca");
            this.notifyPackages.add("com.linkedin.android");
            this.notifyPackages.add("com.twitter.android");
            this.notifyPackages.add("org.telegram.messenger");
            this.notifyPackages.add("jp.naver.line.android");
            this.notifyPackages.add("com.google.android.gm");
            this.notifyPackages.add("com.microsoft.office.outlook");
            this.notifyPackages.add("com.instagram.android");
            this.notifyPackages.add("com.snapchat.android");
            this.notifyPackages.add("com.facebook.katana");
        }
        return notifyPackages;
    }

    @Override
    public SparseArray<String> getLanguageNames() {
        // A new array on each call maps keys 0 to 5 to language names in the order en, de, ja, es,
        // fr, it.
        SparseArray<String> array = new SparseArray<>();
        array.put(0, LanguageType.en.name());
        array.put(1, LanguageType.de.name());
        array.put(2, LanguageType.ja.name());
        array.put(3, LanguageType.es.name());
        array.put(4, LanguageType.fr.name());
        array.put(5, LanguageType.it.name());
        return array;
    }
}
