/*
 * Prints each line to logcat with Log.println, using NO_TAG for a null tag. A null message throws
 * NullPointerException.
 */
package app.log2;

import android.util.Log;

public class LogcatOutput implements LogOutput {
    @Override // app.log2.LogOutput
    public void write(int level, String tag, String message) {
        if (message != null) {
            Log.println(level, tag == null ? "NO_TAG" : tag, message);
        } else {
            throw null;
        }
    }
}
