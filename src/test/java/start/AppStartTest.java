package start;

import android.app.Activity;

import com.brirenia.elsadex.settings.LogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The start with no account: from HbApplication and the launcher to the welcome screen.
 * (Each test class runs in a process of its own, as the app does: surefire does not reuse forks.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withoutAccountTheLauncherOpensWelcome() throws Exception {
        Activity screen = AppStart.launch();
        assertEquals(LogoActivity.class, screen.getClass());
    }
}
