/*
 * Tab item for the training tab layout that inflates item_tab_training and exposes its title, a
 * caller-supplied type tag and the gravity of its content row. Selection is passed to the title
 * and icon views instead of being kept on the frame.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenia.elsadex.rentafen.R;

public class TrainingTabItemView extends FrameLayout {

    private ImageView iconView;

    private TextView textView;

    private LinearLayout contentLayout;

    /**
     * Tag read through getType; it stays 0 unless the three-argument constructor sets it.
     */
    private int type = 0;


    public TrainingTabItemView(Context context) {
        super(context);
        init();
    }

    public TrainingTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_training, null);
        textView = view.findViewById(R.id.txt_tab);
        iconView = view.findViewById(R.id.img_icon);
        contentLayout = view.findViewById(R.id.layout_content);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TrainingTabItemView(Context context, int title, int type) {
        super(context);
        init();
        setTitle(title);
        this.type = type;
    }


    public TrainingTabItemView setTitle(int title) {
        textView.setText(getContext().getResources().getString(title));
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Applies gravity to layout_content, which positions that layout's children inside the tab.
     */
    public void setGravity(int gravity) {
        contentLayout.setGravity(gravity);
    }

    @Override
    public void setSelected(boolean selected) {
        textView.setSelected(selected);
        iconView.setSelected(selected);
    }

}
