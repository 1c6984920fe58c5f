package com.calrovia.plugin.ble.device.logic.push;

import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.calrovia.plugin.ble.device.ancs.AncsMessage;
import com.calrovia.plugin.ble.link.PushType;

import java.io.File;

/**
 * One thing the app pushes to a device: a setting, a pairing answer, a message or a file, with
 * its command, content and the key its result is reported under.
 */
public class PushMessage {
    public PushType pushType;
    public Object data;
    public int cmd;
    public String msgKey;
    public byte[] contentBytes;
    public File file;
    public AncsMessage ancsMessage;
    public ATDataQueryCmd queryCmd;

    public PushMessage(PushType pushType) {
        this.pushType = pushType;
    }

    public PushType getPushType() {
        return pushType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The setting carried, as the type the caller expects (a sync or a pair setting).
     */
    @SuppressWarnings("unchecked")
    public <T> T getSetting() {
        return (T) data;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public byte[] getContentBytes() {
        return contentBytes;
    }

    public void setContentBytes(byte[] contentBytes) {
        this.contentBytes = contentBytes;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public AncsMessage getAncsMessage() {
        return ancsMessage;
    }

    public void setAncsMessage(AncsMessage ancsMessage) {
        this.ancsMessage = ancsMessage;
    }

    public ATDataQueryCmd getQueryCmd() {
        return queryCmd;
    }

    public void setQueryCmd(ATDataQueryCmd queryCmd) {
        this.queryCmd = queryCmd;
    }

    @Override
    public String toString() {
        return "PushMessage{pushType=" + pushType + ", cmd=" + cmd + ", msgKey=" + msgKey + "}";
    }
}
