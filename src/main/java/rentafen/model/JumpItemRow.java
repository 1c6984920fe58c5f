/*
 * List row pairing an integer item type with a JumpItemBean; isHeader returns false, so the row is
 * never a section header.
 */
package rentafen.model;

import com.hb.devices.bo.jump.JumpItemBean;

public class JumpItemRow extends com.chad.library.adapter.base.entity.JSectionEntity {
    public int itemType;
    public JumpItemBean jumpItem;

    public JumpItemRow(int itemType, JumpItemBean jumpItem) {
        this.itemType = itemType;
        this.jumpItem = jumpItem;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
