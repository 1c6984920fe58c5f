package account;

import android.app.Activity;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AppLanguageActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppStart;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The user picks another language for the app; the app comes back in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class AppLanguageTest {

    @Test
    public void choosingALanguageReopensTheAppInIt() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppLanguageActivity languages = (AppLanguageActivity) Screens.openSetupItem(main, R.id.app_language);
        int row = languages.languageAdapter.countryList.get(0).language == languages.languageAdapter.currentLanguage ? 1 : 0;
        String chosen = languages.languageAdapter.countryList.get(row).language.name();
        Activity screen = Screens.click(languages, Screens.row(languages.languageList, row));
        assertEquals(AppLanguageActivity.class, screen.getClass());
        assertEquals(chosen, MMKV.defaultMMKV().getString("hb_app_language", ""));

        screen.onBackPressed();
        screen = AppStart.follow(screen);
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(chosen, screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theBandsLanguageLeavesTheAppsLanguageAsItWas() throws Exception {
        AppStart.launch();
        String appLanguage = MMKV.defaultMMKV().getString("hb_app_language", "");
        AppLanguageActivity languages = (AppLanguageActivity) AppStart.open(AppLanguageActivity.class.getName(), List.of("Key_come_from=true"));
        int row = languages.languageAdapter.countryList.get(0).language == languages.languageAdapter.currentLanguage ? 1 : 0;
        Screens.click(languages, Screens.row(languages.languageList, row));
        assertEquals(appLanguage, MMKV.defaultMMKV().getString("hb_app_language", ""));
    }
}
