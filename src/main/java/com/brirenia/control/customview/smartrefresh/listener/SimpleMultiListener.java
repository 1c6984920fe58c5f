package com.brirenia.control.customview.smartrefresh.listener;

import com.brirenia.control.customview.smartrefresh.api.RefreshHeader;

/**
 * Follows the header of a SmartRefreshLayout: while it is pulled (percent 1 means pulled to its full
 * height), when it is let go past its height, and when a refresh ends.
 */
public class SimpleMultiListener {

    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }
}
