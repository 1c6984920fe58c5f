package internal.app.feature.health.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One cell of the daily summary: the value text, its unit and its title. values is the sort rank
 * the summary view gives the cell; cells sort by it in ascending order.
 */
public class DailySummaryItem implements SectionEntity, Comparable<DailySummaryItem> {
    public String valueText = "";
    public String unit = "";
    public String title = "";
    public float values;

    public DailySummaryItem() {
    }

    public DailySummaryItem(String valueText, String unit, String title) {
        this.valueText = valueText;
        this.unit = unit;
        this.title = title;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public int compareTo(DailySummaryItem other) {
        return Float.compare(values, other.values);
    }
}
