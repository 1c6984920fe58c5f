/*
 * A TextView that counts up once per second from a base time, like a stopwatch, and also reports a
 * measurement's duration to the device. A Handler reposts message 2 every 1000 ms while running;
 * updateTicking starts or stops that loop when the started flag changes, and detaching from the
 * window stops it. Each tick, updateText first writes the elapsed time, optionally through a
 * format string. updateTimeDisplay then overwrites it with HH:MM:SS measured from the listener
 * activity's timer and updates the measurement bean. Every even second, that bean is handed to
 * DeviceManager.
 */
package com.brirenia.control.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

import com.hb.devices.bo.measure.CalveNexBean;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;

import j.n.f.o.f.calvenex.CalveNexChronometerListener;
import app.util.AppUtils;
import app.clockdial.cloud.DeviceHelper;

import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;

public class HbChronometer extends AppCompatTextView {
    /**
     * Elapsed-realtime milliseconds the count starts from. Only the three-argument constructor and
     * setBase set it.
     */
    public long base;
    /**
     * Optional format string whose one argument is the elapsed text; when null, the plain text is
     * shown.
     */
    public String format;
    public Formatter formatter;
    public Locale locale;
    /**
     * Buffer the Formatter writes into. setFormat creates it and it is reused on every tick.
     */
    public StringBuilder formatBuilder;
    public Object[] formatArgs = new Object[1];
    public StringBuilder timeBuilder = new StringBuilder(8);
    /**
     * running tells whether the tick loop is posted, while started is what the caller asked for.
     * updateTicking brings running in line with started.
     */
    public boolean running;
    public boolean started;
    /**
     * Makes a bad format string log its warning only once.
     */
    public boolean formatErrorLogged;
    public HbChronometer.ChronometerTickListener tickListener;
    /**
     * Each message 2 refreshes the text and schedules the next one a second later. Once running is
     * false, the loop ends at the next message.
     */
    public Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            if (HbChronometer.this.running) {
                HbChronometer.this.updateText(SystemClock.elapsedRealtime());
                HbChronometer.this.updateTimeDisplay();
                sendMessageDelayed(Message.obtain(this, 2), 1000L);
            }

        }
    };

    public HbChronometer(Context context) {
        super(context);
    }

    public HbChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor sets base, and it shows zero elapsed time straight away.
        this.updateText(this.base = SystemClock.elapsedRealtime());
    }

    public long getBase() {
        return this.base;
    }

    /**
     * Refreshes the text right away instead of waiting for the next tick.
     */
    public void setBase(long base) {
        this.base = base;
        this.updateText(SystemClock.elapsedRealtime());
        this.updateTimeDisplay();
    }

    public String getFormat() {
        return this.format;
    }

    /**
     * The builder is sized at twice the first format's length and kept for later formats;
     * StringBuilder grows as needed.
     */
    public void setFormat(String format) {
        this.format = format;
        if (format != null && this.formatBuilder == null) {
            this.formatBuilder = new StringBuilder(format.length() * 2);
        }

    }

    public HbChronometer.ChronometerTickListener getOnChronometerTickListener() {
        return this.tickListener;
    }

    public void setOnChronometerTickListener(HbChronometer.ChronometerTickListener listener) {
        this.tickListener = listener;
    }

    public void setStarted(boolean started) {
        this.started = started;
        this.updateTicking();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending tick so no more updates reach the detached view. Setting running false
        // lets a later updateTicking post a new loop.
        this.tickHandler.removeMessages(2);
        this.running = false;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.updateTicking();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(HbChronometer.class.getName());
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(HbChronometer.class.getName());
    }

    public final synchronized void updateText(long now) {
        // Whole seconds since base. For example, now - base of 65,400 ms gives 65 s, which
        // formatElapsedTime writes as 01:05.
        long seconds = (now - this.base) / 1000L;
        String text = DateUtils.formatElapsedTime(this.timeBuilder, seconds);
        if (this.format != null) {
            Locale loc = Locale.getDefault();
            // A new Formatter is made on first use or when the default locale has changed.
            if (this.formatter == null || !loc.equals(this.locale)) {
                this.locale = loc;
                this.formatter = new Formatter(this.formatBuilder, loc);
            }

            // Cleared each time so the formatter's output does not pile up on the previous tick's
            // text.
            this.formatBuilder.setLength(0);
            this.formatArgs[0] = text;

            try {
                this.formatter.format(this.format, this.formatArgs);
                text = this.formatBuilder.toString();
            } catch (IllegalFormatException ex) {
                if (!this.formatErrorLogged) {
                    Log.w("Chronometer", "Illegal format string: " + this.format);
                    this.formatErrorLogged = true;
                }
            }
        }

        this.setText(text);
    }

    /**
     * Overwrites the updateText output with HH:MM:SS. The tick listener must be a
     * CalveNexChronometerListener or the cast throws. Elapsed time comes from that activity's
     * timerView base.
     */
    public void updateTimeDisplay() {
        if (tickListener != null){
            CalveNexChronometerListener listener = (CalveNexChronometerListener) this.tickListener;
            CalveNexActivity ac = listener.activity;
            long seconds = (SystemClock.elapsedRealtime() - ac.timerView.getBase())/1000;
            StringBuilder sb1 = null;

            // Example: 3725 s splits into 1 h, 2 min, 5 s and is shown as 01:02:05. Hours above 99
            // keep all their digits.
            int temp = (int)seconds;
            StringBuilder sb = new StringBuilder();
            int mHour = temp / 3600;
            int mMinuts  = (temp%3600)/60;
            int mSecond = (temp%3600)%60;
            if(mHour>9) {
                sb.append(mHour);
                sb.append("");
            } else {
                sb.append("0");
                sb.append(mHour);
            }

            String shour = sb.toString();
            sb1 = new StringBuilder();
            if(mMinuts > 9) {
                sb1.append(mMinuts);
                sb1.append("");
            } else {
                sb1.append("0");
                sb1.append(mMinuts);
            }

            String smin = sb1.toString();
            String second = mSecond > 9?AppUtils.concatIntString(mSecond, ""):AppUtils.concatStringInt("0", mSecond);
            this.setText(shour + ":" + smin + ":" + second);
            CalveNexBean measureBean = listener.activity.calveNexBean;
            // The duration is written every tick. The bean goes to DeviceManager, flagged
            // isSendData, only on positive even seconds, so about every other tick.
            measureBean.durations = (int)seconds;
            if (measureBean.durations>0){
                if (seconds % 2==0){
                    measureBean.isSendData = true;
                    app.device2.DeviceManager.getInstance().setCalveNex(measureBean);
                }
            }
        }

    }

    /**
     * Acts only when started differs from running. Starting refreshes the text at once and posts
     * the first tick a second later; stopping removes pending ticks. A repeat call in the same
     * state posts nothing, so at most one loop runs.
     */
    public final void updateTicking() {
        boolean running = this.started;
        if (running != this.running) {
            if (running) {
                this.updateText(SystemClock.elapsedRealtime());
                this.updateTimeDisplay();
                this.tickHandler.sendMessageDelayed(Message.obtain(this.tickHandler, 2), 1000L);
            } else {
                this.tickHandler.removeMessages(2);
            }


            this.running = running;
        }

    }

    /**
     * Declares no methods; the tick loop calls nothing on it directly.
     */
    public interface ChronometerTickListener {
    }
}
