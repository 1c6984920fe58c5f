/*
 * Describes what the EW3 device offers: fixed feature flags, six built-in dial faces, image
 * parameters, indexed language codes and a list of package-name strings. Most getters build a new
 * object on each call. getCloudClockFaces instead returns the clockFaces list itself, which
 * DeviceFacade's wallpaper callback clears and refills, so callers see those updates. The single
 * shared instance is created lazily by DeviceFacade.getDeviceView and is kept in the static
 * instance field.
 */
package app.device.facade2;

import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.selrovik.idoo.R;
import com.brirenia.common.bean.LanguageType;

import app.settings.dial.DialSettings;
import app.device.enums.DialStyle;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Ew3DeviceConfig extends DialSettings {
    /**
     * Created by DeviceFacade.getDeviceView when null, and never reset in the shown code.
     */
    public static Ew3DeviceConfig instance;
    /**
     * Live list of cloud faces. DeviceFacade replaces its contents in place, so references to it
     * stay valid across reloads.
     */
    public List<ClockFaceItem> clockFaces = new LinkedList<>();

    public Ew3DeviceConfig() {
        this.timeoutMillis = 45000;
        this.showBattery = true;
        this.showSteps = false;
        this.showHeartRate = true;
        this.showCalories = true;
        // This assigns the field declared in this class, which the supportsAlarm() override
        // returns.
        this.supportsAlarm = true;
        this.supportsPhotoDial = false;
    }

    @Override
    public boolean supportsBloodPressure() {
        return false;
    }

    @Override
    public boolean supportsHeartRateWarn() {
        return true;
    }

    @Override
    public boolean supportsDayNight() {
        return true;
    }

    @Override
    public boolean supportsGps() {
        return false;
    }

    @Override
    public boolean supportsQuickMode() {
        return true;
    }

    @Override
    public boolean supportsNotDisturb() {
        return true;
    }

    @Override
    public boolean supportsContacts() {
        return false;
    }

    @Override
    public boolean supportsLongSit() {
        return true;
    }

    @Override
    public boolean supportsEcg() {
        return false;
    }

    @Override
    public boolean supportsNfc() {
        return false;
    }

    @Override
    public boolean supportsWomenHealth() {
        return false;
    }

    @Override
    public boolean supportsWristWake() {
        return true;
    }

    @Override
    public boolean supportsBrightness() {
        return true;
    }

    @Override
    public boolean supportsLowPower() {
        return false;
    }

    @Override
    public boolean supportsRemind() {
        return true;
    }

    @Override
    public boolean supportsVibration() {
        return true;
    }

    @Override
    public boolean supportsSleep() {
        return false;
    }

    @Override
    public boolean supportsStress() {
        return true;
    }

    @Override
    public boolean supportsOxygen() {
        return true;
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
        return false;
    }

    @Override
    public boolean supportsFindPhone() {
        return false;
    }

    @Override
    public boolean supportsNotify() {
        return true;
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
    public List<ClockFaceItem> getClockFaces() {
        // A new list and new items are built on each call, so callers may change them without
        // affecting later calls.
        List<ClockFaceItem> list = new LinkedList<>();
        ClockFaceItem item = new ClockFaceItem();
        item.photoClockMargin = 0;
        item.width = 125;
        item.height = 144;
        item.deviceType = "EW3";
        item.index = DialStyle.DialPeace1;
        item.clockType = 1;

        // Each configured item is handed to AppUtils.addFaceItem with the list, and the item it
        // returns is configured next. Only the last face, item5, is added to the list directly.
        ClockFaceItem item1 = AppUtils.addFaceItem(list, item);
        item1.photoClockMargin = 0;
        item1.width = 125;
        item1.height = 144;
        item1.deviceType = "EW3";
        item1.index = DialStyle.DialPeace2;
        item1.clockType = 1;

        ClockFaceItem item2 = AppUtils.addFaceItem(list, item1);
        item2.photoClockMargin = 0;
        item2.width = 125;
        item2.height = 144;
        item2.deviceType = "EW3";
        item2.index = DialStyle.DialPeace3;
        item2.clockType = 1;

        ClockFaceItem item3 = AppUtils.addFaceItem(list, item2);
        item3.photoClockMargin = 0;
        item3.width = 125;
        item3.height = 144;
        item3.deviceType = "EW3";
        item3.index = DialStyle.DialPeace4;
        item3.clockType = 5;

        ClockFaceItem item4 = AppUtils.addFaceItem(list, item3);
        item4.photoClockMargin = 0;
        item4.width = 125;
        item4.height = 144;
        item4.deviceType = "EW3";
        item4.index = DialStyle.DialPeace5;
        // The first three faces use clockType 1, then the fourth, fifth and sixth use 5, 4 and 3.
        // Only the fifth and sixth set a background, and only the sixth sets a subStyle.
        item4.clockType = 4;
        item4.bgImgId = R.mipmap.background_five_ew3;

        ClockFaceItem item5 = AppUtils.addFaceItem(list, item4);
        item5.photoClockMargin = 0;
        item5.width = 125;
        item5.height = 144;
        item5.deviceType = "EW3";
        item5.index = DialStyle.DialPeace6;
        item5.clockType = 3;
        item5.subStyle = 0x00000BB9;
        item5.bgImgId = R.mipmap.background_six_ew3;
        list.add(item5);
        return list;
    }

    @Override
    public List<ClockFaceItem> getCloudClockFaces() {
        // Returns the shared field rather than a copy; it is empty until a wallpaper load with a
        // non-empty result completes.
        return clockFaces;
    }

    @Override
    public BaseImageParamBean getImageParam() {
        BaseImageParamBean baseImageParamBean = new BaseImageParamBean();
        // The aspect ratio matches the maximum size, 240 wide by 280 high. The same two numbers
        // bound both dimensions.
        baseImageParamBean.aspectRatio = new int[]{240, 280};
        baseImageParamBean.config = null;
        baseImageParamBean.maxHeight = 280;
        baseImageParamBean.maxWidth = 240;
        baseImageParamBean.photoDateTextSize = 24;
        baseImageParamBean.photoTimeTextSize = 35;
        return baseImageParamBean;
    }

    @Override
    public SparseArray<String> getLanguageNames() {
        // Keys 0 to 5 map in order to en, de, ja, es, fr and it. A lookup outside that range
        // returns null from SparseArray.get.
        SparseArray<String> list = new SparseArray<>();
        LanguageType en = LanguageType.en;
        list.put(0, "en");
        LanguageType de = LanguageType.de;
        list.put(1, "de");
        LanguageType ja = LanguageType.ja;
        list.put(2, "ja");
        LanguageType es = LanguageType.es;
        list.put(3, "es");
        LanguageType fr = LanguageType.fr;
        list.put(4, "fr");
        LanguageType it = LanguageType.it;
        list.put(5, "it");
        return list;
    }

    @Override
    public List<String> getPendingItems() {

        // A new ArrayList is built on each call, keeping insertion order, with "sms" as the only
        // entry that is not a package name.
        List<String> list = new ArrayList<>();
        list.add("com.tencent.mm");
        list.add("sms");
        list.add("com.tencent.mobileqq");
        list.add("com.google.android.youtube");
        list.add("com.facebook.katana");
        AppUtils.addItems(list, "com.whatsapp", "com.twitter.android", "com.tumblr", "com.instagram.android");
        AppUtils.addItems(list, "com.linkedin.android", "com.facebook.orca", "com.snapchat.android", "com.google.android.gm");
        AppUtils.addItems(list, "com.google.android.calendar", "jp.naver.line.android", "com.vkontakte.android",
                "com.viber.voip");
        AppUtils.addItems(list, "com.skype.raider", "com.kakao.talk", "com.pinterest", "org.telegram.messenger");
        list.add("com.zhiliaoapp.musically");
        return list;
    }

    /** Alarms are supported when set (the constructor sets it). */
    public boolean supportsAlarm;

    @Override
    public boolean supportsAlarm() {
        // Reports the public field, so any code that changes it changes this answer.
        return supportsAlarm;
    }
}
