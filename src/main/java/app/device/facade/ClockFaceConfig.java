/*
 * Describes one watch model's capabilities and dial resources for the settings layer: fixed
 * boolean answers to the supports* queries, display defaults set in the constructor, the built-in
 * clock faces, the cloud faces, photo image parameters and a language index table. A single shared
 * instance lives in instance2, which DeviceServiceFacade.getDeviceView creates lazily.
 * DeviceFacade.getEngine hands that instance to the settings engine as its capability object, and
 * the wallpaper loader in DeviceServiceFacade refills its faceList. The built-in face list is
 * rebuilt on each call from the firmware version cached in DeviceCache, so it reflects whatever
 * version is cached at call time.
 */
package app.device.facade;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.selrovik.idoo.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.settings.dial.DialSettings;
import app.device.enums.DialStyle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * <p> ClassName: ClockFaceConfig <p>
 * <p> PackageName: app.device.facade <p>
 */
public class ClockFaceConfig extends DialSettings {
    @Override
    public boolean supportsLockScreen() {
        return true;
    }

    @Override
    public boolean supportsDateDisplay() {
        return true;
    }

    @Override
    public boolean supportsBatteryDisplay() {
        return true;
    }

    @Override
    public boolean supportsLongSit() {
        return true;
    }

    @Override
    public boolean supportsDistanceDisplay() {
        return true;
    }

    @Override
    public boolean supportsCalorieDisplay() {
        return true;
    }

    @Override
    public boolean supportsHeartRate() {
        return true;
    }

    @Override
    public boolean supportsStepDisplay() {
        // Returns false, which agrees with the showSteps = false default set in the constructor.
        return false;
    }

    @Override
    public boolean supportsDialPreview() {
        return false;
    }

    @Override
    public boolean supportsHeartRateWarn() {
        return true;
    }

    /**
     * Shared instance that stays null until DeviceServiceFacade.getDeviceView creates it; nothing
     * in this class assigns it.
     */
    public static ClockFaceConfig instance2;

    /**
     * getCloudClockFaces returns this list itself, not a copy, so the wallpaper loader's
     * clear-and-addAll refill is visible to anyone holding that reference. It stays empty until a
     * load delivers a non-empty list.
     */
    public List<ClockFaceItem> faceList = new LinkedList<>();

    public ClockFaceConfig() {
        // Sets inherited display defaults; steps are off, matching supportsStepDisplay.
        timeoutMillis = 45000;
        showBattery = true;
        showSteps = false;
        showHeartRate = true;
        showCalories = true;
    }

    @Override
    public List<ClockFaceItem> getClockFaces() {
        // A new list is built on every call, so callers can modify it without affecting each
        // other. The order is fixed: the photo dial comes first when offered, then classic, big
        // number and a second classic-labelled face.
        List<ClockFaceItem> clockFaces = new LinkedList<>();

        // parseVersion turns the cached bind-device version string into an int. For example, a
        // result of 139 yields three faces, while 140 yields four with the photo dial at index 0.
        boolean supportCustom = StringUtils.parseVersion(DeviceCache.getBindDeviceVersion()) >= 140;
        // the photo dial is only offered from firmware version 140 on
        if(supportCustom){
            ClockFaceItem customItem = new ClockFaceItem();
            customItem.photoClockMargin = 0;
            customItem.index = DialStyle.DialPeace5;
            customItem.bgImgId = R.mipmap.ew1_photo;
            customItem.clockType = 4;
            customItem.name = CommonUtil.application.getString(R.string.photo_album);
            // Unlike the other faces, this entry is filled field by field, and its date and time
            // text sizes (14 and 28) differ from the 25 and 60 in getImageParam.
            customItem.photoDateTextSize = 14;
            customItem.photoTimeTextSize = 28;
            clockFaces.add(customItem);
        }
        ClockFaceItem normalClockFaceItem = new ClockFaceItem(DialStyle.DialPeace1, 1,1001);
        normalClockFaceItem.name = CommonUtil.application.getString(R.string.classic);
        clockFaces.add(normalClockFaceItem);

        ClockFaceItem bigClockFaceItem = new ClockFaceItem(DialStyle.DialPeace2, 1,5000);
        bigClockFaceItem.name = CommonUtil.application.getString(R.string.big_number);
        clockFaces.add(bigClockFaceItem);

        // Uses the same classic label as the first built-in face; the two differ only in DialStyle
        // and in the third constructor argument (1001 versus 1002).
        ClockFaceItem remarkClockFaceItem = new ClockFaceItem(DialStyle.DialPeace3, 1,1002);
        remarkClockFaceItem.name = CommonUtil.application.getString(R.string.classic);
        clockFaces.add(remarkClockFaceItem);

        return clockFaces;
    }


    @Override
    public List<String> getPendingItems() {
        // A fresh list of eight entries is built on each call: seven package-style identifiers
        // plus the plain token "sms".
        List<String> pendingItems = new ArrayList<>();
        pendingItems.add("com.tencent.mm");
        pendingItems.add("sms");
        pendingItems.add("com.tencent.mobileqq");
        pendingItems.add("jp.naver.line.android");
        pendingItems.add("com.facebook.orca");
        pendingItems.add("com.whatsapp");
        pendingItems.add("com.twitter.android");
        pendingItems.add("com.facebook.katana");
        return pendingItems;
    }

    @Override
    public List<ClockFaceItem> getCloudClockFaces() {
        return faceList;
    }

    @Override
    public BaseImageParamBean getImageParam() {
        // A new bean is built per call: photos are limited to 240 by 240 with a square aspect
        // ratio and saved as JPEG at quality 100, and config is left null.
        BaseImageParamBean imageParam = new BaseImageParamBean();
        imageParam.compressionQuality = 100;
        imageParam.compressFormat = Bitmap.CompressFormat.JPEG;
        imageParam.aspectRatio = new int[]{240, 240};
        imageParam.config = null;
        imageParam.maxHeight = 240;
        imageParam.maxWidth = 240;
        imageParam.photoDateTextSize = 25;
        imageParam.photoTimeTextSize = 60;
        imageParam.textVerticalPosition = 1;
        return imageParam;

    }

    @Override
    public boolean supportsQuickMode() {
        return false;
    }

    @Override
    public boolean supportsNotDisturb() {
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
        return false;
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
    public boolean supportsLowPower() {
        return true;
    }

    @Override
    public SparseArray<String> getLanguageNames() {
        // Maps device language indices 0 to 5 to ISO 639-1 codes; any other index has no entry, so
        // SparseArray.get returns null for it.
        SparseArray<String> languageMapping = new SparseArray<>();
        languageMapping.put(0, "en");
        languageMapping.put(1, "de");
        languageMapping.put(2, "ja");
        languageMapping.put(3, "es");
        languageMapping.put(4, "fr");
        languageMapping.put(5, "it");
        return languageMapping;
    }
}
