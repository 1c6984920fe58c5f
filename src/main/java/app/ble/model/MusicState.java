package app.ble.model;

/** Play state (1 playing, 2 paused) and volume in percent of the phone's music player. */
public class MusicState {
    public int state;
    public int volumn;

    public MusicState(int state, int volumn) {
        this.state = state;
        this.volumn = volumn;
    }

    @Override
    public String toString() {
        return "MusicState{state=" + state + ", volumn=" + volumn + "}";
    }
}
