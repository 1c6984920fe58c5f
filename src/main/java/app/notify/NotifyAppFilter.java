/*
 * Maps notification source packages to fixed integer codes and answers membership questions about
 * them. The static block fills both tables once, at class load. getAppCode reads the code map,
 * isSupportedApp searches the ordered package list, and isSmsApp tests a hard-coded set of
 * messaging packages. The list and the map are filled separately, so a package can be in one and
 * missing from the other.
 */
package app.notify;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotifyAppFilter {
    /**
     * Read only by isSupportedApp, and contains scans it in order. It includes
     * com.samsung.android.messaging and com.android.mms, which appCodes lacks, so getAppCode
     * returns 1000 for those two.
     */
    public static final List<String> supportedApps = new ArrayList<>();

    /**
     * Keys are package names plus the two plain keys phone and sms; the codes run from 1 to 28
     * without gaps, then 50 to 53.
     */
    public static HashMap<String, Integer> appCodes = new HashMap<>();

    static {
        supportedApps.add("com.tencent.mm");
        supportedApps.add("com.tencent.wework");
        supportedApps.add("com.tencent.mobileqq");
        supportedApps.add("com.facebook.katana");
        supportedApps.add("com.facebook.orca");
        supportedApps.add("com.whatsapp");
        supportedApps.add("com.twitter.android");
        supportedApps.add("com.linkedin.android");
        supportedApps.add("com.google.android.gm");
        supportedApps.add("com.google.android.apps.maps");
        supportedApps.add("com.google.android.youtube");
        supportedApps.add("com.google.android.apps.youtube.music");
        supportedApps.add("com.skype.raider");
        supportedApps.add("com.instagram.android");
        supportedApps.add("org.telegram.messenger");
        supportedApps.add("com.samsung.android.messaging");
        supportedApps.add("com.android.mms");
        supportedApps.add("com.zhiliaoapp.musically");
        supportedApps.add("jp.naver.line.android");
        supportedApps.add("com.viber.voip");
        supportedApps.add("com.kakao.talk");
        supportedApps.add("com.vkontakte.android");
        supportedApps.add("com.alibaba.android.rimet");
        supportedApps.add("com.snapchat.android");
        supportedApps.add("com.tumblr");
        supportedApps.add("com.pinterest");
        supportedApps.add("com.google.android.calendar");
        supportedApps.add("video.like");
        supportedApps.add("ru.ok.android");
        supportedApps.add("ua.privatbank.ap24");
        supportedApps.add("us.zoom.videomeetings");
        supportedApps.add("com.samsung.android.email.provider");

        for(String pkgName : supportedApps) {
        }


        /*************   appCode define: *****************/
        appCodes.put("phone", 1);
        // phone and sms are not package names; NotifyStatusHelper looks them up to get the codes
        // for its two fixed rows.
        appCodes.put("sms", 2);
        appCodes.put("com.facebook.katana", 3);
        appCodes.put("com.facebook.orca", 4);
        appCodes.put("com.whatsapp", 5);
        appCodes.put("com.twitter.android", 6);
        appCodes.put("com.linkedin.android", 7);
        appCodes.put("com.google.android.gm", 8);
        appCodes.put("com.google.android.apps.maps", 9);
        appCodes.put("com.google.android.youtube", 10);
        appCodes.put("com.google.android.apps.youtube.music", 11);
        appCodes.put("com.skype.raider", 12);
        appCodes.put("com.instagram.android", 13);
        appCodes.put("org.telegram.messenger", 14);
        appCodes.put("com.zhiliaoapp.musically", 15);
        appCodes.put("jp.naver.line.android", 16);
        appCodes.put("com.viber.voip", 17);
        appCodes.put("com.kakao.talk", 18);
        appCodes.put("com.vkontakte.android", 19);
        appCodes.put("com.tumblr", 20);
        appCodes.put("com.snapchat.android", 21);
        appCodes.put("com.pinterest", 22);
        appCodes.put("com.google.android.calendar", 23);

        appCodes.put("ru.ok.android", 24);
        appCodes.put("ua.privatbank.ap24", 25);

        appCodes.put("video.like", 26);
        appCodes.put("us.zoom.videomeetings", 27);
        appCodes.put("com.samsung.android.email.provider", 28);

        // The last four packages take codes from 50 upward, apart from the 1 to 28 block.
        appCodes.put("com.alibaba.android.rimet", 50);
        appCodes.put("com.tencent.mm", 51);
        appCodes.put("com.tencent.mobileqq", 52);
        appCodes.put("com.tencent.wework", 53);
    }

    public static int getAppCode(String pkgName) {
        // Null, empty and unknown names all fall through to 1000; for example com.whatsapp gives 5
        // and com.android.mms gives 1000.
        if (!TextUtils.isEmpty(pkgName) && appCodes.containsKey(pkgName)) {
            return appCodes.get(pkgName);
        } else {
            return 1000;
        }
    }

    public static boolean isSupportedApp(String pkgName) {
        // Null or empty names return false before the list is searched.
        if (TextUtils.isEmpty(pkgName)) return false;
        return supportedApps.contains(pkgName);
    }

    // whether the package is a known sms app
    public static boolean isSmsApp(String pkgName) {
        // The first three names must match exactly and the last two ignore case; null or empty
        // returns false.
        if (!TextUtils.isEmpty(pkgName) && (pkgName.equals("com.samsung.android.messaging") ||
                pkgName.equals("com.android.mms") ||
                pkgName.equals("com.google.android.apps.messaging") ||
                pkgName.equalsIgnoreCase("com.android.messaging") ||
                pkgName.equalsIgnoreCase("com.oneplus.mms")
        )) {
            return true;
        }
        return false;
    }
}
