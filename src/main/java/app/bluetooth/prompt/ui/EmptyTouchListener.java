/*
 * Touch listener that returns false for every event, so the view's own touch and click handling
 * still runs.
 */
package app.bluetooth.prompt.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 空实现的 OnTouchListener，不消费触摸事件。
 */
public class EmptyTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
