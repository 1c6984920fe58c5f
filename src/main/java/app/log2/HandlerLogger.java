/*
 * Turns each log line into an Android Message sent to a Handler, with the priority as what and the
 * text as obj; the tag is dropped. A null handler or message throws NullPointerException.
 */
package app.log2;

import android.os.Handler;

public class HandlerLogger implements LogOutput {
    public final Handler handler;

    public HandlerLogger(Handler handler) {
        if (handler == null) {
            throw null;
        }
        this.handler = handler;
    }

    @Override // app.log2.LogOutput
    public void write(int priority, String tag, String message) {
        if (message != null) {
            Handler handler2 = this.handler;
            handler2.sendMessage(handler2.obtainMessage(priority, message));
            return;
        }
        throw null;
    }
}
