/*
 * Carries a device setting command: a code naming the setting, the target ICDevice and an untyped
 * model payload. Unlike the other events it has no create factory. Senders construct it and assign
 * the three public fields themselves, and any field left unassigned stays null.
 */
package cn.galvilio.icdevicemanager.notify.setting;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

public class ICSettingPublishEvent extends ICBaseEvent {
    public enum ICSettingPublishCode {
        ICSettingPublishCodeSetScaleUnit,   // 设置秤单位
        ICSettingPublishCodeSetScaleConfigWifi, //  设置超声波Wi-Fi配网配置，
        ICSettingPublishCodeSetRulerUnit,       //  设置软尺单位，
        ICSettingPublishCodeSetRulerMode,       //  设置软尺模式，
        ICSettingPublishCodeSetRulerBodyPartsType, // 设置身体部分类型，
        ICSettingPublishCodeSetKitchenScaleUnit, //   设置厨房称单位，
        ICSettingPublishCodeSetKitchenScaleWeight, // 设置厨房秤重量，
        ICSettingPublishCodeSetKitchenScalePowerOff, // 设置厨房称关机，,
        ICSettingPublishCodeSetKitchenScaleCMD, //   设置厨房称开关等功能命令
        ICSettingPublishCodeSetKitchenScaleTareWeight, // 设置厨房称去皮
        ICSettingPublishCodeSetKitchenScaleFactory, // 设置厨房称恢复出厂设置，,
        ICSettingPublishCodeSetSkipMode,            // 设置跳绳使用模式，
        ICSettingPublishCodeSetSkipStop,            // 设置跳绳停止，,
        ICSettingPublishCodeSetUserInfo,            //  设置用户信息，,
        ICSettingPublishCodeSetScaleServerUrl,      //  设置云端服务器地址，
        ICSettingPublishCodeSetScaleOtherParam,     //  设置其他参数，
    }

    public ICSettingPublishCode type;
    public ICDevice device;
    /**
     * Untyped and unchecked here; its expected contents are not fixed by this class.
     */
    public Object model;
}
