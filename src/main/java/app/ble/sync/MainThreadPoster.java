/*
 * Schedules runnables on the main thread's Looper after a delay in milliseconds, from any calling
 * thread, through one shared instance.
 */
package app.ble.sync;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    public static MainThreadPoster INSTANCE;
    public static Handler mainHandler;

    static {
        INSTANCE = new MainThreadPoster();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postDelayed(Runnable runnable, int delayMills) {
        mainHandler.postDelayed(runnable, delayMills);
    }
}
