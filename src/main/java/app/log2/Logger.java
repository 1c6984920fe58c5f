/*
 * Static entry point to one shared LogDispatcher. addTarget registers receivers. tag stores a tag
 * for the calling thread's next message and returns the dispatcher for chaining; a null tag keeps
 * any tag already set.
 */
package app.log2;

public final class Logger {
    public static LogDispatcher dispatcher = new LogDispatcher();

    public static void addTarget(LogTarget logTarget) {
        LogDispatcher logDispatcher = dispatcher;
        if (logTarget == null) {
            throw null;
        }
        logDispatcher.targets.add(logTarget);
    }

    public static LogDispatcher tag(String str) {
        LogDispatcher logDispatcher = dispatcher;
        if (logDispatcher == null) {
            throw null;
        }
        if (str != null) {
            logDispatcher.localTag.set(str);
        }
        return logDispatcher;
    }
}
