/*
 * Formats log calls and fans each one out to every registered LogTarget whose isLoggable accepts
 * it. log applies printf arguments and a one-shot per-thread tag. dispatch then appends any
 * throwable's stack trace and substitutes a placeholder for empty text.
 */
package app.log2;

import app.device.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogDispatcher {
    /**
     * Set by Logger.tag and removed by the next log call on that thread, so it tags only one
     * message.
     */
    public final ThreadLocal<String> localTag = new ThreadLocal<>();
    public final List<LogTarget> targets = new ArrayList<>();

    public void debug(Object obj) {
        // Priority 3 is Log.DEBUG on Android. Arrays are printed element by element; for example,
        // new int[]{1, 2} gives [1, 2]. The text is passed with no arguments, so a % in it is not
        // formatted.
        log(3, null, obj == null ? "null" : !obj.getClass().isArray() ? obj.toString() : obj instanceof boolean[] ? Arrays.toString((boolean[]) obj) : obj instanceof byte[] ? Arrays.toString((byte[]) obj) : obj instanceof char[] ? Arrays.toString((char[]) obj) : obj instanceof short[] ? Arrays.toString((short[]) obj) : obj instanceof int[] ? Arrays.toString((int[]) obj) : obj instanceof long[] ? Arrays.toString((long[]) obj) : obj instanceof float[] ? Arrays.toString((float[]) obj) : obj instanceof double[] ? Arrays.toString((double[]) obj) : obj instanceof Object[] ? Arrays.deepToString((Object[]) obj) : "Couldn't find a correct type for the object");
    }

    public synchronized void dispatch(int priority, String tag, String message, Throwable th) {
        String msg = message;
        // Example: the message failed plus an exception gives failed : followed by the trace. With
        // a null message, the trace alone is used.
        if (th != null && msg != null) {
            msg = msg + " : " + CommonUtils.stackTraceToString(th);
        }
        if (th != null && msg == null) {
            msg = CommonUtils.stackTraceToString(th);
        }
        if (msg == null || msg.length() == 0) {
            msg = "Empty/NULL log message";
        }
        for (LogTarget target : this.targets) {
            if (target.isLoggable(priority, tag)) {
                target.write(priority, tag, msg);
            }
        }
    }

    public final synchronized void log(int level, Throwable t, String message, Object... objArr) {
        if (message != null) {
            String tag = null;
            String lastTag = this.localTag.get();
            if (lastTag != null) {
                this.localTag.remove();
                tag = lastTag;
            }
            String message2 = (objArr == null || objArr.length == 0) ? message : String.format(message, objArr);
            dispatch(level, tag, message2, t);
        } else {
            throw null;
        }
    }
}
