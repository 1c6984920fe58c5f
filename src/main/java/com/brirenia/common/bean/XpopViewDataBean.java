/*
 * Wraps one string for a popup list; setValue returns this for chaining, and the popup text is
 * that same value, possibly null.
 */
package com.brirenia.common.bean;

import app.base.ui.widget.xpopup.data.XpopupViewData;

public class XpopViewDataBean implements XpopupViewData {

    public String value;

    public String getValue() {
        return value;
    }

    public XpopViewDataBean setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String getXpopupViewText() {
        return value;
    }
}
