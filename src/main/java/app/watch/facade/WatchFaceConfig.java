/*
 * Describes the TW2 watch's capabilities and dial catalogue: fixed display options, built-in clock
 * faces, wallpaper image bounds, supported languages, feature flags and the messaging apps used
 * for notifications. A single shared instance is kept in the static field and created lazily by
 * DeviceConnectionManager.getDeviceView or DeviceFacade.getCore. Construction has a side effect:
 * after a successful asset check it makes the bracelet manager load clock faces. Most getters
 * build fresh objects on each call, while getCloudClockFaces and getPendingItems hand out live
 * lists held by this object.
 */
package app.watch.facade;

import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.melteto.zh.R;
import com.brirenia.common.file.FileUtil;

import app.util.AppUtils;
import app.settings.dial.DialSettings;
import app.device.enums.DialStyle;
import app.wallpaper.WallpaperManager;
import app.bracelet.BraceletManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WatchFaceConfig extends DialSettings {
    public static WatchFaceConfig instance;
    /**
     * Package names of messaging apps; getPendingItems fills it with defaults on the first call
     * while it is empty.
     */
    public List<String> messagingApps = new ArrayList<>();
    /**
     * Cloud dial list, returned as is by getCloudClockFaces; starts empty.
     */
    public List<ClockFaceItem> dialItems = new LinkedList<>();

    public WatchFaceConfig() {
        super();
        // 45000 ms, that is 45 seconds.
        timeoutMillis = 45000;
        this.showBattery = true;
        this.showSteps = false;
        this.showHeartRate = true;
        this.showCalories = true;
        this.showWeather = false;
        this.showSeconds = true;
        // Loads clock faces only when the asset check for TW2 against the cloud face directory
        // returns true; otherwise the constructor ends without loading.
        if(FileUtil.checkCopyFilesFromAssets("TW2", WallpaperManager.getCloudFaceDir("TW2"))) {
            BraceletManager.getInstance().loadClockFaces();
        }
    }

    @Override
    public List<ClockFaceItem> getClockFaces() {
        List<ClockFaceItem> list = new LinkedList<>();
        ClockFaceItem clockFaceItem1 = new ClockFaceItem();
        clockFaceItem1.photoClockMargin = 0;
        clockFaceItem1.width = 134;
        clockFaceItem1.height = 164;
        clockFaceItem1.isRound = false;
        clockFaceItem1.deviceType = "IW4";
        clockFaceItem1.index = DialStyle.DialPeace6;
        clockFaceItem1.bgImgId = R.mipmap.iw4_photo_bg;
        clockFaceItem1.clockType = 4;
        clockFaceItem1.photoDateTextSize = 8;
        clockFaceItem1.photoTimeTextSize = 16;
        ClockFaceItem item2 = AppUtils.addFaceItem(list, clockFaceItem1);
        item2.photoClockMargin = 0;
        item2.width = 134;
        item2.height = 164;
        item2.isRound = false;
        item2.deviceType = "IW4";
        item2.index = DialStyle.DialPeace1;
        item2.clockType = 5;
        item2.bgImgId = R.mipmap.img_watchface_02_iw4;
        item2.subStyle = 0x05000001;
        ClockFaceItem item3 = AppUtils.addFaceItem(list, item2);
        item3.photoClockMargin = 0;
        item3.width = 134;
        item3.height = 164;
        item3.isRound = false;
        item3.deviceType = "IW4";
        item3.index = DialStyle.DialPeace2;
        item3.clockType = 5;
        item3.bgImgId = R.mipmap.img_watchface_03_iw4;
        item3.subStyle = 0x05000002;
        ClockFaceItem item4 = AppUtils.addFaceItem(list, item3);
        item4.photoClockMargin = 0;
        item4.width = 134;
        item4.height = 164;
        item4.isRound = false;
        item4.deviceType = "IW4";
        item4.index = DialStyle.DialPeace3;
        item4.clockType = 5;
        item4.bgImgId = R.mipmap.img_watchface_04_iw4;
        item4.subStyle = 0x05000003;
        ClockFaceItem item5 = AppUtils.addFaceItem(list, item4);
        item5.photoClockMargin = 0;
        item5.width = 134;
        item5.height = 164;
        item5.isRound = false;
        item5.deviceType = "IW4";
        item5.index = DialStyle.DialPeace4;
        item5.clockType = 5;
        item5.bgImgId = R.mipmap.img_watchface_05_iw4;
        item5.subStyle = 0x05000004;
        ClockFaceItem item6 = AppUtils.addFaceItem(list, item5);
        item6.photoClockMargin = 0;
        item6.width = 134;
        item6.height = 164;
        item6.isRound = false;
        item6.deviceType = "IW4";
        item6.index = DialStyle.DialPeace5;
        item6.clockType = 5;
        item6.bgImgId = R.mipmap.img_watchface_06_iw4;
        item6.subStyle = 0x05000005;
        list.add(item6);
        return list;
    }

    @Override
    public List<ClockFaceItem> getCloudClockFaces() {
        // Returns the field itself, so changes made by a caller show up in later calls and for
        // every other holder of this instance.
        return dialItems;
    }

    @Override
    public BaseImageParamBean getImageParam() {
        // Builds a fresh bean each call: a 368 by 448 rectangle, with the aspect ratio given as
        // that same width and height pair. Its text sizes, 60 for time and 25 for date, are larger
        // than the 16 and 8 the dial items use.
        BaseImageParamBean imageParam = new BaseImageParamBean();
        imageParam.isRound = false;
        imageParam.aspectRatio = new int[]{368, 448};
        imageParam.config = null;
        imageParam.maxHeight = 448;
        imageParam.maxWidth = 368;
        imageParam.photoDateTextSize = 25;
        imageParam.photoTimeTextSize = 60;
        return imageParam;
    }

    @Override
    public boolean supportsQuickMode() {
        return false;
    }

    @Override
    public boolean supportsAlarm() {
        return true;
    }

    @Override
    public boolean supportsLongSit() {
        return true;
    }

    @Override
    public boolean supportsWearMode() {
        return false;
    }

    @Override
    public boolean supportsNotDisturb() {
        return true;
    }

    @Override
    public boolean supportsHeartRateWarn() {
        return true;
    }

    @Override
    public boolean supportsEngineMode() {
        return false;
    }

    @Override
    public boolean supportsDayNight() {
        return true;
    }

    @Override
    public boolean supportsLanguage() {
        return true;
    }

    @Override
    public boolean supportsDeviceSetting() {
        return false;
    }

    @Override
    public boolean supportsUnit() {
        return true;
    }

    @Override
    public boolean supportsStepTarget() {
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
    public SparseArray<String> getLanguageNames() {
        SparseArray<String> languages = new SparseArray<>();
        languages.put(0, "en");
        languages.put(1, "de");
        languages.put(2, "ja");
        languages.put(3, "es");
        languages.put(4, "fr");
        languages.put(5, "it");
        return languages;
    }

    @Override
    public List<String> getPendingItems() {
        if (this.messagingApps == null || this.messagingApps.size() == 0) {
            this.messagingApps.add("com.tencent.mm");
            this.messagingApps.add("com.tencent.mobileqq");
            this.messagingApps.add("com.skype.raider");
            this.messagingApps.add("com.whatsapp");
            this.messagingApps.add("com.facebook.orca");
            this.messagingApps.add("com.linkedin.android");
            this.messagingApps.add("com.twitter.android");
            this.messagingApps.add("org.telegram.messenger");
            this.messagingApps.add("jp.naver.line.android");
            this.messagingApps.add("com.google.android.gm");
            this.messagingApps.add("com.microsoft.office.outlook");
            this.messagingApps.add("com.instagram.android");
            this.messagingApps.add("com.snapchat.android");
            this.messagingApps.add("com.facebook.katana");
        }
        return this.messagingApps;
    }
}
