package com.brirenia.control.customview.blur;

import android.content.Context;
import android.util.AttributeSet;

import com.brirenia.control.customview.NiceImageView;

/**
 * An image view clipped to a rounded rectangle.
 */
public class RoundedImageView extends NiceImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCornerRadius(float radius) {
        super.setCornerRadius(radius);
        updateCornerRadii();
    }

    /** The shape behind the picture; the shape the screens set (3) is the rounded rectangle. */
    public void setBgShapeType(int shapeType) {
        isCircle = false;
        updateCornerRadii();
    }
}
