/*
 * Wraps one HbHealthTraining as an event object; the constructor keeps the given reference, not a
 * copy.
 */
package com.hb.devices.machine.jump;

import com.hb.devices.po.training.HbHealthTraining;

public class TrainInsertFinishEvent {
    public HbHealthTraining training;

    public TrainInsertFinishEvent(HbHealthTraining training){
        this.training=training;
    }
}
