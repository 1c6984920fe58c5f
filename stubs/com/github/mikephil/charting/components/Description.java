// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Description, not served): a text drawn in the
// chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
