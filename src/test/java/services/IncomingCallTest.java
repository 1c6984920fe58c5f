package services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.hb.devices.cache.DeviceCache;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import app.device.iw4.Iw4BandSession;
import firmware.FirmwareSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An incoming call rings on the band, and ending it on the band ends it on the phone. */
@Config(shadows = IncomingCallTest.CallEndingTelecom.class)
public class IncomingCallTest extends Iw4BandSession {

    /** Robolectric's telecom service, counting the calls the app ends. */
    @Implements(TelecomManager.class)
    public static class CallEndingTelecom extends ShadowTelecomManager {
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    /** The phone's call state changes and the system says so to the receivers of the app. */
    static void callState(Context app, int state, String extraState, String number) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state, number);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, extraState).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    @Test
    public void theCallRingsOnTheBandAndTheBandsRejectEndsIt() throws Exception {
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true); // the user syncs the band
        run(Duration.ofSeconds(2));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS);
        DeviceCache.saveAllNotifyStatus(true);
        callState(main, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, "+49301234567");
        run(Duration.ofSeconds(2));
        byte[] ring = band.settings.get(7);
        assertEquals(1, ring[0]); // the band's call screen
        assertTrue(new String(ring, StandardCharsets.UTF_8).contains("+49301234567"));

        band.press(49); // the wearer rejects the call on the band
        FirmwareSession.waitFor("the phone ends the call", () -> CallEndingTelecom.ended > 0);
        assertEquals(1, CallEndingTelecom.ended);

        callState(main, TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, "");
        run(Duration.ofSeconds(2));
        assertEquals(1, Collections.frequency(commands(), 49)); // the app tells the band the call is over
    }
}
