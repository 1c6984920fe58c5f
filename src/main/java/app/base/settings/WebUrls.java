package app.base.settings;

import com.brirenia.elsadex.ElsadexInfo;

/**
 * Web pages the app opens, on the app's file host.
 */
public class WebUrls {
    public static final String DEVICE_BUY_URL = ElsadexInfo.fileBaseUrl + "web/device_buy.html";
    public static final String FUNCTION_INSTRUCTIONS_URL = ElsadexInfo.fileBaseUrl + "web/function_instructions.html";
    public static final String FAMILY_URL = ElsadexInfo.fileBaseUrl + "web/family_rules.html";

    /** The family group rules page. */
    public static String getFamilyUrl() { return FAMILY_URL; }
    /** The user survey page that the home questionnaire card opens. */
    public static final String QUESTIONNAIRE_URL = ElsadexInfo.fileBaseUrl + "web/questionnaire.html";
    public static String getQuestionnaireUrl() { return QUESTIONNAIRE_URL; }

    /** The privacy policy page. */
    public static String getPolicyUrl() { return app.main.Urls.privacyUrl; }
}
