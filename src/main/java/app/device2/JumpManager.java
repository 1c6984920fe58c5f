package app.device2;

import com.brirenia.common.bean.SelroVikType;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.machine.jump.BaseJumpManagement;

import app.device.galvilio.DeviceJumpManager;

/**
 * Hands out the management of a bound jump rope by its device type. The JR02 family (the only jump
 * rope type) is driven by DeviceJumpManager; other types have none.
 */
public class JumpManager {

    public static JumpManager instance;

    public static synchronized JumpManager getInstance() {
        if (instance == null) {
            instance = new JumpManager();
        }
        return instance;
    }

    /** The rope management, also for the empty device of no rope bound (callers such as UserInfoActivity use it unchecked); null for other types. */
    public BaseJumpManagement getJumpManager(HbBleDevice device) {
        return SelroVikType.isWoLaiJump(device.deviceType) || android.text.TextUtils.isEmpty(device.deviceType) ? DeviceJumpManager.getInstance() : null;
    }

    /** The management of a jump rope type, or null for other types. */
    public BaseJumpManagement getJumpManagerByName(String deviceType) {
        return SelroVikType.isWoLaiJump(deviceType) ? DeviceJumpManager.getInstance() : null;
    }

    /** The management that upgrades the device's firmware. */
    public BaseJumpManagement getController(HbBleDevice device) {
        return getJumpManager(device);
    }

    /** Connects and binds a jump rope. */
    public void startConnAndBind(HbBleDevice device, app.callback.IntResultCallback callback) {
        BaseJumpManagement management = getJumpManager(device);
        if (management != null) {
            management.startConnAndBind(device, callback);
        }
    }
}
