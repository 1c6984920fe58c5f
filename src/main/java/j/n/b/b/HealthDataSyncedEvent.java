package j.n.b.b;

/**
 * Posted once per bound device, the first time its health data finishes syncing.
 */
public class HealthDataSyncedEvent {
}
