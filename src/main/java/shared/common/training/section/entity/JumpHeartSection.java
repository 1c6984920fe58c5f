package shared.common.training.section.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One heart-rate device that pairs with the jump rope, listed by its name.
 */
public class JumpHeartSection implements SectionEntity {
    public final String deviceName;

    public JumpHeartSection(String deviceName) {
        this.deviceName = deviceName;
    }

    public Object getItem() {
        return deviceName;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
