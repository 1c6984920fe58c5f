package account;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.brirenia.elsadex.MainActivity;

import java.time.Duration;

import settings.account.fragment.SettingsFragment;
import start.AppStart;

import static org.robolectric.Shadows.shadowOf;

/** Taps on a screen as a user does, then follows the screens the app opens (AppStart.follow). */
public class Screens {

    public static Activity click(Activity screen, int id) throws Exception {
        return click(screen, screen.findViewById(id));
    }

    public static Activity click(Activity screen, View view) throws Exception {
        if (view == null) {
            throw new AssertionError("no such view on " + screen.getClass().getSimpleName());
        }
        view.performClick();
        return AppStart.follow(screen);
    }

    /** Leaves a screen with back, as Android pauses it, and follows what the app does then. */
    public static void leave(Activity screen) throws Exception {
        screen.onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        AppStart.follow(screen);
    }

    /** Opens the setup tab of the main screen and taps one of its items. */
    public static Activity openSetupItem(MainActivity main, int id) throws Exception {
        main.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                return click(main, ((SettingsFragment) fragment).rootView.findViewById(id));
            }
        }
        throw new AssertionError("no setup tab");
    }

    /** Taps a view where the screen shows it: a touch down and up at its centre, given to the window. */
    public static void tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Row i of a list, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(i);
    }

    /** The shown view whose text is the given one (buttons without an id). */
    public static View viewWithText(Activity screen, String text) {
        View found = find(screen.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("\"" + text + "\" is not on " + screen.getClass().getSimpleName() + ": " + AppStart.visibleTexts(screen));
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
