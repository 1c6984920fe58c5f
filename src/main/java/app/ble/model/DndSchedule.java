package app.ble.model;

/** Do-not-disturb schedule of the settings group (0xC4). */
public class DndSchedule {
    public int state;
    public int startH;
    public int startM;
    public int endH;
    public int endM;

    @Override
    public String toString() {
        return "DndSchedule{state=" + state + ", startH=" + startH + ", startM=" + startM + ", endH=" + endH + ", endM=" + endM + "}";
    }
}
