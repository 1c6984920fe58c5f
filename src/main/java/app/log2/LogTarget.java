/*
 * A log receiver that LogDispatcher checks before writing each message.
 */
package app.log2;

public interface LogTarget {
    boolean isLoggable(int priority, String tag);

    void write(int priority, String tag, String message);
}
