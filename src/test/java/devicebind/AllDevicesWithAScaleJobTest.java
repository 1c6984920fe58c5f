package devicebind;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import account.Screens;
import app.bean.DeviceInfo;
import app.device.iw4.Iw4BandSession;
import app.device.ui.model.DeviceItem;
import app.scale.sync.DeviceDatabase;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/**
 * With an IW4 bound and a scale used earlier but not bound now, "All devices" shows the IW4 under
 * the bound header, above the unbound header and the scale.
 */
public class AllDevicesWithAScaleJobTest extends Iw4BandSession {

    @Test
    public void theBoundBandShowsAboveAnUnboundScale() throws Exception {
        DeviceInfo scale = new DeviceInfo();
        scale.d_name = "GBF-2008-BF";
        scale.d_type = "GBF-2008-BF";
        scale.d_mac = "C0:11:22:33:44:99";
        scale.uId = DeviceCache.getUserId();
        scale.date = "2026-01-01 08:00:00";
        scale.status = 7002;
        Executors.newSingleThreadExecutor().submit(() ->
                DeviceDatabase.getInstance().getDbHelper().deviceInfoDao().insert(scale)).get();
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.get_it)));
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.all_devices)));
        AllDeviceActivity all = (AllDeviceActivity) AppStart.follow(main);
        run(Duration.ofSeconds(2));
        // the rows as header type (0 bound, 1 unbound) or device type, address and current mark
        List<String> rows = new ArrayList<>();
        for (DeviceItem row : all.displayList) {
            rows.add(row.mac == null ? "header " + row.beanType
                    : row.deviceType + " " + row.mac + (row.isCurrentBind == 1 ? " current" : ""));
        }
        assertEquals(Arrays.asList("header 0", "IW4 C0:11:22:33:44:55 current", "header 1",
                "GBF-2008-BF C0:11:22:33:44:99"), rows);
    }
}
