package devicesettings;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brirenia.control.customview.SlideButton;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The alarm list shows each alarm's switch, and a tap on it turns the alarm off. */
public class AlarmSwitchJobTest extends Iw4BandSession {

    @Test
    public void aTapOnTheAlarmsSwitchTurnsItOff() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        AlarmSteps.addAlarm(main);
        run(Duration.ofSeconds(2));
        DeviceAlarmActivity alarms = AlarmSteps.openAlarms(main);
        SlideButton slide = AlarmSteps.row(alarms, 0).findViewById(R.id.item_activity_devices_alarm_swtich);
        assertEquals(List.of(true, true, true), List.of(slide.getWidth() > 0, slide.getHeight() > 0, slide.checked));
        Rect at = new Rect();
        slide.getDrawingRect(at);
        alarms.recyclerView.offsetDescendantRectToMyCoords(slide, at);
        long now = SystemClock.uptimeMillis();
        alarms.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        alarms.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        run(Duration.ofSeconds(1));
        assertEquals(List.of(false, false), List.of(slide.checked, alarms.alarms.get(0).onOff));
    }
}
