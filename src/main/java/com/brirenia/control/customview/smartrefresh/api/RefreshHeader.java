package com.brirenia.control.customview.smartrefresh.api;

import android.view.View;

import com.brirenia.control.customview.smartrefresh.constant.RefreshState;

/**
 * The view shown above the content while it is pulled down or refreshing.
 */
public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshState newState);

    void onFinish(boolean success);
}
