/*
 * Reports a flash bin file check: whether checking is done, the version, whether it matched, and a
 * checksum that packs two 16-bit parts into a long.
 */
package com.vallelia.ble.protocol.model;

public class FlashBinInfo {

    /**
     * 0检查中 1表示已检查
     */
    public int status;

    public int version;
    /**
     * 0未匹配，1表示已匹配
     */
    public int matchVersion;

    /**
     * bin文件校验码 高16位感叹号后的数字，低16位校验码
     */
    public long checkCode;

    @Override
    public String toString() {
        return "FlashBinInfo{" +
                "status=" + status +
                ", version=" + version +
                ", matchVersion=" + matchVersion +
                ", checkCode=" + checkCode +
                '}';
    }
}
