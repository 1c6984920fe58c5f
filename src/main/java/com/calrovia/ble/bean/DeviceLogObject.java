package com.calrovia.ble.bean;

/**
 * One log entry a device uploads.
 */
public class DeviceLogObject {
    public int utc;
    public int len;
    public int invertLen;
    public int errorCode;
    public String errorContent;

    public int getUtc() {
        return utc;
    }

    public void setUtc(int utc) {
        this.utc = utc;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getInvertLen() {
        return invertLen;
    }

    public void setInvertLen(int invertLen) {
        this.invertLen = invertLen;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    @Override
    public String toString() {
        return "DeviceLogObject{" + "utc=" + utc + ", len=" + len + ", invertLen=" + invertLen + ", errorCode=" + errorCode + ", errorContent=" + errorContent + "}";
    }
}
