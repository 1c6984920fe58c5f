package cn.galvilio.icdevicemanager.model.data;

/** Centre-of-gravity reading of a scale; ropes never report it. */
public class ICWeightCenterData {
}
