package cn.galvilio.icdevicemanager.common;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK configuration: the services the supported devices advertise.
 */
public class ICConfigManager {
    public static ICConfigManager instance;

    public List<String> services = new ArrayList<>();

    public static synchronized ICConfigManager shared() {
        if (instance == null) {
            instance = new ICConfigManager();
        }
        return instance;
    }

    public List<String> getServices() {
        return new ArrayList<>(services);
    }
}
