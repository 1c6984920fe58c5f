package lib.kit.trace.util;

import app.log.Logger;

/**
 * A log line with a value.
 */
public class TraceLog {

    public static void print(String message, Object value, boolean pushForce) {
        Logger.log(message, value, pushForce);
    }
}
