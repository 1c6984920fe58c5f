package cn.galvilio.icdevicemanager.model.data;

/** Kitchen scale reading; ropes never report it. */
public class ICKitchenScaleData {
}
