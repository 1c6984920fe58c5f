package com.brirenia.elsadex.activitydata;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.devices.db.DeviceDbHelp;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

/**
 * Test data written through the app's own Room DAOs (off the main thread, as Room requires), and
 * the texts a screen holds, its pager's other pages included.
 */
final class StoredData {
    static final String MAC = "C0:11:22:33:44:55";

    static void write(Consumer<DeviceDbHelp> writes) throws InterruptedException {
        Thread thread = new Thread(() -> writes.accept(DeviceDbHelp.getInstance(RuntimeEnvironment.getApplication())));
        thread.start();
        thread.join();
    }

    /** Today at the given hour, in epoch milliseconds, as the app stores dates. */
    static long today(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private StoredData() {
    }
}
