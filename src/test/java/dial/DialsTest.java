package dial;

import android.app.Activity;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import account.LoggedInPhoneApplication;
import apiserver.DialApi;
import app.permission.PermissionUtils;
import firmware.FirmwareSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watch faces from the device tab of the main screen, against the stand-in server's dial
 * catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class DialsTest {

    /** The server's catalogue and the app's in-memory market caches outlive a test in this JVM. */
    @org.junit.After
    public void forgetTheMarket() {
        AppStart.server.dials.clear();
        com.hb.devices.cache.CloudDialCache.typeListResultHashMap.clear();
        com.hb.devices.cache.CloudDialCache.specListResultHashMap.clear();
        com.hb.devices.cache.CloudDialCache.bannerListResultHashMap.clear();
    }

    /**
     * The dial screen, opened as the dial entry of the device tab opens it once the storage
     * permission is granted (the entry itself needs the band connected).
     */
    static NewDialActivity openDials(Activity main) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(PermissionUtils.storagePermissions);
        Activity dials = AppStart.open(NewDialActivity.class.getName(), List.of());
        assertEquals(NewDialActivity.class, dials.getClass());
        return (NewDialActivity) dials;
    }

    @Test
    public void theMarketListsTheBoundWatchsDialsByType() throws Exception {
        Activity main = AppStart.launch();
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Runner");
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sprinter");
        DialApi.addDial(AppStart.server, "IW4", 9, "Classic", "Roman");
        DialApi.addDial(AppStart.server, "TW2", 9, "Classic", "Not for this watch");
        NewDialActivity dials = openDials(main);
        dials.binding.tabs.getTabAt(1).select();
        FirmwareSession.waitFor("the market", () -> !market(dials).adapter.getData().isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // the rows of the market page: a header a type, then its dials
        List<String> texts = new java.util.ArrayList<>();
        for (Object item : market(dials).adapter.getData()) {
            app.settings.bean.DialMarketItem row = (app.settings.bean.DialMarketItem) item;
            texts.add(row.data instanceof com.brirenia.common.net.response.DialMarketListResult
                    ? ((com.brirenia.common.net.response.DialMarketListResult) row.data).typeName
                    : ((com.brirenia.common.net.response.DialCloudBean) row.data).name);
        }
        assertEquals(List.of("Sport", "Runner", "Sprinter", "Classic", "Roman"), texts);
    }

    /** The market page of the dial screen. */
    static app.dial.market.DialMarketFragment market(NewDialActivity dials) {
        for (androidx.fragment.app.Fragment page : dials.getSupportFragmentManager().getFragments()) {
            if (page instanceof app.dial.market.DialMarketFragment) return (app.dial.market.DialMarketFragment) page;
        }
        throw new AssertionError("no market page");
    }

    /** The "more" link of a type's header row in the market. */
    static android.view.View moreOf(android.view.View root, String typeName) {
        android.widget.TextView name = root.findViewById(R.id.tv_item_dial_market_head_name);
        if (name != null && root.findViewById(R.id.tv_item_dial_market_head_more) != null
                && typeName.contentEquals(name.getText()) && root instanceof android.widget.LinearLayout) {
            return root.findViewById(R.id.tv_item_dial_market_head_more);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = moreOf(((android.view.ViewGroup) root).getChildAt(i), typeName);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTypesMoreLinkListsAllItsDials() throws Exception {
        Activity main = AppStart.launch();
        for (int i = 1; i <= 4; i++) DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sport " + i);
        DialApi.addDial(AppStart.server, "IW4", 9, "Classic", "Roman");
        NewDialActivity dials = openDials(main);
        dials.binding.tabs.getTabAt(1).select();
        FirmwareSession.waitFor("the market", () -> !market(dials).adapter.getData().isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // the market shows three dials a type
        assertFalse(AppStart.visibleTexts(dials).contains("Sport 4"));
        moreOf(dials.getWindow().getDecorView(), "Sport").performClick();
        Activity type = AppStart.follow(null);
        assertEquals(DialTypeListActivity.class, type.getClass());
        FirmwareSession.waitFor("the type's dials", () -> AppStart.visibleTexts(type).contains("Sport 4"));
        List<String> texts = AppStart.visibleTexts(type);
        assertTrue(texts.toString(), texts.containsAll(List.of("Sport 1", "Sport 2", "Sport 3", "Sport 4")));
        assertFalse(texts.contains("Roman"));
    }
}
