/*
 * Serializable set of connection options, with defaults in the field initializers and three
 * string-keyed maps that are filled lazily. Each map getter builds its map on first read when the
 * field is null, so a caller that sets a map replaces the defaults entirely, and setting null
 * makes the next read rebuild them. Getters return the stored map itself, so entries a caller adds
 * or removes stay in this config.
 */
package com.sysadex.wear.sdk.v2.config;

import java.io.Serializable;
import java.util.HashMap;

public class BleComConfig implements Serializable {
    /**
     * These defaults apply until the matching setter runs; no setter checks the range or sign of
     * its argument.
     */
    private int mtu = 247;
    private int timeout = 6000;
    private boolean isBind = false;
    /**
     * Starts as an empty string rather than null, so getBindKeys returns null only after
     * setBindKeys(null).
     */
    private String bindKeys = "";
    private boolean isAutoReconnect = true;
    private boolean isNeedSppConnect = false;
    private boolean isKeepAlive = true;
    private boolean isCommandResend = false;
    /**
     * Read only through its getter; nothing in this class ties it to isCommandResend, so callers
     * set each one as needed.
     */
    private int maxCommandResendNum = 1;
    private HashMap<String, Boolean> cmdHighModeMap;
    private HashMap<String, Boolean> cmdNeedTimeoutMap;
    private HashMap<String, Integer> cmdPriorityMap;

    public String getBindKeys() {
        return bindKeys;
    }

    public HashMap<String, Boolean> getCmdHighModeMap() {
        // Default values are filled on first read and every entry maps to true; a key that is
        // absent yields null from get, not false.
        if (null == this.cmdHighModeMap) {
            this.cmdHighModeMap = new HashMap<>();
            cmdHighModeMap.put("0102", true);
            cmdHighModeMap.put("0111", true);
            cmdHighModeMap.put("0113", true);
            cmdHighModeMap.put("0115", true);
            cmdHighModeMap.put("0117", true);
            cmdHighModeMap.put("0118", true);
            cmdHighModeMap.put("0119", true);
            cmdHighModeMap.put("0180", true);
            cmdHighModeMap.put("0181", true);
            cmdHighModeMap.put("0182", true);
            cmdHighModeMap.put("0187", true);
            cmdHighModeMap.put("0183", true);
            cmdHighModeMap.put("0184", true);
            cmdHighModeMap.put("0301", true);
            cmdHighModeMap.put("03F0", true);
            cmdHighModeMap.put("03F1", true);
            cmdHighModeMap.put("03F3", true);
            cmdHighModeMap.put("03E0", true);
            cmdHighModeMap.put("02F2", true);
            cmdHighModeMap.put("0350", true);
            cmdHighModeMap.put("03F4", true);
            cmdHighModeMap.put("03F5", true);
            cmdHighModeMap.put("03F6", true);
            cmdHighModeMap.put("03F7", true);
        }
        return cmdHighModeMap;
    }

    public HashMap<String, Boolean> getCmdNeedTimeoutMap() {
        // Unlike the other two maps, the default here is empty, so every lookup yields null until
        // a caller adds entries or sets a map.
        if (null == this.cmdNeedTimeoutMap) {
            this.cmdNeedTimeoutMap = new HashMap<>();
        }
        return cmdNeedTimeoutMap;
    }

    public HashMap<String, Integer> getCmdPriorityMap() {
        // Default values are filled on first read: most keys map to 2, CCS maps to 3 and 02E0 maps
        // to 0, and several of the hex keys also appear in the high-mode map.
        if (null == this.cmdPriorityMap) {
            this.cmdPriorityMap = new HashMap<>();
            this.cmdPriorityMap.put("BDQ", 2);
            this.cmdPriorityMap.put("MTU", 2);
            this.cmdPriorityMap.put("SUT", 2);
            this.cmdPriorityMap.put("STZ", 2);
            this.cmdPriorityMap.put("SHM", 2);
            this.cmdPriorityMap.put("SLG", 2);
            this.cmdPriorityMap.put("CCS", 3);
            this.cmdPriorityMap.put("0401", 2);
            this.cmdPriorityMap.put("03F0", 2);
            this.cmdPriorityMap.put("03F1", 2);
            this.cmdPriorityMap.put("03F3", 2);
            this.cmdPriorityMap.put("03E0", 2);
            this.cmdPriorityMap.put("03F4", 2);
            this.cmdPriorityMap.put("03F5", 2);
            this.cmdPriorityMap.put("03F6", 2);
            this.cmdPriorityMap.put("02E0", 0);
            this.cmdPriorityMap.put("03F7", 2);
        }
        return cmdPriorityMap;
    }

    public int getMaxCommandResendNum() {
        return maxCommandResendNum;
    }

    public int getMtu() {
        return mtu;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isAutoReconnect() {
        return isAutoReconnect;
    }

    public boolean isBind() {
        return isBind;
    }

    public boolean isCommandResend() {
        return isCommandResend;
    }

    public boolean isKeepAlive() {
        return isKeepAlive;
    }

    public boolean isNeedSppConnect() {
        return isNeedSppConnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        isAutoReconnect = autoReconnect;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setBindKeys(String bindKeys) {
        this.bindKeys = bindKeys;
    }

    public void setCmdHighModeMap(HashMap<String, Boolean> cmdHighModeMap) {
        this.cmdHighModeMap = cmdHighModeMap;
    }

    public void setCmdNeedTimeoutMap(HashMap<String, Boolean> cmdNeedTimeoutMap) {
        this.cmdNeedTimeoutMap = cmdNeedTimeoutMap;
    }

    public void setCmdPriorityMap(HashMap<String, Integer> cmdPriorityMap) {
        this.cmdPriorityMap = cmdPriorityMap;
    }

    public void setCommandResend(boolean commandResend) {
        isCommandResend = commandResend;
    }

    public void setKeepAlive(boolean keepAlive) {
        isKeepAlive = keepAlive;
    }

    public void setMaxCommandResendNum(int maxCommandResendNum) {
        this.maxCommandResendNum = maxCommandResendNum;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public void setNeedSppConnect(boolean needSppConnect) {
        isNeedSppConnect = needSppConnect;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        // Prints only some fields: isNeedSppConnect, isKeepAlive, isCommandResend,
        // maxCommandResendNum and cmdNeedTimeoutMap are left out, and a map shows as null if its
        // getter has not yet run.
        return "BleComConfig{" +
                "mtu=" + mtu +
                ", timeout=" + timeout +
                ", isBind=" + isBind +
                ", cmdHighModeMap=" + cmdHighModeMap +
                ", cmdPriorityMap=" + cmdPriorityMap +
                ", bindKeys='" + bindKeys + '\'' +
                ", isAutoReconnect=" + isAutoReconnect +
                '}';
    }
}
