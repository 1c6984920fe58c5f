package cn.galvilio.icdevicemanager.model.other;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

/**
 * States, result codes and callbacks of the device SDK.
 */
public class ICConstant {

    public enum ICBleState {
        ICBleStatePoweredOff,
        ICBleStatePoweredOn
    }

    public enum ICDeviceConnectState {
        ICDeviceConnectStateConnected,
        ICDeviceConnectStateDisconnected
    }

    public enum ICAddDeviceCallBackCode {
        ICAddDeviceCallBackCodeSuccess,
        ICAddDeviceCallBackCodeFailedAndExist
    }

    public enum ICRemoveDeviceCallBackCode {
        ICRemoveDeviceCallBackCodeSuccess,
        ICRemoveDeviceCallBackCodeFailedAndNotExist
    }

    public enum ICSettingCallBackCode {
        ICSettingCallBackCodeSuccess,
        ICSettingCallBackCodeFailed,
        ICSettingCallBackCodeFunctionIsNotSupport,
        ICSettingCallBackCodeDeviceNotConnected
    }

    /**
     * Declaration order is the rope's mode byte: free, timed, counted.
     */
    public enum ICSkipMode {
        ICSkipModeFreedom,
        ICSkipModeTiming,
        ICSkipModeCount
    }

    public enum ICUpgradeStatus {
        ICUpgradeStatusUpgrading,
        ICUpgradeStatusSuccess,
        ICUpgradeStatusFail
    }

    /** Wi-Fi configuration result of a scale; ropes never report one. */
    public enum ICConfigWifiState {
    }

    /** Kitchen scale unit; ropes never report one. */
    public enum ICKitchenScaleUnit {
    }

    /** Scale measuring step; ropes never report one. */
    public enum ICMeasureStep {
    }

    /** Ruler measuring mode; ropes never report one. */
    public enum ICRulerMeasureMode {
    }

    /** Ruler unit; ropes never report one. */
    public enum ICRulerUnit {
    }

    /** Scale weight unit; ropes never report one. */
    public enum ICWeightUnit {
    }

    public interface ICAddDeviceCallBack {
        void onCallBack(ICDevice device, ICAddDeviceCallBackCode code);
    }

    public interface ICRemoveDeviceCallBack {
        void onCallBack(ICDevice device, ICRemoveDeviceCallBackCode code);
    }

    public interface ICSettingCallBack {
        void onCallBack(ICSettingCallBackCode code);
    }
}
