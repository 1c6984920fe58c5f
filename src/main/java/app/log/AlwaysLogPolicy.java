/*
 * A ForwardingLogger over the given sink whose isLoggable accepts every priority and tag.
 */
package app.log;

public final class AlwaysLogPolicy extends app.log2.ForwardingLogger {

    public AlwaysLogPolicy(app.log2.LogSink backendPrinter) {
        super(backendPrinter);
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return true;
    }

}
