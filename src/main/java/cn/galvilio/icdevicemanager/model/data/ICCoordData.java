package cn.galvilio.icdevicemanager.model.data;

/** Coordinate data of a balance scale; ropes never report it. */
public class ICCoordData {
}
