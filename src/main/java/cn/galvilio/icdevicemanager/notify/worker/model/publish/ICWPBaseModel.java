package cn.galvilio.icdevicemanager.notify.worker.model.publish;

/**
 * Base of the models carried by worker publish events.
 */
public class ICWPBaseModel {
}
