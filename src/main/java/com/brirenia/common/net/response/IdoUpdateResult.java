/*
 * Wraps an update response with a code, a message and a nested IdoDataResult; the class is marked
 * @Deprecated, so the compiler warns wherever it is used.
 */
package com.brirenia.common.net.response;

@Deprecated
public class IdoUpdateResult {

    public IdoDataResult data;
    public int code;
    public String message;

    @Override
    public String toString() {
        return "{" + "\"data\":" + data +
                ",\"code\":" + code +
                ",\"message\":\"" + message +
                '"' +
                '}';
    }

    /**
     * A static nested class, so it can be created without an outer IdoUpdateResult; it carries an
     * id, a file url, an int version, a forceUpdate flag, descriptions in two languages and a
     * specialUpgrade string.
     */
    public static class IdoDataResult {

        public String id;
        public String url;
        public int version;
        public boolean forceUpdate;
        public String descriptionChinese;
        public String descriptionEnglish;
        public String specialUpgrade;

        @Override
        public String toString() {
            return "{" + "\"id\":\"" + id +
                    "\",\"url\":\"" + url +
                    '"' +
                    ",\"version\":" + version +
                    ",\"forceUpdate\":" + forceUpdate +
                    ",\"descriptionChinese\":\"" + descriptionChinese +
                    '"' +
                    ",\"descriptionEnglish\":\"" + descriptionEnglish +
                    '"' +
                    ",\"specialUpgrade\":\"" + specialUpgrade +
                    '"' +
                    '}';
        }
    }

}
