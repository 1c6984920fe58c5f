package shared.manager.device.settings;

import com.hb.devices.bo.ContractBean;
import com.hb.devices.cache.DeviceSetCache;

import java.util.List;

import app.common.base.device.config.DeviceInfoConfig;
import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;

/**
 * The contacts kept for the watch (DeviceSetCache), as the contact screens add, remove and reorder them.
 */
public class DeviceSettingsManager {

    public static List<ContractBean> getContractList() {
        return DeviceSetCache.getContracts();
    }

    public static void addContract(ContractBean contract, CodeResultCallback callback) {
        AppSettings.saveContract(contract, callback);
    }

    public static void deleteContract(ContractBean contract, CodeResultCallback callback) {
        AppSettings.deleteContract(contract, callback);
    }

    /** The list was reordered and saved; the callback, when given, gets 0. */
    public static void notifyContractsChanged(CodeResultCallback callback) {
        if (callback != null) {
            callback.onResult(0, "");
        }
    }

    /** The limits of the bound device (maxContracts). */
    public static DeviceInfoConfig getSettings() {
        return AppSettings.getDeviceLimits();
    }
}
