package health.callback;

/**
 * A log line of the band code, with its tag.
 */
public interface PaceTag {
    void log(String tag, String msg);
}
