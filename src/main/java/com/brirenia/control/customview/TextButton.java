package com.brirenia.control.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that shows one line of text.
 */
public class TextButton extends AppCompatTextView {

    public TextButton(Context context) {
        super(context);
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMsgText(String text) {
        setText(text);
    }
}
