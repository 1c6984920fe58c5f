package core.app.data.trend.event;

/**
 * Posted when the trends changed (a detail was read); the trend list and card load them again.
 */
public class RefreshTrendEvent {
}
