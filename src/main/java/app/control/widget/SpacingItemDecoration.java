package app.control.widget;

import com.brirenia.control.customview.SpacesItemDecoration;

/**
 * Space between list items.
 */
public class SpacingItemDecoration extends SpacesItemDecoration {

    public SpacingItemDecoration(int space) {
        super(space);
    }
}
