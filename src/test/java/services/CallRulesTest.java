package services;

import android.Manifest;
import android.telephony.TelephonyManager;

import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** When a call reaches the band, and when the band is told that it is over. */
public class CallRulesTest extends Iw4BandSession {

    int count(int command) {
        return Collections.frequency(commands(), command);
    }

    @Test
    public void callAlertsOffKeepTheBandQuietAndAnAnsweredCallStopsItsRingingOnce() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        IncomingCallTest.callState(main, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, "+49301234567");
        run(Duration.ofSeconds(2));
        assertEquals(0, count(7)); // call alerts to the band are off

        DeviceCache.saveAllNotifyStatus(true);
        IncomingCallTest.callState(main, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, "+49301234567");
        run(Duration.ofSeconds(2));
        assertEquals(1, count(7));
        IncomingCallTest.callState(main, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK, "+49301234567");
        run(Duration.ofSeconds(1));
        assertEquals(1, count(49)); // answered on the phone: the band stops ringing
        IncomingCallTest.callState(main, TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, "");
        run(Duration.ofSeconds(2));
        assertEquals(1, count(49)); // hanging up later tells the band nothing more
    }
}
