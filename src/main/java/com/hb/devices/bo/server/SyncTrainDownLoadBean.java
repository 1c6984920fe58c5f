package com.hb.devices.bo.server;

import java.io.Serializable;

/**
 * One downloaded training: its id and the deflated JSON of the training as the server returned it.
 */
public class SyncTrainDownLoadBean implements Serializable {
    public String tId;
    public byte[] data;
}
