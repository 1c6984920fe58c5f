package devicesettings;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import app.device.iw4.Iw4BandSession;
import bracelet.service.BraceletService;
import health.device.sdk.model.AlarmInfo;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** An alarm edited from the device tab's alarm list replaces the one the band keeps. */
public class AlarmEditJobTest extends Iw4BandSession {

    @Test
    public void anEditedAlarmReplacesTheOneOnTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        AlarmSteps.addAlarm(main);
        run(Duration.ofSeconds(2));
        AlarmSteps.row(AlarmSteps.openAlarms(main), 0).findViewById(R.id.layout_content).performClick();
        DeviceAlarmAddActivity edit = (DeviceAlarmAddActivity) AppStart.follow(null);
        edit.ui.wheelCenter.setCurrentItem(35);
        edit.titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        byte[] kept = band.settings.get(9);
        byte[] answer = new byte[kept.length + 1];
        System.arraycopy(kept, 0, answer, 1, kept.length);
        List<AlarmInfo> onBand = BraceletService.parseAlarms(answer);
        assertEquals(1, onBand.size());
        assertEquals(35, onBand.get(0).minute);
    }
}
