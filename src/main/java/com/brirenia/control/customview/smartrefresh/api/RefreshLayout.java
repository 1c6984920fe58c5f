package com.brirenia.control.customview.smartrefresh.api;

import com.brirenia.control.customview.smartrefresh.constant.RefreshState;

/**
 * A layout that refreshes when pulled down and loads more when its content reaches the end.
 */
public interface RefreshLayout {

    RefreshState getState();

    void finishRefresh();

    void finishLoadMore();
}
