package app.log2;

import android.text.TextUtils;

/**
 * Formats a log line for an output: the tag is joined to this strategy's own tag ("HbLog" with
 * "SelroVik" gives "HbLog-SelroVik"), and each line of the message is written on its own.
 */
public class PrettyFormatStrategy implements LogSink {
    public final LogOutput logStrategy;
    public final String tag;

    public PrettyFormatStrategy(Builder builder) {
        logStrategy = builder.logStrategy == null ? new LogcatOutput() : builder.logStrategy;
        tag = builder.tag;
    }

    @Override
    public void write(int priority, String onceOnlyTag, String message) {
        String usedTag = TextUtils.isEmpty(onceOnlyTag) || onceOnlyTag.equals(tag) ? tag : tag + "-" + onceOnlyTag;
        for (String line : message.split(System.getProperty("line.separator"))) {
            logStrategy.write(priority, usedTag, line);
        }
    }

    public static class Builder {
        public LogOutput logStrategy;
        public String tag = "PRETTY_LOGGER";
    }
}
