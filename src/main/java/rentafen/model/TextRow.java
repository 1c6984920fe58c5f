/*
 * List row holding three public strings, label, detail and extra, filled by its constructor;
 * isHeader returns false, so it is never a header.
 */
package rentafen.model;

public class TextRow extends com.chad.library.adapter.base.entity.JSectionEntity {
    public String label;
    public String detail;
    public String extra;

    public TextRow(String label, String detail, String extra) {
        this.label = label;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
