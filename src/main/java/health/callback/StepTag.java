package health.callback;

/**
 * The band's night mode setting, as read after a query.
 */
public interface StepTag {
    void onNightModeResponse(boolean isOpen, int startHour, int startMinute, int endHour, int endMinute);
}
