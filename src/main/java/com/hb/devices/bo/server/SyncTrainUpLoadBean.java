package com.hb.devices.bo.server;

import java.io.Serializable;

/**
 * One training ready for upload: its id and date, the training record (data) and its details
 * (detail), each as compressed JSON.
 */
public class SyncTrainUpLoadBean implements Serializable {
    public String tId;
    public String date;
    public byte[] data;
    public byte[] detail;
}
