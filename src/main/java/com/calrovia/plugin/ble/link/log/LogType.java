package com.calrovia.plugin.ble.link.log;

/**
 * Category of an SDK log line; the name is printed in front of the message.
 */
public enum LogType {
    Warning_Message,
    Operating_Msg,
    Callback_Msg,
    Data_Parse,
    Pair_Results,
    Push_Message,
    Read_Character,
    Reconnect_Message,
    Upgrade_Message,
    Check_Connected,
    Write_Response,
    Write_No_Response,
}
