package account;

import android.app.Activity;

import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.main.Urls;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The about page from the setup tab, and the terms of use it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class AboutTermsTest {

    @Test
    public void aboutOpensTheTermsOfUsePage() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        Activity screen = Screens.openSetupItem(main, R.id.app_about);
        assertEquals(AboutActivity.class, screen.getClass());
        WebViewActivity web = (WebViewActivity) Screens.click(screen, R.id.terms_of_use);
        assertEquals(Urls.getTermsUrl(), shadowOf(web.webView).getLastLoadedUrl());
        Screens.viewWithText(web, web.getString(R.string.terms_of_use));
    }
}
