package com.calrovia.ble.common.log.type;

/**
 * Category of an SDK log record.
 */
public enum LogCategory {
    Warning_Message,
    Operating_Msg,
    Data_Parse,
    Pair_Results,
    Read_Character,
    Gatt_Services,
    Upgrade_Message,
    Message_Remind,
    Abnormal_Disconnect,
    Program_Exception,
}
