package cn.galvilio.icdevicemanager.model.other;

/**
 * Model of a worker's upgrade report: the status and the percentage sent so far.
 */
public class ICUpgradeProgress {
    public ICConstant.ICUpgradeStatus status;
    public int percent;

    public ICUpgradeProgress(ICConstant.ICUpgradeStatus status, int percent) {
        this.status = status;
        this.percent = percent;
    }
}
