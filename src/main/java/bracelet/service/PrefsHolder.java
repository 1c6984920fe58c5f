package bracelet.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The band's stored settings: its address and the values last sent to it.
 */
public class PrefsHolder {
    public static final String NAME = "bracelet_device";
    public final SharedPreferences preferences;

    public PrefsHolder(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    public String getDeviceAddress() {
        return preferences.getString("device_address", "");
    }

    public void setDeviceAddress(String address) {
        preferences.edit().putString("device_address", address).commit();
    }
}
