/*
 * Plain x and y pair. The no-argument constructor leaves both at 0.
 */
package app.chart.model;

public class RangeBarPoint {
    public RangeBarPoint() {

    }

    public RangeBarPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float x;
    public float y;
}
