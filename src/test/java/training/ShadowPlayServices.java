package training;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A phone with Google Play services, as the app's map screens ask for them: GoogleApiAvailability
 * answers SUCCESS (a test names it in @Config with instrumentedPackages "com.google.android.gms.common").
 * The map itself stays the Play services library's, which draws nothing here.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
