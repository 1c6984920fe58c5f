package app.bluetooth.prompt;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void repeatedMessageWithinIntervalIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.lastShowTime = 0;
        ToastUtils.show(app, "saved");
        ToastUtils.show(app, "saved");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        ToastUtils.show(app, "failed");
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        Toast first = ShadowToast.getLatestToast();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(first, ToastUtils.toast);
    }
}
