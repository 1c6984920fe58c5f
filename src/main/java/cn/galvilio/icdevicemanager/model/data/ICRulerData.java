package cn.galvilio.icdevicemanager.model.data;

/** Measuring tape reading; ropes never report it. */
public class ICRulerData {
}
