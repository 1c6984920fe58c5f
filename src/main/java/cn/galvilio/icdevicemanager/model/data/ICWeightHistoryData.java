package cn.galvilio.icdevicemanager.model.data;

/** Stored weight reading of a scale; ropes never report it. */
public class ICWeightHistoryData {
}
