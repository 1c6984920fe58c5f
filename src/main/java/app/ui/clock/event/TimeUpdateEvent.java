package app.ui.clock.event;

/**
 * Posted when the clock-face preview should redraw its time.
 */
public class TimeUpdateEvent {
    /** The time to show, as the screen formats it (both screens name it their own way). */
    public String time;
    public String timeText;
}
