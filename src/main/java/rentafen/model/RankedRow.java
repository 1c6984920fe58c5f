package rentafen.model;

public class RankedRow extends com.chad.library.adapter.base.entity.JSectionEntity implements Comparable {
    public String label;
    public String detail;
    public String extra;
    public float score;

    public RankedRow(String label, String detail, String extra) {
        this.label = label;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Leaves all three strings null and score at 0.
     */
    public RankedRow() {
    }

    /**
     * Orders by score, ascending, as Float.compare does. Equal scores give 0. An argument that is not a
     * RankedRow throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {

        RankedRow rankedRow = (RankedRow) o;
        return Float.compare(score, rankedRow.score);
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
