package lib.app.common.util;

import android.content.Context;
import android.util.SparseArray;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.common.bean.LanguageType;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Locale;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;

/**
 * The app context and the app language: the chosen language, its locale and the language
 * lists, kept by LocaleUtils.
 */
public class ContextHolder {

    public static Context getContext() { return CommonUtil.application; }

    public static LanguageType getLanguage() { return LocaleUtils.getSavedLanguage(); }
    public static LanguageType getLanguageType() { return getLanguage(); }
    public static LanguageType getAppLanguage() { return getLanguage(); }
    public static Locale getLocale() { return LocaleUtils.getLocale(); }

    /** True once the user has chosen a language in the app. */
    public static boolean isLanguageSelected() { return LocaleUtils.hasSavedLanguage(); }

    /** Saves the language chosen in the app. */
    public static void setAppLanguage(LanguageType language) {
        MMKV.defaultMMKV().putString("hb_app_language", language.name());
        LocaleUtils.languageFromCode(language.name());
    }

    public static boolean isDeviceSupported(LanguageType language) { return LocaleUtils.containsLanguage(language); }

    /** The app's languages by code. */
    public static SparseArray<String> getAppLanguages() { return LocaleUtils.getLanguageCodes(); }

    public static List<CountryBean> getCountries(boolean onlyLocationName, SparseArray<String> codes) { return LocaleUtils.buildCountries(onlyLocationName, codes); }

    public static List<CountryBean> getCountryList() { return LocaleUtils.countries; }
}
