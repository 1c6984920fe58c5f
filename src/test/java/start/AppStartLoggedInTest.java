package start;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import settings.account.fragment.SettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void theSetupTabShowsTheNameOfEachRow() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        main.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                tab = ((SettingsFragment) fragment).rootView;
            }
        }
        int[][] rows = {{R.id.app_language, R.string.app_language}, {R.id.background_process, R.string.background_process},
                {R.id.author_data, R.string.author_data}, {R.id.feedback_help, R.string.feedback_help},
                {R.id.app_about, R.string.app_about}, {R.id.txt_office, R.string.official_website}};
        for (int[] row : rows) {
            assertEquals(main.getString(row[1]), ((ListItemView) tab.findViewById(row[0])).titleView.getText().toString());
        }
    }
}
