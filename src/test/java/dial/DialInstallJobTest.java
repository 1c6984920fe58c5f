package dial;

import android.view.View;
import android.view.ViewParent;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import apiserver.DialApi;
import devicebind.BindSteps;
import firmware.FirmwareSession;
import start.AppStart;

import static org.junit.Assert.assertArrayEquals;

/** A dial of the market is downloaded from the server and installed on the band. */
public class DialInstallJobTest extends FirmwareSession {

    /** The market offers the dial "Runner" with its file; the user taps its install button. */
    static NewDialActivity installRunner(MainActivity main, byte[] file) throws Exception {
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Runner", file);
        NewDialActivity dials = DialsTest.openDials(main);
        dials.binding.tabs.getTabAt(1).select();
        waitFor("the market", () -> !DialsTest.market(dials).adapter.getData().isEmpty());
        run(Duration.ofSeconds(2));
        // the install button of the dial's row
        ViewParent row = BindSteps.withText(dials.getWindow().getDecorView(), "Runner").getParent();
        while (((View) row).findViewById(R.id.apb_item_dial_market) == null) {
            row = row.getParent();
        }
        ((View) row).findViewById(R.id.apb_item_dial_market).performClick();
        return dials;
    }

    @Test
    public void aMarketDialIsDownloadedAndInstalledOnTheBand() throws Exception {
        byte[] file = new byte[5000];
        Arrays.fill(file, (byte) 3);
        installRunner(main, file);
        waitFor("the dial on the band", () -> band.dials.size() == 1);
        assertArrayEquals(file, band.dials.values().iterator().next());
    }
}
