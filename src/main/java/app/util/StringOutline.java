package app.util;

/** String helpers the training inserter joins its pace lists with. */
public class StringOutline {

    /**
     * The text before the first delimiter, or missingValue when text holds none. flags is kept for
     * the callers' form and is not read.
     */
    public static String substringBefore(CharSequence text, String delimiter, String missingValue, int flags) {
        String value = text.toString();
        int index = value.indexOf(delimiter);
        return index < 0 ? missingValue : value.substring(0, index);
    }
}
