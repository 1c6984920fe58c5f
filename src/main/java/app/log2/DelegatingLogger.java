/*
 * LogTarget that accepts every priority and tag and passes each message unchanged to its LogSink.
 * A null sink throws NullPointerException.
 */
package app.log2;

public class DelegatingLogger implements LogTarget {
    public final LogSink delegate;

    public DelegatingLogger(LogSink sink) {
        if (sink == null) {
            throw null;
        }
        this.delegate = sink;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void write(int priority, String tag, String message) {
        this.delegate.write(priority, tag, message);
    }
}
