/*
 * Holds one shared static session instance, which sendMusicControl creates on demand.
 */
package app.alarm.sync;

public class MusicSession {
    public static MusicSession session;
}
