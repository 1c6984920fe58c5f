package app.event;

/**
 * Posted when the app comes to the foreground (the first activity is started).
 */
public class AppForegroundEvent {
}
