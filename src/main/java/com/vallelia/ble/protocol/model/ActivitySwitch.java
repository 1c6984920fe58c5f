package com.vallelia.ble.protocol.model;

/** Band SDK data: activity switch. */
public class ActivitySwitch {
    public int autoEndRemindOnOffOnOff;
    public int autoIdentifySportBicycle;
    public int autoIdentifySportRun;
    public int autoIdentifySportWalk;
    public int autoPauseOnOff;
}
