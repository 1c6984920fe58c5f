/*
 * Records which wrist the device is worn on, with hand holding the value of HAND_MODE_LEFT (0) or
 * HAND_MODE_RIGHT (1).
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class HandWearMode implements Serializable {
    public static final long serialVersionUID = 1L;

    public static int HAND_MODE_LEFT = 0;

    public static int HAND_MODE_RIGHT = 1;

    /**
     * 0为左手，1为右手。
     */
    public int hand;

    @Override
    public String toString() {
        return "HandWearMode{" +
                "hand=" + hand +
                '}';
    }
}
