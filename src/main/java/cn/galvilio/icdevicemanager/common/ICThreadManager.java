/*
 * A process-wide singleton, created lazily by shared(), that runs tasks on Android looper threads.
 * init starts one default HandlerThread and binds handlers to it and to the main looper. Further
 * named threads can be added and removed; they are kept in two maps keyed by name. ___lock2 is the
 * same object as ___lock, so the singleton and map sections all lock on one monitor. deInit quits
 * the default thread and clears the singleton, so the next shared() builds a fresh manager.
 */
package cn.galvilio.icdevicemanager.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;

public class ICThreadManager {
    public interface ICThreadTask {
        public void onRun();
    }
    public static final Integer ___lock = 1;
    public static final Integer ___lock2 = ___lock;

    public HashMap<String,Handler> workHandlers;
    public HashMap<String, HandlerThread> workHandlerThreads;
    public static ICThreadManager ____gsMgr;
    public HandlerThread workHandlerThread;
    public Handler mainHandler;
    public Handler workHandler;

    private void init() {
        this.workHandlers = new HashMap<>();
        this.workHandlerThreads = new HashMap<>();
        this.workHandlerThread = new HandlerThread("workThread");
        // getLooper waits until the thread's looper is ready, so the thread must be started first.
        this.workHandlerThread.start();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.workHandler = new Handler(workHandlerThread.getLooper());
    }

    /**
     * Named threads added through addWorkThread are not quit here.
     */
    public void deInit() {
        Handler nullHandler = null;
        workHandler = nullHandler;
        mainHandler = nullHandler;
        workHandlerThread.quitSafely();
        synchronized (___lock) {
            ____gsMgr = null;
        }
    }

    public static ICThreadManager shared() {
        synchronized (___lock) {
            if (____gsMgr == null) {
                ____gsMgr = new ICThreadManager();
                ____gsMgr.init();
            }
            return ____gsMgr;
        }
    }

    /**
     * If a thread already exists under the same name, it is replaced in both maps but not quit.
     */
    public Handler addWorkThread(String name) {
        synchronized (___lock2) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            Handler handler = new Handler(thread.getLooper());
            workHandlerThreads.put(name, thread);
            workHandlers.put(name, handler);
            return handler;
        }
    }
    /**
     * Unknown names are ignored. quitSafely still runs messages that are already due.
     */
    public void removeWorkThread(String name) {
        synchronized (___lock2) {
            HandlerThread h = workHandlerThreads.get(name);
            if (h != null) {
                h.quitSafely();
            }
            workHandlerThreads.remove(name);
            workHandlers.remove(name);
        }
    }

    /**
     * The task runs on the handler's own thread, for example one returned by addWorkThread.
     */
    public void runOnWorkThread(Handler handler, ICThreadTask task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                task.onRun();
            }
        });
    }

    public void runOnWorkThread(ICThreadTask task) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                task.onRun();
            }
        });
    }

    public void runOnMainThread(ICThreadTask task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.onRun();
            }
        });
    }
}
