package core.app.module.stats.event;

/**
 * Posted after the user changed a daily goal, so the screens showing it redraw.
 */
public class TargetFlushEvent {
}
