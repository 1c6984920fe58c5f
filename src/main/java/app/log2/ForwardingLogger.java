/*
 * Accepts every log call and forwards the priority, tag and message as they are to its LogSink.
 * Passing a null sink throws NullPointerException.
 */
package app.log2;

public class ForwardingLogger implements LogTarget {
    public final LogSink delegate;

    public ForwardingLogger(LogSink sink) {
        if (sink == null) {
            throw null;
        }
        this.delegate = sink;
    }

    @Override // app.log2.LogTarget
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override // app.log2.LogTarget
    public void write(int priority, String tag, String message) {
        this.delegate.write(priority, tag, message);
    }
}
