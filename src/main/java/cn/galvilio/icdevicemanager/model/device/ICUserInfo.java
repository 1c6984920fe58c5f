package cn.galvilio.icdevicemanager.model.device;

/**
 * The user a worker measures for. Workers keep their own copy (clone).
 */
public class ICUserInfo implements Cloneable {

    @Override
    public ICUserInfo clone() {
        try {
            return (ICUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
