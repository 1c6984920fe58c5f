/*
 * Holds the fixed settings of the IW2 watch for the shared DialSettings code, as one lazily
 * created instance. The constructor sets feature defaults, and the supports overrides give a
 * constant capability set. The remaining methods supply built-in clock faces, the cloud dial,
 * photo image sizes, language codes and a default list of app package names.
 */
package iw2.config;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.clockdial.PhotoColorItem;
import com.hb.devices.cache.DeviceCache;
import com.melteto.iw2.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.enums.DialStyle;
import app.settings.dial.DialSettings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Iw2DeviceConfig extends DialSettings {
    /**
     * Set by the first getInstance call; every later call returns this same object.
     */
    public static Iw2DeviceConfig instance6;
    /**
     * Read by InitSettingTask, which sends setConnectable(true), after an extra 200 ms wait, only
     * when this is true. The constructor sets it to true.
     */
    public boolean supportsAlarm;

    public static Iw2DeviceConfig getInstance() {
        if (instance6 == null) {
            instance6 = new Iw2DeviceConfig();
        }
        return instance6;
    }

    // 初始化默认值
    public Iw2DeviceConfig() {
        // Apart from supportsAlarm, these fields come from DialSettings, and nothing in this class
        // changes any of them after construction.
        supportsAlarm = true;
        supportsCustomColor = true;
        maxItemCount = 10;
        showSeconds = false;
        showDate = false;
        gpsMatchConfig.maxStartTimeSecond = 30;
    }

    /**
     * Each supports override in this class returns a constant, so capabilities don't depend on the
     * cached firmware version or any other state.
     */
    @Override
    public boolean supportsContacts() {
        return false;
    }

    @Override
    public boolean supportsHeartRate() {
        return true;
    }

    @Override
    public boolean supportsSportModes() {
        return true;
    }

    @Override
    public boolean supportsStopwatch() {
        return false;
    }

    @Override
    public boolean supportsTimer() {
        return true;
    }

    @Override
    public boolean supportsDoNotDisturb() {
        return true;
    }

    @Override
    public boolean supportsWorldClock() {
        return false;
    }

    @Override
    public boolean supportsRaiseToWake() {
        return true;
    }

    @Override
    public boolean supportsSedentaryReminder() {
        return true;
    }

    @Override
    public boolean supportsDrinkReminder() {
        return false;
    }


    @Override
    public boolean supportsUnitSwitch() {
        return true;
    }

    @Override
    public boolean supportsQuickReply() {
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


    /**
     * Returns a new two-entry list on each call. The first entry equals the subStyle of the
     * DialPeace3 face in getClockFaces.
     */
    @Override
    public List<String> getDefaultList() {
        List<String> newList = new ArrayList<>();
        newList.add("0x01000001");
        newList.add("0x01000501");
        return newList;
    }

    /**
     * Returns a new list of five built-in faces on each call, in this order: DialPeace2,
     * DialPeace1, DialPeace4, DialPeace5, DialPeace3. All are 130 by 145 with device type IW2.
     * Names are read from string resources at call time, so they follow the current locale.
     */
    @Override
    public List<ClockFaceItem> getClockFaces() {
        StringUtils.checkVersion(DeviceCache.getBindDeviceVersion());
        List<ClockFaceItem> clockFaces = new LinkedList<>();

        ClockFaceItem ClockFaceItem = new ClockFaceItem();
        ClockFaceItem.deviceType = "IW2";
        ClockFaceItem.index = DialStyle.DialPeace2;
        // This photo face is the only one of clockType 4 and the only one given date and time text
        // sizes.
        ClockFaceItem.clockType = 4;
        ClockFaceItem.width = 130;
        ClockFaceItem.height = 145;
        ClockFaceItem.photoDateTextSize = 14;
        ClockFaceItem.photoTimeTextSize = 28;
        ClockFaceItem.height = 145;
        ClockFaceItem.bgImgId = com.brirenia.common.ui.R.mipmap.image_watchface_one;
        ClockFaceItem.name = CommonUtil.application.getString(R.string.photo_album);
        clockFaces.add(ClockFaceItem);

        ClockFaceItem = new ClockFaceItem();
        ClockFaceItem.deviceType = "IW2";
        ClockFaceItem.index = DialStyle.DialPeace1;
        ClockFaceItem.clockType = 5;
        ClockFaceItem.width = 130;
        ClockFaceItem.height = 145;
        ClockFaceItem.bgImgId = com.brirenia.common.ui.R.mipmap.dial_iw2;
        ClockFaceItem.name = CommonUtil.application.getString(R.string.step_loop);
        clockFaces.add(ClockFaceItem);

        ClockFaceItem = new ClockFaceItem();
        ClockFaceItem.deviceType = "IW2";
        ClockFaceItem.index = DialStyle.DialPeace4;
        ClockFaceItem.clockType = 5;
        ClockFaceItem.width = 130;
        ClockFaceItem.height = 145;
        ClockFaceItem.bgImgId = com.brirenia.common.ui.R.mipmap.dia4_iw2;
        ClockFaceItem.name = CommonUtil.application.getString(R.string.multifunction);
        clockFaces.add(ClockFaceItem);

        ClockFaceItem = new ClockFaceItem();
        ClockFaceItem.deviceType = "IW2";
        ClockFaceItem.index = DialStyle.DialPeace5;
        ClockFaceItem.clockType = 5;
        ClockFaceItem.width = 130;
        ClockFaceItem.height = 145;
        ClockFaceItem.bgImgId = com.brirenia.common.ui.R.mipmap.dia3_iw2;
        ClockFaceItem.name = CommonUtil.application.getString(R.string.compass);
        clockFaces.add(ClockFaceItem);

        ClockFaceItem = new ClockFaceItem();
        ClockFaceItem.deviceType = "IW2";
        ClockFaceItem.index = DialStyle.DialPeace3;
        ClockFaceItem.clockType = 3;
        ClockFaceItem.width = 130;
        ClockFaceItem.height = 145;
        ClockFaceItem.subStyle = 0x01000001;
        // Unlike the four faces above, this background comes from this module's own resources, and
        // only this face sets a subStyle.
        ClockFaceItem.bgImgId = R.mipmap.dia2_iw2;
        ClockFaceItem.name = CommonUtil.application.getString(R.string.pure_classical);
        clockFaces.add(ClockFaceItem);

        return clockFaces;
    }

    /**
     * getCloudClockFaces returns this list itself, not a copy, so items a caller adds stay visible
     * to later calls. Nothing in this class fills it.
     */
    public List<ClockFaceItem> clockFaces = new LinkedList<>();

    @Override
    public List<ClockFaceItem> getCloudClockFaces() {
        return clockFaces;
    }


    @Override
    public DialStyle getCloudDial() {
        // Always DialPeace3, whatever the cached version.
        StringUtils.checkVersion(DeviceCache.getBindDeviceVersion());
        return DialStyle.DialPeace3;
    }

    @Override
    public BaseImageParamBean getImageParam() {
        BaseImageParamBean imageParamBean = new BaseImageParamBean();
        // Photos are limited to 320 by 360 and stored as RGB_565, at two bytes per pixel, so a
        // full image takes 320 × 360 × 2 = 230,400 bytes.
        imageParamBean.maxWidth = 320;
        imageParamBean.maxHeight = 360;
        // The 170 by 191 thumbnail keeps almost the same ratio as 320 by 360: 0.890 against 0.889.
        imageParamBean.thumbWidth = 170;
        imageParamBean.thumbHeight = 191;
        imageParamBean.config = Bitmap.Config.RGB_565;
        imageParamBean.dateTimeTextGravity = 1;
        imageParamBean.aspectRatio = new int[]{320, 360};
        StringUtils.checkVersion(DeviceCache.getBindDeviceVersion());
        imageParamBean.textVerticalPosition = 1;
        return imageParamBean;
    }

    @Override
    public SparseArray<String> getLanguageNames() {
        // Maps indexes 0 to 5 to language codes in a new array on each call. Any other index has
        // no entry, so get returns null for it.
        final SparseArray<String> names = new SparseArray<>();
        names.put(0, "en");
        names.put(1, "de");
        names.put(2, "ja");
        names.put(3, "es");
        names.put(4, "fr");
        names.put(5, "it");
        return names;
    }

    @Override
    public List<String> getPendingItems() {
        // The list is filled only while empty: the first call adds 24 package names, and later
        // calls return the same list. A caller that clears it gets it refilled, while one that
        // adds to it keeps its additions.
        if (messageApps == null || messageApps.size() == 0) {
            messageApps.add("com.alibaba.android.rimet");
            messageApps.add("com.facebook.katana");
            messageApps.add("com.google.android.gm");
            messageApps.add("com.instagram.android");
            messageApps.add("com.kakao.talk");
            messageApps.add("jp.naver.line.android");
            messageApps.add("com.linkedin.android");
            messageApps.add("com.facebook.orca");
            messageApps.add("com.pinterest");
            messageApps.add("com.tencent.mobileqq");
            messageApps.add("com.skype.raider");
            messageApps.add("com.snapchat.android");
            messageApps.add("com.zhiliaoapp.musically");
            messageApps.add("com.tumblr");
            messageApps.add("com.twitter.android");
            messageApps.add("com.viber.voip");
            messageApps.add("com.tencent.mm");
            messageApps.add("com.whatsapp");
            messageApps.add("com.google.android.youtube");
            messageApps.add("com.tencent.wework");

            messageApps.add("com.google.android.calendar");
            messageApps.add("com.samsung.android.calendar");
            messageApps.add("com.android.calendar");

            messageApps.add("com.samsung.android.email.provider");
        }

        return messageApps;
    }

    /**
     * Created empty with the object, so getPendingItems fills it on its first call.
     */
    public List<String> messageApps = new ArrayList<>();

    @Override
    public List<PhotoColorItem> getPhotoColors() {
        return super.getPhotoColors();
    }

    /** This watch offers none of the styled dial families. */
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
}
