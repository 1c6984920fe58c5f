// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.IMarker, not served): the view drawn at a
// selected entry; refreshContent answers whether to show it (as the app's fork declares it).
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    boolean refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
