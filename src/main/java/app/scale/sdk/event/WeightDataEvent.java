package app.scale.sdk.event;

import app.bean.weight.WeightingItem;

/**
 * Posted when the scale delivers a new weighing.
 */
public class WeightDataEvent {

    public WeightingItem entity;

    public WeightDataEvent(WeightingItem entity) {
        this.entity = entity;
    }
}
