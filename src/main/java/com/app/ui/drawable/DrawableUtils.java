package com.app.ui.drawable;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /** A rounded rectangle filled with fillColor and outlined strokeWidth px in strokeColor. */
    public static GradientDrawable createRoundedDrawable(int fillColor, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
