/*
 * Describes one watch model's capabilities to the settings code: its built-in watch faces, the
 * languages offered for the bound device's firmware, a list of share apps, size limits for
 * wallpaper images, and fixed yes-or-no feature flags. getInstance hands out one lazily created
 * shared object. Its cloud faces, share apps and image limits live in fields that later calls
 * return directly, so changes made by callers persist. Built-in faces and languages are rebuilt on
 * each call instead.
 */
package app.device.config;

import android.util.SparseArray;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.melteto.sw.R;
import com.brirenia.common.bean.LanguageType;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.enums.DialStyle;
import app.settings.dial.DialSettings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WatchFaceProvider extends DialSettings {

    /**
     * Created on the first getInstance call and reused after that; the constructor is public, so
     * other instances can still be made and they do not share these fields.
     */
    public static WatchFaceProvider instance8;

    /**
     * Starts empty, and getCloudClockFaces returns this very list, so whatever callers add or
     * remove through either reference is what the next call sees.
     */
    public List<ClockFaceItem> clockFaces=new LinkedList<ClockFaceItem>();
    /**
     * Filled with defaults the first time getPendingItems finds it empty.
     */
    public List<String> shareApps=new ArrayList<String>();
    public BaseImageParamBean imageParam;

    public static WatchFaceProvider getInstance(){
        if (instance8==null){
            instance8=new WatchFaceProvider();
        }
        return instance8;
    }

    public WatchFaceProvider(){
        // Sets two inherited flags: custom colours allowed and messages hidden.
        supportsCustomColor=true;
        showMessages=false;
    }
    @Override
    public List<ClockFaceItem> getClockFaces(){
        // A fresh list is built on every call, so edits to it never reach later calls. Names are
        // read from string resources each time and so follow the app's current language.
        LinkedList<ClockFaceItem> clockFaceList = new LinkedList<ClockFaceItem>();

        // This style and second argument match what parseDeviceConfig stores when the watch
        // reports a face of type 2 (DialPeace4, clockType 4). The three faces below match its
        // indexes 1 to 3, each with clockType 1.
        ClockFaceItem clockFace = new ClockFaceItem(DialStyle.DialPeace4, 4, 7000);
        clockFace.bgImgId = R.mipmap.image_wf_two;
        clockFace.photoDateTextSize = 10;
        clockFace.photoTimeTextSize = 20;
        clockFace.name = CommonUtil.application.getString(R.string.photo_album);
        clockFaceList.add(clockFace);

        ClockFaceItem clockFace1 = new ClockFaceItem(DialStyle.DialPeace1, 1, 1001);
        clockFace1.topImgId = R.drawable.ic_top2;
        clockFace1.name = CommonUtil.application.getString(R.string.classic);
        clockFaceList.add(clockFace1);

        ClockFaceItem clockFace2 = new ClockFaceItem(DialStyle.DialPeace2, 1, 5000);
        clockFace2.topImgId = R.drawable.ic_top2;
        clockFace2.name = CommonUtil.application.getString(R.string.big_number);
        clockFaceList.add(clockFace2);

        ClockFaceItem clockFace3 = new ClockFaceItem(DialStyle.DialPeace3, 1, 1002);
        clockFace3.topImgId = R.drawable.ic_top2;
        // Uses the same classic label as the first numbered face, so the two differ only by style
        // and number.
        clockFace3.name = CommonUtil.application.getString(R.string.classic);
        clockFaceList.add(clockFace3);

        return clockFaceList;
    }

    @Override
    public List<ClockFaceItem> getCloudClockFaces(){
        return this.clockFaces;
    }

    @Override
    public SparseArray<String> getLanguageNames(){
        SparseArray<String> supportedLanguages = new SparseArray<>();
        supportedLanguages.put(0, LanguageType.en.name());
        supportedLanguages.put(1, LanguageType.de.name());
        // Only English and German, at keys 0 and 1, are offered unless the parsed firmware version
        // is at least 200. At that point keys 2 to 5 add Japanese, Spanish, French and Italian: a
        // parsed 199 yields two entries, and 200 yields six.
        int version = StringUtils.parseVersion(DeviceCache.getBindDeviceVersion());
        if (version >= 200) {
            supportedLanguages.put(2, LanguageType.ja.name());
            supportedLanguages.put(3, LanguageType.es.name());
            supportedLanguages.put(4, LanguageType.fr.name());
            supportedLanguages.put(5, LanguageType.it.name());
        }

        return supportedLanguages;

    }

    @Override
    public List<String> getPendingItems(){
        // A non-empty list is returned as is, so the defaults below are added only once. Because
        // callers get the field itself, anything they add or remove changes what later calls
        // return.
        if (this.shareApps!=null && this.shareApps.size()!=0){
            return this.shareApps;
        }

        this.shareApps.add("com.tencent.mm");
        this.shareApps.add("com.facebook.katana");
        this.shareApps.add("com.tencent.mobileqq");
        this.shareApps.add("com.twitter.android");
        this.shareApps.add("com.linkedin.android");
        this.shareApps.add("jp.naver.line.android");
        this.shareApps.add("com.google.android.gm");
        this.shareApps.add("com.whatsapp");
        this.shareApps.add("com.instagram.android");
        this.shareApps.add("com.apple.android.music");
        this.shareApps.add("video.like");
        this.shareApps.add("com.facebook.orca");
        this.shareApps.add("com.google.android.youtube");
        this.shareApps.add("com.google.android.apps.youtube.music");
        this.shareApps.add("com.skype.raider");
        this.shareApps.add("org.telegram.messenger");
        this.shareApps.add("com.zhiliaoapp.musically");
        this.shareApps.add("com.viber.voip");
        return shareApps;
    }

    /**
     * The capability flags from here on are constants: supportsContacts, supportsWomenHealth,
     * supportsStress, supportsCompass and supportsCamera return false, and every other one,
     * isDialSupported included, returns true.
     */
    @Override
    public boolean supportsAlarm()
    {
        return true;
    }
    @Override
    public boolean supportsNightItem()
    {
        return true;
    }
    @Override
    public boolean supportsQuietMode()
    {
        return true;
    }
    @Override
    public boolean supportsQuickMode()
    {
        return true;
    }
    @Override
    public boolean supportsHeartRate()
    {
        return true;
    }
    public boolean supportsLanguage()
    {
        return true;
    }
    public boolean supportsWallpaper()
    {
        return true;
    }
    public boolean supportsSedentaryRemind()
    {
        return true;
    }
    public boolean supportsWristRaise()
    {
        return true;
    }
    @Override
    public boolean supportsContacts()
    {
        return false;
    }
    public boolean supportsWomenHealth()
    {
        return false;
    }
    public boolean supportsSportRecord()
    {
        return true;
    }
    @Override
    public boolean supportsLowPower()
    {
        return true;
    }
    @Override
    public boolean supportsRemind()
    {
        return true;
    }
    @Override
    public boolean supportsSleep()
    {
        return true;
    }
    @Override
    public boolean supportsStress()
    {
        return false;
    }
    @Override
    public boolean supportsOxygen()
    {
        return true;
    }
    @Override
    public boolean supportsPressure()
    {
        return true;
    }
    @Override
    public boolean supportsCompass()
    {
        return false;
    }
    @Override
    public boolean supportsTemperature()
    {
        return true;
    }
    @Override
    public boolean supportsFindPhone()
    {
        return true;
    }
    @Override
    public boolean supportsNotify()
    {
        return true;
    }
    @Override
    public boolean supportsCamera()
    {
        return false;
    }
    @Override
    public boolean supportsMusic()
    {
        return true;
    }
    @Override
    public boolean supportsWeatherSync()
    {
        return true;
    }
    @Override
    public boolean supportsBrightness()
    {
        return true;
    }
    @Override
    public boolean isDialSupported() {
        return true;
    }
    @Override
    public boolean supportsVibration()
    {
        return true;
    }

    @Override
    public BaseImageParamBean getImageParam() {
        // Built once with a 240 by 240 size limit and a 240:240 aspect ratio. The same object is
        // returned afterwards, so a caller that changes its fields changes them for everyone.
        if(imageParam==null){
            imageParam=new BaseImageParamBean();
            imageParam.maxWidth=240;
            imageParam.maxHeight=240;
            imageParam.aspectRatio=new int[]{240,240};
        }
        return imageParam;
    }
}
