package app.trend.common.data;

/**
 * One reference row of a trend's description: a title and its text.
 */
public class TrendDescriptionItem {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
