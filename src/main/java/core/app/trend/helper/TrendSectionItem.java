package core.app.trend.helper;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the trend list: a header (a title String, or an example TrendMainBean) or a trend
 * (its TrendMainBean).
 */
public class TrendSectionItem implements SectionEntity {
    public boolean isHeader;
    public Object content;

    public TrendSectionItem(boolean isHeader, Object content) {
        this.isHeader = isHeader;
        this.content = content;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
