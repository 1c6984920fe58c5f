/*
 * Measurement toggles: alarm and reminder start enabled, while notify stays false by Java default.
 */
package app.measure;

public class MeasureSettings {
    public boolean alarmEnabled;
    public boolean reminderEnabled;
    
    public boolean notifyEnabled;
    
    public MeasureSettings() {
        alarmEnabled = true;
        reminderEnabled = true;
    }
}
