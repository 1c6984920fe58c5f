package devicebind;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the binding screens, step by step. */
public final class BindSteps {
    /** The IW1 Lite entry of the device type list (after the search header, IW1 and IW2). */
    static final int IW1_LITE = 3;

    private BindSteps() {
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity screen, int text) {
        withText(screen.getWindow().getDecorView(), screen.getString(text)).performClick();
    }

    public static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
    }

    static void run(Duration duration) throws InterruptedException {
        for (long s = 0; s < duration.getSeconds(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }

    /** From the launcher to the not-bound screen, then to the device type list. */
    static ChooseDeviceActivity chooseDeviceFromNotBound() throws Exception {
        Activity screen = AppStart.launch();
        click(screen, R.string.goto_bind_device);
        return (ChooseDeviceActivity) AppStart.follow(null);
    }

    /** Picks IW1 Lite, waits for the scan, picks the first band found and waits for the pairing. */
    static Activity bindIw1Lite(ChooseDeviceActivity choose) throws Exception {
        choose.deviceListBinding.recyclerView.findViewHolderForAdapterPosition(IW1_LITE).itemView.performClick();
        DeviceScanActivity scan = (DeviceScanActivity) AppStart.follow(null);
        run(Duration.ofSeconds(6));
        assertEquals(1, scan.viewModel.deviceList.size());
        scan.listView.performItemClick(scan.listView.getChildAt(0), 0, 0);
        Activity screen = AppStart.follow(null);
        for (int i = 0; i < 8; i++) {
            run(Duration.ofSeconds(1));
            screen = AppStart.follow(screen);
        }
        return screen;
    }
}
