package app.log2;

/**
 * Passes every record to the sink unfiltered, because isLoggable accepts every level and tag.
 */
public class DelegatingLogger implements LogTarget {
    public final LogSink delegate;

    public DelegatingLogger(LogSink sink) {
        if (sink == null) {
            throw null;
        }
        this.delegate = sink;
    }

    @Override
    public boolean isLoggable(int i, String str) {
        return true;
    }

    @Override
    public void write(int i, String str, String str2) {
        this.delegate.write(i, str, str2);
    }
}
