package lib.common.base.log;

import app.log.Analytics;

/**
 * Analytics events, sent through app.log.Analytics.
 */
public class EventTracker {

    public static void trackEvent(String eventName) { Analytics.logSimpleEvent(eventName); }
    public static void track(String eventName) { Analytics.logSimpleEvent(eventName); }
    public static void onEvent(String eventName) { Analytics.logSimpleEvent(eventName); }
    public static void trackClick(String eventName) { Analytics.logSimpleEvent(eventName); }
    public static void trackEvent(String eventName, String key, String value) { Analytics.logEvent(eventName, key, value); }
    public static void track(String eventName, String key, String value) { Analytics.logEvent(eventName, key, value); }
    public static void onEvent(String eventName, String key, String value) { Analytics.logEvent(eventName, key, value); }
    public static void onEventWithValue(String eventName, String key, String value) { Analytics.logEvent(eventName, key, value); }
    public static void trackEventWithParams(String eventName, String key, String value) { Analytics.logEvent(eventName, key, value); }
    public static void logEvent(String eventName, String key, String value) { Analytics.logEvent(eventName, key, value); }
    public static void trackEvent(String eventName, String key, int value) { Analytics.logEventWithInt(eventName, key, value); }
    public static void logEvent(String eventName, String key, int value) { Analytics.logEventWithInt(eventName, key, value); }
    public static void track(String eventName, String key, int value) { Analytics.logEventWithInt(eventName, key, value); }
    public static void trackCode(int errorCode) { Analytics.logErrorCode(errorCode); }
    public static void track(int errorCode) { Analytics.logErrorCode(errorCode); }
    public static void trackEvent(int errorCode) { Analytics.logErrorCode(errorCode); }
}
