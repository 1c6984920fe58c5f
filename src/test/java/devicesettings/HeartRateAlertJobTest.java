package devicesettings;

import android.view.View;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceHeartBreakActivity;
import com.hb.devices.cache.DeviceSetCache;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The heart-rate alert's threshold picked on the device tab, then the alert switched off: the band gets both. */
public class HeartRateAlertJobTest extends Iw4BandSession {

    @Test
    public void theAlertAndItsThresholdReachTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        View row = main.findViewById(R.id.devices_info_item_heart_notify_item);
        assertTrue(row.isShown());
        row.performClick();
        DeviceHeartBreakActivity alert = (DeviceHeartBreakActivity) AppStart.follow(null);
        // on from the start, at the wearer's maximum (220 less the age); a lower threshold is picked
        alert.heartBinding.maxValueItem.performClick();
        alert.pickerView.setSelectOptions(10); // 40 bpm and ten steps of 10
        alert.pickerView.getContentView().findViewById(R.id.btnSubmit).performClick();
        run(Duration.ofSeconds(2));
        JSONObject sent = band.actions.get("APP_SET_HEART_RATE_MONITOR");
        assertTrue(sent.getBoolean("heartRateMonitorOpen"));
        assertEquals(140, sent.getInt("warningValue"));
        assertEquals(140, DeviceSetCache.getHeartRateWarn().maxValue);

        alert.heartBinding.switchItem.switchView.performClick();
        run(Duration.ofSeconds(2));
        assertFalse(band.actions.get("APP_SET_HEART_RATE_MONITOR").getBoolean("heartRateMonitorOpen"));
        assertFalse(DeviceSetCache.getHeartRateWarn().isOpen);
    }
}
