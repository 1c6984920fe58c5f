package com.brirenia.control.customview.xpopupview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;

/**
 * A centred busy circle with an optional line of text (title). A content layout given through
 * getImplLayoutId() shows the title in its tv_title view.
 */
public class LoadingPopupView extends CenterPopupView {

    public String title;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout._xpopup_center_impl_loading;
    }

    @Override
    public int getPopupWidth() {
        return LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate() {
        setup();
    }

    public void setTitle(String title) {
        this.title = title;
        setup();
    }

    /**
     * Shows the current title; before the first show the title is applied when the content is made.
     */
    public void setup() {
        View content = getContentView();
        if (content == null) {
            return;
        }
        TextView titleView = content.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }
}
