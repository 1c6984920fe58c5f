package cn.galvilio.icdevicemanager.notify;

/**
 * Base of everything posted through ICNotificationCenter. eventId lets a feedback event name the
 * request it answers.
 */
public class ICBaseEvent {
    public Integer eventId;
}
