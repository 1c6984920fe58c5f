package app.settings.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.hb.devices.bo.clockdial.BuildColorBean;

/**
 * A digital-dial colour pair in a selectable list.
 */
public class BuildColorWrapper implements SectionEntity {
    public BuildColorBean color;
    public boolean selected;
    public boolean isHeader;

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
