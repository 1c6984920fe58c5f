package app.model.item;

import java.io.Serializable;

public class SectionItem extends j.f.a.b.a.h.a implements Serializable {
    public boolean isHeader;
    public boolean isLast;
    public boolean isSelected;
    public Object extra;

    /**
     * Header status follows the mutable isHeader field rather than being fixed per class.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
