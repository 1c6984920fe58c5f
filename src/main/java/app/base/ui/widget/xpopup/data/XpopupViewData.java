package app.base.ui.widget.xpopup.data;

/**
 * A row of a popup list: the text the row shows.
 */
public interface XpopupViewData {
    String getXpopupViewText();
}
