package lib.app.common.util;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * A click listener that lets one click through per interval (500 ms): repeated taps within it
 * are dropped. It is ThrottledClickListener with the handler named onSingleClick.
 */
public abstract class OnSingleClickListener extends ThrottledClickListener {

    public abstract void onSingleClick();

    @Override
    public void onThrottledClick() {
        onSingleClick();
    }
}
