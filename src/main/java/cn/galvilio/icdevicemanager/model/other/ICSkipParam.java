package cn.galvilio.icdevicemanager.model.other;

/**
 * Model of a set-skip-mode setting event: the mode and its target (seconds for a timed session,
 * jumps for a counted one, 0 for a free one).
 */
public class ICSkipParam {
    public ICConstant.ICSkipMode mode;
    public int setting;

    public ICSkipParam(ICConstant.ICSkipMode mode, int setting) {
        this.mode = mode;
        this.setting = setting;
    }
}
