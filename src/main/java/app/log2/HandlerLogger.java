package app.log2;

import android.os.Handler;

public class HandlerLogger implements LogOutput {
    public final Handler handler;

    public HandlerLogger(Handler handler2) {
        if (handler2 == null) {
            throw null;
        }
        this.handler = handler2;
    }

    @Override // app.log2.LogOutput
    public void write(int i, String str, String str2) {
        // The level becomes Message.what and the text Message.obj. The tag is dropped, and a null
        // message throws NullPointerException.
        if (str2 != null) {
            Handler handler2 = this.handler;
            handler2.sendMessage(handler2.obtainMessage(i, str2));
            return;
        }
        throw null;
    }
}
