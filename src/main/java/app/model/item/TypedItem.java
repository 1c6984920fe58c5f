package app.model.item;

/**
 * Carries a list row whose getItemType returns the type given at construction, so a multi-type
 * adapter can pick its layout; payload starts as null and checked as false.
 */
public class TypedItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    public int itemType;
    public String label;
    public Object payload;
    public boolean checked;

    public TypedItem(int type, String label) {
        this.itemType = type;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
