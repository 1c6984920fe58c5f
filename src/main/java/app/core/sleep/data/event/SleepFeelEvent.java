package app.core.sleep.data.event;

/**
 * Posted after a day's sleep diary (feeling and status tags) was stored, so the week and month
 * statistics load again.
 */
public class SleepFeelEvent {
}
