/*
 * Maps the one-byte result code carried in file-transfer replies to an enum, and back again
 * through getState.
 */
package com.calrovia.plugin.ble.data.tracker.file;

public enum ATFileState {
    Success(0x00),
    NotFound(0x01),                 /* 找不到文件 */
    SystemBusy(0x02),               /* 系统忙碌 */
    ParameterError(0x03),           /* 参数错误或者不支持或者不兼容 */
    VerifyError(0x04),              /* 校验错误 */
    FileException(0x05),            /* 文件异常 */;

    public int state;

    ATFileState(int state) {
        this.state = state;
    }

    /**
     * Any code with no match falls back to Success, so an unlisted byte such as 0x09 reads the
     * same as 0x00.
     */
    public static ATFileState getFileState(int value) {
        for (ATFileState item : ATFileState.values()) {
            if (item.getState() == value) {
                return item;
            }
        }
        return ATFileState.Success;
    }

    public int getState() {
        return state;
    }
}
