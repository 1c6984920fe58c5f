package com.calrovia.ble.manager.log;

import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.core.log.BaseLogHelper;

/**
 * Logging base of the setting side of the manager.
 */
public abstract class BaseSettingManager extends BaseLogHelper {

    /** A record for the given level: 1 error, 2 warning, 3 and above information. */
    public LogMessage getPrintLogInfo(String message, int level) {
        LogCategory category = level <= 1 ? LogCategory.Program_Exception : level == 2 ? LogCategory.Warning_Message : LogCategory.Operating_Msg;
        return getGeneralLogInfo(null, message, category, null, level <= 2);
    }
}
