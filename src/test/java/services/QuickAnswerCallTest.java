package services;

import android.Manifest;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A call answered on the phone before its alert is due never rings on the band. */
public class QuickAnswerCallTest extends Iw4BandSession {

    @Test
    public void aCallAnsweredWithinASecondNeverRingsOnTheBand() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DeviceCache.saveAllNotifyStatus(true);
        IncomingCallTest.callState(main, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, "+49301234567");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        IncomingCallTest.callState(main, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK, "+49301234567");
        run(Duration.ofSeconds(2));
        assertEquals(0, Collections.frequency(commands(), 7)); // no call screen on the band
        assertEquals(1, Collections.frequency(commands(), 49)); // the band is told the call was answered
    }
}
