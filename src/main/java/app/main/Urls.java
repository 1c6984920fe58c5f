/*
 * Picks one of two sets of web page addresses in a static initializer, based on
 * AppFlavor.getFlavor when the class is first loaded, and offers lookups over them. isDetailUrl
 * tests a URL against three detail pages. The terms and privacy getters add a language-specific
 * file suffix chosen by LocaleUtils.getSavedLanguage.
 */
package app.main;

import android.text.TextUtils;

import app.bluetooth.prompt.LocaleUtils;
import app.util.AppUtils;

import com.brirenia.common.bean.LanguageType;

/**
 * URL constants and helper methods for the app
 */
public class Urls {

    /**
     * The static block below sets each of these fields once; they stay public and writable.
     */
    public static String supportUrl;

    public static String privacyUrl;

    public static String termsUrl;

    public static String exerciseUrl;

    public static String keepActivityUrl;

    public static String sleepUrl;

    public static String heartRateUrl;

    public static String homeUrl;

    public static String settingUrl;

    // where Strava sends the browser back after authorisation (WebViewActivity hands it back)
    public static String redirectUri = "https://api.backend.example/strava/stravaback";

    static {
        // The flavor is read only here. If the application is not yet available, getFlavor returns
        // an empty string, and the second set is used for the rest of the process.
        if ("elsadex".equals(AppFlavor.getFlavor())) {
            supportUrl = "https://api.brand-a.example/url/index.php?url=support";
            termsUrl="https://api.brand-a.example/html/terms";
            privacyUrl="https://api.brand-a.example/html/privacypolicy";
            exerciseUrl = "https://api.brand-a.example/url/index.php?url=exercise-for-details";
            keepActivityUrl = "https://api.brand-a.example/url/index.php?url=keep-activity-for-details";
            sleepUrl = "https://api.brand-a.example/url/index.php?url=sleep-for-details";
            heartRateUrl = "https://api.brand-a.example/url/index.php?url=heart-rate";
            homeUrl = "https://www.brand-a.example";
            // the page the in-app web screen hands back and closes on: Strava's return with the code
            settingUrl = redirectUri;
        } else {
            termsUrl="https://api.brand-b.example/app_html/terms";
            privacyUrl="https://api.brand-b.example/app_html/privacypolicy";
            supportUrl = "https://api.brand-b.example/url/index.php?url=fd_support";
            exerciseUrl = "https://api.brand-b.example/url/index.php?url=exercise-for-details";
            keepActivityUrl = "https://api.brand-b.example/url/index.php?url=keep-activity-for-details";
            sleepUrl = "https://api.brand-b.example/url/index.php?url=sleep-for-details";
            heartRateUrl = "https://api.brand-b.example/url/index.php?url=heart-rate";
            homeUrl = "https://www.brand-a.example";
            settingUrl = "https://api.brand-b.example/url/setting.php";
        }
    }

    /**
     * Uses exact string comparison, so a URL with extra query parameters or a trailing slash is
     * not counted. The support, heart rate, home and setting pages never count.
     */
    public static boolean isDetailUrl(String url) {
        if (TextUtils.isEmpty(url)) {
           return false;
        }
        return keepActivityUrl.equals(url) || sleepUrl.equals(url) || exerciseUrl.equals(url);
    }

    /**
     * Example: with German saved, the result is built by AppUtils.appendTwo from termsUrl and
     * _de.html. German, Japanese, Spanish, Italian and French each get their own suffix.
     */
    public static String getTermsUrl() {
        LanguageType language = LocaleUtils.getSavedLanguage();
        if (language == LanguageType.de) {
            return AppUtils.appendTwo(new StringBuilder(), termsUrl, "_de.html");
        } else if (language == LanguageType.ja) {
            return AppUtils.appendTwo(new StringBuilder(), termsUrl, "_ja.html");
        } else if (language == LanguageType.es) {
            return AppUtils.appendTwo(new StringBuilder(), termsUrl, "_es.html");
        } else if (language == LanguageType.it) {
            return AppUtils.appendTwo(new StringBuilder(), termsUrl, "_it.html");
        } else if (language == LanguageType.fr) {
            return AppUtils.appendTwo(new StringBuilder(), termsUrl, "_fr.html");
        } else {
            // Any other language, including a null saved language, gets the plain .html page.
            return AppUtils.appendTwo(new StringBuilder(), termsUrl, ".html");
        }
    }

    /**
     * Follows the same suffix rules as getTermsUrl, but the two chains are separate, so a language
     * added to one is not picked up by the other.
     */
    public static String getPrivacyUrl() {
        LanguageType language = LocaleUtils.getSavedLanguage();
        if (language == LanguageType.de) {

            return AppUtils.appendTwo(new StringBuilder(), privacyUrl, "_de.html");
        } else if (language == LanguageType.ja) {
            return AppUtils.appendTwo(new StringBuilder(), privacyUrl, "_ja.html");
        } else if (language == LanguageType.es) {
            return AppUtils.appendTwo(new StringBuilder(), privacyUrl, "_es.html");
        } else if (language == LanguageType.it) {
            return AppUtils.appendTwo(new StringBuilder(), privacyUrl, "_it.html");
        } else if (language == LanguageType.fr) {
            return AppUtils.appendTwo(new StringBuilder(), privacyUrl, "_fr.html");
        } else {
            return AppUtils.appendTwo(new StringBuilder(), privacyUrl, ".html");
        }
    }
}
