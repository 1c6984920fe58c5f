package stride;

import android.widget.ListView;
import android.widget.TextView;

import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;
import com.hb.devices.cache.DeviceCache;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;
import app.account.AccountManager;
import app.account.cache.AccountCache;
import com.brirenia.common.net.request.AccountBean;
import com.google.gson.JsonObject;
import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import com.hb.devices.cache.StepTools;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stride check from its route with an IW4 band connected (its strides are measured on the
 * band: auto check, manual input, system default): a walk stride put in by hand is stored for the
 * user as the walk stride and sent to the server; auto check, chosen for both strides of a user with
 * no stride yet, is switched on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class StrideCheckTest {

    static void run(Duration duration) throws InterruptedException {
        for (long s = 0; s < duration.getSeconds(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }

    @Test
    public void aStridePutInByHandIsStoredAndSentToTheServer() throws Exception {
        // a user of 170 cm whose IW4 band, bound in an earlier session, is in range
        ApiServer.Account account = AppStart.startServer().accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]);
        account.height = 170;
        DevicePeers.phoneReady();
        ZhBandPeer band = DevicePeers.add(new ZhBandPeer("IW4", LoggedInApplication.DEVICE.split(":", 2)[1]));
        band.boundUser = account.uid;
        AppStart.launch();
        run(Duration.ofSeconds(5));
        CheckStrideActivity stride = (CheckStrideActivity) AppStart.open("/settings/CheckStrideActivity", List.of());
        String runShown = stride.binding.inputStrideRun.getText().toString();
        stride.binding.inputStrideWalkLayout.performClick();
        run(Duration.ofSeconds(1));
        BottomListPopupView popup = stride.runOptionPopup;
        ListView menu = popup.getContentView().findViewById(com.brirenia.common.ui.R.id.select_dialog_listview);
        // auto check, manual input, system default
        menu.performItemClick(null, 1, 1);
        run(Duration.ofSeconds(1));
        // the walk wheel opens on the walk stride; one step further is the stride put in
        int picked = stride.runValues.get(stride.runIndex + 1);
        stride.runPicker.setSelectOptions(stride.runIndex + 1);
        ((TextView) stride.runPicker.getContentView().findViewById(com.brirenia.common.ui.R.id.btnSubmit)).performClick();
        run(Duration.ofSeconds(2));
        // the wheel shows the unit of the user's settings; the stride is stored in centimetres
        float stored = app.clockdial.cloud.DeviceSettingsFacade.getUnit().height == 1 ? (float) (picked * 2.54) : picked;
        assertEquals(stored, StepTools.getStepLength(DeviceCache.getUserId(), 1).getLength(), 0.01);
        assertEquals(stride.getString(com.brirenia.elsadex.settings.R.string.manual_input), stride.binding.inputStrideWalkType.getText().toString());
        assertEquals(stored, account.stride.get("strideWalk").getAsFloat(), 0.01);
        // the screen opened again shows the walk stride put in, and the run stride as it was
        CheckStrideActivity again = (CheckStrideActivity) AppStart.open("/settings/CheckStrideActivity", List.of());
        assertTrue(again.binding.inputStrideWalk.getText().toString().startsWith(picked + " "));
        assertEquals(runShown, again.binding.inputStrideRun.getText().toString());
    }

    @After
    public void appStartsAnew() {
        // the app logs in once a process: the next case's app holds no account yet and logs in again
        AccountCache.accountInfo.clone(new AccountBean());
        AccountManager.instance = null;
    }

    @Test
    public void autoCheckChosenForBothStridesIsSwitchedOn() throws Exception {
        // a user whose profile has no height yet, so no stride is known; the IW4 band is in range
        ApiServer.Account account = AppStart.startServer().accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]);
        account.height = 0;
        account.stride = new JsonObject();
        DevicePeers.phoneReady();
        ZhBandPeer band = DevicePeers.add(new ZhBandPeer("IW4", LoggedInApplication.DEVICE.split(":", 2)[1]));
        band.boundUser = account.uid;
        AppStart.launch();
        run(Duration.ofSeconds(5));
        CheckStrideActivity stride = (CheckStrideActivity) AppStart.open("/settings/CheckStrideActivity", List.of());
        // auto check, manual input, system default: auto check for the walk row, then the run row
        stride.binding.inputStrideWalkLayout.performClick();
        run(Duration.ofSeconds(1));
        ((ListView) stride.walkOptionPopup.getContentView().findViewById(com.brirenia.common.ui.R.id.select_dialog_listview)).performItemClick(null, 0, 0);
        run(Duration.ofSeconds(1));
        stride.binding.inputStrideRunLayout.performClick();
        run(Duration.ofSeconds(1));
        ((ListView) stride.walkPopup.getContentView().findViewById(com.brirenia.common.ui.R.id.select_dialog_listview)).performItemClick(null, 0, 0);
        run(Duration.ofSeconds(2));
        // both strides are now to be taken from the band's walks and runs
        assertTrue(StepTools.isWalkAutoCheck());
        assertTrue(StepTools.isRunAutoCheck());
    }
}
