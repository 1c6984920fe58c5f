package start;

import android.app.Activity;

import com.brirenia.elsadex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start with a logged-in account and a bound device: from HbApplication and the launcher to
 * the main screen with its three tabs, after the auto-login at the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class AppStartLoggedInTest {

    @Test
    public void loggedInWithBoundDeviceTheLauncherOpensTheThreeTabs() throws Exception {
        Activity screen = AppStart.launch();
        assertEquals(MainActivity.class, screen.getClass());
        MainActivity main = (MainActivity) screen;
        assertEquals(3, main.tabLayout.getTabCount());
        List<String> texts = AppStart.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of(main.getString(com.brirenia.fitdock.R.string.summary),
                main.getString(com.brirenia.fitdock.R.string.mine_devices), main.getString(com.brirenia.fitdock.R.string.more))));
        // the auto-login reached the stand-in server and got a token for this device
        assertNotNull(AppStart.server.accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]).token);
    }
}
