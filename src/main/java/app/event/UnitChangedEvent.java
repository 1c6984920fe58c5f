package app.event;

/**
 * Posted when a unit or another user setting that changes how values show was set; the flags say
 * which.
 */
public class UnitChangedEvent {
    public boolean changed;
    public boolean updated;
    public boolean distance;
    public boolean weight;
    public boolean metric;
    public boolean weekStart;
}
