package app.core.common.event;

/**
 * Asks the application to show the GPS prompt on the top activity (or the main one), skipping the
 * activity with the simple class name activityName.
 */
public class BackgroundLocationEvent {
    public String activityName;
    public boolean useMainActivity;
}
