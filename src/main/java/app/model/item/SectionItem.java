/*
 * Describes one row of a sectioned list: isHeader() returns the public isHeader field, and isLast,
 * isSelected and extra carry per-row state.
 */
package app.model.item;

import java.io.Serializable;

public class SectionItem extends com.chad.library.adapter.base.entity.JSectionEntity implements Serializable {
    public boolean isHeader;
    public boolean isLast;
    public boolean isSelected;
    public Object extra;

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
