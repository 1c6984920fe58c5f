/*
 * A custom view that inflates layout_training_item and shows three stacked text lines, top, center
 * and bottom. Both constructors call initView, so the three TextView fields are set before any
 * getter or setter is used. Only the top line gets the font from CommonUtil.applyFontTypeface.
 * Callers either set text through the three setContent methods or take the TextView itself from a
 * getter to style it further.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brirenia.elsadex.rentafen.R;

import app.bluetooth.prompt.CommonUtil;

public class TrainingItemView extends FrameLayout {

    public TextView topText;
    public TextView centerText;
    public TextView bottomText;

    public TrainingItemView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // The layout is inflated with a null parent, so its root layout params from XML are
        // dropped; the explicit MATCH_PARENT params in addView make it fill this FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_training_item, null);
        topText = view.findViewById(R.id.txt_top);
        // Only the top text gets the custom typeface; the center and bottom lines keep the
        // layout's font.
        CommonUtil.applyFontTypeface(getContext(), topText);
        centerText = view.findViewById(R.id.txt_center);
        bottomText = view.findViewById(R.id.txt_bottom);
        addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TrainingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The getters hand out the same TextView instances that the setContent methods write to, so
     * changes made through either path land on the same widget.
     */
    public TextView getBottomView() {
        return bottomText;
    }

    public TextView getCenterView() {
        return centerText;
    }

    public TextView getTopView() {
        return topText;
    }

    public void setBottomContent(String text) {
        bottomText.setText(text);
    }

    public void setCenterContent(String text) {
        centerText.setText(text);
    }

    public void setTopContent(String text) {
        topText.setText(text);
    }

}
