package com.calrovia.ble.device;

import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.parser.DataParser;
import com.calrovia.plugin.ble.device.proto.GattUuids;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Which services mark which protocol, which device type a service stands for, and which files
 * and models the upgrade path takes. Only the services named in GattUuids are known; the
 * protocols without a service there (A2, A3, GENERIC_FAT, A4, KITCHEN_PROTOCOL,
 * BLOOD_PRESSURE_COMMAND_START_PROTOCOL, A3_1, A3_3) have empty lists, so they are recognised by
 * name only.
 */
public class ProtocolConfig {

    /** Upgrade files the file worker takes (the others go by model prefix). */
    public static final String UPGRADE_FILE_SUFFIX = ".lsf";

    public static ProtocolConfig instance;

    public final Map<ProtocolType, List<String>> serviceUuids = new EnumMap<>(ProtocolType.class);
    /** Model prefixes that are upgraded through the upgrade-mode worker. */
    public final List<String> checkModels = new ArrayList<>();

    public static synchronized ProtocolConfig getInstance() {
        if (instance == null) instance = new ProtocolConfig();
        return instance;
    }

    public ProtocolConfig() {
        put(ProtocolType.A5, GattUuids.PEDOMETER_SERVICE_UUID_A5);
        put(ProtocolType.WECHAT_PEDOMETER, GattUuids.PEDOMETER_SERVICE_UUID_WECHAT);
        put(ProtocolType.UPGRADE, GattUuids.DEVICE_DFU_SERVICE_UUID);
        put(ProtocolType.APOLLO_UPGRADE, GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID);
        put(ProtocolType.A6, GattUuids.SERVICE_UUID_SCALE_A6);
        put(ProtocolType.A6, GattUuids.SERVICE_UUID_BPM_A6);
        put(ProtocolType.STANDARD, GattUuids.STANDARD_BLOOD_PRESSURE_SERVICE_UUID);
        put(ProtocolType.STANDARD, GattUuids.STANDARD_HEART_RATE_SERVICE_UUID);
    }

    public void put(ProtocolType type, UUID uuid) {
        List<String> list = serviceUuids.get(type);
        if (list == null) {
            list = new ArrayList<>();
            serviceUuids.put(type, list);
        }
        list.add(uuid.toString().toLowerCase());
    }

    public List<String> getServiceUuids(ProtocolType type) {
        List<String> list = serviceUuids.get(type);
        return list != null ? list : Collections.<String>emptyList();
    }

    /**
     * Device type code of a service: "04" pedometer (A5, WeChat), "01" weight scale (A6 scale
     * service), "08" blood pressure monitor (A6 BPM service, the type createRegisterQueue treats
     * as having no init response), else "00".
     */
    public String getDeviceType(String uuid) {
        if (uuid == null) return "00";
        String u = uuid.toLowerCase();
        if (getServiceUuids(ProtocolType.A5).contains(u) || getServiceUuids(ProtocolType.WECHAT_PEDOMETER).contains(u)) return "04";
        if (GattUuids.SERVICE_UUID_SCALE_A6.toString().equalsIgnoreCase(u)) return "01";
        if (GattUuids.SERVICE_UUID_BPM_A6.toString().equalsIgnoreCase(u)) return "08";
        return "00";
    }

    public ProtocolType resolveProtocol(List<UUID> services) {
        String name = DataParser.resolveProtocolByUuids(services);
        if (name == null) return null;
        try {
            return ProtocolType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** As {@link #resolveProtocol}, UNKNOWN instead of null. */
    public ProtocolType getProtocolType(List<UUID> services) {
        ProtocolType type = resolveProtocol(services);
        return type != null ? type : ProtocolType.UNKNOWN;
    }

    public ProtocolType parseProtocolType(List<UUID> services) {
        return getProtocolType(services);
    }

    /** True when the device offers one of the DFU services. */
    public boolean isUpgradeSupported(List<UUID> services) {
        if (services == null) return false;
        return services.contains(GattUuids.DEVICE_DFU_SERVICE_UUID) || services.contains(GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID)
                || services.contains(GattUuids.PEDOMETER_SERVICE_UUID_WECHAT) || services.contains(GattUuids.PEDOMETER_SERVICE_UUID_A5);
    }

    public boolean isUpgradeFile(File file) {
        return file != null && file.getName().toLowerCase().endsWith(UPGRADE_FILE_SUFFIX);
    }

    public boolean isCheckModel(String model) {
        if (model == null) return false;
        String m = model.toUpperCase();
        for (String prefix : checkModels) {
            if (m.startsWith(prefix)) return true;
        }
        return false;
    }
}
