package cn.galvilio.icdevicemanager.notify.setting;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

/**
 * A worker's answer to a setting event: feedbackEventId is the eventId of that setting event.
 */
public class ICSettingFeedbackEvent extends ICBaseEvent {
    public Integer feedbackEventId;
    public ICConstant.ICSettingCallBackCode code;
    public ICDevice device;
}
