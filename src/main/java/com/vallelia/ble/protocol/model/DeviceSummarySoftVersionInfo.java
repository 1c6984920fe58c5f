/*
 * Groups the version numbers a device reports: the SDK, the heart-rate, sleep and step algorithms,
 * gesture recognition and the PCB, each as a plain int. Unlike most models here it is not
 * Serializable.
 */
package com.vallelia.ble.protocol.model;

/**
 * 设备汇总软件版本信息
 */
public class DeviceSummarySoftVersionInfo {

    /**
     * Softwaresdk版本信息
     */
    public int sdkVersion;

    /**
     * 心率算法版本号 。
     */
    public int hrAlgorithmVersion;

    /**
     * 睡眠算法版本号。
     */
    public int sleepAlgorithmVersion;

    /**
     * 计步算法版本号
     */
    public int stepAlgorithmVersion;
    /**
     * 手势版本信息
     */
    public int gestureRecognitionVersion;

    /**
     * pcb板版本号
     */
    public int pcbVersion;

    /**
     * Lists all six version fields in declaration order, for example sdkVersion=3 first and
     * pcbVersion last.
     */
    @Override
    public String toString() {
        return "DeviceSummarySoftVersionInfo{" +
                "sdkVersion=" + sdkVersion +
                ", hrAlgorithmVersion=" + hrAlgorithmVersion +
                ", sleepAlgorithmVersion=" + sleepAlgorithmVersion +
                ", stepAlgorithmVersion=" + stepAlgorithmVersion +
                ", gestureRecognitionVersion=" + gestureRecognitionVersion +
                ", pcbVersion=" + pcbVersion +
                '}';
    }
}
