/*
 * Holds one breathing-training setting, the session frequency given as a count.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class BreatheTrain implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 会话频次 /次
     */
    public int frequency;

    @Override
    public String toString() {
        return "BreatheTrain{" +
                "frequency=" + frequency +
                '}';
    }
}
