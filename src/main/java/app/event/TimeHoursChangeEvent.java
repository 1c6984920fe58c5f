package app.event;

/**
 * Posted when the clock's 12/24 hour setting changes, so time labels are redrawn. reset asks
 * the receiver to start over from the current day; needReload to load its data again.
 */
public class TimeHoursChangeEvent {
    public boolean reset;
    public boolean needReload;
}
