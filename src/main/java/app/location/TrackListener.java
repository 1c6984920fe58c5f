package app.location;

/**
 * Locator reports progress as the GPS signal level and the satellite count.
 */
public interface TrackListener {
    public void onProgressChanged(int level, int satelliteCount);
    public void onPointChanged(TrackPoint point);
    public void onStateChanged(int state);
}
