package com.brirenia.control.customview.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.smartrefresh.api.RefreshHeader;
import com.brirenia.control.customview.smartrefresh.constant.RefreshState;

/**
 * The app's pull-to-refresh header: a line of text for the pull (pull, release, refreshing, done)
 * with a busy circle while refreshing. The text shown while refreshing can be set (the connection or
 * sync state), and a sync progress line can be shown under it.
 */
public class CustomHeader extends FrameLayout implements RefreshHeader {

    public TextView titleView;
    public TextView updateView;
    public ProgressBar progressView;

    public String refreshingText;

    /**
     * False leaves the pull and release hints out; the header only speaks while refreshing.
     */
    public boolean needPullToRefresh = true;

    public RefreshState state = RefreshState.None;

    public CustomHeader(Context context) {
        this(context, null);
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.srl_classics_header, this, true);
        titleView = findViewById(R.id.srl_classics_title);
        updateView = findViewById(R.id.srl_classics_update);
        progressView = findViewById(R.id.srl_classics_progress);
        refreshingText = context.getString(R.string.srl_header_refreshing);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setSrl_header_refreshing(String text) {
        refreshingText = text;
        if (state == RefreshState.Refreshing) {
            titleView.setText(text);
        }
    }

    /**
     * Shows the sync progress under the title; done hides the busy circle.
     */
    public void setSyncProgress(String text, boolean done) {
        updateView.setText(text);
        updateView.setVisibility(VISIBLE);
        if (done) {
            progressView.setVisibility(GONE);
        }
    }

    public void setNeedPullToRefresh(boolean need) {
        needPullToRefresh = need;
    }

    @Override
    public void onStateChanged(RefreshState newState) {
        state = newState;
        switch (newState) {
            case PullDownToRefresh:
                titleView.setText(needPullToRefresh ? getContext().getString(R.string.srl_header_pulling) : "");
                progressView.setVisibility(GONE);
                updateView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleView.setText(needPullToRefresh ? getContext().getString(R.string.srl_header_release) : "");
                break;
            case Refreshing:
                titleView.setText(refreshingText);
                progressView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(boolean success) {
        titleView.setText(getContext().getString(success ? R.string.srl_header_finish : R.string.srl_header_failed));
        progressView.setVisibility(GONE);
    }
}
