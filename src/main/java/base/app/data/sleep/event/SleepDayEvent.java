package base.app.data.sleep.event;

/**
 * Posted when another night of the day is chosen with the arrows: its index and the direction (1
 * to the earlier night, 2 to the later one).
 */
public class SleepDayEvent {
    private int index;
    private int direction;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
