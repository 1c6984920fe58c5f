package app.scale.search;

import android.os.Handler;
import android.os.Looper;

import com.calrovia.ble.LsBleManager;
import com.hb.devices.bo.HbBleDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The scale search: the scales found so far (one per address) and the search window's handler.
 */
public class ScaleSearchManager {

    /** Device types searched for: weight scale "01" and fat scale "02". */
    public static final List<String> SCALE_TYPES = Arrays.asList("01", "02");

    public static ScaleSearchManager instance;

    public final List<HbBleDevice> devices = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List searchParams = new ArrayList<>(SCALE_TYPES);

    /** Adds the device, or replaces the one with the same address. */
    public synchronized void addDevice(HbBleDevice device) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).deviceAddress.equalsIgnoreCase(device.deviceAddress)) {
                devices.set(i, device);
                return;
            }
        }
        devices.add(device);
    }

    public void stopSearch() {
        handler.removeCallbacksAndMessages(null);
        LsBleManager.getInstance().stopSearch();
    }
}
