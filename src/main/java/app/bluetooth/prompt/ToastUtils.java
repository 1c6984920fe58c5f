package app.bluetooth.prompt;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;

    public static String lastMessage = "";

    public static long lastShowTime;

    /**
     * show a toast.
     */
    public static void show(Context context, String message) {
        // Intervals are in milliseconds: 2000 for normal toasts and 500 for showQuick.
        showThrottled(context, message, Toast.LENGTH_SHORT, -1, 2000);
    }

    public static void showQuick(Context context, String message) {
        showThrottled(context, message, Toast.LENGTH_SHORT, -1, 500);
    }

    public static void showWithGravity(Context context, String message, int gravity) {
        showThrottled(context, message, Toast.LENGTH_SHORT, gravity, 2000);
    }

    /**
     * show a toast with control duration.
     * <p>
     * within the interval, if the message is the same as the last message, the new toast will be ignored;
     * if the message is different, the last toast is cancelled.
     *
     * @param context  context
     * @param message  message
     * @param duration duration
     * @param gravity  gravity
     * @param interval interval
     */
    public static void showThrottled(Context context, String message, int duration, int gravity, int interval) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Within interval ms of the last shown toast, an identical message is dropped and a
        // different one replaces the current toast. After the interval, the old toast is not
        // cancelled.
        if (lastShowTime + interval > System.currentTimeMillis()) {
            if (!TextUtils.isEmpty(lastMessage) && lastMessage.equals(message)) {
                return;
            }
            if (toast != null) {
                toast.cancel();
            }
        }
        lastMessage = message;
        lastShowTime = System.currentTimeMillis();
        // The application context keeps the static toast from holding an activity.
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        // -1 keeps the system's default position.
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        getView(toast);
        toast.show();
    }

    private static void getView(Toast toast) {
        // The text size changes only when the toast view is a LinearLayout whose first child is a
        // TextView. Otherwise the default size stays.
        if (toast != null && toast.getView() != null && toast.getView() instanceof LinearLayout) {
            LinearLayout lt = (LinearLayout) toast.getView();
            if (lt.getChildCount() > 0 && lt.getChildAt(0) instanceof TextView) {
                TextView mTv = (TextView) lt.getChildAt(0);
                mTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToastAt(Context context, String message, int gravity) {
        showWithGravity(context, message, gravity);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
