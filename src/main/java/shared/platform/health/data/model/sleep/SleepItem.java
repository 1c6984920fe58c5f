package shared.platform.health.data.model.sleep;

/**
 * A run of minutes spent in one sleep stage, as the sleep chart draws it.
 */
public class SleepItem {
    public int minutes;
    public int stage;
}
