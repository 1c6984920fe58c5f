/*
 * Gives every list item a bottom gap of space pixels, optionally skipping the last item, and adds
 * the same gap above the first item.
 */
package com.brirenia.control.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean includeLastItem = true;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    public SpacesItemDecoration(int space, boolean setLastItemBottom) {
        this.space = space;
        includeLastItem = setLastItemBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // Example with 5 items and includeLastItem false: position 4 gets no bottom gap.
        if (includeLastItem || index < state.getItemCount()-1) {
            outRect.bottom = space;
        }
        if (parent.getChildPosition(view) == 0)
            outRect.top = space;
    }
}
