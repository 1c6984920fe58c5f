package ext.kit.log.print;

import app.log.Logger;

/**
 * A log line with a value.
 */
public class LogPrinter {

    public static void print(String message, Object value, boolean pushForce) {
        Logger.log(message, value, pushForce);
    }
}
