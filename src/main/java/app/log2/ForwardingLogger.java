package app.log2;

/**
 * Forwards like DelegatingLogger: isLoggable accepts every level and tag, and write goes straight
 * to the sink.
 */
public class ForwardingLogger implements LogTarget {
    public final LogSink delegate;

    public ForwardingLogger(LogSink sink) {
        if (sink == null) {
            throw null;
        }
        this.delegate = sink;
    }

    @Override // app.log2.LogTarget
    public boolean isLoggable(int i, String str) {
        return true;
    }

    @Override // app.log2.LogTarget
    public void write(int i, String str, String str2) {
        this.delegate.write(i, str, str2);
    }
}
