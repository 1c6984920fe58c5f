package app.platform.common.event;

/**
 * Posted when the stored weights changed; reload asks the day view to query today again.
 */
public class WeightRefreshEvent {

    public boolean reload;

    public WeightRefreshEvent() {
    }

    public WeightRefreshEvent(boolean reload) {
        this.reload = reload;
    }
}
