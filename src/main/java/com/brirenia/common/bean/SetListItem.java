package com.brirenia.common.bean;

import app.base.ui.widget.xpopup.data.XpopupViewData;

/**
 * A row of a choice list: the text shown and the value it stands for.
 */
public class SetListItem implements XpopupViewData {
    public String title;
    public int realValue;

    public SetListItem(String title, int realValue) {
        this.title = title;
        this.realValue = realValue;
    }

    @Override
    public String getXpopupViewText() {
        return title;
    }
}
