package firmware;

import com.brirenia.elsadex.settings.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import apiserver.DeviceApi;
import devicebind.BindSteps;
import start.AppStart;

/** The upgrade item of the device tab asks the server and offers the newer firmware it holds. */
public class UpgradeOfferJobTest extends FirmwareSession {

    @Test
    public void aNewerFirmwareOnTheServerIsOffered() throws Exception {
        AppStart.server.firmware.put("IW4", new DeviceApi.Firmware("1.2.0", "Faster sync", new byte[]{1, 2, 3}));
        // the band's version reaches the app with a sync
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(80));
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_upgrade_item).performClick();
        waitFor("the offer of 1.2.0", () -> ShadowDialog.getLatestDialog() != null && BindSteps.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString().contains("1.2.0"));
    }
}
