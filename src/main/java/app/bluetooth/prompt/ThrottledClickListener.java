/*
 * Runs onThrottledClick at most once per interval, which defaults to 500 ms.
 */
package app.bluetooth.prompt;

import android.view.View;

/**
 * description: 在限制间隔时间内只能执行一次点击事件，超过时间间隔才能开始下一次点击事件，
 * 防快速连续点击事件产生的效果。
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    public long lastClickTime = 0;
    /**
     * 间隔毫秒数 默认500ms
     */
    public long intervalMillis = 500L;

    public ThrottledClickListener() {
    }

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // abs also lets a click through after the clock moves backwards. The check is strict, so a
        // click exactly intervalMillis later is ignored.
        if (Math.abs(currentTime - lastClickTime) > intervalMillis) {
            onThrottledClick();
            // Only accepted clicks update the time, so ignored clicks do not extend the window.
            lastClickTime = currentTime;
        }
    }

    public abstract void onThrottledClick();

}
