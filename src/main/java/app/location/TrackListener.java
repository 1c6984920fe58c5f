package app.location;

/**
 * Progress distance is passed as an int, while TrackPoint.distance is a double.
 */
public interface TrackListener {
    public void onProgressChanged(int point, int distance);
    public void onPointChanged(TrackPoint point);
    public void onStateChanged(int state);
}
