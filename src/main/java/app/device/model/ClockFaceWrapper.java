package app.device.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.hb.devices.bo.clockdial.ClockFaceItem;

/**
 * A dial face in a selectable list.
 */
public class ClockFaceWrapper implements SectionEntity {
    public ClockFaceItem item;
    public boolean selected;
    public boolean isHeader;

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
