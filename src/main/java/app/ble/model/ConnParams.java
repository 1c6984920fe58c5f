package app.ble.model;

/** Connection parameters: type 2 gives a speed, other types the interval range; times as the band counts them. */
public class ConnParams {
    public int type;
    public int speed;
    public int minConTime;
    public int maxConTime;
    public int inteval;
    public int delay;
    public int timeOut;

    @Override
    public String toString() {
        return "ConnParams{type=" + type + ", speed=" + speed + ", minConTime=" + minConTime + ", maxConTime=" + maxConTime + ", inteval=" + inteval + ", delay=" + delay + ", timeOut=" + timeOut + "}";
    }
}
