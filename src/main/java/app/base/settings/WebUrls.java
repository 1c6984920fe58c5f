package app.base.settings;

import com.brirenia.elsadex.ElsadexInfo;

/**
 * Web pages the app opens, on the app's file host.
 */
public class WebUrls {
    public static final String DEVICE_BUY_URL = ElsadexInfo.fileBaseUrl + "web/device_buy.html";
    public static final String FUNCTION_INSTRUCTIONS_URL = ElsadexInfo.fileBaseUrl + "web/function_instructions.html";
}
