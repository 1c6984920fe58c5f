package app.settings.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the dial market grid: a type header (data is the type's list result) or a dial (data
 * is its DialCloudBean).
 */
public class DialMarketItem implements SectionEntity {
    public Object data;
    public boolean isHeader;

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getData() {
        return data;
    }

    public Object getContent() {
        return data;
    }
}
