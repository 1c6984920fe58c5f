package com.zaldevel.ble.parsing;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot timeout of a sport-data parse: start() arms it, cancel() disarms it, and when the
 * time runs out first the listener's onFinish runs on the timer's own thread.
 */
public class ParsingTimeOut {

    public interface FinishListener {
        void onFinish();
    }

    private final long timeoutMillis;
    private final FinishListener listener;
    private Timer timer;

    public ParsingTimeOut(long timeoutMillis, FinishListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        final Timer t = new Timer("ParsingTimeOut");
        timer = t;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                t.cancel();
                listener.onFinish();
            }
        }, timeoutMillis);
    }

    public void cancel() {
        timer.cancel();
    }
}
