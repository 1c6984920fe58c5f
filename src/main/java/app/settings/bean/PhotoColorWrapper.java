package app.settings.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.hb.devices.bo.clockdial.PhotoColorItem;

/**
 * A photo-dial text colour in a selectable list.
 */
public class PhotoColorWrapper implements SectionEntity {
    public PhotoColorItem item;
    public boolean selected;
    public boolean isHeader;

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
