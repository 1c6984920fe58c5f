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
     * Orders by score, ascending. Equal scores give -1, never 0. An argument that is not a
     * RankedRow throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {

        RankedRow rankedRow = (RankedRow) o;
        if (score - rankedRow.score > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
