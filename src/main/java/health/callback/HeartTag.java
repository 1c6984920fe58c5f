package health.callback;

/**
 * The band's do-not-disturb setting, as read after a query.
 */
public interface HeartTag {
    void onDoNotDisturbResponse(boolean isTimeAuto, int startHour, int startMinute, int endHour, int endMinute);
}
