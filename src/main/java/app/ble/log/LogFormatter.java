package app.ble.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Line format of the band log files: a timestamp in front, LINE_END after. */
public class LogFormatter {
    public static final String LINE_END = "\r\n";

    public String timestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}
