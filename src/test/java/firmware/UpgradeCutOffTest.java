package firmware;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import devicebind.BindSteps;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The band goes out of range in the middle of the transfer: the upgrade screen says it failed. */
public class UpgradeCutOffTest extends FirmwareSession {

    @Test
    public void aTransferCutOffMidwayReportsTheFailure() throws Exception {
        band.uploadCutOff = 100;
        DeviceUpgradeActivity upgrade = takeTheOffer();
        String failed = upgrade.getString(R.string.upgrade_fail_and_again) + "[-1]";
        waitFor("the failure dialog", () -> ShadowDialog.getLatestDialog() != null && BindSteps.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains(failed));
        assertNull(band.firmware);
        assertEquals(4, AppStart.server.otaReports.get(AppStart.server.otaReports.size() - 1).get("status").getAsInt());
    }
}
