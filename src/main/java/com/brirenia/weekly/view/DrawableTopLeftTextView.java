/*
 * A LinearLayout that inflates an icon-and-text layout into itself and offers null-guarded setters
 * for the text and the image. The weekly share page returns these views from getWeekItemView as
 * its comparison rows.
 */
package com.brirenia.weekly.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenia.trend.R;

/**
 * 类 说 明： 左上角Drawable文字
 */
public class DrawableTopLeftTextView extends LinearLayout {

    public DrawableTopLeftTextView(Context context) {
        super(context);
        initViews(context);
    }

    public DrawableTopLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Both constructors run this, so the child views exist whether the view is built in code or
     * from XML. Passing this as the root attaches the inflated layout directly to this view.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_weekly_drawable_top_left, this);
        iconView = findViewById(R.id.drawable_top_left_img);
        textView = findViewById(R.id.drawable_top_left_tv);
    }

    /**
     * Public so callers can reach the child views directly. They are null only if the inflated
     * layout lacks the ids.
     */
    public TextView textView;
    public ImageView iconView;

    /**
     * The null check keeps this setter from failing when the text view was not found.
     */
    public void setContent(SpannableString sb){
        if (textView != null){
            textView.setText(sb);
        }
    }

    public void setImage(Drawable dr){
        if (iconView != null){
            iconView.setImageDrawable(dr);
        }
    }

}
