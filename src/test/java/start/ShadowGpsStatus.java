package start;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Android refuses the GpsStatus listener calls only to apps targeting SDK 31 or above; the app's
 * manifest targets 30, so there addGpsStatusListener keeps the listener and answers true and
 * removeGpsStatusListener lets it go. Robolectric refuses them on every SDK above 30 whatever the
 * target; here they are answered as Android answers this app.
 */
@Implements(LocationManager.class)
public class ShadowGpsStatus extends ShadowLocationManager {
    private final Set<GpsStatus.Listener> listeners = new LinkedHashSet<>();

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        listeners.add(listener);
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public List<GpsStatus.Listener> getGpsStatusListeners() {
        return new ArrayList<>(listeners);
    }
}
