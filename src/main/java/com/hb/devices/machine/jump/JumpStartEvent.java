package com.hb.devices.machine.jump;

import com.hb.devices.bo.jump.JumpStartBean;

/**
 * Posted for every skipping report of the rope.
 */
public class JumpStartEvent {
    public JumpStartBean startBean;

    public JumpStartEvent(JumpStartBean startBean) {
        this.startBean = startBean;
    }
}
