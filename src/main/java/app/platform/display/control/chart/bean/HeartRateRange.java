package app.platform.display.control.chart.bean;

/**
 * One bar of a range chart (heart rate, blood oxygen, stress, sleep times): its low and high
 * values as each screen sets them, and for a single-value bar its colour and highlight.
 * new HeartRateRange(-2, -2) is an empty slot below the visible axis.
 */
public class HeartRateRange {
    public float start;
    public float end;
    public float min;
    public float max;
    public float bottom;
    public float top;
    public int minRate;
    public int maxRate;
    public float startValue;
    public float value;
    public boolean highlighted;
    public int color;

    public HeartRateRange() {
    }

    public HeartRateRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public void setStart(float start) { this.start = start; }
    public void setEnd(float end) { this.end = end; }
}
