package dial;

import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.junit.Test;

import java.util.Arrays;

import apiserver.DialApi;
import app.dial.market.DialMarketFragment;
import firmware.FirmwareSession;
import start.AppStart;

import static org.junit.Assert.assertArrayEquals;

/** A dial's banner in the market opens the dial's detail page, which installs it on the band. */
public class CoverDialDetailTest extends FirmwareSession {

    @Test
    public void aDialsBannerOpensItsDetailWhichInstallsIt() throws Exception {
        byte[] file = new byte[4000];
        Arrays.fill(file, (byte) 13);
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Runner", file)
                .addProperty("bannerImg", AppStart.server.baseUrl() + "/files/runner-banner.png");
        NewDialActivity dials = DialTypeListTest.openMarket(main);
        DialMarketFragment market = DialsTest.market(dials);
        waitFor("the banner", () -> market.binding.bannerView.getData().size() == 1);
        market.binding.bannerView.getViewPager().getChildAt(0).performClick();
        CoverDialDetailActivity detail = (CoverDialDetailActivity) AppStart.follow(null);
        waitFor("the dial's detail", () -> "Runner".contentEquals(detail.viewBinding.dialName.getText()));
        detail.viewBinding.replaceButton.performClick();
        waitFor("the dial on the band", () -> band.dials.size() == 1);
        assertArrayEquals(file, band.dials.values().iterator().next());
    }
}
