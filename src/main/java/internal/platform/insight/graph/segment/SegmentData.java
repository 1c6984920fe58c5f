package internal.platform.insight.graph.segment;

/**
 * One coloured stretch of a segmented bar, from min to max on the bar's scale. text holds the
 * labels drawn at the stretch's bounds: the part before '&' at its start, the part after at its
 * end.
 */
public class SegmentData {
    public final float min;
    public final float max;
    public final String description;
    public final int color;
    public String text = "";

    public SegmentData(float min, float max, String description, int color) {
        this.min = min;
        this.max = max;
        this.description = description;
        this.color = color;
    }

    public SegmentData withText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }
}
