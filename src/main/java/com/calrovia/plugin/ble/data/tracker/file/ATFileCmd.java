/*
 * Lists the command codes of the file-transfer exchange. The Dev codes run from 0x20 to 0x25, and
 * each App counterpart is its Dev code plus 0x20, as with DevCancel 0x24 and AppCancel 0x44.
 */
package com.calrovia.plugin.ble.data.tracker.file;

public enum ATFileCmd {
    Unknown(0x00),
    DevGotFileList(0x20),           /* 收到文件查询（文件列表） */
    AppGotFileList(0x40),
    DevGotFile(0x21),               /* 收到文件查询（文件详情） */
    AppGotFile(0x41),
    DevPushFile(0x22),              /* 推送文件 */
    AppPushFile(0x42),
    DevSendFileConfirm(0x23),       /* 发送文件确认 */
    AppSendFileConfirm(0x43),
    DevCancel(0x24),                /* 取消操作通知 */
    AppCancel(0x44),
    DevSendFileCompleted(0x25),     /* 确认文件发送完成 */
    AppSendFileCompleted(0x45),;

    public int value;

    ATFileCmd(int value) {
        this.value = value;
    }

    /**
     * Returns the first constant whose value matches, or Unknown (0x00) when none does, as with
     * 0x30.
     */
    public static ATFileCmd getFileCmd(int value) {
        for (ATFileCmd item : ATFileCmd.values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        return ATFileCmd.Unknown;
    }

    public int getValue() {
        return value;
    }
}
