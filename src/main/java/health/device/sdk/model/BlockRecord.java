package health.device.sdk.model;

/**
 * A record the device SDK hands to the health.callback interfaces. Those callbacks only pass it
 * along, so it carries no fields of its own.
 */
public class BlockRecord {
    public String date;
    public java.util.List<Integer> steps;
}
