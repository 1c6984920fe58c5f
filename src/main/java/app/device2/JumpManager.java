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

    public BaseJumpManagement getJumpManager(HbBleDevice device) {
        return SelroVikType.isWoLaiJump(device.deviceType) ? DeviceJumpManager.getInstance() : null;
    }
}
