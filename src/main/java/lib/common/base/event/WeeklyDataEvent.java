package lib.common.base.event;

/**
 * Posted when the weekly report was computed; hasData tells whether its week holds any data.
 */
public class WeeklyDataEvent {
    public boolean hasData;

    public WeeklyDataEvent(boolean hasData) {
        this.hasData = hasData;
    }
}
