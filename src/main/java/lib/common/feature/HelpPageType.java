package lib.common.feature;

import app.main.Urls;

/**
 * The function-description web pages the help links open.
 */
public enum HelpPageType {
    EXERCISE,
    ALL_DAY_HEART_RATE,
    KEEP_ACTIVE;

    /** The page's address, read when the page is opened. */
    public String url() {
        switch (this) {
            case EXERCISE:
                return Urls.exerciseUrl;
            case ALL_DAY_HEART_RATE:
                return Urls.heartRateUrl;
            default:
                return Urls.keepActivityUrl;
        }
    }
}
