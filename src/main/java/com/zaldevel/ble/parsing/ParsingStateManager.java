package com.zaldevel.ble.parsing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.zh.ble.wear.protobuf.CommonProtos;

import java.util.HashMap;
import java.util.Map;

/**
 * Outcome of each command sent to the watch, by its message id: the listener given with the
 * command hears SUCCEED when the watch answers without error, FAILED when it answers with an
 * error, and TIMEOUT when no answer comes within the command timeout. Listeners run on the main
 * thread; one whose lifecycle is destroyed is dropped.
 */
public class ParsingStateManager {
    private static final long TIMEOUT = 10000;
    private static final Map<Integer, SendCmdStateListener> listeners = new HashMap<>();
    private static final Map<Integer, Runnable> timeouts = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public abstract static class SendCmdStateListener {
        private final Lifecycle lifecycle;

        public SendCmdStateListener() {
            this(null);
        }

        public SendCmdStateListener(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public abstract void onState(SendCmdState state);
    }

    /** Registers the listener of the command with this message id, replacing an earlier one. */
    public static synchronized void addListener(int id, SendCmdStateListener listener) {
        if (listener != null) {
            listeners.put(id, listener);
        }
    }

    public static void callbackState(int id, CommonProtos.SEErrorCode errorCode) {
        deliver(id, errorCode == CommonProtos.SEErrorCode.NO_ERROR ? SendCmdState.SUCCEED : SendCmdState.FAILED);
    }

    public static synchronized void startTimeOut(int id) {
        Runnable timeout = () -> deliver(id, SendCmdState.TIMEOUT);
        handler.removeCallbacks(timeouts.put(id, timeout));
        handler.postDelayed(timeout, TIMEOUT);
    }

    public static synchronized void initParams() {
        listeners.clear();
        for (Runnable timeout : timeouts.values()) {
            handler.removeCallbacks(timeout);
        }
        timeouts.clear();
    }

    private static void deliver(int id, SendCmdState state) {
        SendCmdStateListener listener;
        synchronized (ParsingStateManager.class) {
            handler.removeCallbacks(timeouts.remove(id));
            listener = listeners.remove(id);
        }
        if (listener == null || (listener.lifecycle != null
                && listener.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED)) {
            return;
        }
        handler.post(() -> listener.onState(state));
    }
}
