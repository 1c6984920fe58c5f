/*
 * Maps language codes to LanguageType values and Locales, and builds lists of CountryBean entries
 * with display names. The chosen language is read from MMKV under "hb_app_language"; when that is
 * empty, the system default language is used. languageFromCode also sets appLocale, so
 * getSavedLanguage is the call that updates what getLocale returns. buildCountries fills one of
 * the two shared lists and then refreshes the names in both, which briefly switches the
 * process-wide default Locale.
 */
package app.bluetooth.prompt;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.brirenia.common.bean.CountryBean;
import com.brirenia.common.bean.LanguageType;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {
    /**
     * These shared lists are cleared and refilled in place by buildCountries, which returns them
     * directly, so any caller holding one sees each later rebuild.
     */
    public static final List<CountryBean> countries = new ArrayList<>();
    public static final List<CountryBean> languageCountries = new ArrayList<>();

    /**
     * 获取当前选中的语言
     */
    public static LanguageType getSavedLanguage() {
        String language = MMKV.defaultMMKV().getString("hb_app_language", "");
        if (TextUtils.isEmpty(language)) {
            language = getDefaultLanguageCode();
        }
        // Besides returning the type, this sets appLocale. For example, a saved "ja" yields
        // LanguageType.ja and sets appLocale to Locale.JAPAN.
        return languageFromCode(language);
    }

    /**
     * 获取当前语言, 默认英文US
     */
    public static Locale getLocale() {
        // appLocale is only assigned by languageFromCode, so until some language has been resolved
        // this falls back to US.
        if (appLocale == null) {
            appLocale = Locale.US;
        }
        return appLocale;
    }

    /**
     * 修改语言后, 当前语言
     */
    public static Locale appLocale;
    /**
     * This holds a snapshot of the system default taken on first use, so later default changes are
     * not seen until resetDefaultLocale is called.
     */
    public static Locale defaultLocale;
    public static boolean initialized = false;

    /**
     * Keys must run 0..size-1 without gaps, because buildCountries reads them by index up to
     * size(); a gap would make it drop a trailing entry.
     */
    public static SparseArray<String> getLanguageCodes() {
        final SparseArray<String> countryCode = new SparseArray<>();
        countryCode.put(0, LanguageType.en.name());
        countryCode.put(1, LanguageType.de.name());
        countryCode.put(2, LanguageType.ja.name());
        countryCode.put(3, LanguageType.es.name());
        countryCode.put(4, LanguageType.fr.name());
        countryCode.put(5, LanguageType.it.name());
        countryCode.put(6, LanguageType.zh.name());
        return countryCode;
    }

    /**
     * 重置默认语言
     */
    public static void resetDefaultLocale() {
        defaultLocale = Locale.getDefault();
    }

    public static String getDefaultLanguageCode() {
        if (defaultLocale == null) {
            defaultLocale = Locale.getDefault();
        }
        return defaultLocale.getLanguage();
    }

    public static boolean hasSavedLanguage() {
        final String language = MMKV.defaultMMKV().getString("hb_app_language", "");
        return !TextUtils.isEmpty(language);
    }

    public static LanguageType languageFromCode(String language) {
        // Matching ignores case, so "DE" resolves to de. Any code not listed below, such as "ko",
        // ends as en with Locale.US.
        if (TextUtils.isEmpty(language)) language = getDefaultLanguageCode();
        if (language.equalsIgnoreCase(LanguageType.de.name())) {
            appLocale = Locale.GERMAN;
            return LanguageType.de;
        } else if (language.equalsIgnoreCase(LanguageType.en.name())) {
            appLocale = Locale.US;
            return LanguageType.en;
        } else if (language.equalsIgnoreCase(LanguageType.zh.name())) {
            appLocale = Locale.CHINA;
            return LanguageType.zh;
        } else if (language.equalsIgnoreCase(LanguageType.ja.name())) {
            appLocale = Locale.JAPAN;
            return LanguageType.ja;
        } else if (language.equalsIgnoreCase(LanguageType.it.name())) {
            appLocale = Locale.ITALIAN;
            return LanguageType.it;
        } else if (language.equalsIgnoreCase(LanguageType.fr.name())) {
            appLocale = Locale.FRENCH;
            return LanguageType.fr;
        } else if (language.equalsIgnoreCase(LanguageType.es.name())) {
            // Spanish has no Locale constant, so it is built from its language code.
            appLocale = new Locale("es");
            return LanguageType.es;
        }
        appLocale = Locale.US;
        return LanguageType.en;
    }

    /**
     * This is read once, when the class initializes. If the application is still null at that
     * moment, buildCountries and updateCountryNames do nothing for the life of the process.
     */
    public static Context context = CommonUtil.application;

    /**
     * 将语言代码转换成语言集合
     */
    public static List<CountryBean> buildCountries(boolean onlyLocationName, SparseArray<String> codes) {
        List<CountryBean> dataModels;
        if (onlyLocationName) {
            dataModels = languageCountries;
        } else {
            dataModels = countries;
        }
        if (context != null) {
            if (codes != null && codes.size() > 0) {
                int count = codes.size();
                // The list is cleared only when codes has entries. With null or empty codes, the
                // previous entries stay and only their names are refreshed.
                if (dataModels != null) dataModels.clear();
                for (int i = 0; i < count; i++) {
                    String code = codes.get(i, "");
                    if (!TextUtils.isEmpty(code)) {
                        CountryBean dataModel = new CountryBean();
                        if (code.equalsIgnoreCase(LanguageType.de.name())) {
                            dataModel.language = LanguageType.de;
                            dataModel.country = "de";
                        } else if (code.equalsIgnoreCase(LanguageType.en.name())) {
                            dataModel.language = LanguageType.en;
                            dataModel.country = "us";
                        } else if (code.equalsIgnoreCase(LanguageType.zh.name())) {
                            dataModel.language = LanguageType.zh;
                            dataModel.country = "cn";
                        } else if (code.equalsIgnoreCase(LanguageType.ja.name())) {
                            dataModel.language = LanguageType.ja;
                            dataModel.country = "jp";
                        } else if (code.equalsIgnoreCase(LanguageType.it.name())) {
                            dataModel.language = LanguageType.it;
                            dataModel.country = "it";
                        } else if (code.equalsIgnoreCase(LanguageType.fr.name())) {
                            dataModel.language = LanguageType.fr;
                            dataModel.country = "fr";
                        } else if (code.equalsIgnoreCase(LanguageType.es.name())) {
                            dataModel.language = LanguageType.es;
                            dataModel.country = "es";
                        } else {
                            // An unmatched code gets the system type, and its country stays unset.
                            dataModel.language = LanguageType.system;
                        }
                        dataModels.add(dataModel);
                    }
                }
            }
            // Both lists are refreshed, not just the one built, so names in either list follow the
            // currently saved language.
            updateCountryNames(true);
            updateCountryNames(false);
        }
        return dataModels;
    }

    /**
     * 根据不同类型集合, 更新国家和语言名称
     */
    public static void updateCountryNames(boolean onlyLocationName) {
        if (context == null) return;
        List<CountryBean> dataModels = languageCountries;
        if (!onlyLocationName) dataModels = countries;

        if (dataModels.size() > 0) {
            // This is the saved language, used for languageLocalName. Calling getSavedLanguage
            // here also resets appLocale.
            Locale language = new Locale(getSavedLanguage().name());
            Locale previousDefault = Locale.getDefault();
            for (CountryBean dataModel : dataModels) {
                // Each iteration changes the process-wide default locale, and after the loop the
                // previous default is restored.
                Locale cachedCountryLocale = new Locale(dataModel.language.name(), dataModel.country);
                // getDisplayCountry() and getDisplayLanguage() without an argument use the default
                // locale, so countryName and languageName come out in the entry's own language.
                // languageLocalName comes out in the saved language, for example German as seen by
                // an English user.
                Locale.setDefault(cachedCountryLocale);
                Locale locale = Locale.getDefault();
                dataModel.countryName = locale.getDisplayCountry();
                dataModel.languageName = StringUtils.formatLanguageName(locale.getDisplayLanguage());
                dataModel.languageLocalName = StringUtils.formatLanguageName(locale.getDisplayLanguage(language));
            }
            Locale.setDefault(previousDefault);
        }
    }


    /**
     * 判断是否包含该语言
     */
    public static boolean containsLanguage(LanguageType language) {
        // Only countries is searched, not languageCountries, and entries are matched by enum name.
        // The result is false until buildCountries(false, ...) has filled the list.
        if (CommonUtil.isNotEmptyList(LocaleUtils.countries)) {
            for (CountryBean countryBean : LocaleUtils.countries) {
                if (countryBean.language.name().equals(language.name())) {
                    return true;
                }
            }
        }
        return false;
    }
}
