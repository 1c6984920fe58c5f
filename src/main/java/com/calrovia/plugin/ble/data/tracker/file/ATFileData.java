/*
 * Base for every file-transfer message. It holds the command, the session id and the result state
 * shared by the subclasses, which add their own fields and byte layouts.
 */
package com.calrovia.plugin.ble.data.tracker.file;

import com.calrovia.plugin.ble.data.tracker.ATDeviceData;

public abstract class ATFileData extends ATDeviceData implements ATFileRequest {
    public ATFileCmd fileCmd;
    public int sessionId;
    public ATFileState state;

    /**
     * Static counter shared by all instances. Each command-built message increments it before use,
     * so the first takes session 1 and the next takes 2.
     */
    public static int id;

    public ATFileData(ATFileCmd fileCmd) {
        super(null);
        this.state = ATFileState.Success;
        this.fileCmd = fileCmd;
        this.sessionId = (++id);
        if (fileCmd != null) {
            this.cmd = fileCmd.getValue();
        }

    }

    /**
     * Sets none of fileCmd, sessionId or state itself. In the subclasses shown, parse fills cmd
     * and whichever fields its branch reads.
     */
    public ATFileData(byte[] data) {
        super(data);
    }

    public ATFileCmd getFileCmd() {
        return fileCmd;
    }

    public int getSessionId() {
        return sessionId;
    }

    public ATFileState getState() {
        return state;
    }

    public void setFileCmd(ATFileCmd fileCmd) {
        this.fileCmd = fileCmd;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setState(ATFileState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "ATFileData{" +
                "fileCmd=" + fileCmd +
                ", sessionId=" + sessionId +
                ", state=" + state +
                '}';
    }
}
