package app.log2;

/**
 * LogDispatcher calls isLoggable with priority and tag, and calls write only if it returns true.
 */
public interface LogTarget {
    boolean isLoggable(int i, String str);

    void write(int i, String str, String str2);
}
