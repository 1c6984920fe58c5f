/*
 * A button that keeps its text in the case given. On each draw it shifts the canvas sideways
 * before the stock button drawing runs. The offset comes from the width of the current text and of
 * any left compound drawable.
 */
package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class HbButton extends AppCompatButton {

    public HbButton(@NonNull Context context) {
        this(context, null);
    }

    public HbButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
        disableAllCaps();
    }

    public HbButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableAllCaps();
    }

    private void disableAllCaps() {
        setAllCaps(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textWidth = getPaint().measureText(getText().toString());
        Drawable[] drawables = getCompoundDrawables();

        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            if (drawableLeft != null) {
                drawableWidth = drawableLeft.getIntrinsicWidth();
            }
            // The offset is half the free width minus the icon block. Example: width 200, text 80,
            // icon 24 and padding 8 give 60 - 32 = 28 px.
            float shift = (getWidth() - textWidth) / 2 - (drawableWidth + drawablePadding);
            canvas.translate(shift, 0);
        } else {
            float bodyWidth = textWidth;
            float shift = (getWidth() - bodyWidth) / 2;
            canvas.translate(shift, 0);
        }

        super.onDraw(canvas);
    }

}
