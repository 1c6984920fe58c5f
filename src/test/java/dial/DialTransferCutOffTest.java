package dial;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import firmware.FirmwareSession;

import static org.junit.Assert.assertTrue;

/** The band goes out of range while a market dial is sent to it: the market says the push failed. */
public class DialTransferCutOffTest extends FirmwareSession {

    @Test
    public void aDialTransferCutOffMidwayShowsTheFailure() throws Exception {
        band.uploadCutOff = 50;
        NewDialActivity dials = DialInstallJobTest.installRunner(main, new byte[5000]);
        waitFor("the failure toast", () -> dials.getString(R.string.push_wallpaper_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(band.dials.isEmpty());
    }
}
