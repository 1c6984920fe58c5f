package com.brirenia.elsadex.ui.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenia.fitdock.R;

/**
 * A tab of the main screen's bottom bar: an icon over a title (layout item_tab). Selection goes
 * to the icon and the title, whose selectors show the selected state.
 */
public class TabItemView extends FrameLayout {

    public ImageView iconView;
    public TextView titleView;

    public TabItemView(Context context, int title, int icon) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        iconView = view.findViewById(R.id.img_icon);
        titleView = view.findViewById(R.id.txt_tab);
        iconView.setImageResource(icon);
        titleView.setText(title);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setSelected(boolean selected) {
        iconView.setSelected(selected);
        titleView.setSelected(selected);
    }
}
