package dial;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import apiserver.DialApi;
import app.settings.bean.DialMarketItem;
import devicebind.BindSteps;
import firmware.FirmwareSession;
import start.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A type's full list of dials, opened by its "more" link in the market, installs a dial on the band. */
public class DialTypeListTest extends FirmwareSession {

    @After
    public void forgetTheMarket() {
        new DialsTest().forgetTheMarket();
        NewDialActivity.downloading = false;
        // the screens a test leaves open would drop their listeners when closed
        app.device.observer.DialDownloadObserver.getInstance().listeners.clear();
        app.device.observer.UpgradeProgressObserver.getInstance().listeners.clear();
    }

    /** The market page of the dial screen, loaded. */
    static NewDialActivity openMarket(android.app.Activity main) throws Exception {
        NewDialActivity dials = DialsTest.openDials(main);
        dials.binding.tabs.getTabAt(1).select();
        waitFor("the market", () -> !DialsTest.market(dials).adapter.getData().isEmpty());
        run(Duration.ofSeconds(2));
        return dials;
    }

    /** The "more" link of the type "Sport" opens its list, loaded. */
    private DialTypeListActivity openSport() throws Exception {
        NewDialActivity dials = openMarket(main);
        DialsTest.moreOf(dials.getWindow().getDecorView(), "Sport").performClick();
        DialTypeListActivity type = (DialTypeListActivity) AppStart.follow(null);
        waitFor("the type's dials", () -> !type.adapter.getData().isEmpty());
        run(Duration.ofSeconds(1));
        return type;
    }

    /** The install button of the dial row showing name. */
    private static View installButton(Activity screen, String name) {
        ViewParent row = BindSteps.withText(screen.getWindow().getDecorView(), name).getParent();
        while (((View) row).findViewById(R.id.apb_item_dial_market) == null) {
            row = row.getParent();
        }
        return ((View) row).findViewById(R.id.apb_item_dial_market);
    }

    private static DialCloudBean row(DialTypeListActivity type, int position) {
        return (DialCloudBean) ((DialMarketItem) type.adapter.getData().get(position)).data;
    }

    private static byte[] file(int fill) {
        byte[] file = new byte[4000];
        Arrays.fill(file, (byte) fill);
        return file;
    }

    @Test
    public void aDialOfATypesListIsInstalledOnTheBand() throws Exception {
        for (int i = 1; i <= 3; i++) DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sport " + i);
        byte[] file = file(11);
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sport 4", file);
        DialTypeListActivity type = openSport();
        installButton(type, "Sport 4").performClick();
        waitFor("the dial on the band", () -> band.dials.size() == 1);
        assertArrayEquals(file, band.dials.values().iterator().next());
        waitFor("the row marked current", () -> row(type, 3).status == 5);
    }

    @Test
    public void aTypesListLoadsTenDialsAPageAndTheNextOnLoadMore() throws Exception {
        for (int i = 1; i <= 12; i++) DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sport " + i);
        DialTypeListActivity type = openSport();
        assertEquals(10, type.adapter.getData().size());
        type.binding.refreshLayout.startLoadMore();
        waitFor("the second page", () -> type.adapter.getData().size() == 12);
        assertEquals("Sport 12", row(type, 11).name);
        // all loaded: no third page is asked for
        type.binding.refreshLayout.startLoadMore();
        run(Duration.ofSeconds(2));
        assertEquals(12, type.adapter.getData().size());
    }

    @Test
    public void aLoadMoreTheServerRefusesEndsLoadingAndKeepsTheList() throws Exception {
        for (int i = 1; i <= 12; i++) DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sport " + i);
        DialTypeListActivity type = openSport();
        apiserver.ApiServer.Handler list = AppStart.server.handlers.get("user/get-device-list");
        AppStart.server.handlers.put("user/get-device-list", call -> {
            throw new apiserver.ApiServer.ApiError(apiserver.ApiServer.ILLEGAL_REQUEST, "the server is down");
        });
        try {
            type.binding.refreshLayout.startLoadMore();
            waitFor("the end of loading", () -> type.binding.refreshLayout.getState() == com.brirenia.control.customview.smartrefresh.constant.RefreshState.None);
            assertEquals(10, type.adapter.getData().size());
        } finally {
            AppStart.server.handlers.put("user/get-device-list", list);
        }
    }

    @Test
    public void aDialWhoseDownloadFailsItsCheckIsOfferedAgain() throws Exception {
        for (int i = 1; i <= 3; i++) DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sport " + i);
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sport 4", file(12));
        AppStart.server.dialFiles.clear();
        DialTypeListActivity type = openSport();
        installButton(type, "Sport 4").performClick();
        assertEquals(7, row(type, 3).status);
        // the server has no file: what comes down fails the dial's md5 check
        waitFor("the download's end", () -> !NewDialActivity.downloading);
        assertEquals(0, row(type, 3).status);
        assertTrue(band.dials.isEmpty());
    }

    @Test
    public void theAllEntryListsTheDialsOfEveryType() throws Exception {
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Runner");
        DialApi.addDial(AppStart.server, "IW4", 9, "Classic", "Roman");
        DialApi.addDial(AppStart.server, "TW2", 9, "Classic", "Not for this watch");
        DialsTest.market(openMarket(main)).binding.typeListEntry.performClick();
        DialTypeListActivity all = (DialTypeListActivity) AppStart.follow(null);
        waitFor("the dials", () -> all.adapter.getData().size() == 2);
        assertEquals("Runner", row(all, 0).name);
        assertEquals("Roman", row(all, 1).name);
    }
}
