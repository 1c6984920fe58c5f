package firmware;

import com.brirenia.elsadex.settings.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.DeviceApi;
import start.AppStart;

import static org.junit.Assert.assertTrue;

/** When the server holds nothing newer than the band's firmware, the app says so. */
public class NoNewerFirmwareTest extends FirmwareSession {

    @Test
    public void anOlderFirmwareOnTheServerIsNotOffered() throws Exception {
        AppStart.server.firmware.put("IW4", new DeviceApi.Firmware("1.0.5", "Older", new byte[]{1}));
        ApiServer.Handler check = AppStart.server.handlers.get("device/check-ota-version");
        List<String> asked = new CopyOnWriteArrayList<>();
        AppStart.server.handlers.put("device/check-ota-version", call -> {
            asked.add(call.string("fwVer"));
            return check.handle(call);
        });
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(80));
        assertTrue(main.updatePopup == null || !main.updatePopup.isShow());
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_upgrade_item).performClick();
        waitFor("the no-newer-version toast", () -> main.getString(R.string.no_upgrade_version_info).equals(ShadowToast.getTextOfLatestToast()));
        // the server was asked with the band's own version
        assertTrue(asked.toString(), asked.contains("112"));
    }
}
