/*
 * Section list entry whose isHeader returns the header field. The one-argument constructor makes a
 * non-header item, and expanded starts as true.
 */
package app.device.ui.model;

public class SectionItem extends com.chad.library.adapter.base.entity.JSectionEntity {
    public boolean header;
    public Object data;
    public boolean expanded = true;
    public boolean hidden;

    public SectionItem(boolean header, Object data) {
        this.header = header;
        this.data = data;
    }

    public SectionItem(Object data) {
        this.data = data;
    }

    @Override
    public boolean isHeader() {
        return header;
    }
}
