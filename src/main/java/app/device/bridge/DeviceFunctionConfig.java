/*
 * A capability profile for the bound watch, built on DialSettings. Most feature queries return
 * fixed answers. GPS, cloud dial, V3, camera, sport goal and the second remind query are worked
 * out on every call from the bound device type in DeviceCache and the function table in IDooCache,
 * so they follow whichever device is bound at that moment. The constructor sets the inherited dial
 * display defaults, and getPendingItems supplies a list of app entries that is built on first use.
 */
package app.device.bridge;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.selrovik.idoo.cache.IDooCache;
import com.brirenia.common.bean.SelroVikType;

import app.settings.dial.DialSettings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DeviceFunctionConfig extends DialSettings {
    public static DeviceFunctionConfig instance;
    /**
     * Stays null until the first getPendingItems call fills it; from then on that same list object
     * is returned.
     */
    public List<String> notifyAppList;

    public DeviceFunctionConfig() {
        // The inherited timeout is 45000 ms, that is 45 s; of the display options only steps start
        // enabled.
        timeoutMillis = 45000;
        showBattery = false;
        showSteps = true;
        showHeartRate = false;
        showCalories = false;
        showWeather = false;
        showSeconds = false;
    }

    @Override
    public boolean supportsContacts() {
        return false;
    }

    @Override
    public boolean supportsHeartRate() {
        return true;
    }

    @Override
    public boolean supportsSportMode() {
        return true;
    }

    @Override
    public boolean supportsEcg() {
        return false;
    }

    @Override
    public boolean supportsTemperature() {
        return false;
    }

    @Override
    public boolean supportsStepGoal() {
        return true;
    }

    @Override
    public boolean supportsNfc() {
        return false;
    }

    @Override
    public boolean supportsSportGoal() {
        // Shares usesLegacySettings with supportsRemind2, so both answers always match for a given
        // bound device.
        return usesLegacySettings();
    }

    @Override
    public boolean supportsFrame() {
        return false;
    }

    @Override
    public boolean supportsGps() {
        // Read from the function table on each call, never cached here, so it reflects the current
        // binding.
        return IDooCache.getBindFunctionTable().isGps;
    }

    @Override
    public boolean supportsWeather() {
        return false;
    }

    @Override
    public boolean supportsCloudDial() {
        // Returns the same flag as supportsV3.
        return IDooCache.getBindFunctionTable().isSupportV3;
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
    public boolean supportsRemind2() {
        return usesLegacySettings();
    }

    @Override
    public boolean supportsSleep() {
        return false;
    }

    @Override
    public boolean supportsStress(){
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
    public boolean supportsFindPhone() {
        return false;
    }

    @Override
    public boolean supportsNotify() {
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
    public boolean supportsCamera() {
        // The result equals isBind205L for the currently bound device type; any other type gives
        // false.
        if (SelroVikType.isBind205L(DeviceCache.getBindDeviceType())) {
            return true;
        }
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

    // False only for a bound 205S whose function table reports V3 support
    public final boolean usesLegacySettings() {
        // The || short-circuits, so the function table is read only when the bound device is a
        // 205S. A non-205S device gives true, a 205S without V3 gives true, and a 205S with V3
        // gives false.
        return !SelroVikType.isBind205S(DeviceCache.getBindDeviceType()) || !IDooCache.getBindFunctionTable().isSupportV3;
    }

    @Override
    public List<ClockFaceItem> getClockFaces() {
        // A new empty list is returned on every call, so this profile offers no preset clock
        // faces.
        return new LinkedList<>();
    }

    @Override
    public List<String> getPendingItems() {
        // The list is filled only when the field is null. Callers get the stored reference, so any
        // change they make to it shows up in later calls.
        if (notifyAppList == null) {
            notifyAppList = new ArrayList<>();
            // The entries are kept in this fixed order.
            notifyAppList.add("com.tencent.mm"); //微信
            notifyAppList.add("sms"); //短信
            notifyAppList.add("com.tencent.mobileqq"); //QQ
            notifyAppList.add("com.google.android.youtube"); //Youtube
            notifyAppList.add("com.facebook.katana"); //Facebook
            notifyAppList.add("com.whatsapp"); //WhatsApp
            notifyAppList.add("com.twitter.android"); //twitter
            notifyAppList.add("com.tumblr"); //Tumblr
            notifyAppList.add("com.instagram.android"); //Instagram
            notifyAppList.add("com.linkedin.android"); //linkedin
            notifyAppList.add("com.facebook.orca"); //Messenger
            notifyAppList.add("com.snapchat.android"); //snapchat
            notifyAppList.add("com.google.android.gm"); //gmail
            notifyAppList.add("com.google.android.calendar"); //calendar
            notifyAppList.add("jp.naver.line.android"); //Line
            notifyAppList.add("com.vkontakte.android"); //Vkontakte
            notifyAppList.add("com.viber.voip"); //Viber
            notifyAppList.add("com.skype.raider"); //Skype
            notifyAppList.add("com.kakao.talk"); //KakaoTalk
            notifyAppList.add("com.pinterest"); //Pinterest
            notifyAppList.add("org.telegram.messenger"); //Telegram
            notifyAppList.add("com.zhiliaoapp.musically"); //Musical.ly
        }
        return notifyAppList;
    }

    /** The V3 flag of the bound function table. */
    @Override
    public boolean supportsV3() {
        // Returns the same flag as supportsCloudDial, read fresh from the bound function table.
        return IDooCache.getBindFunctionTable().isSupportV3;
    }
}
