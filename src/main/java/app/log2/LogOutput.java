/*
 * Sink for one formatted log line: priority, optional tag and message text.
 */
package app.log2;

public interface LogOutput {
    void write(int priority, String tag, String message);
}
