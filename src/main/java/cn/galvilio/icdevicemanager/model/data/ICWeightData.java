package cn.galvilio.icdevicemanager.model.data;

/** Weight reading of a scale; ropes never report it. */
public class ICWeightData {
}
