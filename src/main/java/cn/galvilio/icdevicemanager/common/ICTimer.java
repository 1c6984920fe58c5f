/*
 * A repeating timer whose ticks are passed to ICThreadManager's shared work thread before the
 * callback runs. start cancels any running Timer, then schedules a new one with delayTime as both
 * the first delay and the period. stop cancels the timer and clears the field. Each posted tick
 * checks that the field still holds the Timer that produced it.
 */
package cn.galvilio.icdevicemanager.common;

import java.util.Timer;
import java.util.TimerTask;

public class ICTimer {
    public ICTimerCallBack callBack = null;
    public Integer delayTime = 0;
    public Timer timer = null;

    public ICTimer(Integer delayTime, ICTimerCallBack callBack) {
        this.delayTime = delayTime;
        this.callBack = callBack;
    }

    public static ICTimer create(Integer delayTime, ICTimerCallBack callBack) {
        return new ICTimer(delayTime, callBack);
    }

    public void start() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        final Timer scheduled = new Timer();
        this.timer = scheduled;
        // java.util.Timer rejects a period of 0 or less, so delayTime must be positive.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ICThreadManager.shared().runOnWorkThread(new ICThreadManager.ICThreadTask() {
                    @Override
                    public void onRun() {
                        // A tick queued before stop or a restart sees a different timer and skips
                        // the callback.
                        if (timer == scheduled && callBack != null) {
                            callBack.onCallBack();
                        }
                    }
                });
            }
        }, delayTime, delayTime);
    }

    public void stop() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public interface ICTimerCallBack {
        public void onCallBack();
    }
}
