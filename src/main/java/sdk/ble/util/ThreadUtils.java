package sdk.ble.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work off the main thread and hands results back to it.
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Work that runs on the main thread when it is posted to a scheduler. */
    public interface MainTask {
        void runMainThread();
    }

    public interface MainRunnable extends MainTask {
    }

    /** Posts main-thread work from a background action. */
    public interface ThreadScheduler {
        void post(MainTask task);
    }

    public interface Dispatcher extends ThreadScheduler {
    }

    /** Background work; it gets a scheduler to post main-thread work with. */
    public interface ThreadAction {
        void doAction(ThreadScheduler scheduler);
    }

    public interface Task {
        void doAction(Dispatcher dispatcher);
    }

    private static final Dispatcher MAIN_DISPATCHER = new Dispatcher() {
        @Override
        public void post(final MainTask task) {
            runOnMainThread(task::runMainThread);
        }
    };

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs the action on the main thread when mode is 1, on a background thread otherwise. */
    public static void execute(int mode, final ThreadAction action) {
        (mode == 1 ? AndroidSchedulers.mainThread() : Schedulers.io())
                .scheduleDirect(() -> action.doAction(MAIN_DISPATCHER));
    }

    /** Runs the action on a background thread; the type names what it works on, for the log. */
    public static void observe(Class<?> type, ThreadAction action) {
        execute(2, action);
    }

    public static void executeDelayed(long delay, TimeUnit unit, final Task task) {
        Schedulers.io().scheduleDirect(() -> task.doAction(MAIN_DISPATCHER), delay, unit);
    }
}
