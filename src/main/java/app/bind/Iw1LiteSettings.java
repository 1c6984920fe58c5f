/*
 * Describes features and dials for this watch model and serves as a shared singleton for
 * Iw1LiteConnector and Iw1LiteDevice. The constructor sets display flags and limits. When the
 * bundled dial files are copied to the cloud dial folder, it also asks BraceletManager to reload
 * clock faces. Local dials are a single photo-album dial built fresh on each call, and cloud dials
 * are the clockFaces list handed out as is. Image parameters describe a square 240 by 240 picture,
 * and each supports method returns a fixed answer.
 */
package app.bind;

import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.melteto.zh.R;
import com.brirenia.common.file.FileUtil;

import app.bluetooth.prompt.CommonUtil;
import app.bracelet.BraceletManager;
import app.device.enums.DialStyle;
import app.settings.dial.DialSettings;
import app.files.DevicePaths;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Iw1LiteSettings extends DialSettings {
    /**
     * Not set by the constructor; Iw1LiteConnector.getDeviceView and Iw1LiteDevice.getCore create
     * it when it is null.
     */
    public static Iw1LiteSettings instance;
    /**
     * Filled on the first getPendingItems call that finds it empty.
     */
    public List<String> notifyPackages = new ArrayList<>();
    /**
     * getCloudClockFaces returns this list itself, so later callers see any additions made through
     * that reference.
     */
    public List<ClockFaceItem> clockFaces = new LinkedList();

    public Iw1LiteSettings() {
        // 60000 ms, which is 60 seconds.
        timeoutMillis = 60000;
        showBattery = true;
        showSteps = false;
        showHeartRate = true;
        showCalories = true;
        showWeather = false;
        showSeconds = true;
        supportsPhotoDial = false;
        maxItemCount = 5;
        // reload the dials once the bundled dial files have been copied
        if (FileUtil.checkCopyFilesFromAssets("IW1 Lite", DevicePaths.getCloudFaceDir("IW1 Lite"))) {
            BraceletManager.getInstance().loadClockFaces();
        }
    }

    @Override
    public List<ClockFaceItem> getClockFaces() {
        // A new list and a new item are built on every call, so callers may change the result
        // without affecting later calls.
        LinkedList<ClockFaceItem> list = new LinkedList<>();
        new ClockFaceItem();
        ClockFaceItem dial5 = new ClockFaceItem();
        dial5.photoClockMargin = 0;
        dial5.width = 134;
        dial5.height = 134;
        dial5.deviceType = "IW1 Lite";
        dial5.index = DialStyle.DialPeace6;
        dial5.bgImgId = R.mipmap.img_4_iw1_lite;
        dial5.clockType = 4;
        dial5.photoDateTextSize = 16;
        dial5.photoTimeTextSize = 28;
        // Reads the label from app resources through CommonUtil.application, which must be set
        // before this runs.
        dial5.name = CommonUtil.application.getString(R.string.photo_album);
        list.add(dial5);
        return list;
    }

    @Override
    public List<ClockFaceItem> getCloudClockFaces() {
        return clockFaces;
    }

    @Override
    public BaseImageParamBean getImageParam() {
        BaseImageParamBean param = new BaseImageParamBean();
        param.isRound = false;
        // 240:240 is a 1:1 ratio. With maxWidth and maxHeight also 240 and isRound false, the
        // picture is a 240 by 240 square.
        param.aspectRatio = new int[] { 240, 240 };
        param.config = null;
        param.maxHeight = 240;
        param.maxWidth = 240;
        param.dateTimeTextGravity = 1;
        param.textVerticalPosition = 1;
        return param;
    }

    @Override
    public boolean supportsQuickMode() {
        // Fixed answer; no device query is made.
        return false;
    }

    @Override
    public boolean supportsLongSit() {
        return true;
    }

    @Override
    public boolean supportsNotDisturb() {
        return true;
    }

    @Override
    public boolean supportsWearMode() {
        return false;
    }

    @Override
    public boolean supportsDayNight() {
        return true;
    }

    @Override
    public boolean supportsEngineMode() {
        return false;
    }

    @Override
    public boolean supportsAutoConnect() {
        return false;
    }

    @Override
    public boolean supportsHeartRateWarn() {
        return true;
    }

    @Override
    public boolean supportsUnit() {
        return true;
    }

    @Override
    public boolean supportsSignalLevel() {
        return false;
    }

    @Override
    public boolean supportsAlarm() {
        return true;
    }

    @Override
    public boolean supportsLanguage() {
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
        return true;
    }

    @Override
    public boolean isDialSupported() {
        return true;
    }

    @Override
    public boolean supportsVibration() {
        return false;
    }

    @Override
    public List<String> getPendingItems() {
        // Twelve package names are added only when the list is empty. The same list object is
        // returned each time, so changes made by callers persist.
        if (notifyPackages == null || notifyPackages.size() == 0) {
            notifyPackages.add("com.tencent.mm");
            notifyPackages.add("com.skype.raider");
            notifyPackages.add("com.whatsapp");
            notifyPackages.add("com.facebook.orca");
            notifyPackages.add("com.linkedin.android");
            notifyPackages.add("com.twitter.android");
            notifyPackages.add("org.telegram.messenger");
            notifyPackages.add("com.google.android.gm");
            notifyPackages.add("com.microsoft.office.outlook");
            notifyPackages.add("com.instagram.android");
            notifyPackages.add("com.snapchat.android");
            notifyPackages.add("com.facebook.katana");
        }
        return notifyPackages;
    }

    @Override
    public SparseArray<String> getLanguageNames() {
        // A new, empty SparseArray on each call, so no language names are offered.
        return new SparseArray<>();
    }

    @Override
    public boolean supportsBrightness() {
        return false;
    }
}
