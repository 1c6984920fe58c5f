package app.bind;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;
import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.device.iw4.Iw4BandSession;
import bracelet.bean.LiteAlarmInfo;
import bracelet.service.BraceletService;
import services.FindPhoneTest;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** An alarm added from the device tab is written to the IW1 Lite band in its own short layout. */
@Config(application = FindPhoneTest.LiteBandApplication.class)
public class LiteAlarmJobTest extends Iw4BandSession {

    @Test
    public void anAlarmAddedFromTheDeviceTabReachesTheLiteBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_alarm_item).performClick();
        ((DeviceAlarmActivity) AppStart.follow(null)).titleLayout.rightTextView.performClick();
        ((DeviceAlarmAddActivity) AppStart.follow(null)).titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        List<LiteAlarmInfo> onBand = BraceletService.parseLiteAlarms(band.settings.get(2));
        AlarmBean kept = DeviceSetCache.getAlarm().get(0);
        assertEquals(1, onBand.size());
        assertEquals(kept.alarmHour, onBand.get(0).hour);
        assertEquals(kept.alarmMinute, onBand.get(0).minute);
        assertEquals(0x80, onBand.get(0).data & 0x80); // on
    }
}
