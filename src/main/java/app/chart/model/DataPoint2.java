package app.chart.model;

/**
 * A mutable x/y pair; the no-arg constructor leaves both at 0.
 */
public class DataPoint2 {
    public DataPoint2() {

    }

    public DataPoint2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float x;
    public float y;
}
