package dial;

import android.view.View;
import android.view.ViewParent;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import com.hb.devices.bo.clockdial.ClockFaceItem;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.DialApi;
import app.dial.market.InstalledDialFragment;
import devicebind.BindSteps;
import firmware.FirmwareSession;
import start.AppStart;

/**
 * A market dial installed on the band shows among the installed dials; deleting it there takes it
 * off the band. One test for both jobs: the band driver keeps its service in statics, so a session
 * holds one test.
 */
public class InstalledDialsJobTest extends FirmwareSession {

    static List<String> names(InstalledDialFragment installed) {
        List<String> names = new ArrayList<>();
        for (ClockFaceItem item : installed.adapter.getData()) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void anInstalledMarketDialIsListedAsInstalledAndDeletedFromTheBandThere() throws Exception {
        DialApi.addDial(AppStart.server, "IW4", 7, "Sport", "Sprinter", new byte[4000]);
        NewDialActivity dials = DialInstallJobTest.installRunner(main, new byte[5000]);
        waitFor("the dial on the band", () -> band.dials.size() == 1);
        dials.binding.tabs.getTabAt(0).select();
        InstalledDialFragment installed = null;
        for (androidx.fragment.app.Fragment page : dials.getSupportFragmentManager().getFragments()) {
            if (page instanceof InstalledDialFragment) installed = (InstalledDialFragment) page;
        }
        InstalledDialFragment list = installed;
        waitFor("Runner among the installed dials", () -> names(list).contains("Runner"));

        // a second dial from the market joins the installed ones, the first stays
        dials.binding.tabs.getTabAt(1).select();
        run(Duration.ofSeconds(2));
        ViewParent sprinter = BindSteps.withText(dials.getWindow().getDecorView(), "Sprinter").getParent();
        while (((View) sprinter).findViewById(R.id.apb_item_dial_market) == null) {
            sprinter = sprinter.getParent();
        }
        ((View) sprinter).findViewById(R.id.apb_item_dial_market).performClick();
        waitFor("both dials on the band", () -> band.dials.size() == 2);
        dials.binding.tabs.getTabAt(0).select();
        waitFor("both among the installed dials", () -> names(list).containsAll(List.of("Runner", "Sprinter")));

        list.binding.editButton.performClick();
        run(Duration.ofSeconds(2));
        View row = list.binding.recyclerView.findViewHolderForAdapterPosition(names(list).indexOf("Runner")).itemView;
        row.findViewById(R.id.iv_item_dial_del).performClick();
        run(Duration.ofSeconds(1));
        BindSteps.withText(dials.getWindow().getDecorView(), dials.getString(R.string.submit)).performClick();
        waitFor("Runner off the band", () -> band.dials.size() == 1);
        waitFor("Runner out of the installed dials", () -> !names(list).contains("Runner") && names(list).contains("Sprinter"));
    }
}
