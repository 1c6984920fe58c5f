/*
 * A countdown timed by SystemClock.elapsedRealtime, which keeps counting through deep sleep. start
 * records the stop time and sends the first message to an embedded Handler. Each message
 * recomputes the time left and either calls onFinish or posts a CountDownTick to the owning
 * ReadyCountDownTimer's dialog handler and schedules the next message. start and handleMessage
 * synchronize on the timer, so the stop time and cancelled flag change under one lock.
 */
package app.bluetooth.prompt;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import app.sport.jumpstart.CountDownTick;
import app.sport.jumpstart.ReadyCountDownTimer;

public abstract class ElapsedRealtimeCountDownTimer {
    public String logTag = "CountDownTimer-26";
    public final long millisInFuture;
    public final long countdownInterval;
    public long stopTimeInFuture;
    /**
     * Checked at each message; once true, the message chain ends and onFinish is not called.
     */
    public boolean cancelled = false;

    public ElapsedRealtimeCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public synchronized final ElapsedRealtimeCountDownTimer start() {
        cancelled = false;
        // A zero or negative duration finishes at once on the caller's thread, without any handler
        // message.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        Log.i(logTag, "start → mMillisInFuture = " + millisInFuture + ", seconds = " + (millisInFuture / 1000L));
        // For example, elapsedRealtime 10000 with millisInFuture 3500 gives a stop time of 13500.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        Log.i(logTag, "start → mStopTimeInFuture = " + stopTimeInFuture);
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    public abstract void onFinish();

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (ElapsedRealtimeCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                Log.i(logTag, "handleMessage → elapsedRealtime = " + SystemClock.elapsedRealtime());
                Log.i(logTag, "handleMessage → millisLeft = " + millisLeft + ", seconds = " + millisLeft / 1000);
                if (millisLeft <= 0) {
                    Log.i(logTag, "onFinish → millisLeft = " + millisLeft);
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    Log.i(logTag, "before onTick → lastTickStart = " + lastTickStart);
                    Log.i(logTag, "before onTick → millisLeft = " + millisLeft + ", seconds = " + millisLeft / 1000);
                    // the tick is delivered through the ReadyCountDownTimer owner's handler
                    ReadyCountDownTimer timer = (ReadyCountDownTimer) ElapsedRealtimeCountDownTimer.this;
                    // The cast requires the concrete subclass to be ReadyCountDownTimer; any other
                    // subclass throws ClassCastException at the first tick.
                    timer.dialog.handler.post(new CountDownTick(timer, millisLeft));

                    // This measures only the time to post the tick, not to run it, since the tick
                    // runs later on the dialog's handler.
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    Log.i(logTag, "after onTick → lastTickDuration = " + lastTickDuration);
                    Log.i(logTag, "after onTick → elapsedRealtime = " + SystemClock.elapsedRealtime());

                    long delay = 0;
                    // Near the end, the next message aims at the stop time itself. For example,
                    // 500 ms left and a 3 ms post give delay 497, and a negative result is clamped
                    // to 0.
                    if (millisLeft < countdownInterval) {
                        long delay1 = millisLeft - lastTickDuration;
                        Log.i(logTag, "millisLeft < mCountdownInterval!");
                        Log.i(logTag, "after onTick → delay1 = " + delay1);
                        delay = delay1 < 0 ? 0 : delay1;
                        Log.i(logTag, "after onTick → delay2 = " + delay);
                    } else {
                        long delay1 = countdownInterval - lastTickDuration;
                        Log.i(logTag, "after onTick → delay1 = " + delay1);
                        while (delay1 < 0) delay1 += countdownInterval;
                        delay = delay1;
                        Log.i(logTag, "after onTick → delay2 = " + delay);
                    }
                    Log.i(logTag, "before send msg → elapsedRealtime = " + SystemClock.elapsedRealtime());
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    private static final int MSG = 1;
}
