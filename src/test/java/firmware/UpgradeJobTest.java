package firmware;

import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

import org.junit.Test;

import java.time.Duration;

import start.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The upgrade that the device tab offers: the app downloads the server's firmware, sends it to the
 * band with progress, and the band runs it and reports its new version.
 */
public class UpgradeJobTest extends FirmwareSession {

    @Test
    public void theOfferedFirmwareIsDownloadedSentAndRunByTheBand() throws Exception {
        DeviceUpgradeActivity upgrade = takeTheOffer();
        waitFor("the band to take the firmware", () -> band.firmware != null);
        assertArrayEquals(image(), band.firmware);
        waitFor("the upgrade screen to close", upgrade::isFinishing);
        // the next sync brings the band's new version to the device tab
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(80));
        main.tabLayout.getTabAt(1).select();
        waitFor("the new version on the device tab", () -> "120".contentEquals(main.presenter.pagerAdapter.deviceFragment.deviceFragment.firmwareView.getText()));
        assertEquals(1, AppStart.server.otaReports.get(AppStart.server.otaReports.size() - 1).get("status").getAsInt());
    }
}
