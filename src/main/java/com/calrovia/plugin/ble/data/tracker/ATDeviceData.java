package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.IDeviceData;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;

/**
 * Data an activity tracker sends: the command byte first, then the data of that command.
 * A subclass reads its fields in parse; this class reads only the command.
 */
public class ATDeviceData extends IDeviceData {
    public int cmd;
    public ATDataQueryCmd queryCmd;

    public ATDeviceData(byte[] data) {
        this.srcData = data;
        parse(data);
    }

    public void parse(byte[] data) {
        if (data != null && data.length > 0) {
            cmd = toUnsignedInt(data[0]);
        }
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public ATDataQueryCmd getQueryCmd() {
        return queryCmd;
    }

    public void setQueryCmd(ATDataQueryCmd queryCmd) {
        this.queryCmd = queryCmd;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{cmd=" + cmd + "}";
    }
}
