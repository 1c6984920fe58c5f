package com.calrovia.plugin.ble.device.proto;

/**
 * Steps of a device protocol session, with FREE as the idle state. Declaration order fixes
 * ordinal() and values() order, so inserting or reordering constants shifts both.
 */
public enum ProtoAction {
    FREE,  // 空闲

    CONNECT_DEVICE,  // 连接设备
    READ_DEVICE_INFO,  // 读取设备信息
    READ_FEATURE_INFO,  // 读取特征值信息
    RECEIVE_PASSWORD,  // 接收密码
    SET_NOTIFY_FOR_CHARACTERISTICS,

    SET_INDICATE_FOR_CHARACTERISTICS,

    OPERATING_SET_NOTIFY_FOR_KITCHEN_SCALE,

    WRITE_BROADCAST_ID,
    RECEIVE_RANDOM_NUMBER,  // 接收 随机数
    WRITE_XOR_RESULTS,  // 写 异或结果
    WRITE_BIND_USER_NUMBER,  // 写 绑定用户编号
    WRITE_UNBIND_USER_NUMBER,  // 写解绑用户编号

    WRITE_USER_INFO,  // 用户信息
    WRITE_ALARM_CLOCK,  // 闹钟
    WRITE_UTC_TIME,  // 写 UTC 时间
    WRITE_DISCONNECT,  // 写入断开连接
    WRITE_DELETE_USER_RECORD,  // 写 删除用户记录
    WRITE_DEVICE_UNIT,  // 写 设备单位

    WAITING_FOR_DISCONNECT,  // 等待断开连接

    WRITE_VIBRATION_VOICE,  // 写 震动语音

    WRITE_CURRENT_STATE_FOR_PEDOMETER_A2,

    WRITE_START_MEASURE_COMMAND_TO_DEVICE,
    WRITE_USER_MESSAGE_TO_PEDOMETER,  // 写 用户信息到计步器
    WRITE_CURRENT_STATE_TO_PEDOMETER,  // 写入当前状态到计步器
    WRITE_TARGET_STATE_TO_PEDOMETER,  //  写入目标状态到计步器
    WRITE_UNIT_CONVERSION_TO_PEDOMETER,  // 写入单位换算到计步器
    WRITE_PEDOMETER_USER_INFO_DONE,  // 写 计步器  用户信息 已完成

    WRITE_BROADCAST_ID_ON_SYNC,  // 写 同步广播ID

    PROCESSING_PAIRED_RESULTS,  //    描述：处理配对结果
    PROCESSING_UPLOADED_RESULTS,  //  描述：处理上传的结果

    RECEIVE_CONFIRM_PAIR,  // 接收确认配对
    WRITE_PAIR_CONFIRM_RESULT,  // 写 配对确认结果
    WRITE_RANDOM_NUMBER_CHECK_RESULT,  // 写 随机数检查结果

    READ_DEVICE_ID,  // 读取设备ID
    WRITE_VP_PAIR_CONFIRM_RESULT,

    REQUEST_DEVICE_ID,  // 请求设备ID
    WRITE_REGISTER,  // 写 注册
    RECEIVE_REGISTER_RESULT,  // 接收注册结果
    WRITE_BIND_NOTICE,  // 写 绑定通知
    RECEIVE_BIND_RESULT,  // 接收绑定结果
    REQUEST_BIND_STATE,  //  请求绑定状态
    REQUEST_UNBIND_STATE,  //  请求解绑状态

    WRITE_UNBIND_NOTICE,  // 写解绑通知
    RECEIVE_UNBIND_RESULT,  // 接收解绑结果

    WRITE_AUTH_RESPONSE,
    WRITE_AUTH_RESPONSE_FOR_WECHAT,
    WRITE_INIT_RESPONSE_FOR_WECHAT,

    WAITING_TO_RECEIVE_DATA,

    WAITING_TO_SEND_CALL_MESSAGE,
    START_MEASURE_DATA,
    RECEIVE_AUTH,
    RECEIVE_INIT,
    WRITE_INIT_RESPONSE,

    WRITE_UPGRADE_MODE_TO_DEVICE,
    WRITE_START_DFU_COMMAND,
    WRITE_INIT_DFU_COMMAND,
    WRITE_IMAGE_SIZE_COMMAND,
    WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND,
    WRITE_VALIDATE_FIRMWARE_COMMAND,
    WRITE_ACTIVATE_AND_RESET_COMMAND,

    WRITE_FILE_DATA_TO_DEVICE,
    WRITE_UPGRADE_FILE_HEADER,
    WRITE_FILE_BLOCK_CONFIRM_COMMAND,
    WRITE_START_VERIFY_COMMAND,
    WRITE_FILE_DOWNLOAD_COMPLETE_COMMAND,
    WRITE_START_UPGRADING_NOTIFY_COMMAND,


    WRITE_WIFI_SSID,
    WRITE_WIFI_PASSWORD,
    READ_BATTERY_INFO,
    READ_CURRENT_TIME,
    SYNCING_DEVICE_TIME,
    USER_INFO_CONFIRM,

    RESET_MTU,  // 重置MTU
    /**
     * RESET_LOGIN and LOGIN_RESET are distinct constants. Enum equality is by identity, so each
     * must be matched separately.
     */
    RESET_LOGIN,

    SEND_BIND_REQUEST,

    ENABLE_CHARACTERISTIC,  //  使能特征值
    DISABLE_CHARACTERISTIC,  // 禁用特征值

    LOGIN_RESET;


    /**
     * Enum constructors are always private. This one takes no arguments, so each constant carries
     * only its name and ordinal.
     */
    private ProtoAction() {
    }
}
