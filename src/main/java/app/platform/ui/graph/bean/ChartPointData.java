package app.platform.ui.graph.bean;

/**
 * What the chart marker shows for one bar or point: the date line and the value line. The
 * screens name the two lines in their own words (label/title/date for the first,
 * value/content/description for the second). An empty point shows no marker.
 */
public class ChartPointData {
    private String dateText;
    private String valueText;
    private boolean empty;
    /** The point's average, used by the stress marker for its colour. */
    public int value;

    public String getDateText() { return dateText; }
    public String getValueText() { return valueText; }
    public boolean isEmptyData() { return empty; }
    public void setEmpty(boolean empty) { this.empty = empty; }

    public void setDateText(String text) { this.dateText = text; }
    public void setLabel(String text) { setDateText(text); }
    public void setTitle(String text) { setDateText(text); }
    public void setDate(String text) { setDateText(text); }
    public void setXLabel(String text) { setDateText(text); }
    public void setKey(String text) { setDateText(text); }
    public void setTimeText(String text) { setDateText(text); }

    public void setValueText(String text) { this.valueText = text; }
    public void setValue(String text) { setValueText(text); }
    public void setContent(String text) { setValueText(text); }
    public void setDescription(String text) { setValueText(text); }
    public void setDetail(String text) { setValueText(text); }
    public void setTip(String text) { setValueText(text); }
}
