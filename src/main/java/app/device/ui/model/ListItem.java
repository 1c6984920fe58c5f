/*
 * Multi-type list entry for BaseQuickAdapter: the adapter reads itemType through getItemType, and
 * data holds the row's payload.
 */
package app.device.ui.model;

public class ListItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    public int itemType;

    public ListItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public Object data;
}
