/*
 * Destination that DelegatingLogger and ForwardingLogger hand each log line to.
 */
package app.log2;

public interface LogSink {
    void write(int priority, String tag, String message);
}
