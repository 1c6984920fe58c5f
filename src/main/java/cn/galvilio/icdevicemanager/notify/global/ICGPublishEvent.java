/*
 * Carries an app-wide notification as an event type with an optional untyped payload. The
 * one-argument create leaves model null. The two-argument form stores the given object unchecked.
 */
package cn.galvilio.icdevicemanager.notify.global;

import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

public class ICGPublishEvent extends ICBaseEvent {
    public enum ICGPublishEventType {
        ICGPublishEventTypeSDKInitFinish,    //  初始化完成事件
        ICGPublishEventTypeMemoryWaring,     //  内存警告事件
        ICGPublishEventTypeEnterBackground,  //  进入后台
        ICGPublishEventTypeEnterForeground,  //  进入前台
        ICGPublishEventTypeUpdateUserInfo,   //  更新用户信息
        ICGPublishEventTypeEnableBle,
        ICGPublishEventTypeDisableBle,
        ICGPublishEventTypeUpdateUserInfoList // 更新用户信息列表
    }

    // MARK: - Object Life Cycle
    public static ICGPublishEvent create(ICGPublishEventType type) {
        ICGPublishEvent e = new ICGPublishEvent();
        e.type = type;
        return e;
    }

    public static ICGPublishEvent create(ICGPublishEventType type, Object model) {
        ICGPublishEvent e = new ICGPublishEvent();
        e.type = type;
        e.model = model;
        return e;
    }

    // MARK: - Public Property
    public ICGPublishEventType type;
    /**
     * Declared as Object, so nothing here ties its runtime class to the event type.
     */
    public Object model;
}
