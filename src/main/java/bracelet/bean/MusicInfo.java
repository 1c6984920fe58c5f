package bracelet.bean;

/**
 * What the band's music screen shows: the title, the play state (0 paused, 1 playing) and the
 * volume in 1/10000 of the maximum.
 */
public class MusicInfo {
    public String title = "";
    public int state;
    public int volume;

    @Override
    public String toString() {
        return "MusicInfo{title=" + title + ", state=" + state + ", volume=" + volume + "}";
    }
}
