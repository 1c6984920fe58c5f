package core.manager.base.data;

import com.hb.devices.cache.ConnectCache;
import com.hb.devices.machine.cache.MachineCache;

/**
 * Whether a watch or a jump rope is bound.
 */
public class ConnectChecker {

    public static boolean hasBoundDevice() {
        return ConnectCache.isBinded() || MachineCache.getIsJumpBind();
    }
}
