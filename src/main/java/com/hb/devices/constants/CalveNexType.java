/*
 * Labels a result by whether and how step-based automatic detection produced it.
 */
package com.hb.devices.constants;

public enum CalveNexType {
    /**
     * 非步数自动检测
     */
    NULL,
    /**
     * 步数自动检测中的测试测量结果
     */
    TEST_MEASURE,
    /**
     * 步数自动检测中的自动和手动测量结果
     */
    AUTO_MEASURE
}
